/*
 * ELKScreen shows a user-specific screen once a user id is available. It reads that id from the
 * provider in the global Koin container and keys a view model by the container parameters plus the
 * id. It then asks that model to load the screen and draws a loader, an error screen or the widget
 * list from the model state. Style from the state supplies the colours and horizontal padding
 * handed to renderElements, and every widget action returns through one callback to the view model
 * along with the activity supplier.
 */
package sid.sdk.ui.screens.compose.elk.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.generated.DefaultKy.CustomElementRenderer
import org.koin.generated.DefaultKy.ElkBanner
import org.koin.generated.DefaultKy.ElkBannerData
import org.koin.generated.DefaultKy.ElkButton
import org.koin.generated.DefaultKy.ElkButtonData
import org.koin.generated.DefaultKy.ElkCard
import org.koin.generated.DefaultKy.ElkCardData
import org.koin.generated.DefaultKy.ElkCarousel
import org.koin.generated.DefaultKy.ElkCarouselData
import org.koin.generated.DefaultKy.ElkColors
import org.koin.generated.DefaultKy.ElkDimens
import org.koin.generated.DefaultKy.ElkErrorScreen
import org.koin.generated.DefaultKy.ElkHeader
import org.koin.generated.DefaultKy.ElkHeaderData
import org.koin.generated.DefaultKy.ElkInfo
import org.koin.generated.DefaultKy.ElkInfoData
import org.koin.generated.DefaultKy.ElkListRow
import org.koin.generated.DefaultKy.ElkListRowData
import org.koin.generated.DefaultKy.ElkLoader
import org.koin.generated.DefaultKy.ElkLogger
import org.koin.generated.DefaultKy.ElkMenu
import org.koin.generated.DefaultKy.ElkMenuData
import org.koin.generated.DefaultKy.ElkRootViewModel
import org.koin.generated.DefaultKy.ElkScreenData
import org.koin.generated.DefaultKy.ElkSection
import org.koin.generated.DefaultKy.ElkSectionData
import org.koin.generated.DefaultKy.UserIdProvider
import org.koin.generated.DefaultKy.UserIdProviderImpl
import org.koin.generated.DefaultKy.buildContainerKey
import org.koin.generated.DefaultKy.resolveScreenType
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.models.root.ELKCustomElement

@Composable
fun ELKScreen(
    modifier: Modifier = Modifier,
    activity: () -> FragmentActivity,
    parameters: ELKContainerParameters = ELKContainerParameters()
) {
    // Holds the last id taken from the flow; it is part of the view model key, so a new user means
    // a new key.
    val userId = remember { mutableStateOf("") }
    // Resolved from the global Koin container on first access rather than passed in.
    val userIdProvider: UserIdProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<UserIdProvider>()
    }
    // Recomposes on each id emission; the cast means the registered provider must be
    // UserIdProviderImpl.
    val dataVar = (userIdProvider as UserIdProviderImpl).userIdFlow.collectAsState()
    // With an empty id only a placeholder box is drawn, and the function returns before any view
    // model is created or loading starts.
    if (dataVar.value.isEmpty()) {
        Box(Modifier.height(ElkDimens.emptyHeight))
        ElkLogger.log("ELK", "Необходимо установить userID")
        return
    } else if (dataVar.value != userId.value) {
        userId.value = dataVar.value
    }

    // Builds the screen description from the parameters alone; a null containerName means the root
    // container, which gets the fixed marker name.
    fun getCurrentScreen(): ElkScreenData {
        val screenName = parameters.containerName ?: "!ITS_ELK_ROOT_SCREEN!"
        val screen = ElkScreenData(
            id = buildContainerKey(parameters),
            name = screenName,
            type = resolveScreenType(parameters.containerName)
        )
        return screen
    }

    // Rebuilt only when parameters change by equality, so it stays stable across recompositions.
    val currentScreen = remember(parameters) { mutableStateOf(getCurrentScreen()) }
    // The view model is bound to both the parameters and the current user
    val vmKey = parameters.hashCode().toString() + userId.value
    // For example, parameters hashing to 12345 and user "u1" give key "12345u1"; switching to "u2"
    // gives "12345u2", so a separate model instance is used.
    val vm = koinViewModel<ElkRootViewModel>(key = vmKey)
    val userState = vm.state.collectAsState()

    // Keyed on the model instance, so loading runs once per model, and again after a user or
    // parameter change, using the screen built at that moment.
    LaunchedEffect(vm) {
        vm.loadScreen(currentScreen.value)
    }

    // Rewrapped whenever the state's style changes, so the colours below follow the latest style.
    val style = remember(userState.value.style) { mutableStateOf(userState.value.style) }
    val primaryColor = ElkColors.primary(style.value)
    val secondaryColor = ElkColors.secondary(style.value)
    val tertiaryColor = ElkColors.tertiary(style.value)
    val accentColor = ElkColors.accent(style.value)
    val surfaceColor = ElkColors.surface(style.value)
    // Recomputed only when the dimensions object changes; a null padding uses the default, while
    // 16 gives Dp(16f).
    val horizontalPadding = remember(style.value.settings.dimensions) {
        val elkHorizontalPadding = style.value.settings.dimensions.elkHorizontalPadding
        mutableStateOf(Dp(elkHorizontalPadding?.toFloat() ?: ElkDimens.defaultHorizontalPadding))
    }
    // The activity supplier is forwarded uninvoked, so the model decides when an activity is
    // needed.
    val onAction: (Any?, Any?) -> Unit = { action, element ->
        vm.onAction(action, element, activity)
    }

    val elkData = userState.value.elkData // Достаем данные элк юзера единожды при обновлении модели

    // The locally built screen is used until the model holds ElkScreenData; any other elkData type
    // is ignored for rendering.
    var renderConfig = currentScreen.value

    // Проверка, что данные модели - это именно данные УЭЛК.
    if (elkData is ElkScreenData) {
        renderConfig = elkData
    }

    // Error takes precedence over loading, so a failed load never shows the loader.
    val loading = userState.value.isLoading && !userState.value.isError
    // Content also requires isFill on the chosen config, so an unfilled screen draws nothing even
    // without an error.
    val showContent = renderConfig.isFill && !userState.value.isError
    val isError = userState.value.isError
    // Runs on first composition and whenever the error flag flips, passing the style state object
    // itself.
    LaunchedEffect(isError) {
        vm.onErrorChanged(isError, renderConfig, style)
    }
    // Re-runs when visibility, data, loading or refreshing changes, handing the whole current
    // state to the model.
    LaunchedEffect(showContent, userState.value.elkData, userState.value.isLoading, userState.value.isRefreshing) {
        vm.onContentStateChanged(showContent, userState.value, currentScreen)
    }

    // Checked in order: loader, then error, then content; if none applies nothing is drawn.
    // Minimum height comes from the parameters, else the default.
    if (loading) {
        ElkLoader(parameters.elkLoaderContainerMinimalHeight ?: ElkDimens.loaderMinHeight, primaryColor)
    } else if (isError) {
        // The error screen is shown only for the root container
        if (style.value.isErrorVisible && parameters.containerName == null) {
            // Retry reloads with the config currently rendered, which may be the model's data
            // rather than the locally built screen.
            ElkErrorScreen(
                style.value.settings.elkErrorType,
                style.value.settings,
                modifier.padding(horizontal = horizontalPadding.value),
                onRetry = { vm.retry(renderConfig) }
            )
        }
    } else if (showContent) {
        renderElements(
            modifier,
            renderConfig,
            primaryColor,
            secondaryColor,
            tertiaryColor,
            accentColor,
            surfaceColor,
            horizontalPadding.value,
            onAction
        )
    }
}

