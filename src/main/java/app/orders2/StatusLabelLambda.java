/*
 * Draws the text of one filter chip and is created by ListItemLambda with the chip's OrdersFilter.
 * invoke maps the filter type's ordinal to one of four AppStrings texts, picks a selected or
 * unselected colour from AppColors, and renders the result with Text in the label style.
 */
package app.orders2;

import app.dispatch.MiscDispatcher;

import app.theme.colors.TextKt;

import app.orders3.OrdersFilter;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import text.TextStyle;

import kotlin.Unit;

import functions.Function2;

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
        // The body runs when composer.p returns true for bit 1 and for the test that the low two
        // bits are not exactly 2. Changed 2 gives false for that test and changed 3 gives true.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            OrdersFilter filter = status;
            // Ordinals 0 to 3 map in order to the all, active, completed and cancelled texts.
            int ordinal = filter.type.ordinal();
            final String statusText;

            if(ordinal == 0){
                composer.M(-1677175345);
                ((AppStrings) composer.k(AppStrings2.stringsLocal)).getClass();
                statusText = AppStrings.ordersFilterAll;
                composer.G();
            } else if (ordinal == 1){
            composer.M(-1677173416);
            ((AppStrings) composer.k(AppStrings2.stringsLocal)).getClass();
            statusText = AppStrings.ordersFilterActive;
            composer.G();
        } else if (ordinal == 2){
            composer.M(-1677171109);
            ((AppStrings) composer.k(AppStrings2.stringsLocal)).getClass();
            statusText = AppStrings.ordersFilterCompleted;
            composer.G();
        } else {
                // Any ordinal above 3 throws instead of drawing.
                if (ordinal != 3) {
                    throw MiscDispatcher.noWhenBranchMatchedException(composer, -1677177197);
                }
                composer.M(-1677168709);
                ((AppStrings) composer.k(AppStrings2.stringsLocal)).getClass();
                statusText = AppStrings.ordersFilterCancelled;
                composer.G();
            }

            ((Typography) composer.k(AppLocals.typographyLocal)).getClass();
            // The style is read from Typography after the typography local is checked by cast.
            TextStyle labelStyle = Typography.labelStyle;
            final long textColor;
            // selected changes only the colour; the text is the same either way.
            if (filter.selected) {
                composer.M(1506262207);
                textColor = ((AppColors) composer.k(DefaultCache.cache)).selectedText();
                composer.G();
            } else {
                composer.M(1506356447);
                textColor = ((AppColors) composer.k(DefaultCache.cache)).unselectedText();
                composer.G();
            }

            // All optional arguments are null, zero or false, so only the text, colour and style
            // come from this lambda, with 65530 passed as the last flags value.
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
            // When the test fails, composer.E is called and nothing is drawn.
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
