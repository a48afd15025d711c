/*
 * Puts one of two composable calls behind a single Function2, picked by a mode fixed at
 * construction. Mode 0 casts the three untyped slots to screen state, products block and actions
 * for ProductSections.ProductGridSection. Any other mode casts them to a string feature flag, a
 * value list and a change callback for EndpointScreensKt.FlagsGroupSection. Both paths share the
 * modifier.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.endpoints.FeatureFlag;
import app.productscreen.state.ProductScreenActions;
import app.productscreen.state.ProductScreenState;
import app.ui.lambdas.ComposeUtils;
import app.ui.shared.EndpointScreensKt;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductSectionLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * What first, second and third hold depends on mode; a mismatch fails with ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * mode comes last and changed is dropped, unlike the field order.
     */
    public ProductSectionLambda(Modifier modifier, Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 selects the grid; mode 1, -1 or 5 all take the flag group path.
        switch (this.mode) {
            case 0:
                ProductScreenState state = (ProductScreenState) this.first;
                pages.ConstructorPage.ProductsBlock block = (pages.ConstructorPage.ProductsBlock) this.second;
                ProductScreenActions actions = (ProductScreenActions) this.third;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                ProductSections.ProductGridSection(this.modifier, state, block, actions, composer2, flags);
                return Unit.INSTANCE;
            default:
                FeatureFlag.StringFeatureFlag flag = (FeatureFlag.StringFeatureFlag) this.first;
                List values = (List) this.second;
                Function1 onChange = (Function1) this.third;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                // The flag group path uses a fixed 391 and the grid path a fixed 1; neither reads
                // the Integer argument.
                int groupFlags = ComposeUtils.updateChangedFlags(391);
                EndpointScreensKt.FlagsGroupSection(this.modifier, flag, values, onChange, composer3, groupFlags);
                return Unit.INSTANCE;
        }
    }
}
