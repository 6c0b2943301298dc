// Stand-in for the loader and the game: builds the mod, then turns typed lines into events.
package launcher;

import java.io.*;
import java.util.*;
import net.minecraft.commands.Commands.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.*;
import net.nortator.itemsanitizer.*;

public class Launcher {
    private static final CommandDispatcher DISPATCHER = new CommandDispatcher();
    private static final Map<String, ServerPlayer> PLAYERS = new HashMap<>();

    public static void main(String[] args) {
        start();
        new BufferedReader(new InputStreamReader(System.in)).lines().map(Launcher::run).forEach(System.out::println);
    }

    public static void start() {
        System.setProperty("log4j2.level", "INFO");
        new ItemSanitizer();
        MinecraftForge.EVENT_BUS.register(ClientEventHandler.class);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    /** Plays "NAME login|op", "NAME equip|use|swing|toss|tooltip ID" or "NAME /command". */
    public static String run(String line) {
        String[] words = line.split("[ :]");
        ServerPlayer player = PLAYERS.computeIfAbsent(words[0], ServerPlayer::new);
        if (words[1].startsWith("/")) {
            int result = DISPATCHER.execute(line.substring(words[0].length() + 2), new CommandSourceStack(player));
            return result < 0 ? "refused" : "result " + result;
        }
        if (words[1].equals("op")) {
            // Sets level 4 directly, whereas the game's op command grants the server's configured
            // operator level, which is 4 by default.
            player.permissionLevel = 4;
            return "op";
        }
        ItemStack stack = words.length > 3 ? new ItemStack(new ItemStack.Item(new ResourceLocation(words[2], words[3]))) : null;
        Object event = switch (words[1]) {
            case "login" -> new PlayerEvent.PlayerLoggedInEvent(player);
            case "equip" -> new LivingEquipmentChangeEvent(player, stack);
            case "use" -> new PlayerInteractEvent(player, stack);
            case "swing" -> new PlayerInteractEvent(player, stack) { public boolean isCancelable() { return false; } };
            case "toss" -> new ItemTossEvent(new ItemEntity(stack), player);
            case "tooltip" -> new ItemTooltipEvent(player, stack);
            default -> throw new IllegalArgumentException(line);
        };
        String outcome = MinecraftForge.EVENT_BUS.post(event) ? "cancelled" : "not cancelled";
        return stack == null ? outcome : outcome + ", count " + stack.m_41613_();
    }
}
