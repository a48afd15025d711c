package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Элемент быстрого действия ELK: заголовок, иконка и обработчик нажатия.
 *
 * @param title Текст компонента
 * @param icon Иконка
 * @param click Обработчик нажатия
 * ---
 * ELK hotkey element: title, icon and click handler.
 *
 * @param title Component text
 * @param icon Icon
 * @param click Click handler
 */
data class ELKHotKey(
  val title: String? = null,
  val icon: String? = null,
  override val click: Click? = null,
  override val load: String? = null,
  override val loadLite: String? = null,
  override val widgetName: String? = null,
  override val isLiteELK: Boolean = false,
  override val widgets: List<ELKData>? = null,
) : ELKData, ELKWidgetBlock {

  override val type = "Hotkey"

  /**
   * Only title, icon, load or a non-empty widget list make the hotkey filled. Click, loadLite or
   * widgetName alone do not.
   */
  override fun isFill() =
    title != null || icon != null || load != null || !widgets.isNullOrEmpty()

  /**
   * Returns a copy in which only widgets differs.
   */
  override fun replaceWidgets(widgets: List<ELKData>?) =
    copy(widgets = widgets)
}
