/*
 * Shows one review in full inside a bottom sheet dialog. The review arrives as a navigation
 * argument, and Content lays out the author, a star image with the formatted creation date, and
 * the review text in a scrollable column. A close button is overlaid at the bottom of the sheet
 * and dismisses it when tapped. The fragment's view model is not read by this UI.
 */
package ru.galtano.mobile.ui.featureScreens.product.fullreview

import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.reviewsheet.FullReviewBottomSheetArgs
import ui.DefaultViewModel
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.interaction.SharedUtils.formatDateMoscow as formatDate
import ui.BaseViewModel

class FullReviewBottomSheet : BaseBottomSheetDialogFragment<Any, DefaultViewModel>() {
    /**
     * viewModels() scopes the DefaultViewModel to this fragment's lifetime.
     */
    override val viewModel: DefaultViewModel by viewModels()
    /**
     * navArgs() parses the fragment's arguments lazily on first access and throws if the fragment
     * has no arguments.
     */
    private val args: FullReviewBottomSheetArgs by navArgs()

    @Composable
    override fun Content() {
        // The review comes only from the navigation arguments, so what is shown stays fixed while
        // the sheet is open.
        val model: ReviewUiModel = args.review

        // Remembered so the scroll position survives recomposition when a long review is scrolled.
        val scroll = rememberScrollState()
        // A Box lets the close button sit on top of the scrolling column instead of below it.
        Box (contentAlignment = Alignment.TopStart) {
            // Bottom padding leaves room for the button pinned to the bottom of the sheet
            Column(
                modifier = Modifier.verticalScroll(scroll)
                    .padding(bottom = 84.dp)
            ) {
                Text(
                    model.author,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 4.dp),
                    style = LocalAppTypography.current.headline,
                    color = LocalAppColors.current.textPrimary(),
                )
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // contentDescription is null, so accessibility services skip this image.
                    Image(
                        painter = painterResource(R.drawable.star3),
                        contentDescription = null,
                    )
                    Spacer(Modifier.width(4.dp))
                    // The pattern gives two-digit day and month and a four-digit year, separated
                    // by dots.
                    val date = formatDate(model.createdAt, "dd.MM.yyyy")
                    Text(
                        date,
                        color = LocalAppColors.current.textSecondary(),
                        style = LocalAppTypography.current.caption,
                    )
                }

                Text(
                    model.review,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 12.dp),
                    color = LocalAppColors.current.textPrimary(),
                    style = LocalAppTypography.current.body,
                )
            }

            // Declared after the Column, so it is drawn above the text, and its background hides
            // text scrolling underneath it.
            PrimaryButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background())
                    .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 20.dp),
                label = LocalAppStrings.current.close,
                onClick = {
                    dismiss()
                },
            )
        }
    }
}
