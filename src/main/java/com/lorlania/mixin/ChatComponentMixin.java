/*
 * Rewrites the argument of class_338.method_44811 at its start by passing it through
 * ChatProcessor.processTextMessage, unless the config's enabled flag is off.
 */
package com.lorlania.mixin;

import com.lorlania.ChatProcessor;
import com.lorlania.LorlaNia;

import net.minecraft.class_2561;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_338.class)
public class ChatComponentMixin {

    @ModifyVariable(method = "method_44811", at = @At("HEAD"), argsOnly = true)
    private class_2561 modifyMessage(class_2561 message) {
        if (!LorlaNia.getInstance().getConfig().enabled) {
            return message;
        }
        // Any exception from processing hands back the untouched argument, so the call goes on
        // with the original message.
        try {
            return ChatProcessor.processTextMessage(message);
        } catch (Exception e) {
            return message;
        }
    }
}