/**
 * Draws the screen's elements top to bottom, choosing a composable by each element's type and
 * adding padding and spacing per type.
 */
@Composable
fun renderElements(
    modifier: Modifier,
    dialog: ElkScreenData,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    surfaceColor: Color,
    horizontalPadding: Dp,
    onAction: (Any?, Any?) -> Unit
) {
    // Replaced only when the elements list changes, so index lookups below see the same list as
    // the loop.
    val widgets = remember(dialog.elements) { mutableStateOf(dialog.elements) }
    Column(modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        // Nested ElkScreenData and unknown types draw nothing but still pass through the spacing
        // check below.
        widgets.value.forEachIndexed { nIndex, vWidget ->
            when (vWidget) {
                is ElkScreenData -> {
                }

                is ElkHeaderData -> {
                    ElkHeader(vWidget, Modifier.padding(horizontal = horizontalPadding), primaryColor, onAction)
                }

                is ElkMenuData -> {
                    // The menu gets no modifier, so it is not inset by the horizontal padding.
                    ElkMenu(
                        vWidget,
                        onAction,
                        secondaryColor = secondaryColor,
                        tertiaryColor = tertiaryColor,
                        surfaceColor = surfaceColor,
                        accentColor = accentColor
                    )
                }

                is ElkInfoData -> {
                    ElkInfo(vWidget, Modifier.padding(horizontal = horizontalPadding), onAction)
                }

                is ElkSectionData -> {
                    ElkSection(vWidget, Modifier.padding(horizontal = horizontalPadding), primaryColor, onAction)
                }

                is ElkCardData -> {
                    ElkCard(
                        vWidget,
                        Modifier.padding(horizontal = horizontalPadding),
                        primaryColor,
                        secondaryColor,
                        tertiaryColor,
                        surfaceColor,
                        accentColor,
                        onAction
                    )
                }

                is ElkButtonData -> {
                    ElkButton(vWidget, Modifier.padding(horizontal = horizontalPadding), primaryColor, onAction)
                }

                is ElkBannerData -> {
                    // Banner and carousel get a bare Modifier, so they span the full width without
                    // horizontal padding.
                    ElkBanner(vWidget, Modifier, onAction)
                }

                is ElkCarouselData -> {
                    ElkCarousel(vWidget, Modifier, onAction)
                }

                is ElkListRowData -> {
                    // For [Header, Row, Row, Button] the row at index 2 gets afterRow true;
                    // isFirst is true only at index 0 of the whole list, not at the start of a run
                    // of rows.
                    val previousIndex = nIndex - 1
                    val afterRow = previousIndex >= 0 && widgets.value[previousIndex] is ElkListRowData
                    ElkListRow(
                        vWidget,
                        isFirst = nIndex == 0,
                        isLast = widgets.value.lastIndex == nIndex,
                        afterRow = afterRow
                    )
                }

                is ELKCustomElement -> {
                    CustomElementRenderer(vWidget, Modifier, onAction)
                }

                else -> {
                }
            }
            // Adjacent list rows are drawn without a gap between them
            val nextWidget = widgets.value.getOrNull(nIndex + 1)
            // No spacer follows the last item, a list row or an item before a list row; [Header,
            // Button] gets one spacer after Header, while [Header, Row, Row, Button] gets none.
            if (widgets.value.lastIndex != nIndex && vWidget !is ElkListRowData && nextWidget !is ElkListRowData) {
                Spacer(Modifier.height(ElkDimens.itemSpacing))
            }
        }
    }
}
