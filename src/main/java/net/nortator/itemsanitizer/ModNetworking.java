/*
 * Creates the mod's channel and binds BlacklistSyncPacket to it as message 0, decoded through its
 * buffer constructor.
 */
package net.nortator.itemsanitizer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    /**
     * Both sides must report version "1", so a peer without this channel, or with another version,
     * is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ItemSanitizer.MODID, "main"), () -> "1", "1"::equals, "1"::equals);

    public static void register() {
        CHANNEL.registerMessage(0, BlacklistSyncPacket.class, BlacklistSyncPacket::encode,
                BlacklistSyncPacket::new, BlacklistSyncPacket::handle);
    }
}
