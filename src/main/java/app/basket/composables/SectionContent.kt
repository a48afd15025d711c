/*
 * Builds two composable lambdas for a basket list screen: one draws a section item as a title row
 * with a tappable action icon above a notice banner, the other draws the scaffold body. The body
 * shows one of a loader, an error screen, or a header layout wrapping the list. It checks loading
 * before error and adds an optional dialog. Their types fit a lazy list item slot and a Scaffold
 * content slot, and composition locals are read only when the lambda runs.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.basket2.BasketActions
import app.basket4.CartState
import errorview.ErrorScreen
import headerlayout.HeaderLayout
import headerlayout.rememberHeaderLayoutState
import ru.galtano.mobile.ui.composables.primitive.AppDialog
import ru.galtano.mobile.ui.composables.primitive.Loader
import screenmodel.ListScreenActions
import screenmodel.ListScreenState
import theme.LocalColors
import theme.LocalShapes
import theme.LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

/**
 * List item with a title row (title text and a clickable action icon) followed by a notice box
 * whose text depends on the flags of [content].
 */
internal fun SectionItemContent(
    actions: BasketActions,
    content: CartState.Content,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the title all width left after the spacer and icon, which pushes the icon
        // to the row's end.
        Text(
            text = LocalStrings.current.sectionTitle,
            modifier = Modifier.weight(1f),
            color = LocalColors.current.primaryContent,
            style = LocalTypography.current.titleStyle,
        )
        Spacer(Modifier.width(16.dp))
        // Clip comes before clickable so the ripple is bounded by the icon shape; a click hands
        // the whole content to the section action handler.
        Icon(
            painter = painterResource(2131231267),
            contentDescription = LocalStrings.current.sectionActionDescription,
            modifier = Modifier
                .clip(LocalShapes.current.iconShape)
                .clickable { actions.onSectionActionClick(content) },
            tint = LocalColors.current.primaryContent,
        )
    }
    Spacer(Modifier.height(16.dp))
    val cornerRadius = LocalShapes.current.cornerRadius
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(LocalColors.current.noticeBackground)
            .padding(16.dp),
    ) {
        // The banner around this icon rounds only its top corners, leaving its bottom edge square.
        Icon(
            painter = painterResource(2131231085),
            contentDescription = LocalStrings.current.noticeIconDescription,
            tint = LocalColors.current.noticeContent,
        )
        Spacer(Modifier.width(8.dp))
        // Flags are tested in order, so the first notice wins when both are set: showFirstNotice
        // true with showSecondNotice true gives firstNoticeText, and both false fall back to the
        // default text.
        val noticeText = if (content.showFirstNotice) {
            LocalStrings.current.firstNoticeText
        } else if (content.showSecondNotice) {
            LocalStrings.current.secondNoticeText
        } else {
            LocalStrings.current.defaultNoticeText
        }
        Text(
            text = noticeText,
            color = LocalColors.current.noticeContent,
            style = LocalTypography.current.noticeStyle,
        )
    }
}

/**
 * Scaffold body: a loader, an error screen or the header layout with the list, plus an optional dialog.
 */
internal fun ScreenBodyContent(
    state: ListScreenState,
    actions: ListScreenActions,
): @Composable (PaddingValues) -> Unit = { padding ->
    val dialog = state.dialog
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Loading outranks error, so while isLoading is true a set error is not shown.
        if (state.isLoading) {
            Loader(Modifier.align(Alignment.Center))
        } else if (state.error != null) {
            // The retry callback and the error value go to the centered error screen.
            ErrorScreen(Modifier.align(Alignment.Center), actions.onRetry, state.error)
        } else {
            val listState = rememberLazyListState()
            val headerState = rememberHeaderLayoutState()
            // Plain local holding the last first visible index seen by the derived state; the same
            // variable is passed to the list content.
            var previousIndex = 0
            // Tracks the scroll direction of the list by comparing with the last seen first index
            val isScrollingUp = remember {
                derivedStateOf {
                    val index = listState.firstVisibleItemIndex
                    // An unchanged index counts as scrolling up, so the start at index 0 reports
                    // up; index 5 after 3 gives false, 3 after 5 gives true.
                    val scrollingUp = index <= previousIndex
                    // Storing the index inside the calculation makes the next evaluation compare
                    // against it.
                    previousIndex = index
                    scrollingUp
                }
            }
            // The header lambda reads isScrollingUp.value, so the header recomposes when the
            // direction flips.
            HeaderLayout(
                headerState,
                false,
                null,
                { ListHeader(state, actions, headerState, isScrollingUp.value) },
            ) {
                ListContent(state, actions, listState, previousIndex)
            }
        }
    }
    if (dialog != null) {
        // The dialog is emitted after the Box and outside its padding, with the confirm and
        // dismiss callbacks.
        AppDialog(dialog, actions.onDialogConfirm, actions.onDialogDismiss)
    }
}
