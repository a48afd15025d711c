/*
 * Holds a scroll section node with an optional title and icon, counts as filled only when it has
 * at least one child widget, and rebuilds itself around a new child widget list while keeping
 * every other field.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

public data class ELKScrollSection(
  public val title: String?,
  public val icon: String?,
  public override val load: String?,
  public override val loadLite: String?,
  public override val widgetName: String?,
  public override val isLiteELK: Boolean,
  public override val widgets: List<ELKData>?,
) : ELKData {
  public override val type: String
    get() = "ScrollSection"

  public override fun isFill(): Boolean = !(widgets == null || widgets.isEmpty())

  public override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
    return ELKScrollSection(
      widgets = widgets,
      title = title,
      icon = icon,
      load = load,
      loadLite = loadLite,
      widgetName = widgetName,
      isLiteELK = isLiteELK,
    )
  }
}
