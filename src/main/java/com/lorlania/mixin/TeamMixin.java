/*
 * Post-processes four getters of class_268 at their return. A method_1198 result whose string is
 * flagged by ChatProcessor.shouldHideSidebarLine is replaced with class_2561.method_43473, and
 * otherwise it is processed; method_1140 is only processed. method_1144 and method_1136 are
 * handled as the two halves of one line, whose joined text decides hiding. Each of those two
 * handlers reads the other getter, which is itself injected, so a per-thread PROCESSING flag makes
 * the nested call skip its handler.
 */
package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;

import net.minecraft.class_2561;
import net.minecraft.class_268;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_268.class)
public class TeamMixin {

    /**
     * True only while a prefix or suffix handler runs. ThreadLocal scoping keeps one thread's work
     * from suppressing handlers on another.
     */
    private static final ThreadLocal<Boolean> PROCESSING = ThreadLocal.withInitial(() -> false);

    @Inject(method = "method_1198", at = @At("RETURN"), cancellable = true)
    private void modifyDecorateName(class_2561 name, CallbackInfoReturnable<class_2561> cir) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return;
        }

        try {
            class_2561 original = cir.getReturnValue();
            if (original == null) return;

            // The whole decorated string is checked for hiding before any substitution, so a
            // hidden line is never partly rewritten.
            String fullText = original.getString();

            if (ChatProcessor.shouldHideSidebarLine(fullText)) {
                cir.setReturnValue(class_2561.method_43473());
                return;
            }

            String processed = ChatProcessor.processMessage(fullText);
            if (!fullText.equals(processed)) {
                cir.setReturnValue(class_2561.method_43470(processed).method_27696(original.method_10866()));
            }
        } catch (Exception e) {
            // Fail safely
        }
    }

    @Inject(method = "method_1140", at = @At("RETURN"), cancellable = true)
    private void modifyTeamDisplayName(CallbackInfoReturnable<class_2561> cir) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return;
        }
        try {
            class_2561 original = cir.getReturnValue();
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

    @Inject(method = "method_1144", at = @At("RETURN"), cancellable = true)
    private void modifyTeamPrefix(CallbackInfoReturnable<class_2561> cir) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return;
        }

        // Prevent recursion - the prefix and suffix handlers call each other's getter
        if (PROCESSING.get()) {
            return;
        }

        try {
            // Set inside the try so that the finally clears it even when the null check returns
            // early or processing throws.
            PROCESSING.set(true);

            class_2561 original = cir.getReturnValue();
            if (original == null) {
                return;
            }

            class_268 team = (class_268) (Object) this;
            String prefix = original.getString();
            // Calling method_1136 fires modifyTeamSuffix, which sees the flag and returns at once,
            // so suffix is the raw value. Example: prefix "[A] " and suffix "x" give fullLine "[A]
            // x". If that getter returns null, getString throws and the prefix stays unchanged.
            String suffix = team.method_1136().getString();
            String fullLine = prefix + suffix;

            // First try to hide the entire line
            if (ChatProcessor.shouldHideSidebarLine(fullLine)) {
                // Only the prefix is blanked here. The suffix handler checks the same joined text
                // and blanks its own half, so both halves of a hidden line come back empty.
                cir.setReturnValue(class_2561.method_43473());
                return;
            }

            // Otherwise, just substitute the prefix if needed
            String processed = ChatProcessor.processMessage(prefix);

            if (!prefix.equals(processed)) {
                cir.setReturnValue(class_2561.method_43470(processed).method_27696(original.method_10866()));
            }
        } catch (Exception e) {
            // Fail safely - silently ignore errors
        } finally {
            // If the flag were left true, both handlers would stay disabled on this thread.
            PROCESSING.set(false);
        }
    }

    @Inject(method = "method_1136", at = @At("RETURN"), cancellable = true)
    private void modifyTeamSuffix(CallbackInfoReturnable<class_2561> cir) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return;
        }

        // Prevent recursion - the prefix and suffix handlers call each other's getter
        if (PROCESSING.get()) {
            return;
        }

        try {
            PROCESSING.set(true);

            class_2561 original = cir.getReturnValue();
            if (original == null) {
                return;
            }

            class_268 team = (class_268) (Object) this;
            // Mirrors the prefix handler: method_1144 runs with the flag set, so its handler is
            // skipped and prefix is the raw value.
            String prefix = team.method_1144().getString();
            String suffix = original.getString();
            String fullLine = prefix + suffix;

            // First try to hide the entire line
            if (ChatProcessor.shouldHideSidebarLine(fullLine)) {
                cir.setReturnValue(class_2561.method_43473());
                return;
            }

            // Otherwise, just substitute the suffix if needed
            String processed = ChatProcessor.processMessage(suffix);

            // The joined text is used only for the hide decision, and substitution applies to the
            // suffix alone.
            if (!suffix.equals(processed)) {
                cir.setReturnValue(class_2561.method_43470(processed).method_27696(original.method_10866()));
            }
        } catch (Exception e) {
            // Fail safely
        } finally {
            PROCESSING.set(false);
        }
    }
}
