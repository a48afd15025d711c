/*
 * Lays out one event as a card: preview image, title, optional subtitle, optional label chips, and
 * a full-width show-more button that calls onClick. with(state) lets the body read EventDomain
 * fields directly. Past events are dimmed to half opacity and get a grey title. Colours, shapes,
 * strings and text styles come from composition locals.
 */
package app.pageselection.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.events.EventDomain
import app.events.EventStatus
import app.ui.extensions.thenIf
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import app.ui.sizing.Typography
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import product.ui.MediaImage

/**
 * The FlowRow used below belongs to the experimental layout API, which is why the opt-in is
 * needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PageSelectionContent(modifier: Modifier, state: EventDomain, onClick: () -> Unit) =
    with(state) {
        Column(
            modifier = modifier
        ) {
            // The image and its placeholder share imageColorFilter. The placeholder is cropped to
            // a fixed 260dp height and anchored at the bottom.
            MediaImage(
                modifier = Modifier
                    .clip(LocalAppShapes.current.small)
                    .fillMaxWidth()
                    .thenIf(isPast) { alpha(0.5f) },
                url = previewPicture,
                // Shown while the picture is missing or still loading
                placeholder = { placeholderModifier, _, _ ->
                    Image(
                        painter = painterResource(2131231398),
                        contentDescription = null,
                        modifier = placeholderModifier.height(260.dp),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.Crop,
                        colorFilter = imageColorFilter(),
                    )
                },
                colorFilter = imageColorFilter(),
            )
            Spacer(Modifier.height(12.dp))
            Text(
                displayTitle(),
                color = when {
                    // isPast is checked first, so a past event stays grey whatever its status.
                    // Only Ongoing is black, and every other status uses primary.
                    isPast -> LocalAppColors.current.grey
                    status is EventStatus.Ongoing -> LocalAppColors.current.black
                    else -> LocalAppColors.current.primary
                },
                style = LocalTypography.current.title,
            )
            // The 8dp gap is added inside let, so a null subtitle leaves no extra space.
            subtitle?.let {
                Spacer(Modifier.height(8.dp))
                Text(
                    it,
                    color = LocalAppColors.current.secondaryText,
                    style = LocalTypography.current.body,
                )
            }
            // A null labels value skips the row entirely. An empty list still adds the 8dp spacer
            // and an empty FlowRow.
            labels?.let { labels ->
                Spacer(Modifier.height(8.dp))
                // Chips wrap to new lines when the row is full, with 8dp between chips and between
                // lines.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each chip picks its text, background and text colour from three exhaustive
                    // whens used as expressions, so a new Label value fails to compile until all
                    // three handle it. SOLD_OUT uses accent with onAccent text; the other three
                    // share labelBackground with black text. Clip comes before background so the
                    // fill is rounded, and padding comes after so the space sits inside the fill.
                    labels.forEach { label ->
                        Text(
                            when (label) {
                                EventDomain.Label.FREE -> LocalAppStrings.current.labelFree
                                EventDomain.Label.ONLINE -> LocalAppStrings.current.labelOnline
                                EventDomain.Label.OFFLINE -> LocalAppStrings.current.labelOffline
                                EventDomain.Label.SOLD_OUT -> LocalAppStrings.current.labelSoldOut
                            },
                            modifier = Modifier
                                .clip(LocalAppShapes.current.small)
                                .background(
                                    when (label) {
                                        EventDomain.Label.FREE,
                                        EventDomain.Label.ONLINE,
                                        EventDomain.Label.OFFLINE -> LocalAppColors.current.labelBackground
                                        EventDomain.Label.SOLD_OUT -> LocalAppColors.current.accent
                                    }
                                )
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            color = when (label) {
                                EventDomain.Label.FREE,
                                EventDomain.Label.ONLINE,
                                EventDomain.Label.OFFLINE -> LocalAppColors.current.black
                                EventDomain.Label.SOLD_OUT -> LocalAppColors.current.onAccent
                            },
                            style = Typography.labelSmall,
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // The button never shows a loading state here, because isLoading is fixed to false.
            PrimaryButton(
                LocalAppStrings.current.showMore,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading = false,
            )
        }
    }
