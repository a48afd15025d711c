package app.ui.compose3;

import text.TextStyle;

import app.theme.colors.TextKt;

import app.functions.TwoArgFunction;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import kotlin.Unit;

/**
 * Draws the title for tab index 1 to 8. The string used depends on whether the tab is selected.
 */
public final class TabTitleText implements TwoArgFunction {
    public final int index;
    public final boolean selected;

    public TabTitleText(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        String str;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The composer gets the low bit of the flags and whether the low two bits differ from 2.
        // When it refuses, only E is called and no text is drawn.
        if (!composer.p(intValue & 1, (intValue & 3) != 2)) {
            composer.E();
        } else {
            int i = this.index;
            boolean isSelected = this.selected;
            // Starts empty, so any branch that assigns no string yields an empty title.
            String label = "";
            // Each index/selection pair passes its own distinct key to M and then calls G. Keep
            // every key unique and every M paired with a G when adding or reordering cases.
            switch (i) {
                case 1:
                    if (!isSelected) {
                        composer.M(-290109598);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab1Title;
                        composer.G();
                    } else {
                        composer.M(-290233629);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab1SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                case 2:
                    if (!isSelected) {
                        composer.M(-289804031);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab2Title;
                        composer.G();
                    } else {
                        composer.M(-289928093);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab2SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                case 3:
                    if (!isSelected) {
                        composer.M(-289497534);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab3Title;
                        composer.G();
                    } else {
                        composer.M(-289621565);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab3SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                case 4:
                    if (!isSelected) {
                        composer.M(-289191967);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab4Title;
                        composer.G();
                    } else {
                        composer.M(-289316029);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab4SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                case 5:
                    if (!isSelected) {
                        composer.M(-288885470);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab5Title;
                        composer.G();
                    } else {
                        composer.M(-289009501);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab5SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                case 6:
                    if (!isSelected) {
                        composer.M(-288579934);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab6Title;
                        composer.G();
                    } else {
                        composer.M(-288703965);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab6SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                case 7:
                    if (!isSelected) {
                        composer.M(-288274336);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab7Title;
                        composer.G();
                    } else {
                        composer.M(-288398429);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab7SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                case 8:
                    if (!isSelected) {
                        // An unselected tab 8 reads no string, so its title stays empty.
                        composer.M(-287968056);
                        composer.G();
                    } else {
                        composer.M(-288090909);
                        ((AppStrings) composer.k(AppStrings2.appStrings)).getClass();
                        label = AppStrings.tab8SelectedTitle;
                        composer.G();
                    }
                    str = label;
                    break;
                // An index outside 1 to 8 gives an empty title and makes no M/G call.
                default:
                    str = "";
                    break;
            }
            // As with the strings, the looked-up Typography is only checked by getClass(). The
            // style comes from the static textStyleK.
            Typography typography = (Typography) composer.k(AppLocals.typography);
            typography.getClass();
            TextStyle textStyle = Typography.textStyleK;
            long textColor = ((AppColors) composer.k(DefaultCache.cache)).textColor();
            TextKt.Text(str, androidx.compose.ui.e_2.a_2.a, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
