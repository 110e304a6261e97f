package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Brigadier's CommandDispatcher: registered literals, run by the typed word. */
public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command);
    }

    /**
     * Only a whole trimmed input equal to one literal runs, and anything else throws
     * IllegalArgumentException. Brigadier parses arguments and child nodes and throws
     * CommandSyntaxException instead.
     */
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = literals.get(input.trim());
        if (node == null || node.getCommand() == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
