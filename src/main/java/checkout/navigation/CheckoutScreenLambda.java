/*
 * Captures the fifteen arguments of a PaymentContent call and repeats that call when invoked with
 * a composer, with flags from updateChangedFlags(1); the Integer it receives is only cast.
 */
package checkout.navigation;

import app.checkout.model.CheckoutUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckoutScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the CheckoutUiState passed first, whatever the field name suggests.
     */
    public final /* synthetic */ CheckoutUiState repository;
    /**
     * Holds the SnackbarHostState passed second.
     */
    public final /* synthetic */ app.snackbar.SnackbarHostState navigator;
    /**
     * The callback fields keep constructor order, which is PaymentContent's parameter order.
     * onPromo, onCoupon and onDismiss are one-argument Function1 values, and the others take no
     * argument.
     */
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ Function0 onCart;
    public final /* synthetic */ Function0 onDelivery;
    public final /* synthetic */ Function1 onPromo;
    public final /* synthetic */ Function0 onPay;
    public final /* synthetic */ Function0 onAddress;
    public final /* synthetic */ Function0 onContact;
    public final /* synthetic */ Function1 onCoupon;
    public final /* synthetic */ Function0 onRetry;
    public final /* synthetic */ Function1 onDismiss;
    public final /* synthetic */ Function0 onOpenTerms;
    public final /* synthetic */ Function0 onClose;
    public final /* synthetic */ Function0 onSuccess;

    /**
     * The trailing int is not stored. Swapping two callbacks of the same type here would still
     * type-check but would wire the wrong action.
     */
    public /* synthetic */ CheckoutScreenLambda(CheckoutUiState checkoutUiState, app.snackbar.SnackbarHostState snackbarState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, Function0 function06, Function1 function12, Function0 function07, Function1 function13, Function0 function08, Function0 function09, Function0 function010, int i) {
        this.repository = checkoutUiState;
        this.navigator = snackbarState;
        this.onBack = function0;
        this.onCart = function02;
        this.onDelivery = function03;
        this.onPromo = function1;
        this.onPay = function04;
        this.onAddress = function05;
        this.onContact = function06;
        this.onCoupon = function12;
        this.onRetry = function07;
        this.onDismiss = function13;
        this.onOpenTerms = function08;
        this.onClose = function09;
        this.onSuccess = function010;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed by position in field order, and the trailing 0 is the same on every
        // call.
        CheckoutComposablesKtKt.PaymentContent(this.repository, this.navigator, this.onBack, this.onCart, this.onDelivery, this.onPromo, this.onPay, this.onAddress, this.onContact, this.onCoupon, this.onRetry, this.onDismiss, this.onOpenTerms, this.onClose, this.onSuccess, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
