/*
 * Keeps an SIDButton's loading animation looping: each time the animation ends, it either
 * refreshes the button's display text or posts the button's animation runnable so the animation
 * plays again.
 */
package org.koin.generated.DefaultKy;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import sid.sdk.auth.view.SIDButton;

public final class ButtonAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final SIDButton button;

    public ButtonAnimationCallback(SIDButton sIDButton) {
        this.button = sIDButton;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        SIDButton controller = this.button;
        // The loop stops only when both flags are false; either one being true keeps it running.
        if (!controller.isLoading && !controller.serviceConnection.bound) {
            controller.updateDisplayText();
            return;
        }
        // Still busy: schedule the animation again.
        Handler handler = controller.getHandler();
        // The loop also stops quietly when getHandler returns null, as a View does while it is not
        // attached.
        if (handler != null) {
            handler.post(this.button.animationRunnable);
        }
    }
}
