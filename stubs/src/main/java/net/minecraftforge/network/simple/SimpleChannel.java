// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent.*;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<Context>> handler) {
        // Sending encodes, decodes and handles at once, always as client-bound, and ignores both
        // index and target.
        messages.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buf);
            handler.accept(decoder.apply(buf), () -> new Context(NetworkDirection.PLAY_TO_CLIENT));
        });
    }

    public void send(Supplier<?> target, Object message) { messages.get(message.getClass()).accept(message); }
}
