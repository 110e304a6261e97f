package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.minecraft.class_7157;

/**
 * Stand-in for the loader API's ClientCommandManager. The stand-in client fills the dispatcher
 * through ClientCommandRegistrationCallback when it joins, and runs a typed "/..." line with it.
 */
public final class ClientCommandManager {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static void refresh() {
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {});
    }

    /** Runs a command typed without its slash; false when no client command has that name. */
    public static boolean execute(String command) {
        try {
            dispatcher.execute(command, new FabricClientCommandSource() {});
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
