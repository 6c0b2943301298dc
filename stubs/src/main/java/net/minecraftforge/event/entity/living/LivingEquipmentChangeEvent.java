// Stand-in for Forge's LivingEquipmentChangeEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks the Forge event's slot and previous stack.
 */
public record LivingEquipmentChangeEvent(Object getEntity, ItemStack getTo) {
}
