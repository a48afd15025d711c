/*
 * Builds the map screen from one state object and a set of callbacks; it keeps no state of its own
 * beyond the scaffold's sheet state. The sheet switches on localEvents.selectedPlacemark: one
 * shop's details with reserve and close, or a search field over the shop list. Closing can come
 * from the close button or from the sheet reaching Hidden, and both end in onSheetHide. The
 * MapView is created once by AndroidView and released through onRelease, so onMapInitialized and
 * onMapDestroyed come in pairs.
 */
package reservationmap

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import com.notissimus.bukvoed.android.R
import com.yandex.mapkit.mapview.MapView
import placemark.Placemark
import reservationmapstate.ReservationMapStateV2
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

/**
 * The reservation map as ReservationMapFragmentV2 calls it: the map (handed to [onMapInitialized],
 * released through [onMapDestroyed]) with a back button ([navigateUp]) and the zoom and my-location
 * buttons, under a bottom sheet. The sheet shows the selected shop (name, address, metro, stock;
 * reserve = [onReservationButtonClicked], close = [onSheetHide]) or the shop search
 * ([onSearchQueryChange]) with the matching shops (all of them before a search), a tap on one
 * picking it ([onPlacemarkClick]). A hidden sheet also counts as closed. The sheet state goes to
 * [saveBottomSheetState] so a placemark tap can show it. The pins ([bitmaps]) are drawn by the
 * fragment on the map it gets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationMapContent(
    localEvents: ReservationMapStateV2,
    bitmaps: Map<String, Bitmap?>,
    onMapInitialized: (MapView) -> Unit,
    onMapDestroyed: () -> Unit,
    saveBottomSheetState: (SheetState) -> Unit,
    onZoomIn: () -> Unit,
    onZoomOut: () -> Unit,
    onZoomLocation: () -> Unit,
    navigateUp: () -> Unit,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onPlacemarkClick: (Placemark) -> Unit,
    onReservationButtonClicked: (Placemark) -> Unit,
    onSheetHide: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // skipHiddenState = false lets the sheet reach Hidden; without it the effect below never sees
    // Hidden, and only the close button would call onSheetHide.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(skipHiddenState = false),
    )
    val sheetState = scaffoldState.bottomSheetState
    // Keyed on the remembered sheet state, so it runs when the screen enters composition, handing
    // the caller the state it can expand later.
    LaunchedEffect(sheetState) { saveBottomSheetState(sheetState) }
    // Restarts on each settled sheet value, and only Hidden acts. The standard sheet starts
    // partially expanded, so nothing fires on first show.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == SheetValue.Hidden) onSheetHide()
    }
    // The collapsed sheet keeps 160 dp visible above the map.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = 160.dp,
        sheetContent = {
            val selected = localEvents.selectedPlacemark
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 20.dp)) {
                // The sheet shows one of two modes. A non-null selection replaces the search list
                // until the caller clears it.
                if (selected != null) {
                    Text(selected.info.name, color = colors.textPrimary, style = typography.title)
                    Text(selected.info.address, modifier = Modifier.padding(top = 8.dp), color = colors.textSecondary, style = typography.body)
                    selected.metroInfo?.let { metro ->
                        Text(metro.name, modifier = Modifier.padding(top = 4.dp), color = colors.textSecondary, style = typography.body)
                    }
                    // For quantity 3 this reads "available: 3 " followed by
                    // AppStrings.quantityUnit(3), so the unit word is chosen by the count.
                    Text(
                        "${AppStrings.available}: ${selected.quantity} ${AppStrings.quantityUnit(selected.quantity)}",
                        modifier = Modifier.padding(top = 8.dp),
                        color = colors.textPrimary,
                        style = typography.body,
                    )
                    // The click lambda captures the shop shown in this composition, so the
                    // reservation goes out for that shop.
                    PrimaryButtonWithOptions(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        label = AppStrings.reserveButtonText,
                        onClick = { onReservationButtonClicked(selected) },
                    )
                    // Calls onSheetHide without moving the sheet. Dragging the sheet to Hidden
                    // reaches the same callback through the effect above.
                    TextButton(onClick = onSheetHide, modifier = Modifier.padding(top = 8.dp)) {
                        Text(AppStrings.close)
                    }
                } else {
                    // The field shows localEvents.searchQuery, so typed text appears only after
                    // the caller writes it back into that state.
                    OutlinedTextField(
                        value = localEvents.searchQuery,
                        onValueChange = onSearchQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(AppStrings.searchHint) },
                        singleLine = true,
                    )
                    // Null filteredPlacemarks means no search yet, so all shops are shown. An
                    // empty list means no match, and it shows nothing.
                    val shown = localEvents.filteredPlacemarks ?: localEvents.placemarks
                    // The 400 dp cap keeps the list inside the sheet, and the list scrolls within
                    // that height.
                    LazyColumn(modifier = Modifier.heightIn(max = 400.dp).padding(top = 8.dp)) {
                        // clickable comes before the vertical padding, so the whole row, padding
                        // included, picks the shop.
                        items(shown) { shop ->
                            Column(modifier = Modifier.fillMaxWidth().clickable { onPlacemarkClick(shop) }.padding(vertical = 12.dp)) {
                                Text(shop.info.name, color = colors.textPrimary, style = typography.body)
                                Text(shop.info.address, color = colors.textSecondary, style = typography.bodySmall)
                            }
                        }
                    }
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The factory runs once per created view and hands the MapView over before it is
            // attached. onRelease fires when the view leaves composition.
            AndroidView(
                factory = { viewContext -> MapView(viewContext).also(onMapInitialized) },
                modifier = Modifier.fillMaxSize(),
                onRelease = { onMapDestroyed() },
            )
            // The padding comes before the background, so the circle is drawn inside the 16 dp
            // margin.
            IconButton(
                onClick = navigateUp,
                modifier = Modifier.align(Alignment.TopStart).padding(16.dp).background(colors.background, CircleShape),
            ) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = AppStrings.back)
            }
            // The zoom and location buttons stack at the middle of the map's right edge, 8 dp
            // apart.
            Column(modifier = Modifier.align(Alignment.CenterEnd).padding(16.dp)) {
                IconButton(onClick = onZoomIn, modifier = Modifier.background(colors.background, CircleShape)) {
                    Text("+", color = colors.textPrimary, style = typography.title)
                }
                IconButton(onClick = onZoomOut, modifier = Modifier.padding(top = 8.dp).background(colors.background, CircleShape)) {
                    Text("−", color = colors.textPrimary, style = typography.title)
                }
                IconButton(onClick = onZoomLocation, modifier = Modifier.padding(top = 8.dp).background(colors.background, CircleShape)) {
                    Icon(painterResource(R.drawable.ic_map_pin_location), contentDescription = null)
                }
            }
        }
    }
}
