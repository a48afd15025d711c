/*
 * Builds a set of single-row top bars for Compose screens. Each bar is a thin wrapper that picks
 * the pieces for a leading slot, a weighted middle slot and a trailing slot, then passes fixed
 * padding and gap sizes to PaddedSlotLayout. PaddedSlotLayout applies the padding and hands off to
 * SlotColumnLayout, which places the slots in order along one Row, with a Spacer after the leading
 * slot and another before the trailing slot. A null side slot is left out. The middle slot takes
 * whatever width is left over, which pushes any trailing piece to the row's end edge.
 */
@file:JvmName("ToolbarComposablesKt")

package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Uses topSpacing 0f, so the title sits right against the back button. The default maxLines of
 * Int.MAX_VALUE lets a long title wrap onto as many lines as it needs, which makes the bar taller.
 */
@Composable
@JvmName("TitleBarWithNav") // Java callers call it by this name, without the mangled suffix of its Color parameters.
fun TitleBarWithNav(
    modifier: Modifier = Modifier,
    onNavBackClick: () -> Unit,
    color: Color = LocalAppColors.current.contentPrimary,
    title: String,
    maxLines: Int = Int.MAX_VALUE,
) {
    PaddedSlotLayout(
        modifier = modifier.fillMaxWidth(),
        topSlot = {
            TopBarBackButton(
                onClick = onNavBackClick,
                tint = color
            )
        },
        centerSlot = {
            TopBarTitleText(
                title = title,
                color = color,
                maxLines = maxLines,
            )
        },
        padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        topSpacing = 0f,
    )
}

/**
 * Adds a trailing action button next to the title, with a 16dp gap after the icon and a 12dp gap
 * before the button. The icon and title get Color.Unspecified rather than a theme color, so their
 * tint is left to whatever the called composables do with an unspecified color.
 */
@Composable
fun NavBarWithAction(
    modifier: Modifier = Modifier,
    // Drawable resource id of the navigation icon.
    iconRes: Int = 2131231131,
    onIconClick: () -> Unit,
    title: String,
    actionText: String,
    actionEnabled: Boolean = true,
    onActionClick: () -> Unit,
) {
    PaddedSlotLayout(
        modifier = modifier.fillMaxWidth(),
        topSlot = {
            TopBarNavIcon(
                iconId = iconRes,
                onClick = onIconClick,
                tint = Color.Unspecified,
            )(this)
        },
        centerSlot = {
            TopBarTitleContent(
                text = title,
                color = Color.Unspecified,
            )
        },
        bottomSlot = {
            TopBarActionButton(
                enabled = actionEnabled,
                label = actionText,
                onClick = onActionClick,
                modifier = Modifier,
            )
        },
        padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        topSpacing = 16f,
        bottomSpacing = 12f,
    )
}

/**
 * Caps the title at one line, so a long title cannot make the bar taller than a single text line.
 * Both colors and the text style come from the composition locals at the call site unless the
 * caller passes them.
 */
@Composable
@JvmName("NavBarWithTitle")
fun NavBarWithTitle(
    modifier: Modifier = Modifier,
    title: String = "",
    textStyle: TextStyle = LocalAppTypography.current.toolbarTitle,
    color: Color = LocalAppColors.current.contentPrimary,
    iconColor: Color = LocalAppColors.current.contentPrimary,
    onNavBackClick: () -> Unit,
) {
    PaddedSlotLayout(
        modifier = modifier.fillMaxWidth(),
        topSlot = {
            TopBarBackButton(
                onClick = onNavBackClick,
                tint = iconColor,
            )
        },
        centerSlot = {
            TopBarTitleText(
                title = title,
                color = color,
                style = textStyle,
                maxLines = 1,
            )
        },
        padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        topSpacing = 16f,
    )
}

/**
 * As a worked example, on a 360dp-wide screen this bar loses 40dp to horizontal padding and 36dp
 * to its 24dp and 12dp gaps. The title then gets 284dp, minus the widths of the back and share
 * icons.
 */
@Composable
@JvmName("NavBarWithShare")
fun NavBarWithShare(
    modifier: Modifier = Modifier,
    title: String,
    onNavBackClick: () -> Unit,
    onShareClick: () -> Unit,
    iconColor: Color,
    color: Color = LocalAppColors.current.contentPrimary,
    maxLines: Int,
) {
    // Read once here in the bar's own composition and captured by the center slot lambda; the
    // caller cannot override it.
    val textStyle = LocalAppTypography.current.toolbarTitle
    PaddedSlotLayout(
        modifier = modifier.fillMaxWidth(),
        topSlot = {
            TopBarBackButton(
                onClick = onNavBackClick,
                tint = iconColor,
            )
        },
        centerSlot = {
            TopBarTitleText(
                title = title,
                color = color,
                style = textStyle,
                maxLines = maxLines,
            )
        },
        bottomSlot = {
            TopBarSecondaryIconLambda(
                onNavigationClick = onShareClick,
                tint = iconColor,
            )()
        },
        padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        topSpacing = 24f,
        bottomSpacing = 12f,
    )
}

/**
 * Unlike most of the other bars, modifier has no default here and must be passed. The vertical
 * padding is 10dp instead of 16dp, which gives a shorter bar. The title color defaults to
 * contentSecondary, not contentPrimary.
 */
