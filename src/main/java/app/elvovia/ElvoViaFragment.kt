/*
 * Draws the shop picker from an ElvoViaState it never changes and sends every user action out
 * through CityFilterMapActions or its sheetActions. Two objects are handed to the caller so it can
 * act on them later. The sheet state is passed once per remembered state. The MapView is passed
 * when AndroidView creates it, and the caller is told again when the view is released. Everything
 * shown in the sheet (query text, chosen shop, loading, error, list) comes straight from
 * screenState, so the screen changes only after the caller publishes a new state.
 */
package app.elvovia

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cityfilter.CityFilterMapActions
import app.cityfilter.ElvoViaState
import app.ui.sizing.LocalAppStrings
import com.yandex.mapkit.mapview.MapView
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

/**
 * The city (shop) picker map: the map fills the screen (the fragment draws the shops on it through
 * onMapViewInitialized), with back, zoom and my-location buttons over it, and a bottom sheet with
 * the address search, the chosen shop with its confirm button and the list of shops found. The
 * placemark pictures ([bitmaps]) are drawn by the fragment.
 */
@Composable
fun CityFilterMapFragmentContent(
    screenState: ElvoViaState,
    bitmaps: Map<String, Bitmap?>,
    actions: CityFilterMapActions,
) {
    // The sheet starts at its peek height, and skipHiddenState = false allows a fully Hidden
    // state, which the effect below watches for.
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.PartiallyExpanded, skipHiddenState = false)
    val sheetActions = actions.sheetActions
    // Keyed on the sheet state, so it runs once for each remembered state rather than on every
    // recomposition; from then on the actions hold the object that drives this sheet.
    LaunchedEffect(sheetState) { actions.onBottomSheetInitialized(sheetState) }
    // Restarts whenever targetValue changes. targetValue is the value the sheet is moving toward,
    // so onSheetHiding fires as soon as a hide starts, and only once per move to Hidden.
    LaunchedEffect(sheetState.targetValue) {
        if (sheetState.targetValue == SheetValue.Hidden) sheetActions.onSheetHiding()
    }
    // The 240 dp peek matches the column's 240 dp minimum height, so the collapsed sheet shows the
    // top of the column, starting with the search field.
    BottomSheetScaffold(
        scaffoldState = rememberBottomSheetScaffoldState(sheetState),
        sheetPeekHeight = 240.dp,
        sheetContent = {
            Column(Modifier.fillMaxWidth().heightIn(min = 240.dp).padding(horizontal = 20.dp)) {
                // The field is controlled: it shows screenState.addressQuery, so typed text
                // appears only once onSearchTextChanges has led to a new state.
                OutlinedTextField(
                    value = screenState.addressQuery,
                    onValueChange = sheetActions.onSearchTextChanges,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(LocalAppStrings.current.addressSearchHint) },
                )
                // The address and confirm button appear only while a shop is selected; confirming
                // passes that same shop to onShopSelect.
                screenState.selectedPoint?.let { shop ->
                    Text(shop.address, Modifier.padding(top = 12.dp))
                    PrimaryButtonWithOptions(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        label = LocalAppStrings.current.confirmStore,
                        onClick = { sheetActions.onShopSelect(shop) },
                    )
                }
                // The spinner and the retry button are checked separately, so a state with both
                // isLoading and an error shows both.
                if (screenState.isLoading) LoadingSpinner(Modifier.fillMaxWidth().padding(16.dp))
                if (screenState.error != null) {
                    PrimaryButtonWithOptions(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        label = LocalAppStrings.current.errorButton,
                        onClick = actions.onRefresh,
                    )
                }
                // No item key is given, so rows are tracked by position. Tapping a row calls
                // onSearchPointClick, not onShopSelect; selection goes through the confirm button
                // above.
                LazyColumn {
                    items(screenState.visiblePoints) { shop ->
                        Text(shop.address, Modifier.fillMaxWidth().clickable { sheetActions.onSearchPointClick(shop) }.padding(vertical = 12.dp))
                    }
                }
            }
        },
    ) {
        // Children of the Box are drawn in order, so the buttons lie over the map.
        Box(Modifier.fillMaxSize()) {
            // The factory runs only when the view is first created, and the new MapView is passed
            // to onMapViewInitialized before AndroidView uses it. onRelease fires when the view
            // leaves the composition.
            AndroidView(
                factory = { context -> MapView(context).also(actions.onMapViewInitialized) },
                modifier = Modifier.fillMaxSize(),
                onRelease = { actions.onMapViewReleased() },
            )
            // statusBarsPadding keeps the back button clear of the status bar while the map behind
            // it fills the whole screen.
            IconButton(onClick = actions.onBackClick, modifier = Modifier.align(Alignment.TopStart).statusBarsPadding()) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            // Zoom in, zoom out and my location, stacked top to bottom at the right edge, centred
            // vertically.
            Column(Modifier.align(Alignment.CenterEnd).padding(end = 12.dp)) {
                SmallFloatingActionButton(onClick = actions.onPlusClick) { Icon(Icons.Default.Add, contentDescription = null) }
                SmallFloatingActionButton(onClick = actions.onMinusClick) { Text("−") }
                SmallFloatingActionButton(onClick = actions.onLocationClick) { Icon(Icons.Default.LocationOn, contentDescription = null) }
            }
        }
    }
}
