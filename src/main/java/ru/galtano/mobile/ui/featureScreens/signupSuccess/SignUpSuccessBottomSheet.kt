/*
 * Shows a sign-up confirmation as a bottom sheet: a one-line title, a success image, a 1dp
 * divider, a message and a single button stacked in a column. All texts come from LocalAppStrings,
 * while colours and text styles come from DefaultCache and LocalAppTypography, read during
 * composition. The button is the only interaction, and it leaves the sheet by popping the
 * navigation back stack through the login destination.
 */
package ru.galtano.mobile.ui.featureScreens.signupSuccess

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ui.DefaultViewModel
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * The type arguments Any and DefaultViewModel are what the base sheet requires, and the sheet
 * keeps no state of its own.
 */
class SignUpSuccessBottomSheet : BaseBottomSheetDialogFragment<Any, DefaultViewModel>() {

    /**
     * Carries no screen logic here. It exists because the base sheet asks for a view model.
     */
    override val viewModel: DefaultViewModel by viewModels()

    @Composable
    override fun Content() {
        // The column arranges its children from the top and centres them, so the image, which does
        // not fill the width, sits in the middle, while the full-width texts set their own start
        // alignment.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A title longer than one line is cut off with an ellipsis rather than wrapping.
            Text(
                text = LocalAppStrings.current.signUpSuccessTitle,
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 15.dp)
                    .fillMaxWidth(),
                color = DefaultCache.cache.current.textPrimary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.title,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_green_ok),
                contentDescription = LocalAppStrings.current.imageDescription,
                modifier = Modifier.padding(horizontal = 20.dp)
            )

            // 1dp divider line
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(
                        color = DefaultCache.cache.current.divider,
                        shape = RectangleShape
                    )
            )
            // Padding is applied after fillMaxWidth, so the text spans the full width less 20dp on
            // each side and starts 20dp below the divider.
            Text(
                text = LocalAppStrings.current.signUpSuccessMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 20.dp),
                color = DefaultCache.cache.current.textPrimary,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.body,
            )
            // popBackStack with inclusive set to true removes every entry down to and including
            // loginFragment; if that destination is not on the back stack, nothing is popped.
            PrimaryButtonWithOptions(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp),
                label = LocalAppStrings.current.signUpSuccessButton,
                onClick = {
                    findNavController().popBackStack(R.id.loginFragment, true)
                },
                enabled = true,
                loading = false
            )
        }
    }
}
