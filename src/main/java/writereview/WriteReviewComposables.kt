/*
 * Compose pieces of the review-writing screen: a tappable row whose label switches on a selected
 * flag, the screen scaffold with top bar, snackbar host and body, and a footer note with an icon.
 * WriteReviewScreen creates the toolbar scroll behaviour, keyboard state, scroll state and two
 * sheet flags. It then passes them, with the state and callbacks, to WriteReviewContent, which
 * draws the body. Colours come from DefaultCache.cache.current, and text styles come from
 * Typography.
 */
package writereview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.otp.keyboardAsState
import androidx.compose.ui.text.AnnotatedString
import app.productpage.ProductTopBar
import app.otp.styledText
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import androidx.compose.foundation.rememberScrollState
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import app.writereview.WriteReviewCallbacks
import app.writereview.WriteReviewState

/**
 * The label picks one of two strings from isSelected and takes, through weight(1f), all width left
 * after the 4dp spacer and the trailing icon, which pushes the icon to the end.
 */
@Composable
fun ReviewStatusRow(
    modifier: Modifier,
    onClick: () -> Unit,
    isSelected: Boolean,
) {
    // Modifier order matters here: clip comes first, so the background and click ripple stay
    // inside the 4dp rounded corners. Padding comes last, so the 16dp inset lies inside the touch
    // area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(DefaultCache.cache.current.background(), RectangleShape)
            // The click handler is remembered once for the lifetime of the row
            .clickable(onClick = remember { { onClick() } })
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (isSelected) AppStrings.statusRowSelectedText else AppStrings.statusRowDefaultText,
            modifier = Modifier.weight(1f),
            color = DefaultCache.cache.current.textColor(),
            style = Typography.statusRowStyle
        )
        Spacer(Modifier.width(4.dp))
        styledText(
            title = null,
            tint = DefaultCache.cache.current.textColor(),
            iconRes = R.drawable.bv_ic_chevron_right
        )
    }
}

@Composable
fun WriteReviewScreen(
    state: WriteReviewState,
    snackbarHostState: SnackbarHostState,
    showActionButtons: Boolean,
    callbacks: WriteReviewCallbacks
) {
    val behavior = rememberCollapsingToolbarScrollBehavior()
    val keyboardState = keyboardAsState()
    val scrollState = rememberScrollState()
    // Both flags start false and are passed down as MutableState, so WriteReviewContent can open
    // and close the sheets itself. The contacts flag goes to isConfirmVisible and the comment flag
    // to isDialogVisible.
    val isContactsSheetVisible = remember { mutableStateOf(false) }
    val isCommentSheetVisible = remember { mutableStateOf(false) }

    // nestedScroll feeds the body's scroll events to behavior, which ProductTopBar also receives,
    // so the bar can follow scrolling. WriteReviewContent returns a function that is then applied
    // to the Scaffold's inner padding.
    Scaffold(
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            ProductTopBar(
                Modifier,
                behavior,
                callbacks.onBackClick,
                AnnotatedString(AppStrings.writeReviewTitle),
                state.productImage,
                state.productTitle,
                state.productAuthors,
            )
        },
        containerColor = DefaultCache.cache.current.surface(),
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        content = { WriteReviewContent(
            showActionButtons = showActionButtons,
            state = state,
            callbacks = callbacks,
            scrollState = scrollState,
            sheetState = keyboardState,
            isDialogVisible = isCommentSheetVisible,
            isConfirmVisible = isContactsSheetVisible
        )(it) }
    )
}

/**
 * The row aligns children to Top, so the icon gets a 4dp top padding to sit level with the first
 * text line. The background is drawn before padding, so the 12dp inset falls inside the rounded
 * card.
 */
@Composable
fun ReviewFooter(modifier: Modifier) {
    Row(
        modifier = modifier
            .background(
                DefaultCache.cache.current.cardBackground(),
                RoundedCornerShape(4.dp)
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        styledText(
            title = null,
            modifier = Modifier.padding(top = 4.dp),
            tint = DefaultCache.cache.current.textSecondary(),
            iconRes = R.drawable.bv_ic_privacy
        )
        Spacer(Modifier.width(8.dp))

        Text(
            text = AppStrings.footerText,
            modifier = Modifier.weight(1f),
            color = DefaultCache.cache.current.textSecondary(),
            style = Typography.footerStyle
        )
    }
}
