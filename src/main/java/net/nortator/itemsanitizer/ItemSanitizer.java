/*
 * Mod entry point. The constructor loads ModConfig, registers networking, and puts this object and
 * an EventListener on the Forge bus. The itemsanitizer reload command, allowed when m_6761_(4)
 * holds, reloads the config and broadcasts a BlacklistSyncPacket to all players. A player who logs
 * in gets one packet with the current values, so clients hold what ModConfig held when it was
 * sent.
 */
package net.nortator.itemsanitizer;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod(ItemSanitizer.MODID)
public class ItemSanitizer {
    public static final String MODID = "itemsanitizer";

    /**
     * Assigned in the constructor and null before the mod is constructed.
     */
    public static ItemSanitizer INSTANCE;

    public ItemSanitizer() {
        INSTANCE = this;

        // The config must be loaded before any sync packet can be sent, because packets read
        // ModConfig's static fields.
        ModConfig.load();
        ModNetworking.register();
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new EventListener());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("itemsanitizer")
                        .requires(source -> source.m_6761_(4))
                        .then(Commands.m_82127_("reload")
                                .executes(context -> {
                                    ModConfig.load();
                                    // The reload must run before the send so the packet carries
                                    // the new values. The packet holds the live ModConfig
                                    // collections.
                                    ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), new BlacklistSyncPacket(
                                            ModConfig.allowOpsUseBlacklistedItems, ModConfig.blacklistedItems, ModConfig.playersWhitelist));
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("ItemSanitizer config reloaded!"),
                                            true
                                    );
                                    // Returning 1 reports one success to the command dispatcher.
                                    return 1;
                                }))
        );
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof check restricts the send to ServerPlayer, the type
        // PacketDistributor.PLAYER needs.
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetworking.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new BlacklistSyncPacket(
                            ModConfig.allowOpsUseBlacklistedItems,
                            ModConfig.blacklistedItems,
                            ModConfig.playersWhitelist
                    )
            );
        }
    }
}
