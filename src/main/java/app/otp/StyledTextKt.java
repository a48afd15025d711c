package app.otp;

import app.theme.colors.ContentColorLocalsKt;
import app.theme.colors.IconComposable;
import app.ui.graphics.ColorValue;
import app.ui.res.PainterResources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

/**
 * Restartable composable that draws an icon from iconRes with title passed as Icon's second
 * argument. The changed bit groups 6, 48, 384 and 3072 cover iconRes, title, modifier and tint.
 * Defaults bit 4 substitutes Modifier.Companion, and bit 8 substitutes the contentColorLocal color
 * for tint. At the end it stores a StyledTextLambda carrying the resolved modifier and tint, plus
 * the original changed and defaults values.
 */
public final class StyledTextKt {
    public static final void styledText(String title, Modifier modifier, long tint, int iconRes, Composer composer, int changed, int defaults) {
        Modifier modifierToUse;
        long tintToUse;
        ComposerImpl restartComposer = composer.h(1588682033);
        int dirty;
        if ((changed & 6) == 0) {
            // When the caller has not filled the iconRes bits, they are set to 4 or 2 depending on
            // composer.d(iconRes).
            dirty = (restartComposer.d(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.L(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifierToUse = modifier;
        } else if ((changed & 384) == 0) {
            modifierToUse = modifier;
            dirty |= restartComposer.L(modifierToUse) ? 256 : 128;
        } else {
            modifierToUse = modifier;
        }
        if ((changed & 3072) == 0) {
            // When defaults bit 8 is set, the tint is not checked and 1024 is always recorded.
            dirty |= (defaults & 8) == 0 && restartComposer.e(tint) ? 2048 : 1024;
        }
        // 1171 masks bit 1 plus the 2, 16, 128 and 1024 bits. The value 1170 is the pattern where
        // each of the four parameters recorded its lower bit.
        if (restartComposer.p(dirty & 1, (dirty & 1171) != 1170)) {
            restartComposer.z0();
            if ((changed & 1) == 0 || restartComposer.g0()) {
                if ((defaults & 4) != 0) {
                    modifierToUse = Modifier.Companion;
                }
                if ((defaults & 8) != 0) {
                    tint = ((ColorValue) restartComposer.k(ContentColorLocalsKt.contentColorLocal)).value;
                    // ANDing with -7169 clears bits 1024, 2048 and 4096, dropping any recorded
                    // tint state once the default color replaces the argument.
                    dirty &= -7169;
                    tintToUse = tint;
                } else {
                    tintToUse = tint;
                }
            } else {
                restartComposer.E();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                    tintToUse = tint;
                } else {
                    tintToUse = tint;
                }
            }
            restartComposer.X();
            // dirty & 14 passes on iconRes's bits to painterResource, and dirty & 8176 passes the
            // title, modifier and tint bits to Icon.
            IconComposable.Icon(PainterResources.painterResource(iconRes, dirty & 14, restartComposer), title, modifierToUse, tintToUse, restartComposer, dirty & 8176, 0);
        } else {
            restartComposer.E();
            tintToUse = tint;
        }
        RecomposeScopeImpl scope = restartComposer.Y();
        if (scope != null) {
            scope.d = new StyledTextLambda(title, modifierToUse, tintToUse, iconRes, changed, defaults);
        }
    }
}
