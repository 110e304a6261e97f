package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's screen: its widgets, drawn in the order they were added. The client
 * sizes and builds it when it opens, and passes it clicks, typed characters and the mouse wheel.
 */
public class class_437 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Sized to the window, then built by method_25426. */
    public void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.textRenderer;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37066(class_339 child) {
        children.remove(child);
    }

    public List<class_339> children() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.render(context, mouseX, mouseY);
        }
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /** Whether the game pauses while this screen is open. */
    public boolean method_25421() {
        return true;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** A click focuses the topmost widget under it, and presses it if it is a button. */
    public void mouseClicked(double mouseX, double mouseY) {
        class_339 hit = null;
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                hit = child;
            }
        }
        for (class_339 child : children) {
            child.setFocused(child == hit);
        }
        if (hit != null) {
            hit.onClick();
        }
    }

    /** Typed characters go to the focused text field. */
    public void charTyped(String chars) {
        for (class_339 child : children) {
            if (child.method_25370() && child instanceof class_342 field) {
                field.write(chars);
                return;
            }
        }
    }
}
