package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the game's text field: text up to a maximum length, a placeholder and a change listener. */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder = class_2561.method_43473();
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /**
     * Text already longer stays as it is in this stub, unlike the game, which cuts it to the new
     * length.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) {
            changedListener.accept(this.text);
        }
    }

    public String method_1882() {
        return text;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    /** Typed characters go in after the text. */
    public void write(String chars) {
        method_1852(text + chars);
    }

    @Override
    public void render(class_332 context, int mouseX, int mouseY) {
        render(context, mouseX, mouseY, text.isEmpty() && !method_25370() ? placeholder.getString() : text, 0xFF000000);
    }
}
