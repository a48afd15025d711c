/*
 * Two clickable cards that invite the user to rate the app, each with a title, a subtitle and an
 * accent action line with a trailing icon, both calling onAppRateClick when tapped anywhere.
 * AppRateCard layers a static image behind its text and sizes that image from the text column's
 * measured height, which it keeps in remembered state. AppRateLottieCard puts the text beside a
 * looping Lottie animation instead.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography
import app.serializers.AppTheme
import ru.galtano.mobile.R

@Composable
fun AppRateCard(modifier: Modifier, onAppRateClick: () -> Unit) {
    // Box fill comes from cardBackground and the outline from border, whatever the local names
    // suggest.
    val textColor = AppTheme.colors.cardBackground
    val surfaceColor = AppTheme.colors.border

    // The image is the first child of the Box, so the text column is drawn on top of it where they
    // overlap.
    Box(
        modifier
            .background(color = textColor, shape = RoundedCornerShape(4.dp))
            .clickable(onClick = onAppRateClick)
            .border(1.dp, surfaceColor, RoundedCornerShape(4.dp))
    ) {
        // Measured height of the text column, the illustration follows it
        val columnHeight = remember { mutableIntStateOf(0) }
        // Image height is the column's measured height converted from px to dp plus 32dp, clamped
        // by heightIn to at most 214dp, since the outer constraint wins. For example, 300px at
        // density 2 gives 150 + 32 = 182dp, while 400px gives 232dp, clamped to 214dp. On the
        // first frame the state is still 0, so the image is 32dp tall until the column reports its
        // size and triggers recomposition.
        Image(
            painter = painterResource(2131231399),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(top = 8.dp)
                .width(118.dp)
                .heightIn(max = 214.dp)
                .height(with(LocalDensity.current) { columnHeight.intValue.toDp() } + 20.dp + 12.dp),
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.FillHeight,
        )
        // onGloballyPositioned comes after both padding modifiers, so it reports the content
        // height without the 20dp padding. The 120dp end inset keeps text clear of most of the
        // 118dp-wide image.
        Column(
            Modifier
                .padding(20.dp)
                .padding(end = 100.dp)
                .onGloballyPositioned { columnHeight.intValue = it.size.height },
        ) {
            Text(
                AppStrings.rateTitle,
                color = AppTheme.colors.textPrimary,
                style = Typography.titleStyle,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                AppStrings.rateSubtitle,
                color = AppTheme.colors.textSecondary,
                style = Typography.subtitleStyle,
            )
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    AppStrings.rateButton,
                    color = AppTheme.colors.accent,
                    style = Typography.actionStyle,
                )
                Spacer(Modifier.width(2.dp))
                // The icon's size is the action style's font size converted to dp, so it scales
                // with the user's font scale to match the text beside it.
                Icon(
                    painter = painterResource(2131231083),
                    contentDescription = null,
                    modifier = Modifier.size(with(LocalDensity.current) { Typography.actionStyle.fontSize.toDp() }),
                    tint = AppTheme.colors.accent,
                )
            }
        }
    }
}


/**
 * Unlike AppRateCard, this card sets no background, only a border, and its clickable covers the
 * whole row, animation included.
 */
@Composable
fun AppRateLottieCard(modifier: Modifier, onAppRateClick: () -> Unit) {
    val surfaceColor = AppTheme.colors.border


    Row(
        modifier
            .border(1.dp, surfaceColor, RoundedCornerShape(4.dp))
            .clickable(onClick = onAppRateClick),
    ) {
        // Inside the Row, the text column takes 60% of the available width and the animation gets
        // the remainder.
        Column(
            Modifier
                .fillMaxWidth(0.6f)
                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
        ) {
            Text(
                AppStrings.rateTitle,
                modifier = Modifier,
                color = AppTheme.colors.textPrimary,
                style = Typography.titleStyle,
            )
            Text(
                AppStrings.rateSubtitle,
                modifier = Modifier.padding(top = 4.dp),
                color = AppTheme.colors.textSecondary,
                style = Typography.subtitleStyle,
            )
            Row(
                Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    AppStrings.rateButton,
                    color = AppTheme.colors.accent,
                    style = Typography.actionStyle,
                )
                Spacer(Modifier.width(2.dp))
                Icon(
                    painter = painterResource(2131231083),
                    contentDescription = null,
                    modifier = Modifier.size(with(LocalDensity.current) { Typography.actionStyle.fontSize.toDp() }),
                    tint = AppTheme.colors.accent,
                )
            }
        }
        // The composition is loaded from a raw resource and stays null until parsing finishes, so
        // the animation draws nothing before then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_app_rate))
        // Progress loops with no end while this card stays in composition.
        val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
        // Passing progress as a lambda lets Lottie read each frame's value when drawing; the
        // animation sits at the row's bottom edge.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.align(Alignment.Bottom),
        )
    }
}
