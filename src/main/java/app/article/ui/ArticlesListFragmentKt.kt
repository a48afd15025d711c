/*
 * Renders a paged list of articles with Compose. The screen puts a collapsing top bar and the list
 * in a Scaffold, and PagedUI picks what to show for the paging state: a centred spinner, an error
 * placeholder with retry, nothing when empty, or the list. Each row is drawn by
 * ArticlesListFragmentContent as an image with an optional date. All actions go out through
 * callbacks, and the screen keeps only the toolbar scroll behaviour.
 */
package app.article.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.interaction.SharedUtils
import picture.ImageSourceKind
import picture.PictureResizable
import app.otp.styledText
import product.ui.ProductImage
import app.records.RecordHolder
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import topbar.TopBar
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.paging.ui.PagedList
import app.paging.ui.PagedUI
import errorscreen.ErrorPlaceholder
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * Draws one article card: a cropped image at aspect ratio 1.27 with rounded corners, then the date
 * row when a creation date is present.
 */
@Composable
fun ArticlesListFragmentContent(
    modifier: Modifier,
    content: RecordHolder,
    onClick: () -> Unit,
) {
    // The clickable modifier is on the whole column, so a tap on the image or the date invokes
    // onClick.
    Column(
        modifier = modifier
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This value is passed unchanged to styledText in the date row.
        val backgroundRes = 2131231123

        LocalAppShapes.current
        // The Int overload of RoundedCornerShape takes a percentage, so the corners are 4% of the
        // shorter side. Clipping the Box rounds the image inside it.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(4)),
        ) {
            // When imageUrl is non-null, the picture is keyed by the string of the URL's hashCode
            // with source kind CHG. Otherwise content.toCacheKey() supplies the key. The slot
            // lambda passes its modifier, alignment and scale to StubScreen.
            ProductImage(
                pictureResizable = content.imageUrl?.let { PictureResizable(it.hashCode().toString(), it, ImageSourceKind.CHG) } ?: content.toCacheKey(),
                contentScale = ContentScale.Crop,
                modifier = Modifier.aspectRatio(1.27f),
                content = { emptyPicModifier, alignment, contentScale ->
                    StubScreen(emptyPicModifier, alignment, contentScale)
                },
            )
        }

        // The date row is only emitted when callback.createdAt is non-null. Items without a date show
        // only the image.
        content.callback?.createdAt?.let {
            // The 12 dp top padding separates the date row from the image.
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Uses the pattern "d MMMM yyyy". The empty-string fallback only covers the
                // nullable re-read of callback.createdAt.
                val formattedDate = content.callback?.createdAt?.let { SharedUtils.formatDateMoscow(it, "d MMMM yyyy") } ?: ""

                // This one colour set supplies the secondary colour for both styledText and the
                // date text.
                val backgroundColorSet = LocalAppColors.current

                // It is emitted before the date Text, so it sits at the start of the row.
                styledText(null, null, backgroundColorSet.textSecondary, backgroundRes)

                // The 6 dp start padding separates the date from the styledText element before it.
                Text(
                    text = formattedDate,
                    style = LocalAppTypography.current.caption,
                    color = backgroundColorSet.textSecondary,
                    modifier = Modifier.padding(start = 6.dp)
                )
            }
        }
    }
}

/**
 * Every callback defaults to a no-op, so a caller only wires the ones it needs.
 */
@Composable
fun ArticlesListFragmentScreen(
    pagingContent: app.articles.state.ArticlesListState,
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onRetry: () -> Unit = {},
    onItemClick: (index: Int, item: RecordHolder) -> Unit = { _, _ -> },
    emptyScreenContentLambda: (index: Int, item: RecordHolder) -> Unit = { _, _ -> },
) {
    // The same remembered behaviour goes to TopBar and to the Scaffold's nestedScroll, so
    // scrolling the list collapses or expands the bar.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()

    // The top bar's nav click calls onRefresh. The error slot passes onRetry and the state's error
    // to the placeholder.
    Scaffold(
        topBar = {
            TopBar(
                title = LocalAppStrings.current.articlesTitle,
                navClick = { onRefresh() },
                scrollBehavior = scrollBehavior,
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        containerColor = LocalAppColors.current.background,
    ) { paddingValues ->
        PagedUI(
            pagingState = pagingContent.articles,
            modifier = Modifier.padding(paddingValues),
            loadingContent = { LoadingSpinner(Modifier.align(Alignment.Center)) },
            errorContent = { ErrorPlaceholder(Modifier.align(Alignment.Center), onRetry, it.error) },
            emptyContent = {},
        ) { state ->
          @Suppress("UNCHECKED_CAST")
          PagedList(
            pagingState = state as PagingState.Content<RecordHolder>,
            spacing = 32.dp,
            contentPadding = PaddingValues(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 52.dp),
            onLoadMore = onLoadMore,
          ) { item, index ->
            LaunchedEffect(item) {
                // LaunchedEffect is keyed on item, so this callback runs when the row enters
                // composition and again if the item in that slot changes, not on every
                // recomposition.
                emptyScreenContentLambda(index, item)
            }
            // The click lambda captures this row's index and item and passes them to onItemClick.
            ArticlesListFragmentContent(
                modifier = Modifier,
                content = item,
                onClick = { onItemClick(index, item) }
            )
          }
        }
    }
}
