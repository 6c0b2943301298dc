/*
 * Moves the operator flag, the global item list and the per-player item lists from the server to
 * clients. The field constructor builds a packet, encode writes it to a FriendlyByteBuf, the
 * buffer constructor reads it back, and handle copies the values into ModConfig on the client.
 * Writer and reader must keep the same order: the flag, then a list count and its strings, then a
 * map count, and for each entry its key, a count and its strings.
 */
package net.nortator.itemsanitizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BlacklistSyncPacket {

    private final boolean allowOpsUseBlacklistedItems;
    private final List<String> blacklistedItems;
    private final Map<String, List<String>> playersWhitelist;

    /**
     * Keeps the caller's list and map references as given. ItemSanitizer passes the live ModConfig
     * collections here.
     */
    public BlacklistSyncPacket(boolean allowOpsUseBlacklistedItems,
                               List<String> blacklistedItems,
                               Map<String, List<String>> playersWhitelist) {
        this.allowOpsUseBlacklistedItems = allowOpsUseBlacklistedItems;
        this.blacklistedItems = blacklistedItems;
        this.playersWhitelist = playersWhitelist;
    }

    /**
     * Reads fields in exactly the order encode writes them. Each int from m_130242_ sets how many
     * strings follow, so a count of 0 gives an empty list or map. A repeated player key replaces
     * the earlier list.
     */
    public BlacklistSyncPacket(FriendlyByteBuf buf) {
        this.allowOpsUseBlacklistedItems = buf.readBoolean();

        int size = buf.m_130242_();
        this.blacklistedItems = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            this.blacklistedItems.add(buf.m_130277_());
        }

        int mapSize = buf.m_130242_();
        this.playersWhitelist = new HashMap<>();
        for (int i = 0; i < mapSize; i++) {
            String playerName = buf.m_130277_();
            int listSize = buf.m_130242_();
            List<String> items = new ArrayList<>();
            for (int j = 0; j < listSize; j++) {
                items.add(buf.m_130277_());
            }
            this.playersWhitelist.put(playerName, items);
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(allowOpsUseBlacklistedItems);

        buf.m_130130_(blacklistedItems.size());
        for (String item : blacklistedItems) {
            buf.m_130070_(item);
        }

        buf.m_130130_(playersWhitelist.size());
        // Entry order does not matter, because the reader rebuilds a HashMap keyed by name.
        for (var entry : playersWhitelist.entrySet()) {
            buf.m_130070_(entry.getKey());
            buf.m_130130_(entry.getValue().size());
            for (String item : entry.getValue()) {
                buf.m_130070_(item);
            }
        }
    }

    /**
     * Only the client applies the values, and it does so through enqueueWork rather than on the
     * network thread. The new outer collections keep the config apart from the packet's own list
     * and map. The packet is marked handled on either side.
     */
    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        if (ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() -> {
                ModConfig.allowOpsUseBlacklistedItems = allowOpsUseBlacklistedItems;
                ModConfig.blacklistedItems = new ArrayList<>(blacklistedItems);
                ModConfig.playersWhitelist = new HashMap<>(playersWhitelist);
            });
        }
        ctx.setPacketHandled(true);
    }
}
