// Stand-in for Forge's ItemTooltipEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Has no list of tooltip lines, unlike Forge's event.
 */
public record ItemTooltipEvent(Player getEntity, ItemStack getItemStack) {
}
