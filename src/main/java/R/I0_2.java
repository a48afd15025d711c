/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer. The constructor that was used sets the tag a, and invoke uses a to pick its branch.
 * Fields d and e hold different types for each tag, so the casts in invoke work only if the tag
 * matches the constructor that filled them.
 */
package R;

import kotlin.Unit;

import app.loyalty.ui.LevelSection;

import model.LevelModel;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

public final class I0_2 implements Yd.n_2 {

    public final int a;
    public final Object d;
    public final Object e;
    public final boolean b;
    public final int c;

    public I0_2(SignUpFragment target, boolean hasError, androidx.compose.ui.Modifier hintTop, int $changed) {
        this.a = 1;
        this.d = target;
        this.b = hasError;
        this.e = hintTop;
        this.c = $changed;
    }

    public I0_2(androidx.compose.ui.Modifier modifier, LevelModel level, boolean isRevealed, int $changed, int ignored) {
        this.a = 2;
        this.d = modifier;
        this.e = level;
        this.b = isRevealed;
        this.c = $changed;
    }

    public I0_2(boolean isStartHandle, g1.g_2 direction, E0_2 manager, int $changed) {
        this.a = 0;
        this.b = isStartHandle;
        this.d = direction;
        this.e = manager;
        this.c = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer cast and getClass on the second argument throw if it is null or is not an
        // Integer; its value is not otherwise used.
        androidx.compose.runtime.Composer $this$composed = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.a) {
            case 0: {
                g1.g_2 direction = (g1.g_2) this.d;
                E0_2 manager = (E0_2) this.e;
                // The stored flags get their low bit set before Al.y_2.r, so c = 6 is passed on as
                // 7.
                int $force = Al.y_2.r(this.c | 1);
                J0_2.a(this.b, direction, manager, $this$composed, $force);
                return Unit.INSTANCE;
            }
            case 1: {
                SignUpFragment signUpFragment = (SignUpFragment) this.d;
                androidx.compose.ui.Modifier hintTop = (androidx.compose.ui.Modifier) this.e;
                int $force = Al.y_2.r(this.c | 1);
                signUpFragment.ErrorMessage($force, $this$composed, hintTop, this.b);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.d;
                LevelModel level = (LevelModel) this.e;
                int $changed = this.c;
                // This branch passes the stored flags as a plain argument and gives r a constant 1
                // instead of c | 1.
                int $force = Al.y_2.r(1);
                LevelSection.showLevel(modifier, level, this.b, $changed, $this$composed, $force);
                return Unit.INSTANCE;
            }
        }
    }
}
