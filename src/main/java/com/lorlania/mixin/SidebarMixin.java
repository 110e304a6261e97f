/*
 * Post-processes each return from class_266.method_1114. When enabled, the returned value's string
 * runs through ChatProcessor.processMessage, and a rebuilt value replaces it only if the text
 * changed.
 */
package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;

import net.minecraft.class_2561;
import net.minecraft.class_266;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_266.class)
public class SidebarMixin {

    @Inject(method = "method_1114", at = @At("RETURN"), cancellable = true)
    private void modifyDisplayName(CallbackInfoReturnable<class_2561> cir) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return;
        }

        try {
            // A null result makes getString throw, and the catch absorbs that so the null return
            // stands.
            class_2561 original = cir.getReturnValue();
            String originalText = original.getString();
            String processed = ChatProcessor.processMessage(originalText);

            // Equal strings leave the getter's own object in place.
            if (!originalText.equals(processed)) {
                cir.setReturnValue(class_2561.method_43470(processed).method_27696(original.method_10866()));
            }
        } catch (Exception e) {
            // Fail safely
        }
    }
}
