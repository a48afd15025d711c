/*
 * Supplies two-argument lambdas whose behaviour is picked by caseId, with a target and an argument
 * stored alongside. The dedicated constructors fix caseId at 3 or 5, or take it from a trailing
 * parameter. Cases 0, 1, 3, 4 and the default treat the two call arguments as a Composer and an
 * int of change flags, then emit UI. Case 2 treats them as a page number and a page size instead,
 * and returns the Single produced by a wrapped four-argument function.
 */
package app.evrovex;

import app.ui.lambdas.ComposeUtils;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;


import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.reactivex.Single;

import java.util.List;

import app.core2.MoscowDate;

import productlist.ListFilterPresenter;

import app.productdata.ProductData;

import app.productpage2.ProductPageState;

import app.pageselection.blocks.NumberedListBlock;

import detail.compose.DateHeaderKt;

import kotlin.Unit;

import zenrimex.ZenriMexState;

public final class ComposeRow implements Yd.n_2 {
    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * General form, with the target first, the caseId second and the argument third.
     */
    public ComposeRow(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Always produces case 3, which draws the given text inside the given modifier.
     */
    public ComposeRow(Modifier modifier, String text) {
        this.caseId = 3;
        this.argument = modifier;
        this.target = text;
    }

    /**
     * caseId comes from the last parameter. The third int is not stored.
     */
    public ComposeRow(Modifier modifier, Object obj, int i, int i1) {
        this.caseId = i1;
        this.argument = modifier;
        this.target = obj;
    }

    /**
     * Always produces the default branch. The trailing int is not used.
     */
    public ComposeRow(ProductPageState state, ProductData.ItemDetails itemDetails, int i) {
        this.caseId = 5;
        this.target = state;
        this.argument = itemDetails;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        switch (this.caseId) {
            case 0: {
                ZenriMexState state = (ZenriMexState) this.target;
                Modifier modifier = (Modifier) this.argument;
                Composer composer2 = (Composer) composer;
                int changed = ((Number) changedInt).intValue();
                // Content is drawn only when p returns true, and otherwise E is called. The second
                // flag is false only when the low two bits of changed equal 2: changed 2 gives
                // false, while 0, 1 and 3 give true.
                if (composer2.p(changed & 1, (changed & 3) != 2)) {
                    AppStrings appStrings = (AppStrings) composer2.consume(AppStrings2.LocalAppStrings);
                    // Reserve orders show the reserve id, and all others show the order number.
                    // For example, an order number of 123 renders as "№ 123".
                    String reserveId = state.isReserve ? state.reserveId : state.order.number;
                    appStrings.getClass();
                    String str = "№ ".concat(reserveId);
                    AppColors appColors = (AppColors) composer2.consume(DefaultCache.cache);
                    ((Typography) composer2.consume(AppLocals.LocalAppLocals)).getClass();
                    // The text uses the primary text color from the color cache and textStyleV.
                    compose.TextKt.Text(str, modifier, appColors.getTextPrimary(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.textStyleV, composer2, 48, 0, 65528);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier2 = (Modifier) this.argument;
                g0.f_2 animationSpec = (g0.f_2) this.target;
                Composer composer3 = (Composer) composer;
                // Case 1 only forwards the modifier and the animation spec to R.x0_2.a, with no
                // skip check here.
                R.x0_2.a(modifier2, animationSpec, composer3, ComposeUtils.r(49));
                return Unit.INSTANCE;
            }
            case 2: {
                Yd.p_2 function4 = (Yd.p_2) this.target;
                ListFilterPresenter listFilterPresenter = (ListFilterPresenter) this.argument;
                Integer page = (Integer) composer;
                Integer pageSize = (Integer) changedInt;
                // Reads the filter manager's current combined filter list at call time, so each
                // page request uses the filters active at that moment.
                List currentFilters = (List) listFilterPresenter.filterManager.combinedState.getCurrent();
                // A missing filter list is replaced with Kd.v_2.a, so function4 never receives
                // null from this path.
                if (currentFilters == null) {
                    currentFilters = Kd.v_2.a;
                }
                // Argument order matters: page, page size, filters, then the sort manager's
                // current value. The result is cast to Single, so function4 must return one.
                return (Single) function4.invoke(page, pageSize, currentFilters, listFilterPresenter.sortManager.getCurrent());
            }
            case 3: {
                Modifier modifier3 = (Modifier) this.argument;
                String text = (String) this.target;
                Composer composer4 = (Composer) composer;
                int changed3 = ((Number) changedInt).intValue();
                // Uses the same skip rule as case 0.
                if (composer4.p(changed3 & 1, (changed3 & 3) != 2)) {
                    // Pads the caller's modifier by 16 in the second padding slot before the text
                    // is drawn.
                    Modifier modifier4 = compose.LayoutBridge.padding(modifier3, 0.0f, 16, 0.0f, 0.0f, 13);
                    ((Typography) composer4.consume(AppLocals.LocalAppLocals)).getClass();
                    AppColors appColors2 = (AppColors) composer4.consume(DefaultCache.cache);
                    compose.TextKt.Text(text, modifier4, appColors2.getTextPrimary(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.textStyleK, composer4, 48, 0, 65528);
                } else {
                    composer4.E();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier5 = (Modifier) this.argument;
                MoscowDate date = (MoscowDate) this.target;
                Composer composer5 = (Composer) composer;
                // Case 4 delegates entirely to DateHeader, with the stored modifier and date.
                DateHeaderKt.DateHeader(modifier5, date, composer5, ComposeUtils.r(7));
                return Unit.INSTANCE;
            }
            // Reached by caseId 5 and by any other value not listed above.
            default: {
                ProductPageState state = (ProductPageState) this.target;
                ProductData.ItemDetails itemDetails = (ProductData.ItemDetails) this.argument;
                Composer composer6 = (Composer) composer;
                NumberedListBlock.render(state, itemDetails, composer6, ComposeUtils.r(1));
                return Unit.INSTANCE;
            }
        }
    }
}
