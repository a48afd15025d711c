/*
 * Draws the notification settings page in Compose: a top bar with a back arrow, a body with one
 * switch per setting, and a bottom sheet asking the user to allow notifications in the system.
 * None of these keeps state of its own. Each reads the given state and the colours, strings and
 * text styles from the app's composition locals, and reports taps through its callbacks, so the
 * caller owns every change, including flipping a switch and hiding the sheet.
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
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import notification.model.NotificationSetting
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SwitchRow

/**
 * The notification settings body: the title and one switch per loaded setting. Nothing but the
 * title shows while the list is not loaded.
 */
@Composable
fun NotificationSettingsScreen(
    state: NotificationSettingsState,
    onSwitchToggleAction: (Boolean, NotificationSetting.Channel) -> Unit,
) {
    // The top padding is 12dp against 20dp on the other sides; each switch row below adds its own
    // 14dp above and below.
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
    ) {
        Text(
            text = LocalAppStrings.current.notificationSettingsTitle,
            color = LocalAppColors.current.headerText,
            modifier = Modifier.fillMaxWidth(),
            style = LocalAppTypography.current.header,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // A null list draws no rows, and neither does an empty one. Each row shows the setting's
        // own isEnabled, so a switch only appears flipped once the caller updates the state. The
        // lambda passes the new Boolean together with that setting's channel.
        state.notificationSettingConfigList?.forEach { setting ->
            SwitchRow(
                Modifier.padding(vertical = 14.dp),
                setting.isEnabled,
                setting.title,
                { onSwitchToggleAction(it, setting.channel) },
                LocalAppColors.current.mainText,
                LocalAppTypography.current.body,
            )
        }
    }
}

/** The top bar with the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsTopBar(onBackPressedAction: () -> Unit) {
    // The title is empty, so the bar shows only the back icon, on the app background colour.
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
    // Swiping the sheet down or tapping outside it calls onDismissAction; the sheet stays on
    // screen until the caller stops composing it.
    ModalBottomSheet(
        onDismissRequest = onDismissAction,
        containerColor = LocalAppColors.current.background,
    ) {
        // navigationBarsPadding keeps the text and the button above the system navigation bar.
        Column(modifier = Modifier.padding(horizontal = 20.dp).navigationBarsPadding()) {
            Text(
                text = "Уведомления выключены",
                color = LocalAppColors.current.headerText,
                style = LocalAppTypography.current.header,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Разрешите приложению показывать уведомления, чтобы получать их",
                color = LocalAppColors.current.mainText,
                style = LocalAppTypography.current.body,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button only forwards the click and does not close the sheet itself.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                label = "Разрешить",
                onClick = redirectToSettingsAction,
            )
        }
    }
}
