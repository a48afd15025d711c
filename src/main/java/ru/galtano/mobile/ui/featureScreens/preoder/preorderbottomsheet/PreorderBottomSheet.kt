/*
 * Builds a bottom sheet whose content is one column: a row with a title text beside an image, then
 * a description, then two stacked buttons. Colors come from DefaultCache, texts from
 * LocalAppStrings and styles from LocalTypography. The primary button runs the action carried in
 * the navigation arguments' placeholderState. The secondary button sends
 * CartScreenAction.OpenCatalog to the fragment's DefaultViewModel and then closes the sheet. The
 * base class receives that view model through provideViewModel.
 */
package ru.galtano.mobile.ui.featureScreens.preoder.preorderbottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ui.screens.PreorderBottomSheetArgs
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalTypography
import ui.BaseViewModel
import ui.DefaultViewModel

internal class PreorderBottomSheet : BaseBottomSheetDialogFragment() {
    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel by viewModels<DefaultViewModel>()
    /**
     * Read lazily, so the arguments are first touched only when the primary button is pressed.
     */
    private val args by navArgs<PreorderBottomSheetArgs>()
    @Composable
    override fun themeColor(): Color = DefaultCache.cache.current.primaryBackground()
    /**
     * Hands the same fragment-scoped instance that the secondary button sends its action to.
     */
    override fun provideViewModel(): BaseViewModel = viewModel
    @Composable
    override fun Content() = Column(
        modifier = Modifier.padding(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The text claims half of the row's width, and the image may use the remaining space.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DefaultCache.cache.current.primaryBackground(),
                    shape = RectangleShape
                )
        ) {
            // The 50dp top and bottom padding mostly sets the row's height, since the image only
            // scales to fit.
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = 20.dp,
                        top = 50.dp,
                        end = 0.dp,
                        bottom = 50.dp
                    ),
                text = LocalAppStrings.current.preorderTitle,
                style = LocalTypography.current.title,
                color = DefaultCache.cache.current.primaryText()
            )
            val image = painterResource(R.drawable.preorder_success_icon)
            // With weight(1f, false) the image may take up to the leftover width without being
            // forced to fill it. The aspect ratio comes from the painter's intrinsic size; for
            // example, 200 by 100 gives 2.0. Offset moves only the drawing 30dp right, not its
            // layout slot, so it can reach past the row's end.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .weight(1.0F, false)
                    .aspectRatio(
                        ratio = image.intrinsicSize.width / image.intrinsicSize.height
                    )
                    .offset(x = 30.dp),
                contentScale = ContentScale.Fit
            )
        }
        // The background comes before padding, so the colored area includes the 20dp and 12dp
        // insets.
        Text(
            text = LocalAppStrings.current.preorderDescription,
            modifier = Modifier
                .background(
                    color = DefaultCache.cache.current.secondaryBackground(),
                    shape = RectangleShape
                )
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
            color = DefaultCache.cache.current.primaryText(),
            style = LocalTypography.current.body
        )
        // The strip is full width with the secondary background, and the button sits inset inside
        // it. The 12dp bottom pairs with the next button's 12dp top.
        PrimaryButtonWithOptions(
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = DefaultCache.cache.current.secondaryBackground(),
                    shape = RectangleShape
                )
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
            text = LocalAppStrings.current.preorderPrimaryButton,
            onPress = { args.placeholderState.primaryButtonAction() }
        )
        SecondaryButton(
            text = LocalAppStrings.current.preorderSecondaryButton,
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = DefaultCache.cache.current.secondaryBackground(),
                    shape = RectangleShape
                )
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
        ) {
            // The action is sent before close() runs, while the sheet is still shown.
            viewModel.sendAction(CartScreenAction.OpenCatalog)
            close()
        }
    }
}
