/*
 * Adapts six composable calls to the two-argument Function2 form that Compose content lambdas
 * take, a Composer and an Integer. The constructor stores up to three captured objects and a kind.
 * invoke switches on kind, casts the captured objects to the types the chosen composable needs and
 * calls it with the Composer. Every branch returns Unit.INSTANCE, and the fields are final, so one
 * instance always renders the same call.
 */
package app.ui.compose;

import app.about.AboutComponentsKt;

import flags.ChangedFlags;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.productlist.ProductScreenActions;
import app.productlist.ProductsListScreenState;
import app.product2.ProductsListScreenKt;
import editprofile.EditProfileActions;
import editprofile.EditProfileUiState;
import app.editprofile.FilterType;
import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;
import app.pageselection.blocks.PageSelectionBlockExtendedShowcaseKt;
import app.snackbar.SnackbarHostState;
import promo.CodeCopyBlock;
import goods.ItemDetails;

public final class ContentDispatch implements Function2 {
    /**
     * Chooses the branch in invoke: 0 link row, 1 toggle row, 2 author item, 3 code copy block, 4
     * edit profile content, anything else the page selection showcase.
     */
    public final int kind;
    /**
     * Captured arguments whose expected types depend on kind; they are not checked when stored, so
     * a mismatch surfaces as a ClassCastException inside invoke.
     */
    public final Object target;
    public final Object value;
    public final Object extra;

    public ContentDispatch(Object target, Object value, Object extra, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                String str = (String) this.value;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only touched by getClass, which throws on null; its
                // value is ignored and ChangedFlags.update(7) is passed instead.
                LinkRowKt.LinkRow(modifier, str, function1, composer, ChangedFlags.update(7));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.target;
                String str2 = (String) this.value;
                String str3 = (String) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes update(1) rather than 7.
                AboutComponentsKt.ToggleRow(modifier2, str2, str3, composer2, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 2:
                ProductsListScreenState.Content content = (ProductsListScreenState.Content) this.target;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.value;
                ProductScreenActions productScreenActions = (ProductScreenActions) this.extra;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the same flag value as the toggle row; state, snackbar host and actions are
                // passed in stored order.
                ProductsListScreenKt.AuthorItem(content, snackbarHostState, productScreenActions, composer3, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.target;
                String str4 = (String) this.value;
                Function0 function0 = (Function0) this.extra;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // codeCopyBlock takes flags and composer before modifier, text and callback, the
                // reverse of the order used by the other branches.
                CodeCopyBlock.codeCopyBlock(ChangedFlags.update(7), composer4, modifier3, str4, function0);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.ui.Modifier modifier4 = (androidx.compose.ui.Modifier) this.target;
                EditProfileUiState editProfileUiState = (EditProfileUiState) this.value;
                EditProfileActions editProfileActions = (EditProfileActions) this.extra;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                FilterType.EditProfileContent(modifier4, editProfileUiState, editProfileActions, composer5, ChangedFlags.update(7));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 4, negatives included, lands here.
                ProductPageState productPageState = (ProductPageState) this.target;
                ItemDetails.PageSelection pageSelection = (ItemDetails.PageSelection) this.value;
                ProductPageActions productPageActions = (ProductPageActions) this.extra;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                PageSelectionBlockExtendedShowcaseKt.PageSelectionBlockExtendedShowCase(productPageState, pageSelection, productPageActions, composer6, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }
}
