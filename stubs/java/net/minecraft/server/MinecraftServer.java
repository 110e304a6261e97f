package net.minecraft.server;

/** Stand-in for the game's integrated server, the target of ExampleMixin. The client never starts it. */
public class MinecraftServer {
    public void method_3735() {
    }
}
