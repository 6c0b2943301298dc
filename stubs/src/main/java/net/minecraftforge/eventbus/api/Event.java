// Stand-in for Forge's Event.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return true; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean canceled) {
        if (!isCancelable()) throw new UnsupportedOperationException();
        this.canceled = canceled;
    }
}
