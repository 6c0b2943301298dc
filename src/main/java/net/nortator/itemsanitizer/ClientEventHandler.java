/*
 * Client-side tooltip hook. When ModConfig lists the stack's registry id for the viewing player,
 * it runs m_41764_(0) on the stack, then shows a message and logs the action.
 */
package net.nortator.itemsanitizer;

import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(
        modid = ItemSanitizer.MODID,
        value = Dist.CLIENT
)
public class ClientEventHandler {
    private static final Logger LOGGER =
            LogManager.getLogger();

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // Stacks where m_41619_ is true and tooltip events with no player are skipped before any
        // lookup.
        if (stack.m_41619_()) return;

        if (player == null) return;

        // The flag read here is the one last set on the client by BlacklistSyncPacket.
        if (player.m_20310_(4) && ModConfig.allowOpsUseBlacklistedItems) {
            return;
        }

        // requireNonNull makes an item with no registry key throw instead of being treated as
        // unlisted.
        String itemId = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toString();

        // ModConfig decides from the item id and the string form of the player's m_7755_().
        if (ModConfig.isBlacklisted(itemId, player.m_7755_().getString())) {
            stack.m_41764_(0);
            player.m_5661_(Component.m_237113_(
                    "This item is blacklisted and cannot be used"), true);
            LOGGER.info("Removed blacklisted item {} from player {}", itemId, player.m_7755_().getString());
        }
    }
}
