/*
 * Adapts showOrderScreen to a (Composer, Integer) lambda so that it can be handed over as slot
 * content. Each invocation replays the five captured values unchanged.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls showOrderScreen (the order toolbar) with the captured modifier, scroll behavior, back handler, title and action
 * handler.
 */
public final class ProductSectionContent implements Function2 {

    public final Modifier modifier;

    public final CollapsingToolbarScrollBehavior scrollBehavior;

    public final Function0 onBack;

    public final String title;

    public final Function0 onAction;

    /**
     * The trailing int is accepted but not stored.
     */
    public ProductSectionContent(Modifier modifier, CollapsingToolbarScrollBehavior collapsingToolbarScrollBehavior, Function0 function0, String str, Function0 function02, int i7) {
        this.modifier = modifier;
        this.scrollBehavior = collapsingToolbarScrollBehavior;
        this.onBack = function0;
        this.title = str;
        this.onAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always the fixed value 1, independent of construction and of the incoming
        // Integer.
        int changed = ComposeUtils.updateChangedFlags(1);
        // onBack and onAction are both Function0, so their positions alone decide which handler
        // goes to which toolbar slot.
        OrderScreenKt.showOrderScreen(this.modifier, this.scrollBehavior, this.onBack, this.title, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
