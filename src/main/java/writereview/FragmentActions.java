/*
 * Bundles several no-argument actions into one callback. The index given at construction fixes the
 * branch, and the single stored target is cast to the type that branch needs. Some branches
 * perform a navigation or dismissal step and return Unit. Others compute and return a value, such
 * as the pager's current value or a level-progress fraction.
 */
package writereview;

import app.actions3.AnnotationUtils;
import app.actions3.PagerState;
import app.bonus.SeldeNexUiState;

import android.app.Dialog;

import com.google.android.gms.internal.measurement.c2_2;

import je.StringReplacer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.R;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;
import ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment;
import ru.galtano.mobile.ui.featureScreens.product.fullreview.FullReviewBottomSheet;
import ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment;

public final class FragmentActions implements Function0 {
    public final int caseIndex;
    public final Object target;

    public FragmentActions(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                BaseFragment fragment = (WriteReviewFragment) target;
                AnnotationUtils.navController(fragment).navigateUp();
                return Unit.INSTANCE;
            }
            case 1: {
                Object[] args = (Object[]) target;
                return c2_2.m(args);
            }
            case 2: {
                FullReviewBottomSheet sheet = (FullReviewBottomSheet) target;
                Dialog dialog = sheet.getDialog();
                // A null dialog means nothing is shown to dismiss, so the branch just returns.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PagerState pagerState = (PagerState) target;
                return pagerState.currentValue();
            }
            case 4: {
                BaseFragment fragment = (BasketFragment) target;
                StringBuilder builder = new StringBuilder("https://www.shop.example");
                // The slash separator is added only when this check on the constant path returns
                // false. In that case the base and the path are joined with a separator between
                // them.
                if (!StringReplacer.startsWith("bonus-program", "/", false)) {
                    builder.append("/");
                }
                String path = builder.append("bonus-program").toString();
                BaseFragment.openUrl(fragment, path);
                return Unit.INSTANCE;
            }
            case 5: {
                SeldeNexUiState state = (SeldeNexUiState) target;
                // Share of the way from the current level to the next one.
                int range = state.nextLevel().threshold - state.currentLevel().threshold;
                // For example, thresholds 1000 and 5000 with 1000 remaining give a range of 4000
                // and (4000 − 1000) / 4000 = 0.75. The float cast makes the division fractional. A
                // zero range gives NaN or infinity instead of throwing.
                return (float) (range - state.nextLevel().remaining) / range;
            }
            default: {
                BaseFragment fragment = (VelsaVanFragment) target;
                // Popping first takes the current screen off the back stack before the sign-up
                // success destination is pushed.
                AnnotationUtils.navController(fragment).popBackStack();
                BaseFragment.navigate(fragment, new t3.ResourceMessage(R.id.action_global_sign_up_success),
                        null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
