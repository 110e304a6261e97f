/*
 * Intercepts the method_1114 call that class_329.method_55803 makes on a class_266 objective, and
 * substitutes a copy processed by ChatProcessor.processMessage when the config is enabled.
 */
package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_329.class)
public class ScoreboardMixin {

    /**
     * Redirect the objective display name call within the sidebar render to intercept the scoreboard title.
     */
    @Redirect(method = "method_55803", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_266;method_1114()Lnet/minecraft/class_2561;"))
    private class_2561 redirectSidebarTitle(class_266 objective) {
        // Because the redirect replaces the call, the getter is invoked here. SidebarMixin also
        // injects into class_266.method_1114, so when enabled the value arrives already processed
        // and goes through processMessage a second time.
        class_2561 original = objective.method_1114();

        if (!LorlaNia.getInstance().getConfig().enabled) {
            return original;
        }

        try {
            String originalText = original.getString();
            String processed = ChatProcessor.processMessage(originalText);

            if (originalText.equals(processed)) {
                return original;
            }

            return class_2561.method_43470(processed).method_27696(original.method_10866());
        } catch (Exception e) {
            return original;
        }
    }
}
