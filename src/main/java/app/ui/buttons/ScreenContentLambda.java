/*
 * Dispatches one invoke call to one of five screen bodies chosen by type: a clickable icon, the
 * ScreenContent of two fragments, a snackbar host, or a bottom sheet's SheetContent. Branches 0
 * and 3 honour the incoming change flags and can skip. Branches 1, 2 and the default ignore those
 * flags apart from a cast and always call through with Al.y_2.r(1).
 */
package app.ui.buttons;

import W.G2_2;

import androidx.fragment.app.Fragment;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarHostState;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment;
import ru.galtano.mobile.ui.featureScreens.myreviewslist.MyReviewsListFragment;
import ru.galtano.mobile.ui.featureScreens.signupSuccess.SignUpSuccessBottomSheet;

/**
 * A single class for several screen lambdas. type picks the branch, and target must match it: 0 a
 * Function0, 1 MyReviewsListFragment, 2 CancelOrderFragment, 3 SnackbarHostState, and any other value
 * SignUpSuccessBottomSheet. A mismatch throws ClassCastException inside invoke.
 */
public final class ScreenContentLambda implements Yd.n_2 {
    // Selects which content this lambda renders.
    public final int type;
    public final Object target;

    /**
     * The first int is not stored, and target is typed only as Fragment here, so type must still
     * name a branch whose cast accepts that fragment.
     */
    public ScreenContentLambda(int unusedFlags, int type, Fragment fragment) {
        this.type = type;
        this.target = fragment;
    }

    /**
     * General form taking any target; type must match the target's class as listed above.
     */
    public ScreenContentLambda(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.type) {
            case 0:
                {
                    Function0 onClick = (Function0) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                    int changed = (Integer) rawChanged;
                    // The icon is skipped when the low two bits equal 2 and the composer is
                    // skipping; otherwise it is drawn again.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // The icon modifier is padded, passed through j0_2.j with J.f_2.a, and
                        // made clickable so that a tap runs onClick.
                        androidx.compose.ui.Modifier iconModifier = compose.LayoutBridge.clickable(15,
                                j0_2.j(compose.LayoutBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0F, 4,
                                0.0F, 0.0F, 13), J.f_2.a), null, onClick);
                        // The icon comes from a fixed drawable resource and is tinted with
                        // AppColors contentPrimary().
                        G2_2.a(Q0.b.a(2131231087, 6, composer), null, iconModifier, ((AppColors) composer.consume(DefaultCache.cache)).contentPrimary(), composer, 48, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MyReviewsListFragment fragment = (MyReviewsListFragment) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                    ((Integer) rawChanged).getClass();
                    // rawChanged is only cast on the line above, and the fragment is always called
                    // with Al.y_2.r(1), so the incoming flags never reach it.
                    fragment.ScreenContent(composer, Al.y_2.r(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CancelOrderFragment fragment = (CancelOrderFragment) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                    ((Integer) rawChanged).getClass();
                    // Same pattern as the review list: the incoming flags are dropped and
                    // Al.y_2.r(1) is passed.
                    fragment.ScreenContent(composer, Al.y_2.r(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SnackbarHostState snackbarState = (SnackbarHostState) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                    int changed = (Integer) rawChanged;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // The snackbar host gets flag 0 whenever this branch runs.
                        SnackbarComposablesKt.SnackbarHostInsets(snackbarState, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for type 4 and for negative or larger values alike. The sheet is
                    // called with Al.y_2.r(1), never with the incoming flags.
                    SignUpSuccessBottomSheet bottomSheet = (SignUpSuccessBottomSheet) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                    ((Integer) rawChanged).getClass();
                    bottomSheet.SheetContent(composer, Al.y_2.r(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
