/*
 * Two-argument function that re-runs ProfileFragment.SectionCard with a captured Modifier and
 * Function2, taking the Composer from its first argument.
 */
package app.profile.compose;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import kotlin.jvm.functions.Function2;

public final class ProfileBodyLambda implements Function2 {
    public final ProfileFragment fragment;
    public final int changedBits;
    public final int changedBits2;
    public final Modifier modifier;
    public final Function2 spec;

    /**
     * i supplies the changed flags, and i2 is passed through unchanged as SectionCard's last
     * argument.
     */
    public ProfileBodyLambda(ProfileFragment fragment, Modifier modifier, Function2 animationSpec, int i, int i2) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.spec = animationSpec;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // Yd.n_2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedBits gets its low bit set, so 0 becomes 1; changedBits2 is forwarded as it
        // is.
        int r = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        this.fragment.SectionCard(this.modifier, this.spec, composer, r, this.changedBits2);
        return Unit.INSTANCE;
    }
}
