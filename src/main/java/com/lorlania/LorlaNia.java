/*
 * Sets up the client mod at startup. It loads the config once, then registers a key binding and a
 * "streamermode" client command, both of which open the settings screen. It also exposes the
 * single instance and its config to other code, such as the chat processing. getInstance returns
 * null until onInitializeClient has run, so config reads must come after that.
 */
package com.lorlania;

import com.lorlania.gui.StreamerModeScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LorlaNia implements ClientModInitializer {
    public static final String MOD_ID = "hypixel-streamer-mode";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    private static LorlaNia instance;
    private StreamerModeConfig config;
    private static class_304 openGuiKey;
    
    @Override
    public void onInitializeClient() {
        instance = this;
        // This must run before any caller of getConfig. If the file is missing or unreadable, load
        // writes a default file.
        config = StreamerModeConfig.load();
        
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.hypixel-streamer-mode.open_gui",
            class_3675.class_307.field_1668,
            92,
            class_304.class_11900.field_62556
        ));
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each method_1436 call consumes one queued press, so this loop drains every press.
            // The screen opens only when no screen is already showing.
            while (openGuiKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new StreamerModeScreen());
                }
            }
        });
        
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("streamermode")
                .executes(context -> {
                    // The screen change is handed to the client's executor rather than made
                    // directly inside the command callback.
                    class_310.method_1551().execute(() -> {
                        class_310.method_1551().method_1507(new StreamerModeScreen());
                    });
                    return 1;
                })
            );
        });
        
        LOGGER.info("Hypixel Streamer Mode initialized!");
    }
    
    public static LorlaNia getInstance() {
        return instance;
    }
    
    public StreamerModeConfig getConfig() {
        return config;
    }
}
