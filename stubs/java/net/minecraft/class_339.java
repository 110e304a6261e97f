package net.minecraft;

/** Stand-in for the game's widget: position, size, message, focus and hover. */
public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    private boolean focused;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean method_25370() {
        return focused;
    }

    public boolean method_49606() {
        return hovered;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /**
     * Only the bounds are tested here, while the game's widget also requires being visible and
     * active.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** Draws a plain face with the given text; hover follows the mouse. */
    protected void render(class_332 context, int mouseX, int mouseY, String text, int background) {
        hovered = isMouseOver(mouseX, mouseY);
        context.method_25294(x, y, x + width, y + height, background);
        context.method_51433(class_310.method_1551().textRenderer, text, x + 4, y + (height - 8) / 2, 0xFFFFFFFF, false);
    }

    public abstract void render(class_332 context, int mouseX, int mouseY);

    /** Called when a click lands on the widget. */
    protected void onClick() {
    }
}
