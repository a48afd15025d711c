/*
 * Composable content lambda that stores the arguments of a ListContent call: a modifier, a state
 * holder, padding, a horizontal arrangement, item callbacks, an animation spec, and the content
 * and footer lambdas. It replays them into ListContent when invoked.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions2.ItemCallbacks;
import app.lambdas.Arrangement;
import app.lambdas.PaddingValues;
import app.ui.lambdas.ComposeUtils;
import compose.internal.AnimationSpec;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import screens.ScreenStateHolder;

public final class SwipeableContent implements Function2 {
    public final Modifier modifier;
    public final ScreenStateHolder stateHolder;
    /**
     * The names colors, shape, typography and spring do not match their types. They hold the
     * padding values, the horizontal arrangement, the item callbacks and the animation spec, in
     * that order of ListContent's parameters.
     */
    public final PaddingValues colors;
    public final Arrangement.ArrangementHorizontal shape;
    public final ItemCallbacks typography;
    public final AnimationSpec spring;
    public final Function2 content;
    public final Function2 footer;

    /**
     * flags is accepted but not stored.
     */
    public SwipeableContent(Modifier modifier, ScreenStateHolder screenStateHolder, PaddingValues paddingValues, Arrangement.ArrangementHorizontal arrangementHorizontal, ItemCallbacks itemCallbacks, AnimationSpec animationSpec, Function2 content, Function2 footer, int flags) {
        this.modifier = modifier;
        this.stateHolder = screenStateHolder;
        this.colors = paddingValues;
        this.shape = arrangementHorizontal;
        this.typography = itemCallbacks;
        this.spring = animationSpec;
        this.content = content;
        this.footer = footer;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The constant 113446337 replaces both the constructor's flags and the changedArg given to
        // invoke, so every call passes ListContent the same changed bits.
        int changedFlags = ComposeUtils.updateChangedFlags(113446337);
        PaddingValues paddingValues = this.colors;
        Arrangement.ArrangementHorizontal arrangementHorizontal = this.shape;
        ItemCallbacks itemCallbacks = this.typography;
        AnimationSpec animationSpec = this.spring;
        ListItemsKt.ListContent(this.modifier, this.stateHolder, paddingValues, arrangementHorizontal, itemCallbacks, animationSpec, this.content, this.footer, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
