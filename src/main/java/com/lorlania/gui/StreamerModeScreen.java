/*
 * Builds and paints a settings panel that edits the shared StreamerModeConfig taken from LorlaNia
 * at construction. method_25426 copies the blacklist into a local list and creates toggle and
 * action buttons through createStyledButton, plus three text fields. Each toggle or field change
 * writes straight into config and saves it. Buttons are built with empty text, and method_25394
 * draws the widgets through super before repainting every recorded StyledButton and text field
 * over them. The blacklist shows three rows starting at scrollOffset, and updateRemoveButtons must
 * rerun whenever the list or offset changes so each remove button's captured index matches the row
 * drawn beside it.
 */
package com.lorlania.gui;

import com.lorlania.LorlaNia;
import com.lorlania.StreamerModeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class StreamerModeScreen extends class_437 {
    private final StreamerModeConfig config;
    /**
     * Lowercase working copy of config.blacklist, refilled on each method_25426 call; the remove
     * buttons capture row indices into this list.
     */
    private final List<String> blacklistItems = new ArrayList<>();

    private class_342 ownNameField;
    private class_342 othersFormatField;
    private class_342 blacklistInputField;

    private static final int COLOR_BG = 0xF01A1A28;
    private static final int COLOR_BORDER = 0xFF3A3A50;
    private static final int COLOR_ACCENT = 0xFF7C6CF7;
    private static final int COLOR_TEXT_PRIMARY = 0xFFFFFFFF;
    private static final int COLOR_TEXT_SECONDARY = 0xFFB0B0B0;
    private static final int COLOR_WARNING = 0xFFFF5252;

    /**
     * Index of the first blacklist row shown, changed only by the wheel handler.
     */
    private int scrollOffset = 0;

    /**
     * Pairs a widget with its label and, for toggles, the config read that renderStyledButton uses
     * to show ON or OFF.
     */
    private record StyledButton(class_4185 widget, String label, boolean isToggle, BooleanSupplier toggleState) {}

    private final List<StyledButton> styledButtons = new ArrayList<>();
    /**
     * Remove buttons currently registered, kept apart so updateRemoveButtons can pass each one to
     * method_37066 before building a new set.
     */
    private final List<class_4185> removeButtons = new ArrayList<>();

    public StreamerModeScreen() {
        super(class_2561.method_43470("Streamer Mode"));
        this.config = LorlaNia.getInstance().getConfig();
    }

    private class_4185 createStyledButton(int x, int y, int width, int height, String label, Runnable onClick, boolean isToggle, BooleanSupplier toggleState) {
        // The widget gets an empty message because renderStyledButton paints the label itself; the
        // click only forwards to onClick.
        class_4185 btn = class_4185.method_46430(class_2561.method_43470(""), button -> onClick.run())
                .method_46434(x, y, width, height)
                .method_46431();
        // Recording the button here is what makes method_25394 repaint it.
        styledButtons.add(new StyledButton(btn, label, isToggle, toggleState));
        return btn;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Refilling both lists keeps a repeated call from stacking duplicate rows or styled
        // entries.
        blacklistItems.clear();
        blacklistItems.addAll(config.blacklist);
        styledButtons.clear();

        // Layout: a 380-wide centred panel with content inset 16, so 348 wide; each half of a
        // two-column row is (348 - 12) / 2 = 168 wide, with a 12 gap.
        int centerX = this.field_22789 / 2;
        int panelWidth = 380;
        int panelX = centerX - panelWidth / 2;
        int contentX = panelX + 16;
        int contentWidth = panelWidth - 32;
        int y = 60;

        int toggleWidth = (contentWidth - 12) / 2;
        // Each toggle flips one config flag and saves at once, so there is no cancel step.
        method_37063(createStyledButton(contentX, y, toggleWidth, 26, "Enabled",
                () -> { config.enabled = !config.enabled; config.save(); },
                true, () -> config.enabled));
        method_37063(createStyledButton(contentX + toggleWidth + 12, y, toggleWidth, 26, "Hide Name",
                () -> { config.hideName = !config.hideName; config.save(); },
                true, () -> config.hideName));

        y += 34;
        method_37063(createStyledButton(contentX, y, toggleWidth, 26, "Hide Others",
                () -> { config.hideOtherNames = !config.hideOtherNames; config.save(); },
                true, () -> config.hideOtherNames));
        method_37063(createStyledButton(contentX + toggleWidth + 12, y, toggleWidth, 26, "Hide Server ID",
                () -> { config.hideServerId = !config.hideServerId; config.save(); },
                true, () -> config.hideServerId));

        y += 34;
        // Reset IDs calls config.resetPlayerIds without saving here, and its fixed false state
        // makes it draw as an action button.
        method_37063(createStyledButton(contentX, y, toggleWidth, 26, "Reset IDs",
                () -> config.resetPlayerIds(), false, () -> false));

        // Rows fall at 60, 94 and 128, then 170 for the text fields and 208 for the blacklist
        // input; updateRemoveButtons and method_25394 hard-code 170 and derive 208 and 246 from
        // it, so these steps must stay in step with them.
        y += 42;
        int inputWidth = (contentWidth - 12) / 2;
        ownNameField = new class_342(this.field_22793, contentX, y, inputWidth, 24, class_2561.method_43470("Your Name"));
        ownNameField.method_1880(16);
        ownNameField.method_1852(config.nameReplacement);
        ownNameField.method_47404(class_2561.method_43470("User"));
        // The callback copies the text it receives into config and saves, so config follows edits
        // without waiting for Done.
        ownNameField.method_1863(text -> { config.nameReplacement = text; config.save(); });
        method_37063(ownNameField);

        othersFormatField = new class_342(this.field_22793, contentX + inputWidth + 12, y, inputWidth, 24, class_2561.method_43470("Others Format"));
        othersFormatField.method_1880(16);
        othersFormatField.method_1852(config.othersNameFormat);
        othersFormatField.method_47404(class_2561.method_43470("Player"));
        othersFormatField.method_1863(text -> { config.othersNameFormat = text; config.save(); });
        method_37063(othersFormatField);

        y += 38;
        // A width of 348 - 70 = 278 leaves room for the 60-wide Add button plus a 10 gap.
        blacklistInputField = new class_342(this.field_22793, contentX, y, contentWidth - 70, 24, class_2561.method_43470("Blacklist"));
        blacklistInputField.method_1880(50);
        blacklistInputField.method_47404(class_2561.method_43470("Enter word..."));
        method_37063(blacklistInputField);

        method_37063(createStyledButton(contentX + contentWidth - 60, y - 1, 60, 26, "Add",
                () -> {
                    // Blank or whitespace-only input does nothing. Duplicates are checked in
                    // lowercase, so "Word" is refused if "word" is listed; config receives the
                    // trimmed text as typed, while the local list keeps it lowercased.
                    String text = blacklistInputField.method_1882().trim();
                    if (!text.isEmpty() && !blacklistItems.contains(text.toLowerCase())) {
                        config.addToBlacklist(text);
                        blacklistItems.add(text.toLowerCase());
                        blacklistInputField.method_1852("");
                        // The rebuild gives the new row a remove button if it falls among the
                        // three visible rows.
                        updateRemoveButtons();
                    }
                }, false, () -> false));

        method_37063(createStyledButton(centerX - 55, field_22790 - 38, 110, 28, "Done",
                this::method_25419, false, () -> false));

        updateRemoveButtons();
    }

    private void updateRemoveButtons() {
        // Old buttons hold stale indices, so all are dropped before new ones are made.
        for (class_4185 btn : removeButtons) {
            method_37066(btn);
        }
        removeButtons.clear();

        int centerX = this.field_22789 / 2;
        int panelWidth = 380;
        int panelX = centerX - panelWidth / 2;
        int contentX = panelX + 16;
        int contentWidth = panelWidth - 32;
        // These positions repeat method_25426's layout: the list box starts at 246 and the first
        // row at 254, with rows 18 apart.
        int inputY = 170;
        int blacklistInputY = inputY + 38;
        int listY = blacklistInputY + 38;
        int itemY = listY + 8;
        int maxVisible = 3;

        // Example: 5 items with scrollOffset 2 gives min(3, 3) = 3 rows, indices 2 to 4; 2 items
        // with offset 0 gives 2 rows.
        int visibleItems = Math.min(blacklistItems.size() - scrollOffset, maxVisible);
        for (int i = 0; i < visibleItems && (scrollOffset + i) < blacklistItems.size(); i++) {
            final int index = scrollOffset + i;

            int removeX = contentX + contentWidth - 28;
            // The button sits 3 above its row's text and spans removeX - 2 to removeX + 22, the
            // same box method_25394 highlights.
            int removeY = itemY + i * 18 - 3;

            class_4185 removeBtn = class_4185.method_46430(class_2561.method_43470(""), button -> {
                // The bound check guards against a click that arrives after the list shrank;
                // removal shifts later rows up, and the rebuild gives every button a fresh index.
                if (index < blacklistItems.size()) {
                    String item = blacklistItems.get(index);
                    config.removeFromBlacklist(item);
                    blacklistItems.remove(index);
                    updateRemoveButtons();
                }
            }).method_46434(removeX - 2, removeY, 24, 14).method_46431();

            removeButtons.add(removeBtn);
            method_37063(removeBtn);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Translucent black wash over the whole screen, drawn before the panel.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x90000000);

        int centerX = this.field_22789 / 2;
        int panelWidth = 380;
        int panelHeight = 340;
        int panelX = centerX - panelWidth / 2;
        int panelY = 20;
        int contentX = panelX + 16;
        int contentWidth = panelWidth - 32;
        int inputWidth = (contentWidth - 12) / 2;

        ModernUIHelper.drawShadow(context, panelX, panelY, panelWidth, panelHeight);
        ModernUIHelper.drawRoundedRect(context, panelX, panelY, panelWidth, panelHeight, COLOR_BG, 12);
        ModernUIHelper.drawBorder(context, panelX, panelY, panelWidth, panelHeight, COLOR_BORDER, 12);

        int inputY = 170;
        int blacklistInputY = inputY + 38;
        context.method_51433(this.field_22793, "Your Name", contentX, inputY - 11, COLOR_TEXT_SECONDARY, false);
        context.method_51433(this.field_22793, "Others Format", contentX + inputWidth + 12, inputY - 11, COLOR_TEXT_SECONDARY, false);
        context.method_51433(this.field_22793, "Add to Blacklist", contentX, blacklistInputY - 11, COLOR_TEXT_SECONDARY, false);

        // Widgets are drawn first so the styled buttons and fields painted next cover them; moving
        // this call later would hide the custom look.
        super.method_25394(context, mouseX, mouseY, delta);

        for (StyledButton sb : styledButtons) {
            renderStyledButton(context, sb, mouseX, mouseY);
        }

        renderStyledTextField(context, ownNameField);
        renderStyledTextField(context, othersFormatField);
        renderStyledTextField(context, blacklistInputField);

        int listY = blacklistInputY + 38;
        int listHeight = 72;

        context.method_51433(this.field_22793, "Blacklisted Words", contentX, listY - 12, COLOR_TEXT_SECONDARY, false);
        ModernUIHelper.drawRoundedRect(context, contentX, listY, contentWidth, listHeight, 0xF0101018, 8);
        ModernUIHelper.drawBorder(context, contentX, listY, contentWidth, listHeight, COLOR_BORDER, 8);

        int itemY = listY + 8;
        int maxVisible = 3;
        // Same row count as updateRemoveButtons, so each X lines up with its button.
        int visibleItems = Math.min(blacklistItems.size() - scrollOffset, maxVisible);

        for (int i = 0; i < visibleItems && (scrollOffset + i) < blacklistItems.size(); i++) {
            String item = blacklistItems.get(scrollOffset + i);
            context.method_51433(this.field_22793, "  " + item, contentX + 8, itemY + i * 18, COLOR_TEXT_SECONDARY, false);

            int removeX = contentX + contentWidth - 28;
            int removeY = itemY + i * 18 - 3;
            // The hover test covers removeX to removeX + 20 across and removeY to removeY + 14
            // down.
            boolean hovered = mouseX >= removeX && mouseX <= removeX + 20 &&
                    mouseY >= removeY && mouseY <= removeY + 14;

            if (hovered) {
                ModernUIHelper.drawRoundedRect(context, removeX - 2, removeY, 24, 14, 0x40FF5252, 4);
            }
            context.method_51433(this.field_22793, "X", removeX + 6, itemY + i * 18,
                    hovered ? COLOR_WARNING : 0xFF707080, false);
        }

        if (blacklistItems.isEmpty()) {
            context.method_27534(this.field_22793, class_2561.method_43470("No blacklisted words"),
                    centerX, listY + 30, 0xFF707080);
        }

        if (blacklistItems.size() > maxVisible) {
            int scrollBarHeight = listHeight - 16;
            // Thumb length scales with the visible share, with a minimum of 20. With 5 items the
            // track is 72 - 16 = 56 and the thumb max(20, 168 / 5 = 33) = 33; offset 2 of a
            // maximum of 2 puts it at listY + 8 + 23, ending at the bottom of the track.
            int thumbHeight = Math.max(20, (scrollBarHeight * maxVisible) / blacklistItems.size());
            int thumbY = listY + 8 + (scrollBarHeight - thumbHeight) * scrollOffset / Math.max(1, blacklistItems.size() - maxVisible);
            ModernUIHelper.drawRoundedRect(context, contentX + contentWidth - 6, listY + 8, 4, scrollBarHeight, 0x40FFFFFF, 2);
            ModernUIHelper.drawRoundedRect(context, contentX + contentWidth - 6, thumbY, 4, thumbHeight, COLOR_ACCENT, 2);
        }
    }

    private void renderStyledButton(class_332 context, StyledButton sb, int mouseX, int mouseY) {
        class_4185 btn = sb.widget();
        boolean hovered = btn.method_49606();
        // Non-toggle buttons ignore this value; it only picks colours and the ON/OFF text for
        // toggles.
        boolean enabled = sb.isToggle() ? sb.toggleState().getAsBoolean() : true;

        int bgColor, borderColor, textColor;

        if (sb.isToggle()) {
            bgColor = enabled ? 0xFF1A4D35 : 0xFF4D1A25;
            borderColor = enabled ? 0xFF00E676 : COLOR_WARNING;
            textColor = enabled ? 0xFF00E676 : COLOR_WARNING;
            // Hover only lightens a toggle's background; its border and text keep the state
            // colour.
            if (hovered) bgColor = enabled ? 0xFF1F5D40 : 0xFF5D1F2A;
        } else {
            bgColor = hovered ? 0xFF2D2D50 : 0xFF222242;
            borderColor = hovered ? 0xFF9B8CF7 : COLOR_ACCENT;
            textColor = COLOR_TEXT_PRIMARY;
        }

        ModernUIHelper.drawRoundedRect(context, btn.method_46426(), btn.method_46427(), btn.method_25368(), btn.method_25364(), bgColor, 8);
        ModernUIHelper.drawBorder(context, btn.method_46426(), btn.method_46427(), btn.method_25368(), btn.method_25364(), borderColor, 8);

        // A toggle reads, for example, "Hide Name: ON". The text is centred with 8 taken as the
        // glyph height, so a 26-high button places it 9 down.
        String displayText = sb.isToggle() ? sb.label() + ": " + (enabled ? "ON" : "OFF") : sb.label();
        int textWidth = this.field_22793.method_1727(displayText);
        context.method_51433(this.field_22793, displayText,
                btn.method_46426() + (btn.method_25368() - textWidth) / 2,
                btn.method_46427() + (btn.method_25364() - 8) / 2,
                textColor, true);
    }

    private void renderStyledTextField(class_332 context, class_342 field) {
        int x = field.method_46426();
        int y = field.method_46427();
        int w = field.method_25368();
        int h = field.method_25364();

        ModernUIHelper.drawRoundedRect(context, x - 1, y - 1, w + 2, h + 2, 0xF0101018, 6);
        ModernUIHelper.drawBorder(context, x - 1, y - 1, w + 2, h + 2, field.method_25370() ? COLOR_ACCENT : COLOR_BORDER, 6);

        String text = field.method_1882();
        // An empty field for which method_25370 is false shows method_25369's string in grey;
        // otherwise the field's own text is drawn, even when empty.
        if (text.isEmpty() && !field.method_25370()) {
            context.method_51433(this.field_22793, field.method_25369().getString(),
                    x + 4, y + (h - 8) / 2, 0xFF707080, false);
        } else {
            context.method_51433(this.field_22793, text, x + 4, y + (h - 8) / 2, COLOR_TEXT_PRIMARY, false);
        }

        // Blinking cursor drawn by hand, toggling every 500 ms
        if (field.method_25370()) {
            // Example: time 1200 gives 2, which is even, so the bar shows; 1700 gives 3 and hides
            // it. The bar always sits after the whole text, wherever the caret is.
            long time = System.currentTimeMillis();
            if ((time / 500) % 2 == 0) {
                int cursorX = x + 4 + this.field_22793.method_1727(text);
                context.method_25294(cursorX, y + 4, cursorX + 1, y + h - 4, COLOR_TEXT_PRIMARY);
            }
        }
    }

    /**
     * The wheel moves the blacklist by one row, within 0 to size - 3, and rebuilds the remove
     * buttons for the rows now shown.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int maxOffset = Math.max(0, blacklistItems.size() - 3);
        // Math.signum turns any wheel amount into one step, so 3.0 and 0.5 both move a single row,
        // and positive amounts lower the offset. With 2 items maxOffset is 0, so the offset never
        // moves.
        scrollOffset = Math.max(0, Math.min(maxOffset, scrollOffset - (int) Math.signum(verticalAmount)));
        updateRemoveButtons();
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
