/*
 * Draws the pickup point map screen from a ZalmeRoState and reports user actions through
 * callbacks. Apart from the bottom sheet scaffold state, it holds no state of its own. The sheet
 * shows a point card when the state has a selected point and a search list otherwise. The map is
 * an Android MapView that is created once and handed to the caller to drive.
 */
package pickupmapscreen

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import zalmero.ZalmeRoState

/**
 * Pickup point map as ZalmeRoFragment calls it: the map (handed to [onMapViewCreated], released
 * through [onMapViewDispose]; a tap clears the search, a long tap drops the selection) under a
 * bottom sheet. The sheet shows the selected point (address, schedule, choose = [onApplyPoint],
 * close = [onSheetHiding]) or the address search with the matching points, a tap on one choosing it.
 * The sheet state goes to [onSheetState] so a placemark tap can expand it; drags of the sheet are
 * reported through [onSheetDragStart] / [onSheetDragEnd]. Placemark icons ([pointsIcons]) and
 * cluster taps ([onClusterTap]) are drawn / wired by the fragment on the map it gets; the rocket
 * filter ([onFilterByType]) has no control text in the tree, so no control is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZalmeRoScreen(
    state: ZalmeRoState,
    pointsIcons: Map<String, Bitmap>,
    onMapViewCreated: (MapView) -> Unit,
    onMapViewDispose: () -> Unit,
    onSheetState: (SheetState) -> Unit,
    onMapTap: () -> Unit,
    onMapLongTap: () -> Unit,
    onSheetDragStart: () -> Unit,
    onSheetDragEnd: () -> Unit,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onClusterTap: (Point) -> Unit,
    onApplyPoint: (PointDomain) -> Unit,
    onSheetHiding: () -> Unit,
    onFilterByType: (Boolean) -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val scaffoldState = rememberBottomSheetScaffoldState()
    val sheetState = scaffoldState.bottomSheetState
    // Keyed on the remembered sheet state, this runs once while the screen stays in composition
    // and gives the caller the object it can later expand or hide.
    LaunchedEffect(sheetState) { onSheetState(sheetState) }
    // Runs again whenever the sheet's settled or target value changes. Differing values mean the
    // sheet is moving: Collapsed heading to Expanded calls onSheetDragStart, and once both values
    // agree, onSheetDragEnd follows.
    LaunchedEffect(sheetState.currentValue, sheetState.targetValue) {
        if (sheetState.currentValue != sheetState.targetValue) onSheetDragStart() else onSheetDragEnd()
        // Any run that finds the current value Hidden also calls onSheetHiding, the same callback
        // the close button uses.
        if (sheetState.currentValue == SheetValue.Hidden) onSheetHiding()
    }
    // When collapsed, the sheet shows 160 dp above the map.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = 160.dp,
        sheetContent = {
            val selected = state.selectedPoint
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 20.dp)) {
                // While the state holds a selected point, neither the search field nor the list is
                // shown.
                if (selected != null) {
                    Text(selected.address, color = colors.textPrimary, style = typography.title)
                    Text(selected.schedule, modifier = Modifier.padding(top = 8.dp), color = colors.textSecondary, style = typography.body)
                    PrimaryButtonWithOptions(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        label = AppStrings.pointActionText,
                        onClick = { onApplyPoint(selected) },
                    )
                    // Close only calls onSheetHiding and does not collapse or hide the sheet here.
                    TextButton(onClick = onSheetHiding, modifier = Modifier.padding(top = 8.dp)) {
                        Text(AppStrings.close)
                    }
                } else {
                    // The field shows state.addressQuery and only reports edits, so typed text
                    // appears once the caller puts it back into the state.
                    OutlinedTextField(
                        value = state.addressQuery,
                        onValueChange = onSearchQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(AppStrings.addressSearchHint) },
                        singleLine = true,
                    )
                    // A blank query lists every loaded point, and any other query shows the search
                    // results. A query of only spaces still lists every point.
                    val shown = if (state.addressQuery.text.isBlank()) state.points.points else state.searchResultPoints
                    // The empty message needs a non-blank query, so it does not appear when no
                    // points are loaded at all.
                    if (shown.isEmpty() && state.addressQuery.text.isNotBlank()) {
                        Text(AppStrings.addressSearchEmpty, modifier = Modifier.padding(top = 12.dp), color = colors.textSecondary, style = typography.body)
                    }
                    // The list is capped at 400 dp, so it scrolls inside the sheet instead of
                    // growing with the number of results.
                    LazyColumn(modifier = Modifier.heightIn(max = 400.dp).padding(top = 8.dp)) {
                        // Tapping a row calls onApplyPoint with that point, the same callback the
                        // selected card's choose button uses.
                        items(shown) { point ->
                            Column(modifier = Modifier.fillMaxWidth().clickable { onApplyPoint(point) }.padding(vertical = 12.dp)) {
                                Text(point.address, color = colors.textPrimary, style = typography.body)
                                Text(point.schedule, color = colors.textSecondary, style = typography.bodySmall)
                            }
                        }
                    }
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The factory runs once per view, so onMapViewCreated receives one MapView for the
            // life of this node. onRelease tells the caller when that view is dropped.
            AndroidView(
                factory = { viewContext -> MapView(viewContext).also(onMapViewCreated) },
                modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                    // Tap and long press are detected on the Compose wrapper of the map, and they
                    // only report to the callbacks.
                    detectTapGestures(onTap = { onMapTap() }, onLongPress = { onMapLongTap() })
                },
                onRelease = { onMapViewDispose() },
            )
        }
    }
}
