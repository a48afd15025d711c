package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Представляет блок, содержащий данные о номере телефона, его иконке, действиях, значении и дополнительно о виджетах (блоках).
 * @property value Значение телефона.
 * @property icon Иконка телефона.
 * @property click Данные для обработки нажатия на телефон.
 * @property loadLite Данные для Lite версии.
 * @property widgets Виджеты (блоки), которые входят в данный блок.
 */
public data class ELKPhoneBlock(
  public val value: String?,
  public val icon: String?,
  public override val click: Click?,
  public override val load: String?,
  public override val loadLite: String?,
  public override val widgetName: String?,
  public override val isLiteELK: Boolean,
  public override val widgets: List<ELKData>?,
  ) : ELKData, ElkWidgetData, ElkDataSource {
  /** Заполнен ли блок значением телефона. */
  public override fun isFill(): Boolean = value != null

  /**
   * These are declared in the body, so they are left out of equals, hashCode and toString, and
   * copy resets them to null.
   */
  public override var elkLabel: String? = null

  public override var elkTooltip: String? = null

  public override var elkDescription: String? = null

  public override var elkAvatarStatus: String? = null

  public override val type: String
    get() = "PhoneBlock"

  /**
   * This returns a new block and leaves the receiver unchanged. title, subtitle, description and
   * action are not carried over.
   */
  public override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
    return copy(`widgets` = widgets)
  }
}
