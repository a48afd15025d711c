/*
 * Produces the title text of one tab from its index and whether it is selected. invoke receives a
 * Composer and an Integer of change flags. Unless it can skip, it picks a label from AppStrings by
 * index and selection, then draws it with the K text style of AppTypography and the theme text
 * color. Each pair of index and selection reads its label inside its own replace group with a
 * distinct key, so the composer can tell the branches apart across recompositions.
 */
package app.ui.compose3;

import androidx.compose.ui.text.TextStyle;

import compose.TextKt;

import kotlin.jvm.functions.Function2;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.AppTypography;

import kotlin.Unit;

public final class TabTitleText implements Function2 {
    /**
     * The tab number; only 1 to 8 map to labels, and any other value renders an empty string.
     */
    public final int index;
    /**
     * Chooses between the plain and the selected label of the same tab.
     */
    public final boolean selected;

    public TabTitleText(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        String str;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips only when the low two bits of the flags equal 2 and the composer reports that it
        // is skipping. For example, flags 2 while skipping jump to the group end, and flags 3
        // always redraw.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            int i = this.index;
            boolean isSelected = this.selected;
            // Starts empty; in each numbered case, the branch that reads a string overwrites it,
            // and the case then copies it into str.
            String label = "";
            // Each case has two branches with different group keys, so a change of selection is
            // seen as one group being replaced by another rather than as the same group with new
            // content.
            switch (i) {
                case 1:
                    if (!isSelected) {
                        composer.startReplaceGroup(-290109598);
                        // The consumed AppStrings value is used only for the read; the title
                        // itself comes from a static field of AppStrings.
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab1Title;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-290233629);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab1SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                case 2:
                    if (!isSelected) {
                        composer.startReplaceGroup(-289804031);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab2Title;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-289928093);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab2SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                case 3:
                    if (!isSelected) {
                        composer.startReplaceGroup(-289497534);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab3Title;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-289621565);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab3SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                case 4:
                    if (!isSelected) {
                        composer.startReplaceGroup(-289191967);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab4Title;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-289316029);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab4SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                case 5:
                    if (!isSelected) {
                        composer.startReplaceGroup(-288885470);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab5Title;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-289009501);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab5SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                case 6:
                    if (!isSelected) {
                        composer.startReplaceGroup(-288579934);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab6Title;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-288703965);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab6SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                case 7:
                    if (!isSelected) {
                        composer.startReplaceGroup(-288274336);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab7Title;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-288398429);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab7SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                case 8:
                    // When tab 8 is not selected, its group reads no string, so label keeps its
                    // initial value.
                    if (!isSelected) {
                        composer.startReplaceGroup(-287968056);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-288090909);
                        composer.consume(AppStrings2.appStrings).getClass();
                        label = AppStrings.tab8SelectedTitle;
                        composer.endReplaceGroup();
                    }
                    str = label;
                    break;
                // Index 0, negative indices and values above 8 land here and give empty text.
                default:
                    str = "";
                    break;
            }
            // Typography is read from AppLocals.typography, but the style itself is taken from the
            // shared AppTypography.INSTANCE.
            AppTypography typography = composer.consume(AppLocals.typography);
            typography.getClass();
            TextStyle textStyle = AppTypography.INSTANCE.getTextStyleK();
            // The text color comes from the AppColors held in DefaultCache.cache.
            long textColor = composer.consume(DefaultCache.cache).textColor();
            // Only the text, modifier, color and style carry values from this class. The other
            // arguments are fixed zeros, nulls and false, and the last three integers are constant
            // flags for the call.
            TextKt.Text(str, androidx.compose.ui.Modifier.Companion, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
