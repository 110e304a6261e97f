package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;

import net.minecraft.class_2561;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_329.class)
public class ScoreboardTextMixin {

    /**
     * Index 1 is the text argument of method_51439, which draws a text. require = 0 lets loading go
     * on if that call is not found.
     */
    @ModifyArg(method = "method_55803", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51439(Lnet/minecraft/class_327;Lnet/minecraft/class_2561;IIIZ)I"), index = 1, require = 0)
    private class_2561 modifyScoreboardText(class_2561 text) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return text;
        }

        try {
            String original = text.getString();

            // Hide the sidebar line completely if the processor flags it
            if (ChatProcessor.shouldHideSidebarLine(original)) {
                // The hide check runs before substitution, so a flagged line is blanked even if it
                // would also be rewritten. Only the drawn text is emptied.
                return class_2561.method_43473();
            }

            String processed = ChatProcessor.processMessage(original);

            if (original.equals(processed)) {
                return text;
            }

            return class_2561.method_43470(processed).method_27696(text.method_10866());
        } catch (Exception e) {
            return text;
        }
    }
}
