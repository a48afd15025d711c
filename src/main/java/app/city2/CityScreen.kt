/*
 * Renders the city picker. CityScaffold hosts a collapsing top bar and CitySelectBody, which
 * stacks the search section over a body chosen from CitySelectState2. The body is a loading
 * spinner while isUserRequestLoading is set. Otherwise CityContent maps cityRequestState to an
 * error panel, an empty panel, a spinner, nothing, or one of two lazy city lists. No composable
 * here holds its own state: what is drawn comes from the passed state, and clicks, edits, search,
 * clear, back and retry leave through callbacks, so the caller must pass a new state for anything
 * to change.
 */
package app.city2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PaddedButton
import ru.galtano.mobile.ui.composables.primitive.SearchBar
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.buttons.TopBarWithBackButton
import app.ui.sizing.LocalAppColors as LocalColors
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

/**
 * Picks what fills the body area from the request state. Idle leaves the area blank, while Initial
 * shows the loading spinner. PopularContent and SearchContent both end in onCityPicked but take
 * the picked location from differently shaped items.
 */
@Composable
fun CityContent(
        modifier: Modifier,
        state: CitySelectState2.CityRequestState,
        onRetry: () -> Unit,
        onCityPicked: (LocationDomain) -> Unit
) {
  when (state) {
    is CitySelectState2.CityRequestState.Error -> ErrorContent(modifier, onRetry = onRetry)
    is CitySelectState2.CityRequestState.PopularContent ->
            CityList(modifier, state = state, onCityPicked)
    // nothing is shown while idle
    CitySelectState2.CityRequestState.Idle -> {}
    CitySelectState2.CityRequestState.Empty -> EmptyStateContent(modifier)
    CitySelectState2.CityRequestState.Initial -> SectionHeader(modifier)
    is CitySelectState2.CityRequestState.SearchContent ->
            SearchCityList(modifier, state = state, onCityPicked)
  }
}

/**
 * Shows a title row with an icon, then the search bar. The bar shows textFieldValue as given and
 * reports edits through onValueChange, so the caller keeps the text. clickable becomes the bar's
 * enabled flag. onSearch fires from the keyboard's search action, and onClearText fires from the
 * bar's clear control.
 */
@Composable
fun SearchResultsSection(
        modifier: Modifier,
        textFieldValue: TextFieldValue,
        clickable: Boolean,
        onValueChange: (TextFieldValue) -> Unit,
        onSearch: (TextFieldValue) -> Unit,
        onClearText: () -> Unit
) {
  Column(modifier) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Icon(
              painter = painterResource(2131231279),
              contentDescription = null,
              tint = LocalColors.current.accent
      )
      Spacer(modifier = Modifier.width(8.dp).fillMaxWidth())
      Text(
              text = LocalStrings.current.searchTitle,
              color = LocalColors.current.textPrimary,
              style = LocalTypography.current.title
      )
    }
    Spacer(modifier = Modifier.height(12.dp))
    SearchBar(
            modifier = Modifier.fillMaxWidth(),
            value = textFieldValue,
            onValueChange = onValueChange,
            onClear = onClearText,
            enabled = clickable,
            onKeyboardSearchAction = onSearch,
            hint = LocalStrings.current.searchPlaceholder
    )
  }
}

/**
 * Acts as the screen root. The scroll behavior is remembered here so it survives recompositions
 * and is the same object for both the scaffold's nested scroll and the top bar. onClose is handed
 * down as the search bar's clear action, and a tapped city reaches onPick through the body's
 * trailing lambda.
 */
@Composable
fun CityScaffold(
        state: CitySelectState2,
        onPick: (LocationDomain) -> Unit,
        onBack: () -> Unit,
        onRetry: () -> Unit,
        onQuery: (TextFieldValue) -> Unit,
        onSearch: (TextFieldValue) -> Unit,
        onClose: () -> Unit
) {
  val pairState = rememberCollapsingToolbarScrollBehavior()

  // The nested scroll connection sits on the scaffold, so scrolling in the body is reported to
  // pairState, and the top bar reacts to it through TopBarWithBackButton.
  Scaffold(
          modifier = Modifier.nestedScroll(pairState.nestedScrollConnection),
          topBar = { TopBarWithBackButton(modifier = Modifier, scrollBehavior = pairState, title = LocalStrings.current.selectCityTitle, onBackClick = onBack) },
          containerColor = LocalColors.current.background
  ) { padding ->
    CitySelectBody(
            modifier = Modifier.padding(padding),
            state = state,
            onRequestChanged = onQuery,
            onSearch = onSearch,
            onClose = onClose,
            onRetry = onRetry
    ) {
      onPick(it)
    }
  }
}

