package app.cysatec;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the lowered list-footer lambda; kind selects the case, only kind 0 is called: the certificate
 * order list's footer (LazyItemScope), the buy button after the last card (CertificateOrderListFooter).
 */
public final class PagedFooterLambda implements Function3<Object, Object, Object, Unit> {
    private final Function0 onClick;
    private final int kind;

    public PagedFooterLambda(Function0 onClick, int kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Object composer, Object changed) {
        if (kind == 0) {
            CertificateOrderListScreenKt.CertificateOrderListFooter(onClick, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
