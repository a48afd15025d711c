/*
 * Draws a placeholder Spacer. Its modifier is sized to Dimens.shimmerSize, clipped to a rounded
 * shape with Dimens.shimmerCornerRadius, and given the shimmer effect. It follows the restartable
 * composable pattern: the lowest bit of i2 marks the modifier as defaulted, and the change bits in
 * i decide whether the call is skipped. On exit it registers a restart lambda that carries the
 * modifier and both flag words, so a recomposition calls it again with the same inputs.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import sid.sdk.ui.utils.extensions.ModifierExtensionsKt;

public abstract class ShimmerComposables {
    public static final void ShimmerPlaceholder(Modifier modifier,
                                                Composer composer, int i, int i2) {
        Composer impl = composer.startRestartGroup(-286160852);
        int i3 = i2 & 1;
        // Both an unchanged modifier (slot 2) and a defaulted one (i | 6, and 6 & 11 == 2) give 2
        // here. Either case can take the impl.skipToGroupEnd() path.
        if (((i3 != 0 ? i | 6 : (i & 14) == 0 ? (impl.changed(modifier) ? 4 : 2) | i : i) & 11) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if (i3 != 0) {
                modifier = Modifier.Companion;
            }
            SpacerKt.Spacer(ModifierExtensionsKt.shimmerEffect(ClipKt
                    .clip(compose.ModifierBridge
                            .size(modifier, Dimens.shimmerSize),
                            ShapeBridge.roundedCornerShape(Dimens.shimmerCornerRadius))), impl, 0);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new ShimmerPlaceholderRestartLambda(modifier, i, i2));
    }
}
