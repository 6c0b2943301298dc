// Stand-in for Forge's RegisterCommandsEvent.
package net.minecraftforge.event;

import net.minecraft.commands.Commands.CommandDispatcher;

public record RegisterCommandsEvent(CommandDispatcher getDispatcher) {
}
