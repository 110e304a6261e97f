package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_7439;

/**
 * Stand-in for the game's launcher main. Joins as the player named by --username, then reads
 * standard input: a line starting with "/" is typed as a client command, any other line arrives
 * from the server as a system chat message. After each line the client ticks and prints the new
 * chat lines and a screen that opened. When input ends, an open screen is saved as screen.png.
 */
public final class Main {
    public static void main(String[] args) throws IOException {
        String username = "Player";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--username")) {
                username = args[i + 1];
            }
        }
        class_310 client = new class_310();
        client.joinServer(username);
        List<class_2561> chat = client.hud.chatHud().messages();
        int shown = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            class_437 before = client.field_1755;
            if (line.startsWith("/")) {
                if (!client.typeCommand(line.substring(1))) {
                    System.out.println("Unknown command: " + line);
                }
            } else {
                client.method_1562().method_43596(new class_7439(class_2561.method_43470(line)));
            }
            client.tick();
            while (shown < chat.size()) {
                System.out.println("[CHAT] " + chat.get(shown++).getString());
            }
            if (client.field_1755 != null && client.field_1755 != before) {
                System.out.println("[SCREEN] " + client.field_1755.getClass().getSimpleName() + " opened");
            }
        }
        if (client.field_1755 != null) {
            ImageIO.write(client.renderScreen(-1, -1).image, "png", new File("screen.png"));
            System.out.println("[SCREEN] saved to screen.png");
        }
    }
}
