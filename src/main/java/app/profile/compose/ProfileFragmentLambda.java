/*
 * Function that re-runs ProfileFragment.MenuItem with a captured title, two click actions and a
 * BadgeUiState, using the Composer passed as its first argument.
 */
package app.profile.compose;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.BadgeUiState;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

import kotlin.jvm.functions.Function2;

public final class ProfileFragmentLambda implements Function2 {
    public final BadgeUiState style;
    public final ProfileFragment fragment;
    public final int changedBits;
    public final int defaultBits;
    public final Function0 onSecondaryClick;
    public final Function0 onPrimaryClick;
    public final String title;

    /**
     * The arguments map in order to title, primary click, secondary click, style, changed flags
     * and defaultBits.
     */
    public ProfileFragmentLambda(ProfileFragment fragment, String str, Function0 function0, Function0 function02, BadgeUiState badgeUiState, int i, int i2) {
        this.fragment = fragment;
        this.title = str;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.style = badgeUiState;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override // Yd.n_2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedBits has bit 0 set before conversion, so 8 becomes 9. defaultBits goes to
        // MenuItem's last parameter unchanged.
        int r = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        this.fragment.MenuItem(this.title, this.onPrimaryClick, this.onSecondaryClick, this.style, composer, r, this.defaultBits);
        return Unit.INSTANCE;
    }
}
