package app.ui.composeLambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.order.ui.OrderListKtKt;
import app.otp.EmptyStateScreensKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import reservationdetail.callbacks.ReservationDetailViewsKt;
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;
import ru.galtano.mobile.ui.base.BaseFragment;

/**
 * Java forwarders for FragmentContentLambda, which calls these composables with an explicit
 * composer (Kotlin refuses such calls): their lowered JVM signatures.
 */
public final class FragmentContentCalls {
    private FragmentContentCalls() {
    }

    public static void Content(BaseFragment<?, ?> fragment, Composer composer, int changed) {
        fragment.Content(composer, changed);
    }

    /** collectAsState with the default (empty) coroutine context. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }

    /** A null modifier takes the composable's default one. */
    public static void showEmptyState(Modifier modifier, Function0<Unit> onClick, Composer composer, int changed) {
        EmptyStateScreensKt.showEmptyState(modifier, onClick, composer, changed, modifier == null ? 1 : 0);
    }

    public static void ReservationDetailTitleRow(Modifier modifier, Composer composer, int changed) {
        ReservationDetailViewsKt.ReservationDetailTitleRow(modifier, composer, changed);
    }

    public static void showProductThumbnails(ArrayList<ProductDomain> products, Composer composer, int changed) {
        OrderListKtKt.showProductThumbnails(products, composer, changed);
    }
}
