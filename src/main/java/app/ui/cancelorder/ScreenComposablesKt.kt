/*
 * Draws the cancel-order screen in Compose from a CancelOrderState and reports user actions
 * through callbacks. Beyond list scroll state and a coroutine scope, it holds no state of its own.
 * DetailScreen wraps a Scaffold with CancelOrderTopBar on top and CancelOrderContent as the body.
 * The body lists InfoHeader and one row per reason, then a submit row and a back row. Ordinary
 * reasons use SettingsTextRow, while the free-text reason uses SettingsToggleRow, which adds a
 * text field.
 */
package app.ui.cancelorder

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cancel.CancelOrderState
import app.cancel.CancelReason
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.TitleBarWithNav
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues

/**
 * The layout matches SettingsTextRow, but the label is always toggleLabel, and an
 * OutlinedTextField below it shows checked. modifier drives the accent colour, the check icon and
 * the field's visibility. content runs on a click anywhere in the Column, and onClick receives
 * each edit.
 */
@Composable fun SettingsToggleRow(value: Modifier, checked: TextFieldValue, modifier: Boolean, content: () -> Unit, onClick: (TextFieldValue) -> Unit) {
    // clickable comes before value in the chain, so any padding passed in value lies inside the
    // click area.
    Column(modifier = Modifier.clickable(onClick = { content() }).then(value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label all width the icon leaves, which pins the icon to the end
            // of the row.
            Text(text = LocalAppStrings.current.toggleLabel,
                modifier = Modifier.weight(1f),
                color = if(modifier) {
                    LocalAppColors.current.accent
                } else {
                    LocalAppColors.current.textPrimary
                },
                style = LocalAppTypography.current.bodyText)
            // When false, neither the spacer nor the icon is composed, so the label spans the full
            // row.
            if(modifier) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    tint = LocalAppColors.current.accent)
            }
        }
        // Free-text input shown only while this option is selected
        AnimatedVisibility(visible = modifier) {
            // The field shows only checked and reports edits through onClick. Typing changes
            // nothing on screen until the caller feeds the new value back in as checked.
            OutlinedTextField(value = checked,
                onValueChange = onClick)
        }
    }
}
/**
 * CancelOrderContent takes its callbacks in a different order than this signature, so the call
 * below must follow that order.
 */
@Composable fun DetailScreen(state: CancelOrderState, onBack: () -> Unit, onCancelOrder: (String) -> Unit, onReasonClick: (CancelReason) -> Unit, onAnotherReasonChange: (TextFieldValue) -> Unit) {
    // Scaffold's innerPadding is handed down so the content starts below the top bar.
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = { CancelOrderTopBar(onBack = onBack) },
        containerColor = LocalAppColors.current.background) { innerPadding ->
        CancelOrderContent(state, innerPadding, onCancelOrder, onAnotherReasonChange, onReasonClick, onBack)
    }
}
/**
 * value is applied before background and padding, so spacing passed in stays outside the card
 * background.
 */
@Composable fun InfoHeader(value: Modifier) {
    Row(modifier = value.background(LocalAppColors.current.cardBackground, LocalAppShapes.current.small)
        .padding(16.dp)) {
        // offset moves the 16 dp icon 2 dp down without changing the space it takes in the row.
        Icon(painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp).offset(y = 2.dp),
            tint = LocalAppColors.current.iconTint)
        Text(text = LocalAppStrings.current.headerText,
            modifier = Modifier.padding(start = 8.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.captionText)
    }
}
/**
 * modifier is the label text and onClick is the highlight flag. When onClick is true, the text
 * takes the accent colour and a check icon follows. content runs on a click on the whole Column.
 */
@Composable fun SettingsTextRow(value: Modifier, modifier: String, onClick: Boolean, content: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = { content() }).then(value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = modifier,
                modifier = Modifier.weight(1f),
                color = if(onClick) {
                    LocalAppColors.current.accent
                } else {
                    LocalAppColors.current.textPrimary
                },
                style = LocalAppTypography.current.bodyText)
            if(onClick) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    tint = LocalAppColors.current.accent)
            }
        }
    }
}

@Composable fun CancelOrderTopBar(onBack: () -> Unit) {
    TitleBarWithNav(onNavBackClick = onBack, title = LocalAppStrings.current.cancelOrderLabel)
}

/**
 * Info header, one row per reason and the submit and back actions. Choosing the free-text reason
 * scrolls it into view (ActionOnClick); the submit action sends the selected reason's label.
 */
@Composable fun CancelOrderContent(state: CancelOrderState, innerPadding: PaddingValues, onCancelOrder: (String) -> Unit, onAnotherReasonChange: (TextFieldValue) -> Unit, onReasonClick: (CancelReason) -> Unit, onBack: () -> Unit) {
    // This single list state is shared by the LazyColumn and the scroll launched when the
    // free-text reason is clicked.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // selectedLabel is null while no reason is selected, and that keeps submit disabled below.
    val selectedLabel = state.selectedReason?.localizedLabel()
    Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        // weight(1f) lets the list take only the height the submit and back rows leave, so those
        // rows stay at the bottom.
        LazyColumn(modifier = Modifier.weight(1f), state = listState) {
            item { InfoHeader(Modifier.padding(horizontal = 20.dp)) }
            // The header is item 0, so reason i is item i + 1.
            itemsIndexed(state.reasons) { index, reason ->
                val rowModifier = Modifier.padding(horizontal = 20.dp)
                if (reason is CancelReason.AnotherReason) {
                    Column(modifier = rowModifier) {
                        SettingsToggleRow(Modifier, reason.reasonText, reason.isSelected, {
                            // The scroll is launched before onReasonClick and does not wait for
                            // the state update. rememberCoroutineScope cancels it if this content
                            // leaves composition.
                            scope.launch { ScrollToItemEffect(listState, index + 1) }
                            onReasonClick(reason)
                        }, onAnotherReasonChange)
                        // The flag is true once the text passes 200 characters: 201 characters
                        // gives true, 200 gives false.
                        if (reason.isSelected) CharCounter(reason.reasonText, reason.reasonText.text.length > 200)
                    }
                } else {
                    SettingsTextRow(rowModifier, reason.localizedLabel(), reason.isSelected, { onReasonClick(reason) })
                }
            }
        }
        // Submit is enabled only with a reason selected (and, for the free-text reason, some text).
        val canSubmit = selectedLabel != null && (state.selectedReason !is CancelReason.AnotherReason ||
            (state.selectedReason as CancelReason.AnotherReason).reasonText.text.isNotBlank())
        // canSubmit doubles as the highlight flag, so the submit row shows the accent colour and
        // check only when a submit would go through.
        SettingsTextRow(Modifier.padding(horizontal = 20.dp), LocalAppStrings.current.cancelOrderFor(state.orderPrice), canSubmit, {
            // Clicks are always received but ignored unless canSubmit is true. The !! holds
            // because canSubmit requires a non-null label. With the free-text reason selected and
            // only spaces typed, isNotBlank is false and nothing is sent.
            if (canSubmit) onCancelOrder(selectedLabel!!)
        })
        // The back row always passes false, so it is never highlighted, and it calls onBack
        // directly.
        SettingsTextRow(Modifier.padding(horizontal = 20.dp), LocalAppStrings.current.cancelOrderBack, false, onBack)
    }
}
