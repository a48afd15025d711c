package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Coroutine body that dispatches one FirstShow intent for its section per launch. create gives
 * each launch a fresh copy with the same view model and section.
 */
public final class DispatchActionCoroutine extends Pd.h implements Yd.n_2 {
    public final ElkUiViewModel viewModel;
    public final NoScrollSection section;

    public DispatchActionCoroutine(ElkUiViewModel elkUiViewModel, NoScrollSection noScrollSection, Continuation continuation) {
        super(2, continuation);
        this.viewModel = elkUiViewModel;
        this.section = noScrollSection;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DispatchActionCoroutine(this.viewModel, this.section, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DispatchActionCoroutine) create((B_2) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(result);
        this.viewModel.dispatchIntent(new FirstShow(this.section));
        return Unit.a;
    }
}
