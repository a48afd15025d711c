/*
 * Replays one of three composable calls from two untyped fields plus a click callback, choosing by
 * variant at invoke time. Variant 0 draws StockAvailabilityComposables.StockInfoRow from a
 * Modifier and a loaded RetailStatsState. Variant 1 shows TimeIntervalSheetKt.TimeIntervalSheet
 * from a List and a Function1. Any other value draws PickupPointsScreen.PickupPointFooter from a
 * Modifier and a second callback. The first constructor takes the variant from its caller, and the
 * second always sets 2.
 */
package app.product.ui;

import java.util.List;

import app.product.actions.RetailStatsState;
import app.search.ui.TimeIntervalSheetKt;
import checkout.points.ui.PickupPointsScreen;
import app.ui.lambdas.ComposeUtils;

public final class ProductSectionContent2 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Holds a Modifier for variants 0 and 2 and a List for variant 1.
     */
    public final Object first;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Holds a RetailStatsState.Loaded, a Function1 or a Function0 for variants 0, 1 and 2
     * respectively.
     */
    public final Object second;
    public final int flags;

    /**
     * The variant must agree with the types of first and second, or the casts in invoke throw
     * ClassCastException. Values other than 0 and 1 select the footer.
     */
    public ProductSectionContent2(Object first, Object second, kotlin.jvm.functions.Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.flags = flags;
    }

    public ProductSectionContent2(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int flags) {
        this.variant = 2;
        this.first = modifier;
        this.onClick = onClick;
        this.second = onLongClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                RetailStatsState.Loaded loaded = (RetailStatsState.Loaded) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = flags | 1;
                int updated = ComposeUtils.updateChangedFlags(changed);
                StockAvailabilityComposables.StockInfoRow(modifier, loaded, onClick, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.jvm.functions.Function1 followingInterval = (kotlin.jvm.functions.Function1) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = flags | 1;
                int updated = ComposeUtils.updateChangedFlags(changed);
                TimeIntervalSheetKt.TimeIntervalSheet((List) first, followingInterval, onClick, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                // This local shadows the field, so the field callback is read through this.onClick
                // below. It is passed before the callback held in second.
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = flags | 1;
                int updated = ComposeUtils.updateChangedFlags(changed);
                PickupPointsScreen.PickupPointFooter(modifier, this.onClick, onClick, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
