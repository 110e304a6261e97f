package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's chat HUD: the messages it shows. */
public class class_338 {
    private final List<class_2561> messages = new ArrayList<>();

    public void method_44811(class_2561 message) {
        messages.add(message);
    }

    public List<class_2561> messages() {
        return messages;
    }
}
