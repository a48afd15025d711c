/*
 * Describes one element of a JSON payload as a flat record whose every property is nullable and
 * defaults to null, so kotlinx.serialization can decode objects that carry any subset of the keys.
 * Nested values reuse Click, ELKColorResponse and Item, while logos, buttons and widgets arrive as
 * lists. Each @SerialName repeats its property name, so the JSON key stays fixed even if a Kotlin
 * property is renamed, provided the annotation is kept. The class holds no logic, and callers read
 * whichever fields came back non-null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With a default Json instance, decoding {"title":"A","iconSize":24} gives title "A", iconSize 24
 * and null everywhere else, because a missing key falls back to its default. An explicit JSON null
 * also yields null. A value of the wrong kind, such as "big" for iconSize or a bare number for
 * title, makes decoding throw instead of falling back to null. Because this is a data class,
 * equals, hashCode and copy cover every constructor property, so copy(title = "B") keeps all the
 * other fields as they are. Avatar and phone number colours are held in separate Light and Dark
 * properties, and nothing here chooses between them.
 */
@Serializable
data class ELKDataResponse(
    @SerialName("title")
    val title: String? = null,
    @SerialName("badge")
    val badge: String? = null,
    @SerialName("initials")
    val initials: String? = null,
    @SerialName("icon")
    val icon: String? = null,
    @SerialName("iconSize")
    val iconSize: Int? = null,
    @SerialName("valueClick")
    val valueClick: Click? = null,
    @SerialName("value")
    val value: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("titleIcon")
    val titleIcon: String? = null,
    @SerialName("picture")
    val picture: String? = null,
    @SerialName("click")
    val click: Click? = null,
    @SerialName("valueCurrency")
    val valueCurrency: String? = null,
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("logos")
    val logos: List<String>? = null,
    @SerialName("divider")
    val divider: String? = null,
    @SerialName("isPaint")
    val isPaint: Boolean? = null,

    @SerialName("space")
    val space: Int? = null,
    @SerialName("elementName")
    val elementName: String? = null,
    @SerialName("widgetName")
    val widgetName: String? = null,
    @SerialName("isShowClickable")
    val isShowClickable: Boolean? = null,
    @SerialName("isSingleLine")
    val isSingleLine: Boolean? = null,
    @SerialName("isIconTint")
    val isIconTint: Boolean? = null,
    @SerialName("subtype")
    val subtype: String? = null,
    @SerialName("height")
    val height: Int? = null,
    @SerialName("width")
    val width: Int? = null,
    @SerialName("isLiteELK")
    val isLiteELK: Boolean? = null,
    @SerialName("any1")
    val any1: String? = null,
    @SerialName("any2")
    val any2: String? = null,
    @SerialName("any3")
    val any3: String? = null,
    @SerialName("any4")
    val any4: String? = null,
    @SerialName("any5")
    val any5: String? = null,
    @SerialName("any6")
    val any6: String? = null,
    @SerialName("any7")
    val any7: String? = null,
    @SerialName("any8")
    val any8: String? = null,
    @SerialName("any9")
    val any9: String? = null,
    @SerialName("any10")
    val any10: String? = null,

    @SerialName("templateId")
    val templateId: String? = null,
    @SerialName("adText")
    val adText: String? = null,
    @SerialName("backTitle")
    val backTitle: String? = null,
    @SerialName("backDescription")
    val backDescription: String? = null,
    @SerialName("adHideTitle")
    val adHideTitle: String? = null,
    @SerialName("adHideDescription")
    val adHideDescription: String? = null,
    @SerialName("adHideImageUrl")
    val adHideImageUrl: String? = null,
    @SerialName("weight")
    val weight: Float? = null,
    @SerialName("cardImageUrl")
    val cardImageUrl: String? = null,
    @SerialName("titleColor")
    val titleColor: ELKColorResponse? = null,
    @SerialName("descriptionColor")
    val descriptionColor: ELKColorResponse? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ELKColorResponse? = null,
    @SerialName("adTextColor")
    val adTextColor: ELKColorResponse? = null,
    @SerialName("adBackgroundColor")
    val adBackgroundColor: ELKColorResponse? = null,
    @SerialName("imageBackgroundColor")
    val imageBackgroundColor: ELKColorResponse? = null,
    @SerialName("backTitleColor")
    val backTitleColor: ELKColorResponse? = null,
    @SerialName("dotsColor")
    val dotsColor: ELKColorResponse? = null,
    @SerialName("backDescriptionColor")
    val backDescriptionColor: ELKColorResponse? = null,
    @SerialName("buttons")
    val buttons: List<Item>? = null,
    @SerialName("widgets")
    val widgets: List<Item>? = null,
    @SerialName("avatarBackgroundColorLight")
    val avatarBackgroundColorLight: ELKColorResponse? = null,
    @SerialName("avatarBackgroundColorDark")
    val avatarBackgroundColorDark: ELKColorResponse? = null,
    @SerialName("avatarTextColorLight")
    val avatarTextColorLight: ELKColorResponse? = null,
    @SerialName("avatarTextColorDark")
    val avatarTextColorDark: ELKColorResponse? = null,
    @SerialName("phoneNumberColorLight")
    val phoneNumberColorLight: ELKColorResponse? = null,
    @SerialName("phoneNumberColorDark")
    val phoneNumberColorDark: ELKColorResponse? = null
)
