package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the game's key binding: presses of its key are counted until polled. */
public class class_304 {
    /** Bindings that receive key presses, filled by KeyBindingHelper. */
    public static final List<class_304> REGISTERED = new CopyOnWriteArrayList<>();

    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    /** A key went down: every registered binding on that key counts one press. */
    public static void onKeyPressed(int code) {
        for (class_304 binding : REGISTERED) {
            if (binding.code == code) {
                binding.timesPressed++;
            }
        }
    }

    /** True once for each press not yet polled. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
