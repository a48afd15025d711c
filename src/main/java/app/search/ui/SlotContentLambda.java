/*
 * Composes one of three screen sections, chosen by kind, from three stored arguments whenever it
 * is invoked with a composer and an int. Each branch casts arg0 to arg2 to the types its
 * composable expects, so the constructor arguments must match the kind. For search content these
 * are a modifier, courier UI state and address callbacks. For the title row they are a modifier, a
 * title and a subtitle. For page selection detail they are page state, actions and a snackbar
 * host. The int passed to invoke is never used, and each branch supplies a fixed flag constant
 * instead. Any kind other than 0 or 1 falls into the page selection branch.
 */
package app.search.ui;

import app.ui.lambdas.ComposeUtils;
import app.ui.paged.ProductScreenComponents;
import app.productpage2.ProductPageState;
import app.productpage2.ProductPageActions;
import app.snackbar.SnackbarHostState;
import app.pageselection.detail.PageSelectionDetailComposablesKt;
import app.delivery2.AddressFormCallbacks;
import courier.ui.CourierUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SlotContentLambda implements Function2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    // 0 -> search content, 1 -> title/subtitle, otherwise page selection detail content
    public SlotContentLambda(Object arg0, Object arg1, Object arg2, int arity, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return switch (this.kind) {
            case 0 -> {
                Modifier modifier = (Modifier) this.arg0;
                CourierUiState uiState = (CourierUiState) this.arg1;
                AddressFormCallbacks callbacks = (AddressFormCallbacks) this.arg2;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // Only this branch passes 7 to updateChangedFlags; the other two pass 1.
                SearchScreenKt.SearchContent(modifier, uiState, callbacks, c, ComposeUtils.updateChangedFlags(7));
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Modifier modifier = (Modifier) this.arg0;
                String title = (String) this.arg1;
                String subtitle = (String) this.arg2;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                ProductScreenComponents.TitleSubtitle(modifier, title, subtitle, c, ComposeUtils.updateChangedFlags(1));
                yield Unit.INSTANCE;
            }
            default -> {
                ProductPageState state = (ProductPageState) this.arg0;
                ProductPageActions actions = (ProductPageActions) this.arg1;
                SnackbarHostState snackbarHost = (SnackbarHostState) this.arg2;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                PageSelectionDetailComposablesKt.PageSelectionDetailContent(state, actions, snackbarHost, c, ComposeUtils.updateChangedFlags(1));
                yield Unit.INSTANCE;
            }
        };
    }
}
