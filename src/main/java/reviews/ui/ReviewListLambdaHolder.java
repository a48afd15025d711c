/*
 * Renders one of four composable bodies, chosen by the int kind and fed by two captured objects,
 * each time it is invoked with a Composer and a changed-flags Integer. Kind 0 shows a review's
 * text with a line limit that follows a boolean state. Kinds 1 and 2 and any other value pass
 * their two objects to an address item, product action buttons or order status text. The stored
 * fields never change after construction, so one instance always renders the same branch.
 */
package reviews.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import address.search.ui.AddressSearchScreensKt;

import app.cart.ui.OrderListKtKt;
import app.product2.ProductsListScreenKt;
import androidx.compose.ui.text.TextStyle;
import compose.TextKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppTypography;
import app.ui.sizing.DefaultCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.domain.address_search.model.AddressDomain;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

public final class ReviewListLambdaHolder implements Function2 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The first parameter is not stored; only kind, which picks the branch in invoke, and the two
     * objects are kept.
     */
    public ReviewListLambdaHolder(int unusedDiscriminator, int kind, Object firstArg, Object secondArg) {
        super();
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind at 0, so invoke casts the first object to ReviewUiModel and the second to a
     * Boolean-holding state.
     */
    public ReviewListLambdaHolder(ReviewUiModel firstArg, MutableState isError) {
        super();
        this.kind = 0;
        this.firstArg = firstArg;
        this.secondArg = isError;
    }

    @Override
    public Object invoke(Object composer, Object intArg) {
        switch (this.kind) {
            case 0: {
                ReviewUiModel review = (ReviewUiModel) this.firstArg;
                State isError = (MutableState) this.secondArg;
                Composer composer2 = (Composer) composer;
                int changed = ((Integer) intArg).intValue();

                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping; changed = 2 while skipping reaches skipToGroupEnd, while
                // changed = 0 always re-renders.
                if ((changed & 3) != 2 || !composer2.getSkipping()) {
                    String text = review.getReview();
                    AppTypography typography = composer2.consume(AppLocals.key);
                    TextStyle textStyle = typography.getBodyText();
                    long color = composer2.consume(DefaultCache.cache).textColor();
                    boolean booleanValue = ((Boolean) isError.getValue()).booleanValue();
                    // A true state removes the limit by using Integer.MAX_VALUE; false caps the
                    // text at 4 lines.
                    int maxLines = (booleanValue) ? Integer.MAX_VALUE : 4;

                    // The argument before maxLines also follows the state, giving 1 for true and 2
                    // for false.
                    TextKt.Text(
                            text,
                            null,
                            color,
                            0L, null, null, 0L, null, null, 0L,
                            (Boolean) isError.getValue() ? 1 : 2,
                            false,
                            maxLines,
                            0,
                            null,
                            textStyle,
                            composer2,
                            0,
                            0,
                            55290);
                } else {
                    // Skipping keeps the output of the previous composition for this group.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AddressDomain item = (AddressDomain) this.firstArg;
                Function1 onSelect = (Function1) this.secondArg;
                Composer composer2 = (Composer) composer;
                ((Integer) intArg).intValue();
                // The incoming flags are only unboxed; the callee gets fresh flags built from 1.
                AddressSearchScreensKt.AddressItem(item, onSelect, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 onAddToCart = (Function0) this.firstArg;
                Function0 onAddToBasket = (Function0) this.secondArg;
                Composer composer2 = (Composer) composer;
                ((Integer) intArg).intValue();
                ProductsListScreenKt.ProductActions(onAddToCart, onAddToBasket, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so the first object must be a Modifier and
            // the second an OrderUi, or the casts throw ClassCastException.
            default: {
                Modifier modifier = (Modifier) this.firstArg;
                OrderUi order = (OrderUi) this.secondArg;
                Composer composer2 = (Composer) composer;
                ((Integer) intArg).intValue();
                OrderListKtKt.OrderStatusText(modifier, order, composer2, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
