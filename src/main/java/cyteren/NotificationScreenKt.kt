/*
 * Renders the notifications screen body, picking one of four layouts from the CyteRenContentState
 * it is given. NotificationContent routes Content to NotificationSection, Empty to PushSubHint,
 * Error to a retry view and Loading to a spinner. NotificationSection builds a lazy list that
 * starts with an optional push-subscription header (GroupHeader) and continues with the grouped
 * notification feed. All user events go out through the CyteRenActions callbacks; none of these
 * functions keeps state of its own.
 */
package cyteren

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.otp.showErrorWithRetry
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import almeza.CyteRenActions
import almeza.CyteRenContentState
import almeza.PushSubStatus
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.SwitchGaltano

@Composable
fun NotificationContent(
    modifier: Modifier,
    cyteRenContentState: CyteRenContentState,
    showPushSub: Boolean,
    cyteRenActions: CyteRenActions
) {
    // The when is exhaustive over the four listed states, and each branch renders exactly one
    // composable.
    when (cyteRenContentState) {
        is CyteRenContentState.Content -> {
            // Only the Content branch adds a background here; NotificationSection paints the same
            // background again on its LazyColumn.
            NotificationSection(
                modifier.background(LocalAppColors.current.background, RectangleShape),
                cyteRenContentState,
                showPushSub,
                cyteRenActions,
            )
        }

        is CyteRenContentState.Empty -> {
            // The empty state is shown in place of the list, so no push-subscription switch
            // appears with it.
            PushSubHint(modifier, showPushSub)
        }

        is CyteRenContentState.Error -> {
            showErrorWithRetry(
                modifier,
                cyteRenActions.onErrorRefreshClick,
                cyteRenContentState.parsedError
            )
        }

        is CyteRenContentState.Loading -> {
            LoadingSpinner(modifier)
        }
    }
}

@Composable
private fun PushSubHint(modifier: Modifier, showPushSub: Boolean) {
    // The negative y offset shifts the placeholder 40dp up from where the centred arrangement
    // would put it.
    val modifier1 = modifier.padding(horizontal = 20.dp).offset(y = (-40).dp)
    // The title is null when showPushSub is false, so ImageCaptionBlock gets only the caption in
    // that case.
    val text = LocalAppStrings.current.notificationsEmptyTitle.takeIf { showPushSub }
    val text2 = if (showPushSub) {
        LocalAppStrings.current.notificationsEmptyPushSubDescription
    } else {
        LocalAppStrings.current.notificationsEmptyDescription
    }
    ImageCaptionBlock(
        modifier = modifier1,
        imageRes = R.drawable.img_notifications_placeholder,
        title = text,
        caption = text2,
        enabled = false,
        arrangement = Arrangement.Center,
    )
}

@Composable
private fun NotificationSection(
    modifier: Modifier,
    content: CyteRenContentState.Content,
    showPushSub: Boolean,
    cyteRenActions: CyteRenActions,
) {
    // The clipboard manager has to be read here in composable scope because the LazyColumn content
    // lambda is not composable. It is then handed down through a lambda.
    val platformInfo = androidx.compose.ui.platform.LocalClipboardManager.current
    LazyColumn(
        modifier = modifier
            .background(LocalAppColors.current.background, RectangleShape),
        contentPadding = PaddingValues(top = 8.dp, bottom = 32.dp)
    ) {
        // Binding pushSubState to a local val lets the is-check smart-cast it to
        // PushSubStatus.Success for GroupHeader.
        val key = content.pushSubState
        // The header row appears only when the subscription status loaded successfully and the
        // caller allows it. Any other status or showPushSub = false leaves the list starting with
        // the feed.
        if (key is PushSubStatus.Success && showPushSub) {
            // A distinct contentType keeps this header's composition from being reused for feed
            // rows.
            item(contentType = "PushSub") {
                GroupHeader(
                    Modifier,
                    key,
                    cyteRenActions.onPushSubToggleClick
                )
            }
        }
        groupedNotifications(
            state = content.feedState,
            showGroupCallback = cyteRenActions.onPagingShowGroup,
            onPagingErrorRetryClick = cyteRenActions.onPagingErrorRetryClick,
            onNotificationClick = cyteRenActions.onNotificationClick,
            onNotificationVisibilityChanged = cyteRenActions.onNotificationVisibilityChanged,
            onNotificationStayedOnScreen = cyteRenActions.onNotificationStayedOnScreen,
            onNotificationScrolledUp = cyteRenActions.onNotificationScrolledUp,
            platformInfoProvider = { platformInfo },
        )
    }
}

@Composable
fun GroupHeader(
    modifier: Modifier,
    groupHeaderUi: PushSubStatus.Success,
    onDisableGroupNotificationsClick: (Boolean) -> Unit,
) {
    // Shows the push-subscription title and switch on one row, with the description beneath.
    Column(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = true) gives the title all width left after the 12dp spacer and the
            // switch, keeping the switch at the row end.
            Text(
                text = LocalAppStrings.current.pushSubTitle,
                style = LocalTypography.current.title,
                color = LocalAppColors.current.textPrimary,
                modifier = Modifier.weight(1f, true)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The switch reflects isSubscribed and forwards the requested new value. It visibly
            // flips only after the caller supplies an updated Success state.
            SwitchGaltano(
                checked = groupHeaderUi.isSubscribed,
                onCheckedChange = onDisableGroupNotificationsClick,
            ) {}
        }
        Text(
            text = LocalAppStrings.current.pushSubDescription,
            style = LocalTypography.current.body,
            color = LocalAppColors.current.textSecondary
        )
    }
}
