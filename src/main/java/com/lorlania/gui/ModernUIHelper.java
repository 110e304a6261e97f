package com.lorlania.gui;

import net.minecraft.class_332;

/**
 * Rounded panels drawn with plain fills. Colours are ARGB; a radius larger than half the shorter
 * side is clamped to it.
 */
public final class ModernUIHelper {
    private ModernUIHelper() {
    }

    /**
     * Stacks translucent rounded rectangles that grow outwards, so the shadow is darkest under the
     * panel and fades over 8 px, shifted 4 px down.
     */
    public static void drawShadow(class_332 context, int x, int y, int width, int height) {
        for (int spread = 8; spread > 0; spread -= 2) {
            drawRoundedRect(context, x - spread, y - spread + 4, width + spread * 2, height + spread * 2, 0x18000000, 12 + spread);
        }
    }

    public static void drawRoundedRect(class_332 context, int x, int y, int width, int height, int color, int radius) {
        int r = clamp(radius, width, height);
        context.method_25294(x, y + r, x + width, y + height - r, color);
        // Each corner row is one fill, inset by the circle, so no pixel is blended twice.
        for (int row = 0; row < r; row++) {
            int inset = inset(r, row);
            context.method_25294(x + inset, y + row, x + width - inset, y + row + 1, color);
            context.method_25294(x + inset, y + height - row - 1, x + width - inset, y + height - row, color);
        }
    }

    /** A one-pixel outline that follows the same corners as drawRoundedRect. */
    public static void drawBorder(class_332 context, int x, int y, int width, int height, int color, int radius) {
        int r = clamp(radius, width, height);
        int edge = inset(r, 0);
        context.method_25294(x + edge, y, x + width - edge, y + 1, color);
        context.method_25294(x + edge, y + height - 1, x + width - edge, y + height, color);
        context.method_25294(x, y + r, x + 1, y + height - r, color);
        context.method_25294(x + width - 1, y + r, x + width, y + height - r, color);
        // A corner row covers the pixels from its own inset to the row above's, so steep parts of
        // the curve stay joined.
        for (int row = 1; row < r; row++) {
            int inner = inset(r, row);
            int outer = Math.max(inner + 1, inset(r, row - 1));
            for (int rowY : new int[] {y + row, y + height - row - 1}) {
                context.method_25294(x + inner, rowY, x + outer, rowY + 1, color);
                context.method_25294(x + width - outer, rowY, x + width - inner, rowY + 1, color);
            }
        }
    }

    private static int clamp(int radius, int width, int height) {
        return Math.max(0, Math.min(radius, Math.min(width, height) / 2));
    }

    /** How far a corner row of a circle of radius r starts from the side, row 0 being the outermost. */
    private static int inset(int r, int row) {
        if (r == 0) {
            return 0;
        }
        double dy = r - row - 0.5;
        return (int) Math.round(r - Math.sqrt(r * r - dy * dy));
    }
}
