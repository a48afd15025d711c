/*
 * Two-argument composable lambda holding a modifier and two values. By kind it draws the search
 * field, an order's delivery address text, a reservation error view, a screen title bar or
 * snackbar text. The address case draws inline, while the others cast the captured values and
 * delegate with flags built from a constant. The general constructor takes the kind from its last
 * int, and the order constructor fixes kind 1.
 */
package app.search.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.titlebar.CollapsingToolbarScrollBehavior;
import app.orders2.ScreenTitleBarKt;
import app.reservation2.ReservationErrorContent;
import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarType;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.AppLocals;
import app.ui.sizing.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reservation.ReservationError;

import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;

public final class ComposeLambdaD implements Yd.n_2 {
    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final Object second;

    /**
     * Only i10 becomes the kind; i9 is not stored.
     */
    public ComposeLambdaD(Modifier modifier, Object obj, Object obj2, int i9, int i10) {
        this.kind = i10;
        this.modifier = modifier;
        this.first = obj;
        this.second = obj2;
    }

    public ComposeLambdaD(Modifier modifier, String text, OrderUi orderUi) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = text;
        this.second = orderUi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                a1.E_2 value = (a1.E_2) this.first;
                Function1 onValueChange = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other delegating cases, the flags start from 7 rather than 1.
                int flags = ComposeUtils.updateChangedFlags(7);
                SearchScreenKt.SearchField(this.modifier, value, onValueChange, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) this.first;
                OrderDeliveryUi deliveryInfo = ((OrderUi) this.second).deliveryInfo;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The guard gets bit 0 of the flags and whether the low two bits differ from 2.
                // Flags 2 gives (0, false) and sends control to the E call, so no text is drawn.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    Modifier padded = compose.LayoutBridge.padding(this.modifier, 0.0F, 16, 0.0F, 0.0F, 13);
                    String address;
                    // A non-empty str selects the address built from the courier gate and str. A
                    // null or empty str falls back to the delivery info's own address. In the
                    // first branch deliveryInfo must be an OrderDeliveryUi.Courier, or the cast
                    // throws ClassCastException.
                    if (str != null && str.length() != 0) {
                        composer.M(-968397047);
                        AppStrings appStrings = (AppStrings) composer.consume(AppStrings2.current);
                        String gate = ((OrderDeliveryUi.Courier) deliveryInfo).gate;
                        appStrings.getClass();
                        address = AppStrings.addressWithEntrance(gate, str);
                        composer.G();
                    } else {
                        // M is followed at once by G, so each branch makes one M and one G call
                        // with its own constant.
                        composer.M(-968489396);
                        composer.G();
                        address = deliveryInfo.getAddress();
                    }
                    ((Typography) composer.k(AppLocals.LocalTypography)).getClass();
                    V0.P_2 style = Typography.body;
                    // The text colour comes from the AppColors instance in DefaultCache.cache; the
                    // remaining arguments are constants.
                    compose.TextKt.Text(address, padded, ((AppColors) composer.consume(DefaultCache.cache)).textColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ReservationError state = (ReservationError) this.first;
                Function1 onAction = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                ReservationErrorContent.ReservationErrorView(this.modifier, state, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                CollapsingToolbarScrollBehavior scrollBehavior = (CollapsingToolbarScrollBehavior) this.first;
                Function0 onBack = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                ScreenTitleBarKt.ScreenTitleBar(this.modifier, scrollBehavior, onBack, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                SnackbarType type = (SnackbarType) this.first;
                String message = (String) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                SnackbarComposablesKt.SnackbarText(this.modifier, type, message, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
