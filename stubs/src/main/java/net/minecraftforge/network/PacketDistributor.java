// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/**
 * The target chosen here does no routing.
 */
public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor(), ALL = new PacketDistributor();

    public Supplier<ServerPlayer> with(Supplier<ServerPlayer> player) { return player; }

    public Supplier<?> noArg() { return () -> null; }
}
