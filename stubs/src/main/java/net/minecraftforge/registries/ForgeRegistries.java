// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack.Item;

public class ForgeRegistries {
    public static final Items ITEMS = new Items();

    public static class Items {
        /**
         * Returns the item's own id.
         */
        public ResourceLocation getKey(Item item) { return item.id(); }
    }
}
