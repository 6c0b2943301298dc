// Stand-in for the game's Commands and the command library it builds on.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class Commands {
    public static LiteralArgumentBuilder m_82127_(String name) { return new LiteralArgumentBuilder(name); }

    public record CommandSourceStack(Player player) {
        public boolean m_6761_(int level) { return player.m_20310_(level); }

        public void m_288197_(Supplier<Component> message, boolean broadcast) { player.m_5661_(message.get(), false); }
    }

    public record CommandContext(CommandSourceStack getSource) { }

    public static class LiteralArgumentBuilder {
        private final String name;
        private final Map<String, LiteralArgumentBuilder> children = new HashMap<>();
        private Predicate<CommandSourceStack> requirement = source -> true;
        private ToIntFunction<CommandContext> command;

        LiteralArgumentBuilder(String name) { this.name = name; }

        public LiteralArgumentBuilder requires(Predicate<CommandSourceStack> requirement) { this.requirement = requirement; return this; }

        public LiteralArgumentBuilder then(LiteralArgumentBuilder child) { children.put(child.name, child); return this; }

        public LiteralArgumentBuilder executes(ToIntFunction<CommandContext> command) { this.command = command; return this; }
    }

    public static class CommandDispatcher extends LiteralArgumentBuilder {
        public CommandDispatcher() { super(""); }

        public void register(LiteralArgumentBuilder command) { then(command); }

        /**
         * An unknown word, a failed requirement or a node without a command gives -1 here, whereas
         * Brigadier's dispatcher throws a CommandSyntaxException.
         */
        public int execute(String input, CommandSourceStack source) {
            LiteralArgumentBuilder node = this;
            for (String word : input.split(" ")) {
                node = node.children.get(word);
                if (node == null || !node.requirement.test(source)) {
                    return -1;
                }
            }
            return node.command == null ? -1 : node.command.applyAsInt(new CommandContext(source));
        }
    }
}
