/*
 * Renders a user avatar as a clipped square in three layers: a tinted background, then a
 * placeholder (a default icon or the initials), then the remote image from Coil's AsyncImage on
 * top. The remembered imageLoaded flag ties the layers together. AsyncImage's onSuccess sets it,
 * which recomposes the avatar and drops the placeholder. The image is drawn last in the Box, so
 * once loaded it covers everything beneath it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sid.sdk.auth.R

/**
 * Draws a square box of size dp, clipped to cornerRadius dp; size 40 gives 40.dp by 40.dp. A
 * placeholder shows until AsyncImage reports success.
 */
@Composable
public fun `UserAvatar`(
  link: String,
  modifier: Modifier = Modifier,
  size: Float = Dimens.smallSpacing,
  name: String? = null,
  cornerRadius: Float = Dimens.unitSize,
  contentScale: ContentScale = ContentScale.Crop,
  alpha: Float = DefaultAlpha,
  colorFilter: ColorFilter? = null,
  color: Color = Color.doKeywordColor,
  initials: String? = null,
) {
  // Set once the remote image has loaded; hides the placeholder underneath it
  var imageLoaded by remember<MutableState<Boolean>> { mutableStateOf<Boolean>(false) }
  Box(modifier.width(size.dp)
      .height(size.dp)
      .clip(RoundedCornerShape(cornerRadius.dp))) {
    // The opaque base colour depends on the theme, so the translucent tint painted over it looks
    // consistent in light and dark modes.
    val backgroundColor = Color(if (isDarkTheme()) 0xFF333333 else 0xFFFFFFFF)
    // The two background modifiers stack in order: the base colour first, then the avatar colour
    // at 20% alpha over it.
    Box(Modifier.fillMaxWidth()
        .fillMaxHeight()
        .background(backgroundColor)
        .background(color.copy(alpha = 0.2f)))
    // There is no else branch, so nothing is drawn here once imageLoaded is true. Non-null
    // initials, even an empty string, take the place of the icon.
    when {
      initials == null && !imageLoaded -> Image(painter = painterResource(R.drawable.ic_sid_user_avatar),
          contentDescription = null, modifier = Modifier.fillMaxSize().wrapContentSize().align(Alignment.Center),
          colorFilter = ColorFilter.tint(color))
      initials != null && !imageLoaded -> // Show user initials if available
      SubtleText(text = initials, modifier = Modifier.align(Alignment.Center), color = color)
    }
    // The image is sized from size alone, not from modifier. While loading or after a failure,
    // onSuccess never fires and the placeholder stays visible.
    AsyncImage(link, name, Modifier.width(size.dp).height(size.dp), onSuccess = {
      imageLoaded = true
    }, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter)
  }
}
