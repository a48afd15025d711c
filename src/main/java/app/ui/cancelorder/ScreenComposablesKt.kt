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
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Clicking anywhere in the column calls content(). Because clickable comes before value, any
 * padding in value lies inside the click area. When modifier is true, the label turns accent and a
 * check icon shows.
 */
@Composable fun SettingsToggleRow(value: Modifier, checked: TextFieldValue, modifier: Boolean, content: () -> Unit, onClick: (TextFieldValue) -> Unit) {
    Column(modifier = Modifier.clickable(onClick = { content() }).then(value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the label take the spare width, so the check icon sits at the row's
            // end.
            Text(text = LocalAppStrings.current.toggleLabel,
                modifier = Modifier.weight(1f),
                color = if(modifier) {
                    LocalAppColors.current.accent
                } else {
                    LocalAppColors.current.textPrimary
                },
                style = LocalAppTypography.current.bodyText)
            if(modifier) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    tint = LocalAppColors.current.accent)
            }
        }
        // Free-text input shown only while this option is selected
        AnimatedVisibility(visible = modifier) {
            // Each edit is passed to onClick. The shown value changes only when the caller passes
            // a new checked.
            OutlinedTextField(value = checked,
                onValueChange = onClick)
        }
    }
}
@Composable fun DetailScreen(modifier: CancelOrderState, onBack: () -> Unit, value: (CancelReason) -> Unit, error: (String) -> Unit, isLoading: (Boolean) -> Unit) {
    // innerPadding from Scaffold is handed on so the content is laid out below the top bar.
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = { CancelOrderTopBar(onBack = onBack) },
        containerColor = LocalAppColors.current.background) { innerPadding ->
        CancelOrderContent(modifier, innerPadding, error, isLoading, value, onBack)
    }
}
@Composable fun InfoHeader(value: Modifier) {
    // The background is drawn before the padding, so the card colour also fills the 16dp inset.
    Row(modifier = value.background(LocalAppColors.current.cardBackground, LocalAppShapes.current.small)
        .padding(16.dp)) {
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
 * Same row as SettingsToggleRow, but it takes the label as given and has no text field. onClick
 * picks the accent colour and the check icon.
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
