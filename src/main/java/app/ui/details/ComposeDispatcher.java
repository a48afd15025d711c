/*
 * Adapts four fixed composable calls to a two-argument (Composer, Integer) function, so a caller
 * can hold one object and invoke it later with the current composer. The constructor captures
 * three values and a kind. invoke switches on kind, casts the captured values to the types that
 * branch's target expects, and forwards them with the composer and a computed mask. Kinds 0 to 2
 * each pick one target. Every other kind, including the 3 set by the holder constructor, falls to
 * the action-button branch. Every branch returns Unit.INSTANCE.
 */
package app.ui.details;

import app.ui.lambdas.ComposeUtils;

import app.bookreader.ui.SearchTitleComposables;

import app.certificate.thanks.CertificateZenriMexState;
import app.certificate.thanks.PendingOrderCallbacks;

import app.snackbar.SnackbarHostState;

import app.certificate4.CertificateComposables;

import app.productscreen.state.ProductScreenState;
import app.productscreen.state.ProductScreenActions;

import app.constructorpage.ConstructorPage;

import app.screenstate.ScreenStateHolder;

import im.ActionButton;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. No range check is done, so any value other than 0, 1 or 2 runs
     * the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int named unused is never stored. The three values must match the casts of the branch
     * chosen by kind, or invoke throws ClassCastException.
     */
    public ComposeDispatcher(Object first, Object second, Object third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind at 3, which reaches the default branch. The Function1 goes into third and the
     * Function0 into second, which are the slots that branch reads them from.
     */
    public ComposeDispatcher(ScreenStateHolder holder, Function1 third, Function0 second, int unused) {
        this.kind = 3;
        this.first = holder;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    List categories = (List) this.second;
                    Function1 onCategoryClick = (Function1) this.third;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    CategoryListSection.renderCategories(modifier, categories, onCategoryClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CertificateZenriMexState state = (CertificateZenriMexState) this.first;
                    SnackbarHostState snackbarHostState = (SnackbarHostState) this.second;
                    PendingOrderCallbacks callbacks = (PendingOrderCallbacks) this.third;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    CertificateComposables.showCertificateScaffold(state, snackbarHostState, callbacks, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ProductScreenState state = (ProductScreenState) this.first;
                    ConstructorPage.ListItemState item = (ConstructorPage.ListItemState) this.second;
                    ProductScreenActions actions = (ProductScreenActions) this.third;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    SearchTitleComposables.SearchTitle(state, item, actions, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ScreenStateHolder holder = (ScreenStateHolder) this.first;
                    Function1 onResult = (Function1) this.third;
                    Function0 onDismiss = (Function0) this.second;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    // Unlike the other branches, which pass 1, this one passes 9 to
                    // updateChangedFlags before handing the result to ActionButton.render.
                    int changed = ComposeUtils.updateChangedFlags(9);
                    ActionButton.render(holder, onResult, onDismiss, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
