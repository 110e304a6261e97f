/*
 * Adjusts the value returned by class_355.method_1918 for a class_640 entry. After the method
 * returns, its string runs through ChatProcessor.processMessage, and a rebuilt value replaces the
 * result only when the string differs.
 */
package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;

import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public class PlayerListMixin {

    @Inject(method = "method_1918", at = @At("RETURN"), cancellable = true)
    private void modifyPlayerName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return;
        }

        try {
            class_2561 original = cir.getReturnValue();
            // A null result is left as it is, and any exception leaves whatever return value was
            // already set.
            if (original == null) return;

            String originalText = original.getString();
            String processed = ChatProcessor.processMessage(originalText);

            if (!originalText.equals(processed)) {
                cir.setReturnValue(class_2561.method_43470(processed).method_27696(original.method_10866()));
            }
        } catch (Exception e) {
            // Fail safely
        }
    }
}
