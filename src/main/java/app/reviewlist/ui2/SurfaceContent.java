/*
 * Composable slot lambda that draws one of two top bars, chosen by mode: 0 gives TopBarKt.TopBar
 * and any other value gives MyReviewsTopBarKt.MyReviewsTopBar. Both branches read AppColors from
 * DefaultCache.cache on each run. Each combines the secondary color with
 * BorderStrokeDefaults.shape into the bar's first argument, then passes the stored scroll behavior
 * and action callback through unchanged.
 */
package app.reviewlist.ui2;

import app.titlebar.CollapsingToolbarScrollBehavior;

import app.order.ui.TopBarKt;
import app.myreviews.MyReviewsTopBarKt;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import functions.Lambda2;

import graphics.BorderStrokeDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceContent implements Lambda2 {

    public final int mode;

    public final CollapsingToolbarScrollBehavior content;

    public final Function0<Unit> onAction;

    /**
     * Arguments arrive as scroll behavior, callback, then mode, while the fields are assigned mode
     * first. Passing the int in the wrong position selects the other bar.
     */
    public SurfaceContent(CollapsingToolbarScrollBehavior collapsingToolbarScrollBehavior, Function0<Unit> function0, int i) {
        this.mode = i;
        this.content = collapsingToolbarScrollBehavior;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        androidx.compose.runtime.i_2 $composer = (androidx.compose.runtime.i_2) obj;
        // obj2 carries the boxed change flags. The check below is false only when the low two bits
        // equal 2; for example, 6 gives 2.
        int $changed = (Integer) obj2;
        switch (mode) {
            case 0:
                if ($composer.p($changed & 1, ($changed & 3) != 2)) {
                    long localSecondary = ((AppColors) $composer.k(DefaultCache.cache)).getSecondary();
                    BorderStrokeDefaults.ColorBrushKey shape = BorderStrokeDefaults.shape;
                    TopBarKt.TopBar(androidx.compose.foundation.a_2.b(androidx.compose.ui.e_2.a_2.a, localSecondary, shape),
                            this.content, this.onAction, $composer, 0);
                } else {
                    $composer.E();
                }
                return Unit.INSTANCE;
            default:
                if ($composer.p($changed & 1, ($changed & 3) != 2)) {
                    long localSecondary2 = ((AppColors) $composer.k(DefaultCache.cache)).getSecondary();
                    BorderStrokeDefaults.ColorBrushKey shape = BorderStrokeDefaults.shape;
                    MyReviewsTopBarKt.MyReviewsTopBar(
                            androidx.compose.foundation.a_2.b(androidx.compose.ui.e_2.a_2.a, localSecondary2, shape),
                            this.content, this.onAction, $composer, 0);
                } else {
                    $composer.E();
                }
                return Unit.INSTANCE;
        }
    }
}
