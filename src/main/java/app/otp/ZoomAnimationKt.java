package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.callbacks.ScreenLambda;
import app.navigation2.ProductDetailLambda;
import compose.internal.AnimationSpec;
import kotlin.jvm.functions.Function2;
import layout.SubcomposeLayoutHelper;
import unit.Density;

public final class ZoomAnimationKt {
    public static final void zoomAnimation(Modifier modifier, AnimationSpec animationSpec, AnimationSpec overlaySpec, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(1668345187);
        // flags keeps the caller's bits, adds 4 or 2 for the modifier unless the caller already set them,
        // then adds 32 or 16 depending on z(animationSpec). The check (flags & 112) == 32 below reads that choice.
        int flags = changed | ((changed & 6) == 0 ? (startRestartGroup.changed(modifier) ? 4 : 2) : 0) | (startRestartGroup.changedInstance(animationSpec) ? 32 : 16);
        if ((flags & 147) != 146 || !startRestartGroup.getSkipping()) {
            Density density = (Density) startRestartGroup.consume(androidx.compose.ui.platform.y0_2.h_3);
            // The measure policy is rebuilt when L(density) is true, when the animationSpec bits
            // equal 32, or when nothing is remembered yet.
            boolean invalid = startRestartGroup.changed(density) | ((flags & 112) == 32);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ProductDetailLambda(animationSpec, overlaySpec, density, 1);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function2 measurePolicy = (Function2) rememberedValue;
            // The caller's modifier is passed to the layout, and the restart lambda captures it.
            SubcomposeLayoutHelper.SubcomposeLayout(modifier, measurePolicy, startRestartGroup, flags & 14, 0);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        Modifier restartModifier = modifier;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart, ScreenLambda reruns this function with the same specs and the original
            // changed value.
            endRestartGroup.updateScope(new ScreenLambda(restartModifier, animationSpec, overlaySpec, changed, 2));
        }
    }
}