@Composable
@JvmName("NavBarWithSearch")
fun NavBarWithSearch(
    modifier: Modifier,
    title: String,
    onNavBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    searchState: SearchState = SearchState.Default,
    iconColor: Color = LocalAppColors.current.contentPrimary,
    color: Color = LocalAppColors.current.contentSecondary,
) {
    PaddedSlotLayout(
        modifier = modifier.fillMaxWidth(),
        topSlot = {
            TopBarBackButton(
                onClick = onNavBackClick,
                tint = iconColor
            )
        },
        centerSlot = {
            TopBarSearchTitle(
                title = title,
                color = color,
                onSearchClick = onSearchClick,
                state = searchState,
            )
        },
        padding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
        topSpacing = 8f,
    )
}

/**
 * No leading slot is passed, so the row starts with the zero-width spacer and then the title.
 */
@Composable
@JvmName("CloseBarWithTitle")
fun CloseBarWithTitle(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    closeEnabled: Boolean = true,
    showClose: Boolean = true,
    title: String,
    color: Color = LocalAppColors.current.contentPrimary,
    iconColor: Color = color,
) {
    // topSpacing and bottomSpacing keep their 0f defaults, so the title runs right up to the close
    // icon.
    PaddedSlotLayout(
        modifier = modifier.fillMaxWidth(),
        topSlot = null,
        centerSlot = {
            TopBarTitleText(
                title = title,
                color = color,
                maxLines = 1,
            )
        },
        bottomSlot = if (showClose) {
            {
                // iconColor defaults to the resolved color, so the icon follows a caller-supplied
                // title color unless it is set separately.
                TopBarCloseIcon(
                    onClick = onCloseClick,
                    tint = iconColor,
                    enabled = closeEnabled,
                )
            }
        } else {
            // With showClose false the trailing slot is left out, and the weighted title spans the
            // whole padded width.
            null
        },
        padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
    )
}

/**
 * The modifier is fixed to fillMaxWidth, and callers cannot add to it.
 */
@Composable
@JvmName("CloseIconBar")
fun CloseIconBar(
    onCloseClick: () -> Unit,
    showAction: Boolean = false,
    onActionClick: (() -> Unit)? = null,
    color: Color = LocalAppColors.current.contentPrimary,
) {
    PaddedSlotLayout(
        modifier = Modifier.fillMaxWidth(),
        topSlot = if (showAction) {
            {
                // If onActionClick is null, the back button still appears when showAction is true,
                // but tapping it does nothing.
                TopBarBackButton(
                    onClick = { onActionClick?.invoke() },
                    tint = color,
                )
            }
        } else {
            null
        },
        centerSlot = {},
        bottomSlot = {
            TopBarCloseIcon(
                onClick = onCloseClick,
                tint = color
            )
        },
        padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
    )
}

@Composable
fun PaddedSlotLayout(
    modifier: Modifier,
    topSlot: (@Composable RowScope.() -> Unit)?,
    centerSlot: @Composable (RowScope.() -> Unit),
    bottomSlot: (@Composable RowScope.() -> Unit)? = null,
    padding: PaddingValues,
    // Not used by the layout itself.
    bottomPadding: PaddingValues = PaddingValues(start = 20.dp, end = 20.dp, bottom = 20.dp),
    topSpacing: Float = 0f,
    bottomSpacing: Float = 0f,
) {
    // The caller's modifier goes on this Column, while the padding goes on the inner row. Since
    // padding comes before fillMaxWidth, the row's content width is the Column width minus the
    // horizontal padding: for example, 360dp − 40dp = 320dp.
    Column(modifier = modifier) {
        SlotColumnLayout(
            modifier = Modifier.padding(padding),
            topSlot = topSlot,
            topSpacing = topSpacing,
            centerSlot = centerSlot,
            bottomSpacing = bottomSpacing,
            bottomSlot = bottomSlot,
        )
    }
}

@Composable
fun SlotColumnLayout(
    modifier: Modifier,
    topSlot: (@Composable (RowScope.() -> Unit))? = null,
    topSpacing: Float = 0f,
    centerSlot: (@Composable (RowScope.() -> Unit))?,
    bottomSpacing: Float = 0f,
    bottomSlot: (@Composable (RowScope.() -> Unit))? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A side slot gets its own nested Row so its children are centred vertically and measured
        // as one unweighted block.
        if (topSlot != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                topSlot()
            }
        }
        // This spacer is always emitted, even when topSlot is null. With the 0f default it has
        // zero width; a value of 16f gives a 16dp gap.
        Spacer(modifier = Modifier.width(topSpacing.dp))
        // Being the only weighted child, this Row is measured after the side slots and spacers and
        // takes all the remaining width. A null centerSlot drops it, and then the bottom slot
        // follows right after the spacers.
        centerSlot?.let { centerSlotContent ->
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                centerSlotContent()
            }
        }
        // Like the first spacer, this one is always present, so a non-zero bottomSpacing still
        // leaves a gap even when bottomSlot is null.
        Spacer(modifier = Modifier.width(bottomSpacing.dp))
        if (bottomSlot != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                bottomSlot()
            }
        }
    }
}
