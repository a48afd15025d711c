/*
 * Adapts one of four composable calls to the two-argument form Compose uses for a recompose lambda
 * (composer, changed). The kind chooses the composable, and the three generic slots are cast to
 * that composable's parameters in order. Each branch casts the incoming changed argument to
 * Integer and calls getClass on it, so a null or non-Integer value throws. The value itself is not
 * passed on: each branch passes ComposeUtils.updateChangedFlags(1) instead.
 */
package app.catalog.ui;

import app.ui.lambdas.ComposeUtils;

import app.searchresult.SearchResultState;
import app.searchresult.SearchResultActions;

import app.snackbar.SnackbarHostState;

import app.location.LocationComposablesKt;

import ru.galtano.mobile.domain.city.model.LocationDomain;
import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardArgs;

import deletecard.DeleteSavedCardBottomSheetKt;

import app.order.ui.FilterChipsRowKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stored as Object so one class can serve screens with different parameter types; the casts in
 * invoke must match the kind.
 */
public final class MultiContent implements Function2 {
    /**
     * First parameter: the state for kind 0, the args for kind 2, and a Modifier for kinds 1 and
     * 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MultiContent(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 is the search result screen, 1 the location header preview, 2 the delete-card bottom
        // sheet, and any other value the filter chips row.
        int kind = this.kind;
        switch (kind) {
            case 0: {
                SearchResultState state = (SearchResultState) this.first;
                SearchResultActions actions = (SearchResultActions) this.second;
                SnackbarHostState snackbarState = (SnackbarHostState) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Always 1, whatever the caller's changed value was.
                int changed = ComposeUtils.updateChangedFlags(1);
                CatalogComposablesKt.SearchResultScreen(state, actions, snackbarState, composer, changed);
                return Unit.INSTANCE;
            }
            // The third slot must be a String here, because the cast fails otherwise.
            case 1: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                LocationDomain location = (LocationDomain) this.second;
                String cityName = (String) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                LocationComposablesKt.LocationHeaderDarkPreview(modifier, location, cityName, composer, changed);
                return Unit.INSTANCE;
            }
            // The second and third slots are two separate no-argument callbacks, passed to the
            // sheet in that order.
            case 2: {
                DeleteSavedCardArgs args = (DeleteSavedCardArgs) this.first;
                Function0 onConfirm = (Function0) this.second;
                Function0 onDismiss = (Function0) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                DeleteSavedCardBottomSheetKt.DeleteSavedCardBottomSheet(args, onConfirm, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            // Also reached by any unknown kind, so the slots must then hold a Modifier, a List and
            // a Function1.
            default: {
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.first;
                List items = (List) this.second;
                Function1 onFilterSelected = (Function1) this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                FilterChipsRowKt.FilterChipsRow(modifier2, items, onFilterSelected, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
