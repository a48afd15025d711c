/*
 * Draws a shimmer placeholder, with the modifier defaulted when bit 1 of i2 is set. The modifier
 * gets Dimens.shimmerSize, then a shape from Dimens.shimmerCornerRadius, then shimmerEffect, and
 * the result goes to j0_2.d. A restart lambda keeps the final modifier.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.H0_2;

import sid.sdk.ui.utils.extensions.ModifierExtensionsKt;

public abstract class ShimmerComposables {
    public static final void ShimmerPlaceholder(androidx.compose.ui.e_2 modifier,
                                                androidx.compose.runtime.i_2 composer, int i, int i2) {
        androidx.compose.runtime.k_2 impl = composer.h(-286160852);
        int i3 = i2 & 1;
        // Example: with i = 0 and the modifier omitted, the flags are 6, and 6 & 11 is 2, so the
        // choice rests on impl.i() alone.
        if (((i3 != 0 ? i | 6 : (i & 14) == 0 ? (impl.L(modifier) ? 4 : 2) | i : i) & 11) == 2 && impl.i()) {
            impl.E();
        } else {
            if (i3 != 0) {
                modifier = androidx.compose.ui.e_2.a_2.a;
            }
            com.google.android.gms.internal.measurement.j0_2.d(impl, ModifierExtensionsKt.shimmerEffect(com.google.android.gms.internal.measurement.j0_2
                    .j(androidx.compose.foundation.layout.g_2
                            .n(modifier, Dimens.shimmerSize),
                            J.f_2.a(Dimens.shimmerCornerRadius))));
        }
        H0_2 scope = impl.Y();
        if (scope == null) {
            return;
        }
        scope.d = new ShimmerPlaceholderRestartLambda(modifier, i, i2);
    }
}
