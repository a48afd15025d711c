/*
 * Draws the product shelf screen and a horizontal chip row of shelf items as composables.
 * renderShelf puts a header, a snackbar slot and the screen content into a Card coloured from the
 * current AppColors. It adds an auth dialog when the state asks for one and registers a variant 0
 * ComposableLambdaWrapper for restarts. renderShelfWithModifier remembers a lazy list state and a
 * ShelfRowContent builder, passes both to ChipRow.chipRow and registers a RestartLambda.
 */
package constructor;

import C.B0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.theme.colors.CardComposable;
import compose.internal.ComposableLambdas;
import app.actions2.ChipRow;
import app.actions2.LazyListStateHolder;
import lazylist.LazyListStates;
import app.productscreen.state.ProductScreenActions;
import app.productscreen.state.ProductScreenState;
import restartlambdas.RestartLambda;
import app.product.ui.ScreenContentLambda;
import snackbar.SnackbarLambda;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.composables.primitive.AuthDialogKt;

public final class ConstructorComposables {
    public static final void renderShelf(ProductScreenState state, ProductScreenActions actions, xi.m_2 snackbarHostState, Composer composer, int i) {
        ComposerImpl newComposition = composer.h(1837677844);
        // Each argument adds one of two bits, the second one when its check returns false. The
        // mask 0x93 keeps bits 1, 2, 16 and 128, so with i = 0 and all three checks false changed
        // is 146 and the body is skipped. A true state check makes it 148, masked to 144, and the
        // body runs.
        int changed = i | (newComposition.z(state) ? 4 : 2) | (newComposition.L(actions) ? 32 : 16) | (newComposition.L(snackbarHostState) ? 256 : 128);
        if (newComposition.p(changed & 1, (changed & 0x93) != 146)) {
            newComposition.z0();
            if ((i & 1) != 0 && !newComposition.g0()) {
                newComposition.E();
            }
            newComposition.X();
            long background = ((AppColors) newComposition.consume(DefaultCache.cache)).background();
            CardComposable.Card(null, ComposableSingletons.headerComposable, null, ComposableLambdas.rememberComposableLambdaImpl(1058831630, new SnackbarLambda(snackbarHostState, 1), newComposition), null, 0, background, 0L, null, ComposableLambdas.rememberComposableLambdaImpl(-314280091, new ScreenContentLambda(state, 2, actions), newComposition), newComposition, 805309488, 437);
            // Each branch passes its own constant key to M, including the branch that shows no
            // dialog.
            if (state.noAuthBtmSheetStatus != null) {
                newComposition.M(-1683944450);
                AuthDialogKt.AuthDialogForType(state.noAuthBtmSheetStatus, actions.onGoToAuthClick, actions.onNoAuthBtmSheetDismiss, newComposition, 0);
            } else {
                newComposition.M(-1700372466);
            }
            newComposition.W(false);
        } else {
            newComposition.E();
        }
        ScopeUpdateScope endRestartGroup = newComposition.Y();
        if (endRestartGroup != null) {
            // The restart lambda receives the original i, not the computed flags.
            endRestartGroup.updateScope(new ComposableLambdaWrapper(state, actions, snackbarHostState, i, 0));
        }
    }

    // The modifier parameter is treated as defaulted: when composing, Modifier's companion is used instead.
    public static final void renderShelfWithModifier(Modifier modifier, ProductScreenState state, ProductScreenActions actions, Composer composer, int i) {
        ComposerImpl newComposition = composer.h(-840270207);
        // The constant 6 is always added and the mask 0x93 keeps only its 2. The body is therefore
        // skipped only when i has bit 0 clear and both checks return false, adding 16 and 128.
        int changed = i | 6 | (newComposition.z(state) ? 32 : 16) | (newComposition.L(actions) ? 256 : 128);
        Modifier usedModifier;
        if (newComposition.p(changed & 1, (changed & 0x93) != 146)) {
            LazyListStateHolder listState = LazyListStates.rememberState(0, 3, newComposition);
            B0_2 contentPadding = compose.LayoutBridge.paddingValues(0.0f, 0.0f, 0.0f, 20, 7);
            // The middle term is true when the actions check added 256 and i sets no other bit of
            // 0x380 (128, 256, 512). If any term is true, or nothing is stored yet, a new
            // ShelfRowContent is built.
            boolean rememberedValue = newComposition.z(state) | ((changed & 0x380) == 256) | newComposition.L(listState);
            Object value = newComposition.x();
            if (rememberedValue || value == Composer.Companion.getEmpty()) {
                value = new ShelfRowContent(state, actions, listState, 0);
                newComposition.q(value);
            }
            Function1 content = (Function1) value;
            Modifier.Companion defaultModifier = Modifier.Companion;
            ChipRow.chipRow(defaultModifier, listState, contentPadding, null, null, null, false, null, content, newComposition, 390, 504);
            usedModifier = defaultModifier;
        } else {
            newComposition.E();
            usedModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = newComposition.Y();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartLambda(usedModifier, state, actions, i, 1));
        }
    }
}
