package app.ui.buttons;

import W.G2_2;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Unit;

import ru.galtano.mobile.ui.composables.primitive.LoadingSpinnerKt;

/**
 * Shows a spinner in color while loading, and otherwise an icon tinted with contentSecondary. In
 * both cases a gap of 4 follows.
 */
public final class IconOrSpacerLambda implements Yd.n_2 {
    public final boolean loading;
    public final long color;

    public IconOrSpacerLambda(boolean loading, long color) {
        this.loading = loading;
        this.color = color;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) rawComposer;
        int changed = (Integer) rawChanged;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            if (this.loading) {
                composer.M(1755388303);
                LoadingSpinnerKt.LoadingSpinner(null, null, 16, 2, this.color, 0, composer, 3456, 35);
                composer.G();
            } else {
                composer.M(1755509978);
                G2_2.a(Q0.b.a(2131231240, 6, composer), null, null, ((AppColors) composer.k(DefaultCache.cache)).contentSecondary(), composer, 48, 4);
                composer.G();
            }
            // The spacer sits outside both M/G pairs, so it is emitted whichever branch ran.
            float spacing = 4;
            j0_2.d(composer, androidx.compose.foundation.layout.g_2.r(androidx.compose.ui.e_2.a_2.a, spacing));
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
