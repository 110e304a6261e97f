package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for the loader's FabricLoader: the config folder is config/ in the run directory. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
