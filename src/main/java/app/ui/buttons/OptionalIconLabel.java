package app.ui.buttons;

import W.G2_2;

import a1.E_2;

import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A clickable icon for a text value, tinted with tint.
 */
public final class OptionalIconLabel implements Yd.n_2 {
    public final E_2 value;
    public final Function0 onClick;
    public final long tint;

    public OptionalIconLabel(E_2 value, Function0 onClick, long tint) {
        this.value = value;
        this.onClick = onClick;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) rawComposer;
        int changed = (Integer) rawChanged;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // The icon is shown only while the text is not empty.
            if (this.value.a.b.length() > 0) {
                // Each branch opens its own M, and the single G after the if/else closes whichever
                // one ran. Both branches must therefore keep exactly one M.
                composer.M(-909592926);
                androidx.compose.ui.e_2.a_2 baseModifier = androidx.compose.ui.e_2.a_2.a;
                // A gap of 4 comes before the icon.
                j0_2.d(composer, androidx.compose.foundation.layout.g_2.r(baseModifier, 4));
                ((DefaultPresets) composer.k(StateCache.cache)).getClass();
                // The DefaultPresets lookup above is only cast and checked, and throws on null or
                // another type. The size comes from the static getDefaultPreset.
                androidx.compose.ui.e_2 iconModifier = androidx.compose.foundation.c_2.d(15, j0_2.j(baseModifier, DefaultPresets.getDefaultPreset()), null, this.onClick);
                G2_2.a(Q0.b.a(2131231130, 6, composer), null, iconModifier, this.tint, composer, 48, 0);
            } else {
                // This branch draws nothing.
                composer.M(-914978463);
            }
            composer.G();
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
