/*
 * Bundles three captured values with a kind code into one Function2 and, when invoked with a
 * Composer, hands them to one of three composables. Kind 0 shows a back toolbar, kind 1 shows the
 * library product list with its snackbar host and actions, and any other kind shows a notification
 * group header. The field names fit only some kinds; for kind 1, the modifier field holds the view
 * state and the callback field holds the actions. Each branch casts the fields, so a kind paired
 * with the wrong values throws ClassCastException on invocation.
 */
package app.delivery.ui;

import app.ui.lambdas.ComposeUtils;

import app.titlebar.CollapsingToolbarScrollBehavior;
import app.snackbar.SnackbarHostState;
import app.ui.paged.ProductScreenComponentsKt;
import library.LibraryActions;
import library.LibraryViewState;
import cyteren.NotificationScreenKtKt;
import almeza.PushSubStatus;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiComposable implements Function2 {
    /**
     * Only 0 and 1 have their own cases; every other value selects the group header branch.
     */
    public final int kind;
    public final Object modifier;
    public final Object state;
    public final Object callback;

    /**
     * The kind comes last, after the three values, unlike the field order, and nothing here checks
     * that the values fit the kind.
     */
    public MultiComposable(Object modifier, Object state, Object callback, int unused, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.modifier;
                    CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) this.state;
                    Function0 callback = (Function0) this.callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // As in every branch, the Integer is only unboxed, which throws on null, and
                    // the forwarded mask comes from updateChangedFlags(1) instead of its bits.
                    BackToolbar.INSTANCE.showToolbar(modifier, scrollBehavior, callback, composer, ComposeUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LibraryViewState viewState = (LibraryViewState) this.modifier;
                    SnackbarHostState snackbarHostState = (SnackbarHostState) this.state;
                    LibraryActions actions = (LibraryActions) this.callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ProductScreenComponentsKt.ProductListContent(viewState, snackbarHostState, actions, composer, ComposeUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.modifier;
                    PushSubStatus.Success cartItem = (PushSubStatus.Success) this.state;
                    Function1 callback = (Function1) this.callback;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    NotificationScreenKtKt.GroupHeader(modifier, cartItem, callback, composer, ComposeUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
