// Stand-in for the game's ItemStack and Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    private final Item item;
    private int count = 1;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_41619_() { return count <= 0; }

    public Item m_41720_() { return item; }

    public int m_41613_() { return count; }

    public void m_41764_(int count) { this.count = count; }

    /**
     * Unlike the game's Item, this carries its id.
     */
    public record Item(ResourceLocation id) { }
}
