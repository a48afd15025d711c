/*
 * Builds a booking screen whose collapsing title shows a fixed text followed by bookingNumber. A
 * copy icon is added inline only while behavior.state.a() is below 0.1. The title pieces go to the
 * object from b.b_2() through its c calls and are read back with i(). The result, wrapped with the
 * icon content in a CollapsingTitle, is passed to Indicator.DrawIndicator along with the
 * back-click handler and the scroll behavior.
 */
package app.booking

import K.n0_2
import K.o0_2
import Kf.c_2
import V0.b
import V0.u_2
import app.productpage.ButtonContent
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.Indicator
import app.ui.lambdas2.ScreenLambda
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings2
import app.ui.sizing.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.y0_2

@Composable
fun BookingScreen(
    modifier: e_2,
    behavior: CollapsingToolbarScrollBehavior,
    onBackClick: () -> Unit,
    bookingNumber: String,
    onCopyClick: () -> Unit
) {
    val context = b.b_2()
    AppStrings2.localStrings.current
    context.c("\u0411\u0440\u043e\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435 \u2116" + bookingNumber)

    val clipboardManager = y0_2.e_4.current

    // Both values are 22 through c_2.g, and together they size the placeholder given to u_2.
    val layoutSize = c_2.g(22)
    val cornerRadius = c_2.g(22)

    // The copy icon is placed inline after the title only below this threshold.
    if (behavior.state.a() < 0.1f) {
        context.c(" ")
        // "copyIcon" here is the same string used as the key in copyIconContent.
        o0_2.a(context, "copyIcon")
    }

    val placeholder = u_2(layoutSize, cornerRadius)

    // Bundles the clipboard manager, bookingNumber and onCopyClick for the icon content built
    // next.
    val copyIconLambda = ScreenLambda(clipboardManager, bookingNumber, onCopyClick)

    val currentContent = n0_2(placeholder, copyIconLambda)

    val copyIconContent = mapOf("copyIcon" to currentContent)

    val function = ButtonContent(onBackClick, 4)

    // This runs after every c call, so it sees the prefix, the number and, when the threshold
    // check passed, the space and icon id.
    val annotatedString = context.i()

    val paramList = copyIconContent

    val fontSize = (AppLocals.localTypography.current as Typography).textStyleD

    val title = CollapsingTitle(annotatedString, fontSize, paramList)

    // No start or end buttons are passed, and navigation clicks go to the ButtonContent that wraps
    // onBackClick.
    Indicator.DrawIndicator(
        modifier = modifier,
        onNavigationClick = function,
        startIndicatorButton = null,
        endIndicatorButton = null,
        collapsingTitle = title,
        onNavigationParams = 0L,
        scrollBehavior = behavior,
        contentPadding = 0.0f,
        boxParams = 0L,
        boxBackground = 20,
        startIndicatorButtonParam = 0.0f,
        endIndicatorButtonParam = 0.0f
    )
}
