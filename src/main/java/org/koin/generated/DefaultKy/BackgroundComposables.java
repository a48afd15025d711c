package org.koin.generated.DefaultKy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import compose.ModifierBridge;

public abstract class BackgroundComposables {
    /**
     * i carries a 3-bit slot per parameter: 14 selects modifier, 112 color and 896 thickness. Bits
     * 1, 2 and 4 of i2 mark modifier, color and thickness as defaulted.
     */
    public static final void BackgroundBox(float f, int i, int i2, long j,
                                           Composer composer,
                                           Modifier modifier) {
        int i3;
        Composer impl = composer.startRestartGroup(1158576737);
        int i4 = i2 & 1;
        if (i4 != 0) {
            // A defaulted modifier gets slot value 6 without being compared.
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (impl.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            // A defaulted color always gets 16, whatever impl.changed(j) returns.
            i3 |= (i2 & 2) != 0 ? 16 : impl.changed(j) ? 32 : 16;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= impl.changed(f) ? 256 : 128;
        }
        // Example: an unchanged modifier, color and thickness give 2|16|128 = 146, and 146 & 731
        // == 146. In that case, when impl.getSkipping() is true, only impl.skipToGroupEnd() runs and
        // nothing is emitted.
        if ((i3 & 731) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // Defaults are resolved only on this path. Otherwise the passed values are used as
            // given.
            if ((i & 1) == 0 || impl.getDefaultsInvalid()) {
                if (i4 != 0) {
                    modifier = Modifier.Companion;
                }
                if ((i2 & 2) != 0) {
                    impl.startReplaceableGroup(-1323081498);
                    long color = ColorKt.Color(336070664);
                    impl.endReplaceableGroup();
                    j = color;
                }
                if (i5 != 0) {
                    f = Dimens.dividerThickness;
                }
            } else {
                impl.skipToGroupEnd();
            }
            impl.endDefaults();
            // Thickness f goes to height, the width factor 1.0f to fillMaxWidth and color j to
            // background, with RectangleShape as the shape argument.
            SpacerKt.Spacer(ModifierBridge.background(SizeKt.fillMaxWidth(ModifierBridge.height(modifier, f), 1.0f), j,
                            RectangleShapeKt.getRectangleShape()), impl, 0);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart lambda captures the resolved f, j and modifier together with the original i
        // and i2.
        scope.updateScope(new BackgroundBoxRestartLambda(f, i, i2, j, modifier));
    }
}
