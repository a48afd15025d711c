/*
 * A composable three-argument callable that picks one of three screens by `kind`: 1 wraps a body
 * and a header in BottomContent, 0 draws the notification settings list, and any other value draws
 * the main settings screen. For kind 1, `receiver` and `argument` hold the two composables; for
 * the others they hold the screen's state and its fragment, and `p1` carries the PaddingValues.
 * `p2` and `p3` are never read. In the settings branch, two remembered flags decide which
 * confirmation dialog is shown. In the notification branch, each switch sends its new value with
 * the setting's channel to the fragment's view model.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.core2.BottomContent
import app.ui.compose5.TextRowItem
import extensions.noRippleClickable
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.SwitchRow
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment
import settingsscreen.DeleteAccountDialog
import settingsscreen.LogoutDialog
import app.settings.SettingsState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The pair `receiver` and `argument` must match `kind`. A wrong pair throws ClassCastException on
 * the first composition, not at construction.
 */
class SettingsContentLambda(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : @Composable (Any?, Any?, Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val kind = this.kind
        val receiver = this.receiver
        val argument = this.argument
        if (kind == 1) {
            val body = receiver as @Composable (PaddingValues) -> Unit
            val header = argument as @Composable () -> Unit
            BottomContent(Modifier.navigationBarsPadding(), body, header)
        } else if (kind != 0) {
            val state = receiver as SettingsState
            val fragment = argument as SettingsFragment
            val padding = p1 as PaddingValues
            // Remembering the flags keeps a dialog open across recompositions. They are local to
            // this composition and are not part of SettingsState.
            val logoutDialogVisible = remember { mutableStateOf(false) }
            val deleteAccountDialogVisible = remember { mutableStateOf(false) }
            // The overlay is emitted before the Column, but zIndex 2 draws it above the Column
            // within the parent, and fillMaxSize makes it cover the whole parent.
            if (state.isActionLoading) {
                // Overlay above the content that swallows taps while an action is running
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(2f)
                        .noRippleClickable(null) {},
                ) {
                    LoadingSpinner(
                        modifier = Modifier
                            .background(LocalAppColors.current.loaderBackground, RoundedCornerShape(12.dp))
                            .padding(8.dp)
                            .align(Alignment.Center),
                    )
                }
            }
            // The Column applies the padding from `p1` before filling the width, so the rows stay
            // inside the insets given by the caller.
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth(),
            ) {
                Text(
                    text = LocalAppStrings.current.settingsTitle,
                    color = LocalAppColors.current.mainText,
                    modifier = Modifier
                        .padding(start = 20.dp, bottom = 20.dp),
                    style = LocalAppTypography.current.title,
                )
                // Signed-in users get three rows: profile, logout and delete account. Everyone
                // else gets only the login row.
                if (state.isSigned) {
                    TextRowItem(
                        text = LocalAppStrings.current.profileItemTitle,
                        icon = 2131231090,
                        onClick = { fragment.openProfile() },
                    )
                    // Logout and delete account only set a flag to show a confirmation dialog. The
                    // fragment action itself runs only from that dialog's first callback.
                    TextRowItem(
                        text = LocalAppStrings.current.logoutItemTitle,
                        icon = 2131231147,
                        onClick = { logoutDialogVisible.value = true },
                        color = LocalAppColors.current.accent,
                        enabled = true,
                    )
                    TextRowItem(
                        text = LocalAppStrings.current.deleteAccountItemTitle,
                        icon = 2131231267,
                        onClick = { deleteAccountDialogVisible.value = true },
                        color = LocalAppColors.current.alert,
                        enabled = true,
                    )
                } else {
                    TextRowItem(
                        text = LocalAppStrings.current.loginItemTitle,
                        icon = 2131231202,
                        onClick = { fragment.openLogin() },
                    )
                }
            }
            // Each dialog's second callback clears its flag, so the dialog leaves the composition
            // on the next recomposition. The first callback only calls the fragment action and
            // does not touch the flag.
            if (logoutDialogVisible.value) {
                LogoutDialog({ fragment.logout() }, { logoutDialogVisible.value = false })
            }
            if (deleteAccountDialogVisible.value) {
                DeleteAccountDialog({ fragment.deleteAccount() }, { deleteAccountDialogVisible.value = false })
            }
        } else {
            // Reading `state.value` during composition subscribes this branch, so assigning a new
            // NotificationSettingsState redraws the list.
            val state = receiver as MutableState<NotificationSettingsState>
            val fragment = argument as NotificationSettingsFragment
            val paddings = p1 as PaddingValues
            Column(
                modifier = Modifier
                    .padding(paddings)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            ) {
                Text(
                    text = LocalAppStrings.current.notificationSettingsTitle,
                    color = LocalAppColors.current.headerText,
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalAppTypography.current.header,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // When the list is null, only the title and the spacer are drawn. An empty list
                // gives the same result.
                val list = state.value.notificationSettingConfigList
                if (list != null) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val setting = iterator.next()
                        // The row shows `setting.isEnabled` from the state, and the change
                        // callback passes the new value together with `setting.channel` to
                        // setNotificationSubscribed.
                        SwitchRow(
                            Modifier.padding(vertical = 14.dp),
                            setting.isEnabled,
                            setting.title,
                            { fragment.viewModel.setNotificationSubscribed(it, setting.channel) },
                            LocalAppColors.current.mainText,
                            LocalAppTypography.current.body,
                        )
                    }
                }
            }
        }
    }
}
