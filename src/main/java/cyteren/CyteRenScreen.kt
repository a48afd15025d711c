package cyteren

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import almeza.CyteRenActions
import almeza.CyteRenState
import app.basket.composables.NotificationFilterRow
import app.notifications2.NotificationDomain
import app.notifications2.NotificationFilterType
import app.notifications2.NotificationGroupDomain
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import kotlinx.coroutines.delay
import paging2.PagingState
import ru.galtano.mobile.R

/**
 * Collapsing bar of the notification centre: back, title, "mark all read" (while unread ones are
 * left) and the notification settings.
 */
@Composable
fun CyteRenTopBar(
    state: CyteRenState,
    actions: CyteRenActions,
    behaviour: CollapsingToolbarScrollBehavior,
) {
    CollapsingToolbar(
        navigationIcon = { BackNavigationIcon(actions.onBackButtonClick) },
        actions = {
            if (state.isCheckAllTopBarBtnNeeded) {
                IconButton(onClick = actions.onCheckAllBtnClick) {
                    Icon(painter = painterResource(R.drawable.ic_check), contentDescription = null)
                }
            }
            IconButton(onClick = actions.onSettingsBtnClick) {
                Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
            }
        },
        title = CollapsingTitle(
            AnnotatedString(LocalAppStrings.current.pushSubTitle),
            LocalAppTypography.current.titleLarge,
            emptyMap(),
        ),
        scrollBehavior = behaviour,
        horizontalPadding = 20.dp,
    )
}

/**
 * Filter chips (when the filters feature is on) over the feed; the push block is offered only in
 * the unfiltered feed.
 */
@Composable
fun CyteRenContent(
    state: CyteRenState,
    actions: CyteRenActions,
    paddingValues: PaddingValues,
) {
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        if (state.isFiltersAvailable) {
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                NotificationFilterRow(state.chosenNotificationFilter, actions.onNotificationFilterClick)
            }
        }
        NotificationContent(
            Modifier.fillMaxSize(),
            state.contentState,
            state.chosenNotificationFilter == NotificationFilterType.ALL,
            actions,
        )
    }
}

/** How long a notification must stay on screen to count as seen. */
private const val STAYED_ON_SCREEN_MILLIS = 1000L

/**
 * The feed: per group its date and its notifications (unread ones in bold; a tap opens it). A group
 * coming on screen is reported (the last one asks for the next page); a notification coming on or
 * off screen is reported, and one staying on screen counts as seen. Below: a spinner while the next
 * page loads, retry on a page error (the same for the first page when only the push block is shown).
 */
fun LazyListScope.groupedNotifications(
    state: PagingState<NotificationGroupDomain>,
    showGroupCallback: (PagingState.Content<NotificationGroupDomain>, Int) -> Unit,
    onPagingErrorRetryClick: () -> Unit,
    onNotificationClick: (NotificationDomain) -> Unit,
    onNotificationVisibilityChanged: (NotificationDomain, Boolean) -> Unit,
    onNotificationStayedOnScreen: (Int, NotificationDomain) -> Unit,
    onNotificationScrolledUp: (Int, NotificationDomain) -> Unit,
    platformInfoProvider: () -> ClipboardManager,
) {
    if (state !is PagingState.Content) {
        // Beside the push block the feed may still be loading or have failed as a whole.
        when (state) {
            is PagingState.Idle, is PagingState.Loading ->
                item(contentType = "PagingLoading") { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
            is PagingState.InitialError -> item(contentType = "PagingError") {
                TextButton(onClick = onPagingErrorRetryClick, modifier = Modifier.padding(16.dp)) {
                    Text(LocalAppStrings.current.retry)
                }
            }
            else -> Unit
        }
        return
    }
    state.products.forEachIndexed { groupIndex, group ->
        item(key = "group_" + group.id, contentType = "GroupDate") {
            LaunchedEffect(group.id, state.products.size) { showGroupCallback(state, groupIndex) }
            Text(
                group.dateLabel,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.bodySmall,
            )
        }
        itemsIndexed(group.notifications, key = { _, notification -> group.id + "_" + notification.id }, contentType = { _, _ -> "Notification" }) { _, notification ->
            DisposableEffect(notification.id) {
                onNotificationVisibilityChanged(notification, true)
                onDispose { onNotificationVisibilityChanged(notification, false) }
            }
            LaunchedEffect(notification.id) {
                delay(STAYED_ON_SCREEN_MILLIS)
                onNotificationStayedOnScreen(groupIndex, notification)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onNotificationClick(notification) }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(
                    notification.header,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body,
                    fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold,
                )
                Text(
                    notification.body,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body,
                )
                Text(
                    notification.datetime.getTimeString(),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodySmall,
                )
            }
        }
    }
    if (state.isLoading) {
        item(contentType = "PagingLoading") { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
    }
    if (state.error != null) {
        item(contentType = "PagingError") {
            TextButton(onClick = onPagingErrorRetryClick, modifier = Modifier.padding(16.dp)) {
                Text(LocalAppStrings.current.retry)
            }
        }
    }
}
