/*
 * Swaps the first argument of the method_30882 call inside class_897.method_3926 for a copy whose
 * string has gone through ChatProcessor.processMessage, when the config is enabled.
 */
package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;
import com.lorlania.StreamerModeConfig;

import net.minecraft.class_2561;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_897.class)
public class NametagMixin {

    /**
     * index = 0 picks the first argument of the call, and with require = 0 a missing call target
     * leaves this handler unapplied rather than stopping the load.
     */
    @ModifyArg(method = "method_3926", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_327;method_30882(Lnet/minecraft/class_2561;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;II)I"), index = 0, require = 0)
    private class_2561 modifyRenderedName(class_2561 text) {
        StreamerModeConfig config = LorlaNia.getInstance().getConfig();

        if (!config.enabled) {
            return text;
        }

        try {
            String original = text.getString();
            String processed = ChatProcessor.processMessage(original);

            // Equal strings return the original argument object, and any exception does the same.
            if (original.equals(processed)) {
                return text;
            }

            return class_2561.method_43470(processed).method_27696(text.method_10866());
        } catch (Exception e) {
            return text;
        }
    }
}
