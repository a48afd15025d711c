/*
 * Builds a city-selection onboarding screen. A title and a button showing the selected country and
 * city sit at the top. A background image sits at the bottom with a circle-based drawing behind
 * it, and a full-width continue button is overlaid at the bottom. Each click is forwarded to the
 * caller's lambdas, so the screen holds no state of its own.
 */
package compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.LargePaddedButton

@Composable
fun BackgroundImage(modifier: Modifier){
    // Screen size is read in dp as whole numbers and turned into floats. For example, a screen
    // 800dp high gives pAddingY = 900f.
    val configuration = LocalConfiguration.current
    val pAdding = configuration.screenWidthDp.toFloat()
    val pAddingY = configuration.screenHeightDp.toFloat() + 100
    val background = DefaultCache.cache.current.accent
    // The drawer object is rebuilt only when the accent colour or either screen dimension changes,
    // such as on rotation. Otherwise the same instance is reused across recompositions.
    val drawer = remember(
        key1 = background,
        key2 = pAdding,
        key3 = pAddingY
    ) {
        CircleBackgroundDrawer(
            paddingX = pAdding,
            paddingY = pAddingY,
            color = background
        )
    }
    // The drawer runs as the draw-behind callback, so its output is painted underneath the cropped
    // image.
    Image(
        painter = painterResource(R.drawable.ic_background),
        contentDescription = null,
        modifier = modifier.drawBehind(drawer),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun CityOnboardingContent(
    state: OnboardingSelectCityState,
    onContinueClick: () -> Unit,
    onSelectCityClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(1f),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = LocalAppStrings.current.selectCityTitle,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, top = 100.dp),
                color = DefaultCache.cache.current.textPrimary(),
                style = LocalTypography.current.titleStyle
            )
            // The label is the country name, a comma and space, then the city name, all taken from
            // state.selectedCity.
            CityButton(
                modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, top = 20.dp),
                label = "${state.selectedCity.countryName}, ${state.selectedCity.cityName}",
                onClick = onSelectCityClick
            )
            // The weighted spacer absorbs the leftover height, which pushes the image to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // This spacer keeps at least 72dp between the city button and the image, even when the
            // weighted spacer gets no height.
            Spacer(modifier = Modifier.heightIn(min = 72.dp))
            BackgroundImage(
                modifier = Modifier
            .fillMaxWidth(1f)
            )
        }
        // Declared after the Column inside the Box, so it is drawn on top of the bottom of the
        // image. It is always enabled.
        LargePaddedButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .padding(20.dp),
            onClick = onContinueClick,
            enabled = true,
            label = LocalAppStrings.current.continueButton
        )
    }
}

@Composable
fun CityButton(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        contentPadding = PaddingValues(8.dp)
    ) {
        Text(label)
    }
}
