/*
 * Renders a medium chip by resolving the title and the title and background colors from the data,
 * then handing them with the caller's content to a tab-bar layout with default spacing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

public object ChipMediumRenderer {
  @Composable
  public fun ChipMedium(data: ChipMediumData, content: @Composable () -> Unit) {
    // A null title becomes an empty string.
    val title = data.title ?: ""
    val icon = data.icon
    val titleColor = ColorResolver.resolveColor(data.titleColor, NoOpUnitAction.getInstance())
    TabBarContent(
      backgroundColor = ColorResolver.resolveColor(data.backgroundColor,
          FallbackColorAction.getInstance()),
      spacing = getDefaultSpacing(),
      content = BubbleContainerComposable(content, data, icon, title, titleColor),
    )
  }
}
