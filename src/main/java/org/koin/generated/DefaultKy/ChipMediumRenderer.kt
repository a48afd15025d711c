/*
 * Renders a chip by reading its title, icon and colors from ChipMediumData and passing them to
 * TabBarContent, with the caller's content wrapped in BubbleContainerComposable.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

public object ChipMediumRenderer {
  @Composable
  public fun ChipMedium(data: ChipMediumData, content: @Composable () -> Unit) {
    // A null title becomes an empty string, so the bubble never gets a null title.
    val title = data.getTitle() ?: ""
    val icon = data.getIcon()
    // The two colors use different error actions: NoOpUnitAction for the title and
    // FallbackColorAction for the background.
    val titleColor = ColorResolver.resolveColor(data.getTitleColor(), NoOpUnitAction.getInstance())
    TabBarContent(
      backgroundColor = ColorResolver.resolveColor(data.getBackgroundColor(),
          FallbackColorAction.getInstance()),
      spacing = getDefaultSpacing(),
      content = BubbleContainerComposable(content, data, icon, title, titleColor),
    )
  }
}
