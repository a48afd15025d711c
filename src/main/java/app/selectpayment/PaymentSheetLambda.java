/*
 * Holds every argument of PaymentScreen so the Compose runtime can run that composable again when
 * its restart scope is invalidated. PaymentScreen builds one at the end of each composition and
 * hands it to updateScope; invoke then calls PaymentScreen with the stored values and the composer
 * it receives.
 */
package app.selectpayment;

import androidx.compose.runtime.Composer;

import app.snackbar.SnackbarHostState;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda implements Function2 {
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function1 onSelectOption;
    public final Function1 onUpdateOption;
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    public final boolean isEnabled;

    public final SnackbarHostState sheetModel;
    public final SelectPaymentUiState state;
    public final Function0 onRetry;

    /**
     * The flags argument is accepted but not stored, so a restart never sees the flags of the call
     * that built this lambda.
     */
    public PaymentSheetLambda(SelectPaymentUiState state, SnackbarHostState sheetModel, boolean isEnabled,
                         Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onThirdAction,
                         Function0 onFourthAction, Function1 onSelectOption, Function1 onUpdateOption,
                         Function1 onConfirm, Function0 onDismiss, Function0 onRetry, int flags) {
        this.state = state; this.sheetModel = sheetModel;
        this.isEnabled = isEnabled; this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction; this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction; this.onSelectOption = onSelectOption;
        this.onUpdateOption = onUpdateOption; this.onConfirm = onConfirm;
        this.onDismiss = onDismiss; this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The flags come from ComposeUtils.updateChangedFlags(1), not from the original call, and
        // PaymentScreen ORs them into its own changed bits; the second argument the runtime passes
        // is ignored.
        int flags = ComposeUtils.updateChangedFlags(1);
        PaymentScreenKt.PaymentScreen(state, sheetModel, isEnabled, onPrimaryAction, onSecondaryAction, onThirdAction,
                onFourthAction, onSelectOption, onUpdateOption, onConfirm, onDismiss, onRetry, composer, flags);
        return Unit.INSTANCE;
    }
}
