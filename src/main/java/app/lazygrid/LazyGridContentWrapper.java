/*
 * Captures every argument of one LazyGridKt.LazyGrid call so the call can be replayed later with a
 * new Composer. The constructor copies the parameters into final fields. Each invoke then passes
 * them back in the same order, together with recomputed flags. Nothing is stored between calls, so
 * each replay rebuilds the grid from the values captured at construction.
 */
package app.lazygrid;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import app.fling.FlingHandler;
import kotlin.jvm.functions.Function2;
import app.lambdas.Arrangement;
import app.lambdas.PaddingValues2;
import app.scrolleffect.ScrollEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The field order matches LazyGrid's parameter order, and invoke depends on that. Adding a
 * parameter to LazyGrid means adding a field, a constructor argument and the argument in invoke.
 */
public final class LazyGridContentWrapper implements Function2 {
    public final Modifier modifier;
    public final DragState state;
    public final SlotsProvider slotsProvider;
    public final PaddingValues2 contentPadding;
    public final FlingHandler flingHandler;
    public final boolean userScrollEnabled;
    public final ScrollEffect scrollEffect;
    public final Arrangement.VerticalArranger verticalArrangement;
    public final Arrangement.Arranger horizontalArrangement;
    public final Function1 content;
    /**
     * The two flag words are kept apart because LazyGrid takes two changed parameters, one for
     * each group of arguments.
     */
    public final int changed;
    public final int changed1;

    public LazyGridContentWrapper(Modifier modifier, DragState state, SlotsProvider slotsProvider, PaddingValues2 contentPadding,
            FlingHandler flingHandler, boolean userScrollEnabled, ScrollEffect scrollEffect,
            Arrangement.VerticalArranger verticalArrangement, Arrangement.Arranger horizontalArrangement, Function1 content, int changed,
            int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.slotsProvider = slotsProvider;
        this.contentPadding = contentPadding;
        this.flingHandler = flingHandler;
        this.userScrollEnabled = userScrollEnabled;
        this.scrollEffect = scrollEffect;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer) value1;
        ((Integer) value2).getClass();
        // Only the first flag word has bit 0 set before conversion. The second is converted as it
        // is, so a saved changed1 of 0 stays a plain 0 input.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed1);
        // The Composer comes from the caller and not from the fields, so the same wrapper can run
        // again in a later composition.
        LazyGridKt.LazyGrid(this.modifier, this.state, this.slotsProvider, this.contentPadding, this.flingHandler, this.userScrollEnabled,
                this.scrollEffect, this.verticalArrangement, this.horizontalArrangement, this.content, composer, updateChangedFlags,
                updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
