package net.minecraft;

import org.joml.Matrix4f;

/** Stand-in for the game's entity renderer: draws an entity's name tag. */
public class class_897 {
    public void method_3926(class_2561 name, class_4597 consumers) {
        class_327 textRenderer = class_310.method_1551().textRenderer;
        float x = -textRenderer.method_1727(name.getString()) / 2f;
        textRenderer.method_30882(name, x, 0, 0x20FFFFFF, false, new Matrix4f(), consumers, class_327.class_6415.SEE_THROUGH, 0x40000000, 0xF000F0);
    }
}
