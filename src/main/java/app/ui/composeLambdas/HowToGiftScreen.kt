package app.ui.composeLambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle

/**
 * The "how to gift a certificate" screen as HowToGiftCertificateFragment calls it: the plain form
 * of the lowered [ActionButtonKt.ActionButton] (Scaffold with the back bar of
 * app.productpage.ButtonContent kind 1 and the body of [StepsContentLambda]: a title, a subtitle
 * and four marked steps). The back arrow runs [onActionClick].
 */
@Composable
fun ActionButton(onActionClick: () -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Scaffold(
        topBar = {
            NavBarWithTitle(
                modifier = Modifier.background(colors.backgroundPrimary),
                onNavBackClick = onActionClick,
                title = "",
            )
        },
        containerColor = colors.background,
    ) { padding ->
        // spacing is the subtitle's top offset, the marker's width and the step text's start offset.
        val spacing = 12.dp
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            Text(AppStrings.stepsTitle, Modifier.padding(top = 8.dp), colors.textPrimary, style = typography.titleStyle)
            Text(AppStrings.stepsSubtitle, Modifier.padding(top = spacing), colors.textPrimary, style = typography.bodyStyle)
            listOf(AppStrings.stepOne, AppStrings.stepTwo, AppStrings.stepThree, AppStrings.stepFour).forEach { step ->
                Row(Modifier.padding(top = 16.dp)) {
                    Icon(
                        painterResource(2131231214),
                        null,
                        Modifier.size(spacing, 23.dp).padding(top = 2.dp),
                        colors.markerBackground,
                    )
                    Text(step, Modifier.padding(start = spacing), colors.textPrimary, style = typography.bodyStyle)
                }
            }
        }
    }
}
