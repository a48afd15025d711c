/*
 * Renders a screen that lists events behind a top app bar, choosing the body from the request
 * state. SupportScaffold supplies the bar, snackbar host and padding, then passes a Content state
 * to StateContent. StateContent shows one of four bodies: a spinner, the event list with an
 * optional loading overlay, an empty view with a support email block, or an error view with retry.
 * The filter row built by EnumDropdown sits above the empty and error views. Callbacks from
 * EventListActions are passed down unchanged, so taps reach the caller without any local state.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.events.EventFilter
import app.events3.EventListActions
import app.events3.EventListRequestState
import app.events3.EventListState
import app.otp.showErrorWithRetry
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.buttons.BackNavigationIcon
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

// Содержимое экрана в зависимости от состояния запроса
@Composable
fun StateContent(
    modifier: Modifier,
    content: EventListState.Content,
    actions: EventListActions
) {
    // The incoming modifier carries the scaffold's inner padding, so every branch below is kept
    // clear of the top bar.
    Column(modifier = modifier) {
        // Only one branch draws at a time, so moving between request states replaces the whole
        // body rather than stacking views.
        when (val requestState = content.eventListRequestState) {
            is EventListRequestState.Loading -> {
                // weight(1f) is only available in ColumnScope and gives the spinner all the height
                // left in this Column.
                LoadingSpinner(modifier = Modifier.fillMaxWidth().weight(1f))
            }

            is EventListRequestState.Content -> {
                ItemRow(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    content = requestState,
                    filter = content.filter,
                    actions = actions
                )
            }

            is EventListRequestState.Empty -> {
                // The empty view scrolls vertically so the image, spacers and email block stay
                // reachable on short screens.
                SelectorSection(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    selected = content.filter,
                    onEmailClick = actions.onEmailClick,
                    onSelect = actions.onFilterClick
                )
            }

            is EventListRequestState.Error -> {
                // The filter row stays above the error view so the user can switch filter without
                // retrying first. The error view scrolls separately from the row.
                Column {
                    EnumDropdown(selected = content.filter, onFilterClick = actions.onFilterClick)
                    showErrorWithRetry(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        onRefreshClick = actions.onRefreshClick,
                        parsedError = requestState.error
                    )
                }
            }
        }
    }
}

// Селектор (пустое состояние)
@Composable
fun SelectorSection(
    modifier: Modifier,
    selected: EventFilter?,
    onEmailClick: () -> Unit,
    onSelect: (EventFilter) -> Unit = {}
) {
    Column(modifier = modifier) {
        // A null filter skips the filter row, and the spacer below still keeps the image away from
        // the top.
        selected?.let {
            EnumDropdown(selected = it, onFilterClick = onSelect)
        }
        Spacer(Modifier.height(20.dp))
        ImageCaptionBlock(
            // ресурс изображения пустого состояния
            imageRes = 2131231066,
            title = AppStrings.emptyStateTitle,
            caption = AppStrings.emptyStateSubtitle,
            enabled = false,
            arrangement = Arrangement.Center
        )
        Spacer(Modifier.height(52.dp))
        EmailSupportBlock(onEmailClick = onEmailClick)
        Spacer(Modifier.height(52.dp))
    }
}

// Scaffold с верхней панелью и StateContent
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScaffold(
    state: EventListState,
    snackbarHostState: SnackbarHostState,
    actions: EventListActions
) {
    // With the pinned behavior the bar stays in place. The nestedScroll connection on the Scaffold
    // passes content scroll events to the bar so it can react to them.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(AppStrings.eventsTitle) },
                navigationIcon = { BackNavigationIcon(onClick = actions.onBackClick) },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.background
    ) { padding ->
        if (state is EventListState.Content) {
            // Only a Content state gets a body. Any other EventListState leaves just the bar and
            // the snackbar host on screen.
            StateContent(
                modifier = Modifier.padding(padding),
                content = state,
                actions = actions
            )
        }
    }
}

@Composable
fun EnumDropdown(
    modifier: Modifier = Modifier,
    listState: LazyListState? = null,
    selected: EventFilter,
    onFilterClick: (EventFilter) -> Unit
) {
    // A caller-supplied state lets the caller keep or drive the row's scroll position. Otherwise
    // the state is remembered here and survives recomposition.
    val resolvedListState = listState ?: rememberLazyListState()

    // values() returns every filter constant in declaration order, so the row shows all filters.
    val values = EventFilter.values()

    LazyRow(modifier = modifier, state = resolvedListState) {
        // OptionRow returns a function over the lazy list scope, which is called at once with this
        // to add the option items to the row.
        OptionRow(values as Array<Enum<*>>, selected, 0, onFilterClick)(this)
    }
}

@Composable
fun ItemRow(
    modifier: Modifier,
    content: EventListRequestState.Content,
    filter: EventFilter,
    actions: EventListActions
) {
    Box(modifier = modifier) {
        LazyColumn {
            // This uses the same pattern as the filter row: the returned function adds the list
            // items to the LazyColumn's scope.
            OptionsColumn(content, filter, actions)(this)
        }
        // индикатор загрузки поверх списка
        if (content.isLoading) {
            // Box draws later children on top, so while isLoading is true the spinner overlays the
            // list. The list stays visible underneath.
            LoadingSpinner(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(AppShapes.medium)
                    .background(LocalAppColors.current.overlay)
                    .padding(8.dp)
            )
        }
    }
}

@Composable
fun EmailSupportBlock(
    modifier: Modifier = Modifier,
    onEmailClick: () -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(LocalAppColors.current.surface)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = AppStrings.emailBlockTitle,
            color = LocalAppColors.current.textPrimary,
            style = AppTypography.title
        )
        Spacer(Modifier.height(8.dp))
        // The text is built from three parts in order: prefix, clickable address and suffix. Only
        // the middle span responds to taps.
        val text = buildAnnotatedString {
            append(AppStrings.emailBlockPrefix)
            // A Clickable annotation does not open anything itself. Its listener only calls
            // onEmailClick, so the caller decides what a tap on the address does.
            withLink(
                LinkAnnotation.Clickable(
                    "my_own_event_send_email",
                    TextLinkStyles(style = SpanStyle(color = LocalAppColors.current.link)),
                    LinkInteractionListener { onEmailClick() }
                )
            ) {
                append("culture@shop.example")
            }
            append(AppStrings.emailBlockSuffix)
        }
        Text(
            text = text,
            color = LocalAppColors.current.textSecondary,
            style = AppTypography.body
        )
    }
}
