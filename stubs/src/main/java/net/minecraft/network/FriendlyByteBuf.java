// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public int m_130242_() { return readInt(); }

    public void m_130130_(int value) { writeInt(value); }

    public String m_130277_() { return readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString(); }

    /**
     * The length goes as a four-byte int here, whereas the game's buffer writes a VarInt.
     */
    public void m_130070_(String value) {
        m_130130_(ByteBufUtil.utf8Bytes(value));
        writeCharSequence(value, StandardCharsets.UTF_8);
    }
}
