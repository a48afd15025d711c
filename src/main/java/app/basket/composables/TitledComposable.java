/*
 * Function2 that renders a clear-all button from a stored modifier, scroll behavior, title and
 * click callback. It uses the composer from its first argument and fixed changedFlags(1).
 */
package app.basket.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;
import app.titlebar.CollapsingToolbarScrollBehavior;

/**
 * Function2 that renders ClearAllButtonKt.ClearAllButton. The constructor takes changed first, and
 * the call passes the modifier first, as ClearAllButton takes it.
 */
public final class TitledComposable implements Function2 {
    public final Modifier composable;
    /**
     * Holds the CollapsingToolbarScrollBehavior given to ClearAllButton as its second argument.
     */
    public final CollapsingToolbarScrollBehavior commonRecommendationViewModel;
    public final String title;
    public final Function0 onClick;

    public TitledComposable(final int changed, final Modifier composable, final String title, final Function0 onClick, final CollapsingToolbarScrollBehavior commonRecommendationViewModel) {
        this.composable = composable;
        this.commonRecommendationViewModel = commonRecommendationViewModel;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // title and onClick are forwarded as given; no null or empty check happens here.
        ClearAllButtonKt.ClearAllButton(this.composable, this.commonRecommendationViewModel, this.title, this.onClick, composer, ComposeUtils.changedFlags(1));
        return Unit.INSTANCE;
    }
}
