package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's vertex consumer provider: it keeps the texts drawn into it. */
public class class_4597 {
    public final List<class_2561> drawn = new ArrayList<>();
}
