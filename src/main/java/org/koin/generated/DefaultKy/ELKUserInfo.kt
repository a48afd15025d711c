/*
 * Holds a user info node with display text, icon, badge, icon size, initials and a click action,
 * and can rebuild itself around a new child widget list.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

public data class ELKUserInfo(
  public val title: String?,
  public val icon: String?,
  public val badge: String?,
  public val iconSize: Int?,
  public val initials: String?,
  public val value: String?,
  public override val click: Click?,
  public override val load: String?,
  public override val loadLite: String?,
  public override val widgetName: String?,
  public override val isLiteELK: Boolean,
  public override val widgets: List<ELKData>?,
) : ELKData, ELKWidgetBlock {
  public override val type: String
    get() = "UserInfo"

  /**
   * Filled when any of title, icon, badge, initials or value is set, or the widget list is
   * non-empty; iconSize and click are not checked, so a node with only those set counts as empty.
   */
  public override fun isFill(): Boolean = !(title == null && icon == null && badge == null && initials == null && value == null &&
        (widgets == null || widgets.isEmpty()))

  public override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
    return ELKUserInfo(
      widgets = widgets,
      title = title,
      icon = icon,
      badge = badge,
      iconSize = iconSize,
      initials = initials,
      value = value,
      click = click,
      load = load,
      loadLite = loadLite,
      widgetName = widgetName,
      isLiteELK = isLiteELK,
    )
  }
}
