/*
 * Calls TopBarKt.TopBarWithBackButton again with the modifier, size, scroll behaviour, title and
 * click callback captured at construction.
 */
package app.ui.buttons;

import app.titlebar.CollapsingToolbarScrollBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitledIconLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final CollapsingToolbarScrollBehavior iconState;
    public final String title;
    public final Function0 onClick;

    /**
     * The changed argument is accepted but not stored.
     */
    public TitledIconLambda(androidx.compose.ui.Modifier modifier, float size, CollapsingToolbarScrollBehavior iconState, String title, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.iconState = iconState;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The flag word always comes from the constant 1, and the final argument is 0. rawChanged
        // is only cast, so null or a non-Integer fails before the top bar is called.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        TopBarKt.TopBarWithBackButton(this.modifier, this.size, this.iconState, this.title, this.onClick, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
