/*
 * Replaces the value that method_43596 reads through comp_763 on a class_7439 packet with a copy
 * run through ChatProcessor.processMessage. The copy is rebuilt from the flat string given by
 * getString, and only when that string changed.
 */
package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;

import net.minecraft.class_2561;
import net.minecraft.class_634;
import net.minecraft.class_7439;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_634.class)
public class ClientPacketListenerMixin {

    /**
     * Redirect the packet content call within the system chat handler to intercept chat messages.
     */
    @Redirect(method = "method_43596", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_7439;comp_763()Lnet/minecraft/class_2561;"))
    private class_2561 redirectSystemChatContent(class_7439 packet) {
        // The redirect takes the place of the call, so it must still invoke comp_763 itself to get
        // what the handler would have received.
        class_2561 original = packet.comp_763();

        if (!LorlaNia.getInstance().getConfig().enabled) {
            return original;
        }

        try {
            // Use ChatProcessor for pattern-based processing
            String originalText = original.getString();
            String processed = ChatProcessor.processMessage(originalText);

            // An unchanged string returns the same object, keeping its whole structure, while a
            // rebuilt value carries over only what method_10866 returns from the original.
            if (originalText.equals(processed)) {
                return original;
            }

            // Preserve styling
            return class_2561.method_43470(processed).method_10862(original.method_10866());

        } catch (Exception e) {
            // Fail safely
            return original;
        }
    }
}
