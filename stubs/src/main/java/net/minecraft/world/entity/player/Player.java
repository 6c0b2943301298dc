// Stand-in for the game's Player; messages to it are printed.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public class Player {
    private final String name;
    /**
     * The game takes this from the server's operator list.
     */
    public int permissionLevel;

    public Player(String name) { this.name = name; }

    public boolean m_20310_(int level) { return permissionLevel >= level; }

    public void m_5661_(Component message, boolean actionBar) { System.out.println("[to " + name + "] " + message.getString()); }

    public Component m_7755_() { return Component.m_237113_(name); }
}
