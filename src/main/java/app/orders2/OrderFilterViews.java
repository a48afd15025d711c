package app.orders2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cysatec.CertificateOrderListScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * Java forwarder for the lowered certificate order list: its filter chips (one per OrdersFilter, a tap reports
 * the filter's type). The chips row takes no modifier; the callers pass none (null).
 */
public final class OrderFilterViews {
    private OrderFilterViews() {
    }

    public static void OrderFiltersChips(Modifier modifier, List filters, Function1 onFilterClick, Composer composer, int changed) {
        CertificateOrderListScreenKt.CertificateOrderFilterChips(filters, onFilterClick, composer, 0);
    }
}
