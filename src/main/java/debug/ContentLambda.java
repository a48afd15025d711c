/*
 * Holds up to four captured values and, when invoked with a Composer and an Integer, replays one
 * of three composable calls with them, with id picking the call. DebugMenuKt registers it with id
 * 0 as the restart callback of showDebugMenu, so recomposition re-runs the menu with its original
 * arguments. The meaning and type of each field depend on id.
 */
package debug;

import app.actions2.ItemCallbacks;
import app.cardform.CardListKt;
import app.pageselection.detail.PageSelectionDetailComposablesKt;
import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;
import app.sbp.state.SbpPaymentState;
import app.ui.lambdas.ComposeUtils;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int id;

    public final Object state;

    public final Object items;

    public final Function callback;

    public final Object onClick;

    /**
     * Always builds the CardList variant (id 2); the trailing int is not stored.
     */
    public ContentLambda(androidx.compose.ui.Modifier modifier, List list, Function1 function1, Function0 function0, int i) {
        this.id = 2;
        this.state = modifier;
        this.items = list;
        this.callback = function1;
        this.onClick = function0;
    }

    /**
     * The second argument lands in onClick and the third in items, and case 0 casts them back into
     * their original parameter positions; the first int is dropped.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, Function function, int i, int i2) {
        this.id = i2;
        this.state = obj;
        this.onClick = obj2;
        this.items = obj3;
        this.callback = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            // The Integer cast only checks the argument's type; every branch passes
            // updateChangedFlags(1) rather than that value.
            case 0:
                ((Integer) obj2).getClass();
                DebugMenuKt.showDebugMenu((SbpPaymentState) state, (Function0) onClick, (Function0) items, (Function0) callback, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                PageSelectionDetailComposablesKt.PageSelectionItemWithClick((ProductPageState) state, (ProductPageActions) onClick, (ItemCallbacks) items, (Function1) callback, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                CardListKt.CardList((androidx.compose.ui.Modifier) state, (List) items, (Function1) callback, (Function0) onClick, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
