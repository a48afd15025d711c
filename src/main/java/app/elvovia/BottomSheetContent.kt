/*
 * Unpacks the two state holders into plain values and forwards them with the other arguments to
 * SheetContent; it keeps no state of its own.
 */
package app.elvovia

import app.cityfilter.ElvoViaState
import app.cityfilter.CityFilterMapActions
import app.lambdas.BottomSheetScope
import app.otp.ProductSheetContent
import app.theme.colors.SheetCallbacks
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction

// Sheet content of the BottomSheetScaffold; reads the current sheet content state on each recomposition.
@Composable
fun BottomSheetScope.BottomSheetContent(
    viewModel: ElvoViaState,
    attractions: Map<String, CustomerAttraction>,
    callbacks: SheetCallbacks,
    sheetState: CityFilterMapActions,
    visibilityState: State<ProductSheetContent?>,
) {
    // Reading visibilityState.value inside this composable subscribes it, so a new
    // ProductSheetContent, or null, triggers recomposition here.
    SheetContent(
        viewModel,
        attractions,
        callbacks,
        visibilityState.value,
        sheetState.contentState,
    )
}
