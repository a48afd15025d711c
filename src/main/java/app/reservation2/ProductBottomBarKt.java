/*
 * Renders a reservation receiver editor inside a bottom sheet and wires the caller's callbacks
 * into it. ProductBottomBar computes change flags for its parameters, then either builds the sheet
 * or skips the whole body. When it builds, it obtains a sheet state holder and a coroutine scope
 * kept by the composer, wraps the editor content and the save bar as remembered composable blocks,
 * and hands both to BottomSheet with a dismiss action. Both blocks capture the same scope and
 * sheet state, so they act on one sheet. A restart hook re-invokes the function with the same
 * arguments when its scope is recomposed.
 */
package app.reservation2;

import app.compose.widgets.SheetStateAction;
import app.theme.colors.MutableStateHolder;
import app.theme.colors.StateHolders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.K_2;
import androidx.compose.runtime.N;
import androidx.compose.ui.Modifier;

import compose.internal.ComposableBlock;
import compose.internal.ComposableLambdas;

import coroutines.LaunchScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.Lambda2;
import lambdas.Lambda3;

import reservation.edit.ReceiverEditState;

import ru.galtano.mobile.ui.composables.primitive.SheetKt;

public final class ProductBottomBarKt {
    public static final void ProductBottomBar(Modifier modifier, final ReceiverEditState.InProgress inProgress, final Function1<? super ReceiverEditState.InProgress, Unit> onContentChange, final Function1<? super ReceiverEditState.InProgress, Unit> onContentAction, final Function1<? super ReceiverEditState.InProgress, Unit> onContentEvent, final Function0<Unit> onDismiss, final Function1<? super ReceiverEditState.InProgress, Unit> onSave, Composer composer, final int changed) {
        ComposerImpl restartComposer = composer.h(1085943044);
        // the modifier slot is always reported as unchanged
        int dirty = changed | 6 | (restartComposer.L(inProgress) ? 32 : 16) | (restartComposer.z(onContentChange) ? 256 : 128)
                | (restartComposer.z(onContentAction) ? 2048 : 1024) | (restartComposer.z(onContentEvent) ? 16384 : 8192)
                | (restartComposer.z(onDismiss) ? 131072 : 65536) | (restartComposer.z(onSave) ? 1048576 : 524288);
        Modifier usedModifier;
        // Each later parameter fills its own three-bit slot of dirty with one of two values, for
        // example 32 or 16 for inProgress and 1048576 or 524288 for onSave. The mask 599187 picks
        // bits 0 and 1 plus the lowest bit of each slot, and this test decides whether the body
        // runs or the else branch skips it.
        if (restartComposer.p(dirty & 1, (dirty & 599187) != 599186)) {
            final MutableStateHolder sheetState = StateHolders.rememberStateHolder(6, 2, restartComposer);
            Object scopeValue = restartComposer.x();
            Object empty = Composer.Companion.getEmpty();
            // A new scope is created only when the value read back equals the empty marker;
            // otherwise the stored scope is reused, so jobs launched from either block share it.
            if (scopeValue == empty) {
                K_2 current = N.a;
                scopeValue = effects.RememberScope.rememberCoroutineScope(restartComposer.m(), restartComposer);
            }
            final LaunchScope coroutineScope = (LaunchScope) scopeValue;
            // The editor block captures the three content callbacks plus the scope, sheet state
            // and onDismiss, so it works on the same sheet and dismiss path as the save bar.
            ComposableBlock content = ComposableLambdas.rememberComposableLambdaImpl(-957740632, new ReservationReceiverEditionContent(inProgress, onContentChange, onContentAction, onContentEvent, coroutineScope, sheetState, onDismiss), restartComposer);
            ComposableBlock bottomBar = ComposableLambdas.rememberComposableLambdaImpl(-7739094, new ProductDescriptionContent(sheetState, onDismiss, onSave, coroutineScope, inProgress), restartComposer);
            // Mask 458752 isolates the onDismiss slot, and equality with 131072 holds only when
            // onDismiss took the higher of its two flag values. Any true check forces the dismiss
            // action to be rebuilt.
            boolean invalid = ((458752 & dirty) == 131072) | restartComposer.z(coroutineScope) | restartComposer.L(sheetState);
            Object dismissValue = restartComposer.x();
            // If nothing has to change, the stored action is reused, so BottomSheet keeps the same
            // callback instance across recompositions.
            if (invalid || dismissValue == empty) {
                dismissValue = new SheetStateAction(coroutineScope, sheetState, onDismiss, 2);
                restartComposer.q(dismissValue);
            }
            // the default modifier is always used here
            usedModifier = Modifier.Companion;
            SheetKt.BottomSheet(usedModifier, sheetState, (Lambda3) content, (Lambda2) bottomBar, (Function0) dismissValue, 0L, 0L, restartComposer, 3462, 96);
        } else {
            restartComposer.E();
            usedModifier = modifier;
        }
        // The hook receives the original changed value, not dirty, and the modifier actually used,
        // which is Modifier.Companion whenever the body ran.
        ScopeUpdateScope updateScope = restartComposer.Y();
        if (updateScope != null) {
            updateScope.updateScope(new ProductBottomBarHost(usedModifier, inProgress, onContentChange, onContentAction, onContentEvent, onDismiss, onSave, changed));
        }
    }
}
