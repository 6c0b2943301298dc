// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

public class NetworkEvent {
    public enum LogicalSide {
        CLIENT, SERVER;

        public boolean isClient() { return this == CLIENT; }
    }

    public enum NetworkDirection {
        PLAY_TO_CLIENT, PLAY_TO_SERVER;

        public LogicalSide getReceptionSide() { return this == PLAY_TO_CLIENT ? LogicalSide.CLIENT : LogicalSide.SERVER; }
    }

    public record Context(NetworkDirection getDirection) {
        /**
         * Runs the work at once, whereas Forge queues it for the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) { }
    }
}
