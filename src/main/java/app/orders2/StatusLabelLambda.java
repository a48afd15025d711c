/*
 * Draws the label of an orders filter chip; ListItemLambda builds one for each chip from that
 * chip's OrdersFilter. The text depends on the ordinal of the filter type: ordinals 0 to 3 give
 * all, new, active and cancelled. The colour depends on whether the filter is selected. The label
 * is drawn with TextKt.Text in the typography's label style.
 */
package app.orders2;

import compose.TextKt;

import app.orders3.OrdersFilter;

import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.AppTypography;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class StatusLabelLambda implements Function2 {
    public final OrdersFilter status;



    public StatusLabelLambda(OrdersFilter status) {
        this.status = status;
    }



    @Override
    public final Object invoke(Object composerArg, Object changedArg){
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. Changed 2 while skipping goes to skipToGroupEnd; changed 3 always draws.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            OrdersFilter filter = status;
            // The texts follow the positions of the filter type constants, so reordering them
            // changes the labels.
            int ordinal = filter.getType().ordinal();
            final String statusText;

            if(ordinal == 0){
                // Each branch pairs its startReplaceGroup call with one endReplaceGroup, as does the colour choice below.
                // Keep them matched when adding filter types.
                composer.startReplaceGroup(-1677175345);
                composer.consume(AppStrings2.stringsLocal).getClass();
                statusText = AppStrings.INSTANCE.getOrdersFilterAll();
                composer.endReplaceGroup();
            } else if (ordinal == 1){
            composer.startReplaceGroup(-1677173416);
            composer.consume(AppStrings2.stringsLocal).getClass();
            statusText = AppStrings.INSTANCE.getOrdersFilterNew();
            composer.endReplaceGroup();
        } else if (ordinal == 2){
            composer.startReplaceGroup(-1677171109);
            composer.consume(AppStrings2.stringsLocal).getClass();
            statusText = AppStrings.INSTANCE.getOrdersFilterActive();
            composer.endReplaceGroup();
        } else {
                // Any ordinal above 3 opens and closes an empty group and then throws
                // NoWhenBranchMatchedException, so a new filter type needs its own branch here.
                if (ordinal != 3) {
                    composer.startReplaceGroup(-1677177197);
                    composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-1677168709);
                composer.consume(AppStrings2.stringsLocal).getClass();
                statusText = AppStrings.INSTANCE.getOrdersFilterCancelled();
                composer.endReplaceGroup();
            }

            composer.consume(AppLocals.typographyLocal).getClass();
            TextStyle labelStyle = AppTypography.INSTANCE.getLabelStyle();
            final long textColor;
            // A selected filter uses selectedText from the colours in DefaultCache.cache and any
            // other uses unselectedText; both come back as a long colour value.
            if (filter.isSelected()) {
                composer.startReplaceGroup(1506262207);
                textColor = composer.consume(DefaultCache.cache).selectedText();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1506356447);
                textColor = composer.consume(DefaultCache.cache).unselectedText();
                composer.endReplaceGroup();
            }

            // Only statusText, textColor and labelStyle are set; the other arguments stay null,
            // zero or false.
            TextKt.Text(
                    statusText,
                    null,
                    textColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composer,
                    0,
                    0,
                    65530);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
