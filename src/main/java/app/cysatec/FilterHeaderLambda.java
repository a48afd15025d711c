package app.cysatec;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import app.certificate3.CertificateOrderListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in: the certificate order list's loading slot (BoxScope, PagingState.Loading): the filter chips and a
 * centred spinner (CertificateOrderListLoading in the written copy).
 */
public final class FilterHeaderLambda implements Function4<Object, Object, Object, Object, Unit> {
    private final CertificateOrderListState state;
    private final Function1 onAction;

    public FilterHeaderLambda(CertificateOrderListState state, Function1 onAction) {
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public Unit invoke(Object box, Object loading, Object composer, Object changed) {
        CertificateOrderListScreenKt.CertificateOrderListLoading((BoxScope) box, state.getFilters(), onAction, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
