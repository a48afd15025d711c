/*
 * Builds composable lambdas for the profile screen. The first emits four menu rows: account,
 * bookwatch, contacts and exit. Account and bookwatch clicks go to the given actions object, and
 * contacts and exit go to the fragment. Row titles are read from LocalStrings.current at
 * composition, while the bookwatch row takes its title and icon from BadgeKind.BOOKWATCH. The
 * second lambda fills a box, applies the caller's padding first, and then draws a spinner, an
 * error placeholder or the content depending on screen state.
 */
package app.profile.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.profile.menu.BadgeKind
import app.screen.ScreenActions
import app.screen.ScreenState
import app.screen.ui.ScreenContent
import app.ui.compose5.CountableTextRow
import app.ui.error.ErrorPlaceholder
import app.ui.strings.LocalStrings
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment

/**
 * Items of the profile menu block. Icons are drawable resource ids.
 */
fun profileMenuItems(events: ProfileActions, receiver: ProfileFragment): @Composable ColumnScope.() -> Unit = {
    CountableTextRow(text = LocalStrings.current.accountTitle, icon = 2131231235, onClick = events.onAccountClick)
    val bookwatch = BadgeKind.BOOKWATCH
    CountableTextRow(text = bookwatch.title(), icon = bookwatch.icon, onClick = { events.onBookwatchClick() })
    CountableTextRow(text = LocalStrings.current.contactsTitle, icon = 2131231103, onClick = { receiver.goToContacts() })
    CountableTextRow(text = LocalStrings.current.exitTitle, icon = 2131231165, onClick = { receiver.onExitClick() })
}

/**
 * Screen body laid out inside the given padding, chosen by the screen state.
 */
fun screenBody(state: ScreenState, actions: ScreenActions): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Only the spinner and the error placeholder are centred. The placeholder receives
        // actions.onRetry and state.error, while Content is laid out inside the padded box.
        when (state) {
            is ScreenState.Loading -> LoadingSpinner(modifier = Modifier.align(Alignment.Center))
            is ScreenState.Error -> ErrorPlaceholder(Modifier.align(Alignment.Center), actions.onRetry, state.error)
            is ScreenState.Content -> ScreenContent(state, actions)
        }
    }
}
