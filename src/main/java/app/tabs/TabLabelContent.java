/*
 * Composable content lambda that draws a filter chip's label. It picks localized text from the
 * filter's type and a text color from whether the filter is selected, then shows the text with the
 * chip label typography. Each branch sits in its own replace group with a distinct key, so a
 * change of type or selection replaces only that group's slots.
 */
package app.tabs;

import androidx.compose.runtime.Composer;

import app.theme.colors.TextKt;

import app.dispatch.MiscDispatcher;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import constructor.nav.Filter;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import textstyle.TextStyle;

public final class TabLabelContent implements Function2 {
    public final Filter item;

    public TabLabelContent(final Filter item) {
        this.item = item;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg must be a Number; only its low two bits are tested.
        int changed = ((Number) changedArg).intValue();
        // Recomposes unless the low bits equal 2 and the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Filter filter = this.item;
            String label;
            // Ordinals 0, 1 and 2 map to the all, selected and none titles; e.g. a filter whose
            // type has ordinal 1 gets AppStrings.filterSelectedTitle.
            switch (filter.type.ordinal()) {
                case 0 -> {
                    composer.startReplaceGroup(-445229720);
                    ((AppStrings) composer.consume(AppStrings2.LocalStrings)).getClass();
                    label = AppStrings.filterAllTitle;
                    composer.endReplaceGroup();
                }
                case 1 -> {
                    composer.startReplaceGroup(-445227500);
                    ((AppStrings) composer.consume(AppStrings2.LocalStrings)).getClass();
                    label = AppStrings.filterSelectedTitle;
                    composer.endReplaceGroup();
                }
                case 2 -> {
                    composer.startReplaceGroup(-445224908);
                    ((AppStrings) composer.consume(AppStrings2.LocalStrings)).getClass();
                    label = AppStrings.filterNoneTitle;
                    composer.endReplaceGroup();
                }
                // Any other ordinal throws whatever MiscDispatcher.createEmptyState returns, so
                // that value must be an unchecked throwable.
                default -> throw MiscDispatcher.createEmptyState(composer, -445231908);
            }

            ((Typography) composer.consume(AppLocals.LocalTypography)).getClass();
            TextStyle style = Typography.chipLabel;
            long color;
            // The selection status picks selectedTextColor or textColor from the colors local.
            if (filter.selected) {
                composer.startReplaceGroup(880471845);
                color = ((AppColors) composer.consume(DefaultCache.LocalColors)).selectedTextColor();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(880566085);
                color = ((AppColors) composer.consume(DefaultCache.LocalColors)).textColor();
                composer.endReplaceGroup();
            }

            TextKt.Text(label, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
