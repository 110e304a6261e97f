package net.fabricmc.fabric.api.client.command.v2;

/** Stand-in for the loader API's client command source: whoever typed the command. */
public interface FabricClientCommandSource {
}
