package net.fabricmc.api;

/** Stand-in for the loader's client entrypoint type, run by StandInLoader when the client starts. */
public interface ClientModInitializer {
    void onInitializeClient();
}
