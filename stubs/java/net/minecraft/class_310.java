package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.StandInLoader;

/**
 * Stand-in for the game client: one window with a HUD and an open screen, a server connection and
 * player once joined, queued tasks, ticks, key presses and typed client commands.
 */
public class class_310 {
    private static class_310 instance;

    public final int width = 854;
    public final int height = 480;
    public final class_327 textRenderer = new class_327();
    public final class_329 hud = new class_329();
    public class_437 field_1755;
    public class_746 field_1724;
    /** Ticks the game has run while no pausing screen was open. */
    public int gameTicks;
    private class_634 networkHandler;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** Starts the client; the loader then runs the mods' client entrypoints. */
    public class_310() {
        instance = this;
        StandInLoader.startClient();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Opens a screen sized to the window, or closes the open one with null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    /** Joins a server as the named player, who is listed on its tab list; client commands are registered. */
    public void joinServer(String username) {
        field_1724 = new class_746(class_2561.method_43470(username));
        networkHandler = new class_634();
        networkHandler.addPlayer(username);
        ClientCommandManager.refresh();
    }

    /** One tick: queued tasks run, the game runs unless a pausing screen is open, then END_CLIENT_TICK fires. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        if (field_1755 == null || !field_1755.method_25421()) {
            gameTicks++;
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void pressKey(int code) {
        class_304.onKeyPressed(code);
    }

    /** Runs a line typed as "/command" without its slash; false when no client command has that name. */
    public boolean typeCommand(String command) {
        return ClientCommandManager.execute(command);
    }

    /** The open screen drawn at the window's size with the mouse at (mouseX, mouseY). */
    public class_332 renderScreen(int mouseX, int mouseY) {
        class_332 context = new class_332(width, height);
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0);
        }
        return context;
    }
}
