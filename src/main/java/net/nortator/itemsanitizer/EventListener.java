/*
 * Game event handlers that enforce the item list. On an equipment change the incoming stack gets
 * m_41764_(0). Cancelable interaction events and item tosses are canceled, each with a message to
 * the player and a log line. All three handlers go through isBlacklisted for the same checks.
 * ItemSanitizer registers an instance on the Forge bus, which is why these are instance methods.
 */
package net.nortator.itemsanitizer;

import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EventListener {
    public static final Logger LOGGER = LogManager.getLogger();

    @SubscribeEvent
    public void onItemChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof Player player) {
            // getTo is the stack entering the slot, and it is changed in place.
            if (isBlacklisted(player, event.getTo())) {
                event.getTo().m_41764_(0);
                player.m_5661_(Component.m_237113_(
                        "This item is blacklisted and cannot be used"), true);
                LOGGER.info("Removed blacklisted item {} from player {}", event.getTo().m_41720_(), player.m_7755_().getString());
            }
        }
    }

    @SubscribeEvent
    public void onAnyUse(PlayerInteractEvent event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // isCancelable is checked first because some PlayerInteractEvent subtypes cannot be
        // canceled, and calling setCanceled on those throws.
        if (event.isCancelable() && isBlacklisted(player, stack)) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237113_(
                    "This item is blacklisted and cannot be used"), true);
            LOGGER.info("Prevented player {} from using blacklisted item {}", player.m_7755_().getString(), stack.m_41720_());
        }
    }

    @SubscribeEvent
    public void onItemToss(ItemTossEvent event) {
        Player player = event.getPlayer();
        // The tossed stack is taken from the dropped entity through m_32055_.
        ItemStack stack = event.getEntity().m_32055_();

        if (isBlacklisted(player, stack)) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237113_(
                    "This item is blacklisted and cannot be tossed"), true);
            LOGGER.info("Prevented player {} from tossing blacklisted item {}", player.m_7755_().getString(), stack.m_41720_());
        }
    }

    /**
     * Runs its checks in a fixed order: m_41619_ stacks are never listed, then the exemption
     * applies, then ModConfig is asked by registry id and name. requireNonNull throws when an item
     * has no registry key.
     */
    private boolean isBlacklisted(Player player, ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        // Operators are exempt when the config allows it
        if (ModConfig.allowOpsUseBlacklistedItems && player.m_20310_(4)) {
            return false;
        }

        String itemId = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toString();
        return ModConfig.isBlacklisted(itemId, player.m_7755_().getString());
    }
}
