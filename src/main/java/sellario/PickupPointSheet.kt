/*
 * Lays out the shop-picking screen from SellaRioState and reports everything back through
 * callbacks. The composable holds only the scaffold state and the permission launcher. Every
 * change of selection, query, error or location has to come back in a new uiState. The sheet's
 * state is handed to the caller so it can open or collapse the sheet, and the location button
 * checks the permission first and requests it when missing.
 */
package sellario

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.errors.ParsedError
import app.network.HttpErrorMapper
import app.sellario.SellaRioState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import com.yandex.mapkit.mapview.MapView
import ru.galtano.mobile.R
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

/**
 * Shop map with a bottom sheet: the map (handed to onMapReady, released through onMapDestroyed),
 * back and my-location buttons over it, and in the sheet either the selected shop (address,
 * schedule, close) or the address search with the matching shops. Loading shows a spinner, an
 * error its message with retry and dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickupPointSheet(
    uiState: SellaRioState,
    placemarksUi: Map<String, Bitmap>,
    onRetry: () -> Unit,
    onMapReady: (MapView) -> Unit,
    onMapDestroyed: () -> Unit,
    onSheetStateHolder: (SheetState) -> Unit,
    onNavigateBack: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onMyLocationClick: () -> Unit,
    onSearchQueryChanged: (TextFieldValue) -> Unit,
    onPointSelected: (PointDomain) -> Unit,
    onErrorDismiss: () -> Unit,
    onSheetDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val scaffoldState = rememberBottomSheetScaffoldState()
    // Keyed on the sheet state, so the caller gets it once per new state object, not on every
    // recomposition.
    LaunchedEffect(scaffoldState.bottomSheetState) { onSheetStateHolder(scaffoldState.bottomSheetState) }
    // The system's answer is split into two callbacks: granted goes to
    // onLocationPermissionGranted, refused to onLocationPermissionDenied.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onLocationPermissionGranted() else onLocationPermissionDenied()
    }
    // When collapsed, the sheet still shows its top 160dp.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = 160.dp,
        sheetContent = {
            val selected = uiState.selectedPoint
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 20.dp)) {
                // A selected point replaces the search part entirely. Close only calls
                // onSheetDismiss, and clearing the selection is up to the caller.
                if (selected != null) {
                    Text(selected.address, color = colors.textPrimary, style = typography.title)
                    Text(selected.schedule, modifier = Modifier.padding(top = 8.dp), color = colors.textSecondary, style = typography.body)
                    TextButton(onClick = onSheetDismiss, modifier = Modifier.padding(top = 8.dp)) {
                        Text(LocalAppStrings.current.close)
                    }
                } else {
                    OutlinedTextField(
                        value = uiState.addressQuery,
                        onValueChange = onSearchQueryChanged,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                    )
                    // This checks isEmpty, not isBlank. An empty query lists all points, while any
                    // text, even a single space, shows searchResultPoints. A text with no matches
                    // therefore gives an empty list rather than all points.
                    val shown = if (uiState.addressQuery.text.isEmpty()) uiState.points.points else uiState.searchResultPoints
                    // Capped at 400dp, so a long list scrolls inside the sheet.
                    LazyColumn(modifier = Modifier.heightIn(max = 400.dp).padding(top = 8.dp)) {
                        // Tapping a row only reports the point; the sheet switches to it once
                        // uiState.selectedPoint is set.
                        items(shown) { point ->
                            Column(modifier = Modifier.fillMaxWidth().clickable { onPointSelected(point) }.padding(vertical = 12.dp)) {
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
            // factory runs once when the view is created, so onMapReady gets one MapView for as
            // long as it stays in composition. onRelease calls onMapDestroyed when the view
            // leaves.
            AndroidView(
                factory = { viewContext -> MapView(viewContext).also(onMapReady) },
                modifier = Modifier.fillMaxSize(),
                onRelease = { onMapDestroyed() },
            )
            IconButton(onClick = onNavigateBack, modifier = Modifier.align(Alignment.TopStart).padding(start = 8.dp, top = 8.dp)) {
                Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
            // The permission is checked on each tap. If it is granted, the tap goes straight to
            // onMyLocationClick. Otherwise the system request opens, and its answer goes to the
            // granted or denied callback, not to onMyLocationClick.
            IconButton(
                onClick = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        onMyLocationClick()
                    } else {
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                },
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
            ) {
                Icon(painter = painterResource(R.drawable.ic_map_pin_location), contentDescription = null)
            }
            // The spinner and the error panel are drawn independently over the map, so both show
            // when isLoading and error are set together.
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            uiState.error?.let { error: ParsedError ->
                Column(modifier = Modifier.align(Alignment.Center).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The message comes from HttpErrorMapper.messageOf; the two buttons call
                    // onRetry and onErrorDismiss.
                    Text(HttpErrorMapper.messageOf(error), color = colors.textPrimary, style = typography.body)
                    TextButton(onClick = onRetry) { Text(LocalAppStrings.current.retry) }
                    TextButton(onClick = onErrorDismiss) { Text(LocalAppStrings.current.close) }
                }
            }
        }
    }
}