/**
 * The search section over the request state's body. While a search runs (isUserRequestLoading) the
 * spinner stands in for the body.
 */
@Composable
fun CitySelectBody(
        modifier: Modifier,
        state: CitySelectState2,
        onRequestChanged: (TextFieldValue) -> Unit,
        onSearch: (TextFieldValue) -> Unit,
        onClose: () -> Unit,
        onRetry: () -> Unit,
        onPick: (LocationDomain) -> Unit
) {
  // The 20dp horizontal padding applies to both the search section and the body. The error, empty
  // and spinner panels each add another 20dp of their own inside it.
  Column(modifier.padding(horizontal = 20.dp)) {
    // The search bar stays enabled at all times, even while a search is loading, because true is
    // passed for clickable.
    SearchResultsSection(Modifier.padding(top = 12.dp, bottom = 12.dp), state.userSearchRequest, true, onRequestChanged, onSearch, onClose)
    // weight(1f) gives the body all the height left below the search section, so the lazy lists
    // get a bounded height and scroll inside it rather than growing the column.
    val bodyModifier = Modifier.fillMaxWidth().weight(1f)
    // This flag is checked before cityRequestState, so a stored list, error or empty panel stays
    // hidden until isUserRequestLoading is cleared.
    if (state.isUserRequestLoading) SectionHeader(bodyModifier)
    else CityContent(bodyModifier, state.cityRequestState, onRetry, onPick)
  }
}

/**
 * Lists popular entries. Each row shows and reports the location nested inside its entry rather
 * than the entry itself.
 */
@Composable
fun CityList(
        modifier: Modifier,
        state: CitySelectState2.CityRequestState.PopularContent,
        onCityPicked: (LocationDomain) -> Unit
) {
  LazyColumn(modifier = modifier) {
    // No key is given to items, so rows are tracked by their position in popularCities.
    items(state.popularCities) { city ->
      Row(
              modifier =
                      Modifier.fillMaxWidth()
                              .clickable { onCityPicked(city.location) }
                              .padding(10.dp)
      ) { Text(text = buildAnnotatedString { append(city.location.cityName) }, textAlign = TextAlign.Center) }
    }
  }
}

/**
 * Draws only the loading spinner with 20dp side padding. CitySelectBody and CityContent use it as
 * the loading placeholder.
 */
@Composable
fun SectionHeader(modifier: Modifier) {
  LoadingSpinner(modifier = modifier.padding(horizontal = 20.dp))
}

/**
 * Works like CityList, but foundCities already holds LocationDomain values, so the tapped item is
 * passed to onCityPicked as is.
 */
@Composable
fun SearchCityList(
        modifier: Modifier,
        state: CitySelectState2.CityRequestState.SearchContent,
        onCityPicked: (LocationDomain) -> Unit
) {
  LazyColumn(modifier = modifier) {
    items(state.foundCities) { city ->
      Row(
              modifier =
                      Modifier.fillMaxWidth()
                              .clickable { onCityPicked(city) }
                              .padding(10.dp)
      ) { Text(text = buildAnnotatedString { append(city.cityName) }, textAlign = TextAlign.Center) }
    }
  }
}

/**
 * Centered panel for a search that found nothing. The icon is drawn with Color.Unspecified, so it
 * keeps its own colors untinted, and the message below it is centered in the secondary text color.
 */
@Composable
fun EmptyStateContent(modifier: Modifier) {
  Column(
          modifier = modifier.padding(horizontal = 20.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
            painter = painterResource(2131231201),
            contentDescription = null,
            tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.height(20.dp))
    Text(
            text = LocalStrings.current.emptyResult,
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.body.copy(textAlign = TextAlign.Center)
    )
  }
}

/**
 * Centered failure panel with a heading, a message and a retry button whose click goes straight to
 * onRetry without any check.
 */
@Composable
fun ErrorContent(modifier: Modifier, onRetry: () -> Unit) {

  Column(
          modifier = modifier.padding(horizontal = 20.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
            text = LocalStrings.current.errorTitle,
            color = LocalColors.current.textHeading,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.heading
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
            text = LocalStrings.current.errorMessage,
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body
    )
    Spacer(modifier = Modifier.height(24.dp))
    PaddedButton(
            label = LocalStrings.current.retry,
            onClick = onRetry,
    )
  }
}
