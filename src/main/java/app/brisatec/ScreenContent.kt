/*
 * Composable top bar for the transactions screen. It takes its title from the feature state and
 * builds a collapsing toolbar whose back icon calls the fragment's navigateBack.
 */
package app.brisatec

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.galtano.mobile.ui.base.UiState
import ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.titlebar.CollapsingTitle
import androidx.compose.ui.unit.dp
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.buttons.BackNavigationIcon

// Top bar of the transactions screen; the title is shown only when there is content.
@Composable
internal fun SeldeNexTransactionsTopBar(
    state: State<TransactionsState>,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    fragment: SeldeNexTransactionsFragment,
) {
    val modifier = Modifier.background(LocalAppColors.current.background)
    // getState checks the error first, so a state that holds both an error and transactions gets
    // an empty title. Loading and empty states also get an empty title.
    val title = if (state.value.getState() is UiState.Content) {
        LocalAppStrings.current.seldeNexTransactionsTitle
    } else {
        ""
    }
    // The title is styled with the current typography's title style and an empty map, and the
    // toolbar collapses according to the scroll behavior it is given.
    CollapsingToolbar(
        modifier = modifier,
        navigationIcon = { BackNavigationIcon { fragment.navigateBack() } },
        title = CollapsingTitle(
            AnnotatedString(title),
            LocalAppTypography.current.titleStyle,
            emptyMap(),
        ),
        scrollBehavior = scrollBehavior,
        horizontalPadding = 20.dp,
    )
}
