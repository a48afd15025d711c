/*
 * Builds composable lambdas that other screens pass as slot content. Each lambda keeps the
 * arguments given to its factory and reads them when it composes. The snackbar factory runs a fade
 * and a scale tween, both keyed on whether its item is current, and removes the item from the
 * shared state once its fade-out ends.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.actions2.ItemCallbacks
import app.booking.BookingContent
import app.compose.widgets.CollapsingScope
import app.eventpage.EventPageActions
import app.eventpage.ProductViewState
import app.product.product
import reservation.map.MapReservationState
import app.reservationmap.ReservationMapScreenState
import app.reservationmap.ReservationMapSheet
import app.snackbar.SnackbarItem
import app.snackbar.SnackbarItemsState
import app.text.Hint
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import kotlin.jvm.internal.Ref

/**
 * The returned box draws the theme's field background, a 1 dp border and rounded corners, then
 * places the inner text field inside that surface through SearchFieldContent.
 */
fun searchFieldDecorationBox(
    value: String,
    hint: Hint,
    onClear: () -> Unit,
    placeholder: String,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Surface(
        color = LocalAppColors.current.fieldBackground,
        border = BorderStroke(1.dp, LocalAppColors.current.fieldBorder),
        shape = RoundedCornerShape(LocalAppDimens.current.cornerRadius),
    ) {
        SearchFieldContent(value, hint, onClear, placeholder, innerTextField)
    }
}

/**
 * openSheet reads sheetRef.element when it is clicked, not when the lambda is built, so the ref
 * can be filled in later; while it holds null, a click does nothing.
 */
fun productBody(
    content: ProductViewState.Content,
    actions: EventPageActions,
    itemCallbacks: ItemCallbacks,
    sheetRef: Ref.ObjectRef<(() -> Unit)?>,
): @Composable CollapsingScope.() -> Unit = {
    product(
        modifier = Modifier.fillMaxSize(),
        content = content.data,
        actions = actions,
        categories = itemCallbacks,
        openSheet = { sheetRef.element?.invoke() },
    )
}

/**
 * The cast throws ClassCastException when the lambda composes with any state other than Content,
 * and bookingState.value is read during composition, so a change to it recomposes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun reservationMapSheetContent(
    state: MapReservationState,
    sheetState: SheetState,
    screenState: ReservationMapScreenState,
    bookingState: State<BookingContent>,
): @Composable ColumnScope.() -> Unit = {
    ReservationMapSheet(
        state as MapReservationState.Content,
        sheetState,
        bookingState.value,
        screenState.number,
    )
}

/**
 * Example with two non-null items: the outgoing item fades and shrinks over 75 ms straight away,
 * and the incoming item waits 75 ms and then appears over 150 ms, so the swap ends at 225 ms.
 */
fun snackbarItemContainer(
    item: SnackbarItem,
    currentItem: SnackbarItem,
    items: ArrayList<SnackbarItem?>,
    itemsState: SnackbarItemsState,
): @Composable (children: @Composable () -> Unit) -> Unit = { children ->
    val isCurrent = item == currentItem
    val duration = if (isCurrent) 150 else 75
    // The incoming item waits for the outgoing one unless it is the only item
    val delay = if (!isCurrent || items.filterNotNull().size == 1) 0 else 75

    val alphaSpec = TweenSpec<Float>(duration, delay, LinearEasing)
    val onHidden = { itemsState.remove(item) }
    val alpha = remember { Animatable(if (!isCurrent) 1f else 0f) }
    LaunchedEffect(isCurrent) {
        // A flip of isCurrent cancels the running tween and starts again from the present value,
        // because the remembered start value is set only once.
        alpha.animateTo(if (isCurrent) 1f else 0f, alphaSpec)
        if (!isCurrent) {
            // This runs only after the fade-out completes; if the effect is cancelled first,
            // animateTo throws and the item stays in itemsState.
            onHidden()
        }
    }

    val scaleSpec = TweenSpec<Float>(duration, delay, FastOutSlowInEasing)
    val scale = remember { Animatable(if (!isCurrent) 1f else 0.8f) }
    LaunchedEffect(isCurrent) {
        scale.animateTo(if (isCurrent) 1f else 0.8f, scaleSpec)
    }

    Box(
        modifier = Modifier
            .graphicsLayer(
                scaleX = scale.value,
                scaleY = scale.value,
                alpha = alpha.value,
            )
            .semantics {
                // Accessibility services read the snackbar message from this box.
                contentDescription = item.message
            },
    ) {
        children()
    }
}
