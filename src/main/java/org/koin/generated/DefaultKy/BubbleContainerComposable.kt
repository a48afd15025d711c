/*
 * Draws a padded column with a title above a coloured value text, and attaches whatever modifier
 * BubbleModifierFactory builds from the click handler and the chip data.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
public fun C.x_2.BubbleContainerComposable(
  onClick : Function2<Any?, Any?, Unit>,
  chip : ChipMediumData,
  title : String,
  value : String,
  color : Long,
) {
  // The arguments go in start, top, end, bottom order, so only the end side uses the trailing
  // padding.
  val paddedModifier = Modifier.padding(Dimens.getEdgePadding(), Dimens.getEdgePadding(), Dimens.getTrailingPadding(), Dimens.getEdgePadding())
  // The factory's modifier is chained after the padding, so whatever it adds applies inside the
  // padded area.
  val clickableModifier = paddedModifier.composed(factory = BubbleModifierFactory(onClick, chip))
  Column(clickableModifier, Arrangement.Top, Alignment.Start) {
    TitleText(title, "", Modifier.width(Dimens.getTitleWidth()))
    OffsetText(value, Modifier.padding(start = Dimens.getSubtitleTopPadding()), color = color)
  }
}
