/*
 * Turns one login load status into a basket event on the view model's relay: Started sends
 * ShowLoading and Finished sends OpenCheckout. The status and the view model are captured at
 * construction. create copies them into a fresh instance bound to the given continuation, and
 * invoke runs that copy at once with Unit. invokeSuspend never suspends, so the event is sent
 * before the call returns Unit.
 */
package app.catalog.update;

import Jd.IllegalBranchException;
import Jd.ResultKt;

import Od.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import Pd.SuspendLambda;

import k6.EventRelay;

import app.basket4.BasketWish;

import basket.interactor.LoadStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.CoroutineScope;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.basket.BasketViewModel$observeUserLoggedIn$1$1$1", f = "BasketViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveLoggedInLambda extends SuspendLambda implements Yd.Function2 {
    public final LoadStatus loginState;
    public final BasketViewModel viewModel;

    public ObserveLoggedInLambda(LoadStatus loadStatus, BasketViewModel basketViewModel, Continuation<? super ObserveLoggedInLambda> continuation) {
        super(2, (Continuation) continuation);
        this.loginState = loadStatus;
        this.viewModel = basketViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast here, and create ignores it.
        return ((ObserveLoggedInLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserveLoggedInLambda(this.loginState, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EventRelay eventRelay = this.viewModel.eventRelay;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadStatus loadStatus = this.loginState;
        if (loadStatus instanceof LoadStatus.Started) {
            eventRelay.accept(BasketWish.ShowLoading.INSTANCE);
        } else {
            // Any status that is neither Started nor Finished throws IllegalBranchException and
            // sends nothing, so a new LoadStatus subtype needs its own branch here.
            if (!(loadStatus instanceof LoadStatus.Finished)) {
                throw new IllegalBranchException();
            }
            eventRelay.accept(BasketWish.OpenCheckout.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
