package com.lorlania;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in client as the game does, with no config file, joined as Alice beside Bob, Carol
 * and Bobby; each test then begins with the mod's config at its defaults, player numbering included.
 */
abstract class ClientTest {
    static final Path CONFIG = Path.of("config", "hypixel-streamer-mode.json");
    static class_310 client;
    StreamerModeConfig config;

    @BeforeAll
    static void start() throws IOException {
        Files.deleteIfExists(CONFIG);
        client = new class_310();
        client.joinServer("Alice");
        client.method_1562().addPlayer("Bob");
        client.method_1562().addPlayer("Carol");
        client.method_1562().addPlayer("Bobby");
    }

    @BeforeEach
    void resetConfig() throws ReflectiveOperationException {
        config = LorlaNia.getInstance().getConfig();
        StreamerModeConfig defaults = new StreamerModeConfig();
        for (Field field : StreamerModeConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(config, field.get(defaults));
            }
        }
    }

    static StreamerModeConfig saved() throws IOException {
        return new Gson().fromJson(Files.readString(CONFIG), StreamerModeConfig.class);
    }
}
