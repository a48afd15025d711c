/*
 * Draws the payment-selection sheet as a Card and lets Compose skip that work when none of its
 * twelve inputs changed. The composer reports a same-or-changed bit pattern for each input, and
 * those bits choose between building the Card and skipping to the end of the group. After the
 * group closes, a PaymentSheetLambda holding the same arguments is registered so the runtime can
 * call PaymentScreen again on its own.
 */
package app.selectpayment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import app.productcard.ComposableContentLambda;
import app.snackbar.SnackbarHostState;
import app.theme.colors.CardComposable;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import compose.internal.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PaymentScreenKt {
    public static final void PaymentScreen(SelectPaymentUiState state, SnackbarHostState sheetModel, boolean isEnabled,
                                      Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onThirdAction,
                                      Function0 onFourthAction, Function1 onSelectOption, Function1 onUpdateOption,
                                      Function1 onConfirm, Function0 onDismiss, Function0 onRetry,
                                      Composer composer, int flags) {
        // The key opens a restart group that endRestartGroup below closes on both the build and
        // the skip branch.
        Composer composerImpl = composer.startRestartGroup(-1100976576);
        // Bit flags recording which parameters changed since the last composition
        int changed = flags | (composerImpl.changedInstance(state) ? 4 : 2);
        changed |= composerImpl.changed(sheetModel) ? 32 : 16;
        changed |= composerImpl.changed(isEnabled) ? 256 : 128;
        changed |= composerImpl.changedInstance(onPrimaryAction) ? 2048 : 1024;
        changed |= composerImpl.changedInstance(onSecondaryAction) ? 16384 : 8192;
        changed |= composerImpl.changedInstance(onThirdAction) ? 131072 : 65536;
        changed |= composerImpl.changedInstance(onFourthAction) ? 1048576 : 524288;
        changed |= composerImpl.changedInstance(onSelectOption) ? 8388608 : 0x400000;
        changed |= composerImpl.changedInstance(onUpdateOption) ? 67108864 : 33554432;
        changed |= composerImpl.changedInstance(onConfirm) ? 536870912 : 268435456;
        // The last two inputs spill into a second word with the same scheme: onDismiss gives 2 for
        // same and 4 for changed at bits 1 to 3, onRetry gives 16 or 32 at bits 4 to 6.
        int changed1 = (!composerImpl.changedInstance(onDismiss) ? 2 : 4) | (composerImpl.changedInstance(onRetry) ? 32 : 16);
        // Skipping needs every same bit set and bit 0 clear in both words, plus getSkipping.
        // Example: all inputs unchanged with zero flags give changed 0x12492492 and changed1 18,
        // so both masks match; if only isEnabled changed it adds 256 instead of 128, bit 7 is
        // missing and the Card is rebuilt.
        if (((0x12492493 & changed) != 306783378 || (changed1 & 0x13) != 18) || !composerImpl.getSkipping()) {
            // imePadding pads the Card by the on-screen keyboard's insets so the sheet stays above
            // it.
            androidx.compose.ui.Modifier modifier = WindowInsetsPadding_androidKt.imePadding(androidx.compose.ui.Modifier.Companion);
            long color = composerImpl.consume(AppColors.cache).getBackgroundColor();
            // ButtonContentLambda takes onSecondaryAction as its dismiss callback and
            // onPrimaryAction as its click callback. SelectPaymentContent takes the remaining
            // callbacks in its own parameter order. It is a Kotlin class with a composable invoke, so the slot
            // calls it; its changed bits start uncertain, as the slot's own bits tell of the slot, not of it.
            CardComposable.Card(modifier, ComposableLambdas.rememberComposableLambdaImpl(1909089796, new ButtonContentLambda(isEnabled, onSecondaryAction, onPrimaryAction), composerImpl), null, ComposableLambdas.rememberComposableLambdaImpl(887065478, new ComposableContentLambda(sheetModel, 7), composerImpl), null, 0, color, 0L, null, ComposableLambdas.rememberComposableLambdaImpl(-512800497, (Function3<PaddingValues, Composer, Integer, Unit>) (padding, contentComposer, contentChanged) -> { new SelectPaymentContent(state, onFourthAction, onConfirm, onDismiss, onRetry, onUpdateOption, onSelectOption, isEnabled, onThirdAction).invoke(padding, contentComposer, 0); return Unit.INSTANCE; }, composerImpl), composerImpl, 805309488, 436);
        } else {
            // Nothing changed, so the output of the previous composition is kept as is.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // endRestartGroup gives null when there is no scope to restart, and then no lambda is
        // stored.
        if (scope != null) {
            scope.updateScope(new PaymentSheetLambda(state, sheetModel, isEnabled, onPrimaryAction, onSecondaryAction, onThirdAction, onFourthAction, onSelectOption, onUpdateOption, onConfirm, onDismiss, onRetry, flags));
        }
    }
}
