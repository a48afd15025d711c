package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Coroutine body that dispatches one FirstShow intent for its phone block per launch. create
 * copies the view model and block into each fresh instance.
 */
public final class DispatchCoroutine extends Pd.h implements Yd.n_2 {
    public final ElkUiViewModel viewModel;
    public final ELKPhoneBlock block;

    public DispatchCoroutine(ElkUiViewModel elkUiViewModel, ELKPhoneBlock eLKPhoneBlock, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.block = eLKPhoneBlock;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DispatchCoroutine(this.viewModel, this.block, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DispatchCoroutine) create((B_2) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(result);
        this.viewModel.dispatchIntent(new FirstShow(this.block));
        return Unit.a;
    }
}
