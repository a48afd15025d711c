/*
 * Lays out the my-review detail screen in a Scaffold: a top bar with back navigation, a snackbar
 * host fed by the given SnackbarHostState, and a scrolling column with the product row above the
 * review card. It keeps no state of its own, and every tap goes out through the callbacks.
 * ReviewItem reports a photo tap as index and then review, and the lambda passes them to
 * onReviewPhotoClicked in the reverse order, review first.
 */
package reviewdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.gallery.MyReviewDetailState
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import coil.compose.AsyncImage
import reviews.ui.ReviewItem
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * One of the user's reviews: the product it is about (a tap opens the product) and the review
 * itself with its status; its photos open the gallery.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewListScreen(
    state: MyReviewDetailState,
    snackbarHost: SnackbarHostState,
    onBackClicked: () -> Unit,
    onProductClicked: () -> Unit,
    onReviewPhotoClicked: (ReviewUiModel, Int) -> Unit,
) {
    // The scaffold's content padding is applied to the column, so the content starts below the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = AppStrings.myReviewsTitle, style = LocalAppTypography.current.title) },
                navigationIcon = { BackNavigationIcon(onClick = onBackClicked) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalAppColors.current.background),
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHost) },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        Column(modifier = Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The whole product row is one tap target; clickable comes before padding, so the
            // padded area also takes taps.
            Row(modifier = Modifier.clickable(onClick = onProductClicked).padding(horizontal = 20.dp, vertical = 16.dp)) {
                // The product picture fits inside a fixed 55×64dp box without cropping and has no
                // content description.
                AsyncImage(
                    model = state.productImage,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(55.dp, 64.dp),
                )
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    // A long product title is cut to two lines with an ellipsis, while the authors
                    // line below it has no line limit.
                    Text(
                        text = state.productTitle,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = LocalAppTypography.current.body,
                        color = LocalAppColors.current.textPrimary,
                    )
                    Text(
                        text = state.productAuthors,
                        style = LocalAppTypography.current.caption,
                        color = LocalAppColors.current.textSecondary,
                    )
                }
            }
            // The user's own review: its status shows, votes are the readers' and are not cast here.
            ReviewItem(
                modifier = Modifier.padding(horizontal = 20.dp),
                review = state.review,
                enabled = true,
                onLikeClick = {},
                onDislikeClick = {},
                onTagClick = { index, review -> onReviewPhotoClicked(review, index) },
            )
        }
    }
}
