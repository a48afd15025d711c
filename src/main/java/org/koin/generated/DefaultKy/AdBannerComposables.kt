/*
 * Renders one ad banner with Compose. showAdItem gets an ElkUiViewModel for the banner, starts
 * loading it, and uses the collected UI state to choose between a loader, the banner content, or
 * nothing. showAdContent tracks which card side is current and hands it to flipCard, with
 * showAdDetails and showAdTitleRow as the two faces; showAdFooter draws advertiser text as a
 * separate tappable card. Taps travel back up through callbacks, where showAdItem turns them into
 * BannerIntent dispatches or dismiss calls on the view model. Every color goes through
 * parseColorOrDefault with a default for its field.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.ui.models.root.ELKData

object AdBannerComposables {
    /**
     * Entry point for one banner: wires the view model, the loading state and the hide, flip,
     * click and dismiss callbacks into showAdContent.
     */
    @JvmStatic
    @Composable
    fun showAdItem(
        data: BannerActionHandler,
        time: Long,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null,
        onHide: () -> Unit,
        onClick: ((BannerActionHandler) -> Unit)? = null,
        fill: Boolean,
    ) {
        // The banner's hashCode string keys both the remembered view model and the collected UI
        // state, so a banner with a different hash gets its own view model lookup and state.
        val adKey = data.hashCode().toString()
        // checkNotNull throws IllegalStateException with this message when no ViewModelStoreOwner
        // is present in the composition.
        val owner = checkNotNull(
            LocalViewModelStoreOwner.current
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val composer = currentComposer
        // The second key is null, so only a change of adKey makes createViewModelState run again.
        val adViewModel = remember(adKey, null) {
            createViewModelState(
                owner = owner,
                viewModelClass = ElkUiViewModel::class,
                key = adKey,
                composer = composer
            )
        }.value as ElkUiViewModel
        val state by collectUiState(adViewModel.uiStorage, data.hashCode().toString())
        // Keyed on the view model instance, so loadBanner runs on first composition and again only
        // when a different view model is obtained, not on every state update.
        LaunchedEffect(adViewModel) {
            adViewModel.loadBanner(data)
        }

        val elkData: ELKData? = state.elkData
        // Prefer the banner delivered in state when it is a BannerActionHandler; when elkData is
        // null or another ELKData type, fall back to the caller's banner.
        val adData = (elkData as? BannerActionHandler) ?: data
        // Worked cases: isLoading true and isFill false shows the loader; isLoading true and
        // isFill true shows content, because a filled banner wins over loading; isLoading false
        // and isFill false sets showNothing.
        val showLoader = state.isLoading && !adData.isFill
        val showNothing = !(state.isLoading || adData.isFill)
        val isFill = adData.isFill
        // Keyed on state.loaderParams, so the holder is recreated with the new params whenever
        // they change instead of keeping the first value.
        val loaderParams = remember(state.loaderParams) { mutableStateOf(state.loaderParams) }
        // Resets to false for each new adData, so hiding one banner does not carry over to the
        // banner that replaces it.
        val isHidden = remember(adData) { mutableStateOf(false) }

        // Когда баннер скрыт и fill не задан, модель получает намерение один раз
        LaunchedEffect(isHidden.value, fill) {
            // Reruns whenever isHidden or fill changes; with fill true nothing is sent here, and
            // only the onHide callback below dispatches.
            if (isHidden.value && !fill) {
                adViewModel.dispatchIntent(BannerIntent(adData, time))
            }
        }

        when {
            // Branches are checked in order: loader first, then content; not loading and not
            // filled falls through to drawing nothing.
            showLoader -> AdLoader(
                style = rememberLoaderStyle(loaderParams.value),
                modifier = modifier
            )
            // onHide marks the banner hidden, sends BannerIntent with the caller's time, then
            // calls the caller's onHide, in that order; onDismiss passes the shown banner to the
            // view model's dismiss.
            isFill -> showAdContent(
                data = adData,
                modifier = modifier,
                fill = fill,
                content = content,
                onFlip = { flipped -> adViewModel.onCardFlipped(flipped) },
                onClick = onClick,
                onHide = {
                    isHidden.value = true
                    adViewModel.dispatchIntent(BannerIntent(adData, time))
                    onHide()
                },
                onDismiss = { adViewModel.dismiss(adData) }
            )
            showNothing -> Unit
            else -> Unit
        }
    }

    /**
     * Holds the current card side, reset to FRONT for each new banner, and after each side or fill
     * change reports through onFlip whether the reverse side is up.
     */
    @JvmStatic
    @Composable
    fun showAdContent(
        data: BannerActionHandler,
        modifier: Modifier = Modifier,
        fill: Boolean = false,
        content: (@Composable () -> Unit)? = null,
        onFlip: ((Boolean) -> Unit)? = null,
        onClick: ((BannerActionHandler) -> Unit)? = null,
        onHide: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        var side by remember(data) {
            mutableStateOf(CardSide.FRONT)
        }
        var flipClick by remember(data) { mutableStateOf(false) }
        // With fill false the side is forced back to FRONT before flipClick is computed, so onFlip
        // reports false; with fill true the current side is kept and reported as is.
        LaunchedEffect(side, fill) {
            if (!fill) side = CardSide.FRONT
            flipClick = side == CardSide.REVERSE
            onFlip?.invoke(flipClick)
        }
        // flipCard gets whether REVERSE is current, plus two composables: the details face and the
        // title row face.
        flipCard(
            side == CardSide.REVERSE,
            {
                // Learn-more on the details face first passes the banner to onClick, then
                // dismisses it.
                showAdDetails(
                    data = data,
                    modifier = modifier,
                    content = content,
                    onLearnMore = {
                        onClick?.invoke(data)
                        onDismiss()
                    }
                )
            },
            {
                // Tapping the subtitle sets the side back to FRONT; tapping the title hides the
                // banner through onHide.
                showAdTitleRow(
                    data = data,
                    modifier = modifier,
                    content = content,
                    onClick = { side = CardSide.FRONT },
                    onLearnMore = onHide
                )
            }
        )
    }

    /**
     * Draws the full ad card: the optional content, then headline, body, disclaimer and ad label,
     * each in its own color, with only the label tappable.
     */
    @JvmStatic
    @Composable
    fun showAdDetails(
        data: BannerActionHandler,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null,
        onLearnMore: () -> Unit = {},
    ) {
        // Без заголовка или текста рекламы карточка не показывается
        val headline = data.headline ?: return
        val body = data.body ?: return
        // The label falls back to a fixed default text and the disclaimer to an empty string, so
        // both texts are always drawn.
        val adLabel = data.adLabel ?: "Реклама"
        val disclaimer = data.disclaimer ?: ""
        // Each color is parsed from the banner's optional field, with its own Default constant
        // passed as the fallback.
        val headlineColor = parseColorOrDefault(data.headlineColor, DefaultHeadlineColor)
        val bodyColor = parseColorOrDefault(data.bodyColor, DefaultBodyColor)
        val backgroundColor = parseColorOrDefault(data.backgroundColor, DefaultBackgroundColor)
        val labelColor = parseColorOrDefault(data.labelColor, DefaultLabelColor)
        val secondaryTextColor = parseColorOrDefault(data.secondaryTextColor, DefaultSecondaryTextColor)
        val accentColor = parseColorOrDefault(data.accentColor, DefaultAccentColor)
        val iconColor = parseColorOrDefault(data.iconColor, DefaultIconColor)
        // Fills the width, is at least AdDimens.minHeight tall, then takes the full available
        // height.
        AdCard(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = AdDimens.minHeight)
                .fillMaxHeight()
                .composed { this },
            backgroundColor = backgroundColor,
            cornerRadius = AdDimens.cornerRadius
        ) {
            Column {
                content?.invoke()
                BasicText(text = headline, style = TextStyle(color = headlineColor))
                BasicText(text = body, style = TextStyle(color = bodyColor))
                BasicText(text = disclaimer, style = TextStyle(color = secondaryTextColor))
                BasicText(
                    text = adLabel,
                    modifier = Modifier.clickable(onClick = onLearnMore),
                    style = TextStyle(color = labelColor)
                )
            }
        }
    }

    /**
     * Draws the compact face: title and subtitle from the banner with defaults, where a title tap
     * calls onLearnMore and a subtitle tap calls onClick.
     */
    @JvmStatic
    @Composable
    fun showAdTitleRow(
        data: BannerActionHandler,
        modifier: Modifier,
        content: (@Composable () -> Unit)?,
        onClick: () -> Unit,
        onLearnMore: () -> Unit,
    ) {
        // Keyed on data, so the title and subtitle are read again whenever a different banner
        // arrives.
        val title = remember(data) {
            mutableStateOf(data.title ?: "Реклама")
        }
        val subtitle = remember(data) {
            mutableStateOf(data.subtitle ?: "")
        }
        // Same parse-with-default pattern using title-row defaults; the background reads the same
        // backgroundColor field as showAdDetails but has a different default.
        val titleColor = parseColorOrDefault(data.titleColor, DefaultTitleColor)
        val subtitleColor = parseColorOrDefault(data.subtitleColor, DefaultSubtitleColor)
        val backgroundColor = parseColorOrDefault(data.backgroundColor, DefaultTitleRowBackgroundColor)
        val iconColor = parseColorOrDefault(data.iconColor, DefaultTitleRowIconColor)
        val iconTint = remember(iconColor) {
            mutableStateOf(BlendModeColorFilter(iconColor, BlendMode.SrcIn))
        }
        AdCard(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = AdDimens.minHeight)
                .fillMaxHeight(),
            backgroundColor = backgroundColor,
            cornerRadius = AdDimens.cornerRadius
        ) {
            Column {
                content?.invoke()
                BasicText(
                    text = title.value,
                    modifier = Modifier.clickable(onClick = onLearnMore),
                    style = TextStyle(color = titleColor)
                )
                BasicText(
                    text = subtitle.value,
                    modifier = Modifier.clickable(onClick = onClick),
                    style = TextStyle(color = subtitleColor)
                )
            }
        }
    }

    /**
     * Draws advertiser name, info and link as three texts in one color, with the whole column as a
     * single tap target for onClick; a missing field becomes an empty line.
     */
    @JvmStatic
    @Composable
    fun showAdFooter(
        data: BannerActionHandler,
        modifier: Modifier,
        content: (@Composable () -> Unit)?,
        onClick: () -> Unit,
    ) {
        // Информация о рекламодателе
        val advertiserName = data.advertiserName ?: ""
        val advertiserInfo = data.advertiserInfo ?: ""
        val advertiserLink = data.advertiserLink ?: ""
        // The footer text color reuses the secondaryTextColor field but falls back to
        // DefaultFooterTextColor, not the details default.
        val textColor = parseColorOrDefault(data.secondaryTextColor, DefaultFooterTextColor)
        AdCard(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = AdDimens.minHeight)
                .fillMaxHeight(),
            cornerRadius = AdDimens.cornerRadius
        ) {
            Column(modifier = Modifier.clickable(onClick = onClick)) {
                content?.invoke()
                BasicText(text = advertiserName, style = TextStyle(color = textColor))
                BasicText(text = advertiserInfo, style = TextStyle(color = textColor))
                BasicText(text = advertiserLink, style = TextStyle(color = textColor))
            }
        }
    }
}
