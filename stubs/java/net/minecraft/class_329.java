package net.minecraft;

/** Stand-in for the game's in-game HUD: the chat and tab list HUDs, and the scoreboard sidebar. */
public class class_329 {
    private final class_338 chatHud = new class_338();
    private final class_355 playerListHud = new class_355();

    public class_338 chatHud() {
        return chatHud;
    }

    public class_355 playerListHud() {
        return playerListHud;
    }

    /** Draws the sidebar: the objective's title, then each holder's name as its team shows it. */
    public void method_55803(class_332 context, class_266 objective) {
        class_327 textRenderer = class_310.method_1551().textRenderer;
        int x = context.image.getWidth() - 120;
        int y = context.image.getHeight() / 3;
        context.method_51439(textRenderer, objective.method_1114(), x, y, 0xFFFFFFFF, false);
        for (String holder : objective.holders()) {
            y += 9;
            class_2561 name = class_2561.method_43470(holder);
            class_268 team = objective.teamOf(holder);
            context.method_51439(textRenderer, team == null ? name : team.method_1198(name), x, y, 0xFFFFFFFF, false);
        }
    }
}
