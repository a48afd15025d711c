/*
 * Stores a BasketFragment with its changed flags, so that the fragment's Content can be called
 * again later with whatever Composer is supplied.
 */
package app.catalog.update;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;

public final class BasketFragmentContentLambda implements kotlin.jvm.functions.Function2 {
    public final BasketFragment fragment;
    public final int changed;

    public BasketFragmentContentLambda(BasketFragment basketFragment, int i) {
        this.fragment = basketFragment;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BasketFragment basketFragment = this.fragment;
        // Sets the lowest bit before the flags go through updateChangedFlags. A stored value of 6,
        // for example, goes in as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        basketFragment.Content(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
