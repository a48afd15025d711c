/*
 * Holds the notification settings screen's top bar, which shows only a back arrow, and a modal
 * bottom sheet shown when system notifications are off. Both take their background from
 * LocalAppColors; text colours and styles come from LocalAppColors and LocalAppTypography. The
 * sheet only reports what the user did through the two callbacks the caller passes in.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/** The top bar with the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsTopBar(onBackPressedAction: () -> Unit) {
    // The title slot is empty, so the bar shows only the back icon, on the same background colour
    // the sheet uses.
    TopAppBar(
        title = {},
        navigationIcon = { BackNavigationIcon(onClick = onBackPressedAction) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalAppColors.current.background),
    )
}

/**
 * Explains that notifications are off in the system and offers to turn them on: the button calls
 * [redirectToSettingsAction], closing the sheet calls [onDismissAction].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingDescriptionBottomSheet(
    redirectToSettingsAction: () -> Unit,
    onDismissAction: () -> Unit,
) {
    // Dismissing the sheet only calls onDismissAction; nothing here hides it, so the caller must
    // stop composing the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismissAction,
        containerColor = LocalAppColors.current.background,
    ) {
        // The 20dp horizontal padding applies to every child, and navigationBarsPadding keeps the
        // button above the system navigation bar.
        Column(modifier = Modifier.padding(horizontal = 20.dp).navigationBarsPadding()) {
            Text(
                text = "Уведомления выключены",
                color = LocalAppColors.current.headerText,
                style = LocalAppTypography.current.header,
            )
            // 8dp separates the title from the body text; a 20dp spacer then sits between the body
            // text and the button.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Разрешите приложению показывать уведомления, чтобы получать их",
                color = LocalAppColors.current.mainText,
                style = LocalAppTypography.current.body,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button fills the padded width, and its 20dp bottom padding is the sheet's margin
            // above the navigation-bar inset.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                label = "Разрешить",
                onClick = redirectToSettingsAction,
            )
        }
    }
}
