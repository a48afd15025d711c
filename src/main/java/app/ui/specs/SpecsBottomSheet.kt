/*
 * Shows a list of product properties in a modal bottom sheet with a fixed footer that holds a
 * close button. Each property is drawn by SpecCard. A tap forwards the property's link to
 * onSpecClick only when that link is non-null, while copy requests go straight to onCopyClick. The
 * list's scroll state is shared with the footer so the footer can react to how far the list has
 * scrolled. The close button first animates the sheet hidden and then reports dismissal;
 * onDismissRequest is also handed to ModalBottomSheet itself.
 */
package app.ui.specs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost.ModalBottomSheet
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import domain.ProductProperty

@Composable
fun SpecsBottomSheet(
    specs: List<ProductProperty>,
    onSpecClick: (String) -> Unit,
    onCopyClick: (ProductProperty) -> Unit,
    onDismissRequest: () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The LazyColumn and the footer read the same state, so the footer divider follows the live
    // scroll position.
    val listState = rememberLazyListState()
    // The scope is tied to this composition and lets the click handler run the suspending hide().
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        sheetState = sheetState,
        content = { bottomContentSize ->
            LazyColumn(modifier = Modifier.padding(bottomContentSize), state = listState) {
                // Each card already has 8dp vertical padding, so this spacer and the one after the
                // list give 16dp at each end of the list.
                item {
                    Spacer(Modifier.height(8.dp))
                }
                // Items are addressed by index into specs, so an empty list leaves only the two
                // spacers.
                items(specs.size) { index ->
                    SpecCard(Modifier.fillMaxWidth().padding(vertical = 8.dp, horizontal = 20.dp), specs[index], { spec -> spec.link?.let(onSpecClick) }, onCopyClick)
                }
                item {
                    Spacer(Modifier.height(8.dp))
                }
            }
        },
        bottomContent = {
            Column {
                // Divider above the footer while the list still has content below
                if (listState.canScrollForward) {
                    Spacer(Modifier.height(1.dp).fillMaxWidth().background(LocalAppColors.current.divider))
                }
                // invokeOnCompletion fires when hide() finishes or its job is cancelled, so
                // onDismissRequest is still called if the animation is interrupted.
                PrimaryButtonWithOptions(
                    modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.surface).padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 20.dp),
                    label = LocalAppStrings.current.close,
                    onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
                    },
                )
                // Unlike the divider above the button, this bottom divider is always drawn.
                Spacer(Modifier.height(1.dp).fillMaxWidth().background(LocalAppColors.current.divider))
            }
        },
        onDismissRequest = onDismissRequest,
    )
}
