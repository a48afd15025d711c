/*
 * Draws one of two top bars as a composable lambda: mode 0 selects TopBarKt.TopBar, and any other
 * mode selects MyReviewsTopBarKt.MyReviewsTopBar. Both bars get a Modifier background in the
 * secondary color of the AppColors read from DefaultCache.cache, with BorderStrokeDefaults.shape,
 * plus the stored scroll behavior and action. The second invoke argument is the changed mask,
 * which decides whether the bar is drawn or its group is skipped.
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
     * Note the argument order: the int that becomes mode comes last, after the scroll behavior and
     * the callback.
     */
    public SurfaceContent(CollapsingToolbarScrollBehavior collapsingToolbarScrollBehavior, Function0<Unit> function0, int i) {
        this.mode = i;
        this.content = collapsingToolbarScrollBehavior;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        // obj2 is unboxed from Integer, so a null here throws a NullPointerException.
        int $changed = (Integer) obj2;
        switch (mode) {
            case 0:
                // The bar is drawn unless the low two bits equal 2 and the composer is skipping.
                // For example, $changed 6 gives 6 & 3 = 2, so it skips while skipping, and
                // $changed 1 always draws.
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    long localSecondary = ((AppColors) $composer.consume(DefaultCache.cache)).getSecondary();
                    BorderStrokeDefaults.ColorBrushKey shape = BorderStrokeDefaults.shape;
                    TopBarKt.TopBar(compose.ModifierBridge.background(androidx.compose.ui.Modifier.Companion, localSecondary, shape),
                            this.content, this.onAction, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // This branch covers every mode other than 0, such as 1 or -3.
            default:
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    long localSecondary2 = ((AppColors) $composer.consume(DefaultCache.cache)).getSecondary();
                    BorderStrokeDefaults.ColorBrushKey shape = BorderStrokeDefaults.shape;
                    MyReviewsTopBarKt.MyReviewsTopBar(
                            compose.ModifierBridge.background(androidx.compose.ui.Modifier.Companion, localSecondary2, shape),
                            this.content, this.onAction, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
