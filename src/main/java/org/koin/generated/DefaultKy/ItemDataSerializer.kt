/*
 * Reads and writes ItemPropertyData values through kotlinx.serialization as one structure of 62
 * optional, nullable elements, each addressed by the position its name gets when the init block
 * registers it. The descriptor's element list, the childSerializers array and the deserialize
 * when-branches all share that numbering, so adding or moving an element means changing all three
 * together. Decoding gathers each element into a local, records its presence in two Int bit masks,
 * and passes the masks and values to the ItemPropertyData constructor. Encoding opens a structure
 * and leaves the field writes to ItemPropertyData.write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in and the file-level suppression permit the use of library types from the internal
 * package, such as GeneratedSerializer and PluginGeneratedSerialDescriptor. As a Kotlin object,
 * this serializer and its descriptor are built once, on first use.
 */
@OptIn(InternalSerializationApi::class)
public object ItemDataSerializer : GeneratedSerializer<ItemPropertyData> {
    /**
     * The last argument, 62, is the element count and must equal the number of addElement calls in
     * init. Passing this lets the descriptor ask this object for childSerializers and
     * typeParametersSerializers when it needs element descriptors.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.ELKDataResponse", this, 62)

    /**
     * Names are registered in index order: the first call is index 0 (title) and the last is index
     * 61 (phoneNumberColorDark). The true flag marks each element optional, so input may leave any
     * of them out.
     */
    init {
      descriptor.addElement("title", true)
      descriptor.addElement("badge", true)
      descriptor.addElement("initials", true)
      descriptor.addElement("icon", true)
      // Index 4. Its Int serializer sits at position 4 of childSerializers, and it is decoded by
      // case 4.
      descriptor.addElement("iconSize", true)
      descriptor.addElement("valueClick", true)
      descriptor.addElement("value", true)
      descriptor.addElement("description", true)
      descriptor.addElement("titleIcon", true)
      descriptor.addElement("picture", true)
      descriptor.addElement("click", true)
      descriptor.addElement("valueCurrency", true)
      descriptor.addElement("currency", true)
      // Index 13 is one of three list elements. Their serializers come from
      // ItemPropertyData.childSerializers rather than being named in this file.
      descriptor.addElement("logos", true)
      descriptor.addElement("divider", true)
      descriptor.addElement("isPaint", true)
      descriptor.addElement("space", true)
      descriptor.addElement("elementName", true)
      descriptor.addElement("widgetName", true)
      descriptor.addElement("isShowClickable", true)
      descriptor.addElement("isSingleLine", true)
      descriptor.addElement("isIconTint", true)
      descriptor.addElement("subtype", true)
      descriptor.addElement("height", true)
      descriptor.addElement("width", true)
      descriptor.addElement("isLiteELK", true)
      // Indices 26 to 35 are ten String elements, any1 through any10. They are decoded like every
      // other String element.
      descriptor.addElement("any1", true)
      descriptor.addElement("any2", true)
      descriptor.addElement("any3", true)
      descriptor.addElement("any4", true)
      descriptor.addElement("any5", true)
      descriptor.addElement("any6", true)
      descriptor.addElement("any7", true)
      descriptor.addElement("any8", true)
      descriptor.addElement("any9", true)
      descriptor.addElement("any10", true)
      descriptor.addElement("templateId", true)
      descriptor.addElement("adText", true)
      descriptor.addElement("backTitle", true)
      descriptor.addElement("backDescription", true)
      descriptor.addElement("adHideTitle", true)
      descriptor.addElement("adHideDescription", true)
      descriptor.addElement("adHideImageUrl", true)
      // Index 43 is the only Float element.
      descriptor.addElement("weight", true)
      descriptor.addElement("cardImageUrl", true)
      // Indices 45 to 53 and 56 to 61 are the colour elements. All of them are read with
      // ColorValueSerializer.
      descriptor.addElement("titleColor", true)
      descriptor.addElement("descriptionColor", true)
      descriptor.addElement("backgroundColor", true)
      descriptor.addElement("adTextColor", true)
      descriptor.addElement("adBackgroundColor", true)
      descriptor.addElement("imageBackgroundColor", true)
      descriptor.addElement("backTitleColor", true)
      descriptor.addElement("dotsColor", true)
      descriptor.addElement("backDescriptionColor", true)
      // Indices 54 and 55 are the other two list elements. Like index 13, they take their
      // serializer from the ItemPropertyData child serializer array.
      descriptor.addElement("buttons", true)
      descriptor.addElement("widgets", true)
      descriptor.addElement("avatarBackgroundColorLight", true)
      descriptor.addElement("avatarBackgroundColorDark", true)
      descriptor.addElement("avatarTextColorLight", true)
      descriptor.addElement("avatarTextColorDark", true)
      descriptor.addElement("phoneNumberColorLight", true)
      descriptor.addElement("phoneNumberColorDark", true)
    }

     /**
      * Returns one serializer per element, in descriptor index order. Each is made nullable
      * because every property this serializer reads may be null. For example, position 5 is
      * ClickActionSerializer.nullable for valueClick, and position 43 is
      * Float.serializer().nullable for weight.
      */
     override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 13, 54 and 55 of this array are read here, for logos, buttons and widgets.
        val childSerializers = ItemPropertyData.childSerializers()
        // Reordering this array without the same change to the descriptor and to deserialize would
        // pair element names with the wrong serializers.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, ClickActionSerializer.nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, ClickActionSerializer.nullable, String.serializer().nullable, String.serializer().nullable, childSerializers[13].nullable, String.serializer().nullable, Boolean.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Float.serializer().nullable, String.serializer().nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, childSerializers[54].nullable, childSerializers[55].nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable, ColorValueSerializer.nullable)
    }

     /**
      * Empty because ItemPropertyData has no type parameters.
      */
     override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements in whatever order the decoder reports them until it signals the end, then
     * builds one ItemPropertyData. The input may skip any element; a skipped element stays null
     * and its mask bit stays clear.
     */
    override fun deserialize(decoder: Decoder): ItemPropertyData {
      // Opens the composite read. Every element read goes through dec, and the endStructure call
      // after the loop closes it.
      val dec = decoder.beginStructure(descriptor)
      // Fetched once, so the three list branches use the same serializers that childSerializers
      // reports for those positions.
      val childSerializers = ItemPropertyData.childSerializers()
      // Each local starts as null. That null is the value passed on for any element the input
      // never supplies.
      var title: String? = null
      var badge: String? = null
      var initials: String? = null
      var icon: String? = null
      var iconSize: Int? = null
      // Both Click elements, valueClick at index 5 and click at index 10, are decoded with
      // ClickActionSerializer.
      var valueClick: Click? = null
      var value: String? = null
      var description: String? = null
      var titleIcon: String? = null
      var picture: String? = null
      var click: Click? = null
      var valueCurrency: String? = null
      var currency: String? = null
      // The three list locals (logos, buttons and widgets) are decoded with childSerializers
      // entries 13, 54 and 55.
      var logos: List<ItemPropertyData>? = null
      var divider: String? = null
      var isPaint: Boolean? = null
      var space: Int? = null
      var elementName: String? = null
      var widgetName: String? = null
      var isShowClickable: Boolean? = null
      var isSingleLine: Boolean? = null
      var isIconTint: Boolean? = null
      var subtype: String? = null
      var height: Int? = null
      var width: Int? = null
      var isLiteELK: Boolean? = null
      var any1: String? = null
      var any2: String? = null
      var any3: String? = null
      var any4: String? = null
      var any5: String? = null
      var any6: String? = null
      var any7: String? = null
      var any8: String? = null
      var any9: String? = null
      var any10: String? = null
      var templateId: String? = null
      var adText: String? = null
      var backTitle: String? = null
      var backDescription: String? = null
      var adHideTitle: String? = null
      var adHideDescription: String? = null
      var adHideImageUrl: String? = null
      var weight: Float? = null
      var cardImageUrl: String? = null
      var titleColor: ColorValue? = null
      var descriptionColor: ColorValue? = null
      var backgroundColor: ColorValue? = null
      var adTextColor: ColorValue? = null
      var adBackgroundColor: ColorValue? = null
      var imageBackgroundColor: ColorValue? = null
      var backTitleColor: ColorValue? = null
      var dotsColor: ColorValue? = null
      var backDescriptionColor: ColorValue? = null
      var buttons: List<ItemPropertyData>? = null
      var widgets: List<ItemPropertyData>? = null
      var avatarBackgroundColorLight: ColorValue? = null
      var avatarBackgroundColorDark: ColorValue? = null
      var avatarTextColorLight: ColorValue? = null
      var avatarTextColorDark: ColorValue? = null
      var phoneNumberColorLight: ColorValue? = null
      var phoneNumberColorDark: ColorValue? = null
      // Presence bits for indices 0 to 31, where element i sets bit i. For example, isLiteELK at
      // index 25 sets 1 shl 25 = 33554432.
      var bitMask0 = 0
      // Presence bits for indices 32 to 61, where element i sets bit i minus 32, so only bits 0 to
      // 29 are used. For example, titleColor at index 45 sets bit 13.
      var bitMask1 = 0
      // Only the end-of-structure index clears this flag. An unknown index leaves the loop by
      // throwing instead.
      var shouldDecode = true
      while (shouldDecode) {
        // decodeElementIndex returns the descriptor index of the next element, or -1
        // (CompositeDecoder.DECODE_DONE) once the structure has no more elements.
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> shouldDecode = false
          // Each branch passes the current local as the previous value. If a key appears twice,
          // the decoder has the earlier result on hand, and the returned value replaces the local.
          0 -> {
            title = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
            // Bits are ORed in, so reading an element again, or reading elements in any order,
            // leaves the other bits unchanged. If title is the first element read, bitMask0
            // becomes 1.
            bitMask0 = bitMask0 or (1 shl 0)
          }
          1 -> {
            badge = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), badge)
            bitMask0 = bitMask0 or (1 shl 1)
          }
          2 -> {
            initials = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), initials)
            bitMask0 = bitMask0 or (1 shl 2)
          }
          3 -> {
            icon = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), icon)
            bitMask0 = bitMask0 or (1 shl 3)
          }
          4 -> {
            iconSize = dec.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), iconSize)
            bitMask0 = bitMask0 or (1 shl 4)
          }
          // ClickActionSerializer is passed without .nullable because
          // decodeNullableSerializableElement handles a null value itself. Position 5 of
          // childSerializers wraps the same serializer as nullable.
          5 -> {
            valueClick = dec.decodeNullableSerializableElement(descriptor, 5, ClickActionSerializer, valueClick)
            bitMask0 = bitMask0 or (1 shl 5)
          }
          6 -> {
            value = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), value)
            bitMask0 = bitMask0 or (1 shl 6)
          }
          7 -> {
            description = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), description)
            bitMask0 = bitMask0 or (1 shl 7)
          }
          8 -> {
            titleIcon = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), titleIcon)
            bitMask0 = bitMask0 or (1 shl 8)
          }
          9 -> {
            picture = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), picture)
            bitMask0 = bitMask0 or (1 shl 9)
          }
          10 -> {
            click = dec.decodeNullableSerializableElement(descriptor, 10, ClickActionSerializer, click)
            bitMask0 = bitMask0 or (1 shl 10)
          }
          11 -> {
            valueCurrency = dec.decodeNullableSerializableElement(descriptor, 11, String.serializer(), valueCurrency)
            bitMask0 = bitMask0 or (1 shl 11)
          }
          12 -> {
            currency = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), currency)
            bitMask0 = bitMask0 or (1 shl 12)
          }
          13 -> {
            // Uses the childSerializers entry fetched before the loop, without .nullable, for the
            // same reason as the ClickActionSerializer branches.
            logos = dec.decodeNullableSerializableElement(descriptor, 13, childSerializers[13], logos)
            bitMask0 = bitMask0 or (1 shl 13)
          }
          14 -> {
            divider = dec.decodeNullableSerializableElement(descriptor, 14, String.serializer(), divider)
            bitMask0 = bitMask0 or (1 shl 14)
          }
          15 -> {
            isPaint = dec.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), isPaint)
            bitMask0 = bitMask0 or (1 shl 15)
          }
          16 -> {
            space = dec.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), space)
            bitMask0 = bitMask0 or (1 shl 16)
          }
          17 -> {
            elementName = dec.decodeNullableSerializableElement(descriptor, 17, String.serializer(), elementName)
            bitMask0 = bitMask0 or (1 shl 17)
          }
          18 -> {
            widgetName = dec.decodeNullableSerializableElement(descriptor, 18, String.serializer(), widgetName)
            bitMask0 = bitMask0 or (1 shl 18)
          }
          19 -> {
            isShowClickable = dec.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), isShowClickable)
            bitMask0 = bitMask0 or (1 shl 19)
          }
          20 -> {
            isSingleLine = dec.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), isSingleLine)
            bitMask0 = bitMask0 or (1 shl 20)
          }
          21 -> {
            isIconTint = dec.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), isIconTint)
            bitMask0 = bitMask0 or (1 shl 21)
          }
          22 -> {
            subtype = dec.decodeNullableSerializableElement(descriptor, 22, String.serializer(), subtype)
            bitMask0 = bitMask0 or (1 shl 22)
          }
          23 -> {
            height = dec.decodeNullableSerializableElement(descriptor, 23, Int.serializer(), height)
            bitMask0 = bitMask0 or (1 shl 23)
          }
          24 -> {
            width = dec.decodeNullableSerializableElement(descriptor, 24, Int.serializer(), width)
            bitMask0 = bitMask0 or (1 shl 24)
          }
          25 -> {
            isLiteELK = dec.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), isLiteELK)
            bitMask0 = bitMask0 or (1 shl 25)
          }
          26 -> {
            any1 = dec.decodeNullableSerializableElement(descriptor, 26, String.serializer(), any1)
            bitMask0 = bitMask0 or (1 shl 26)
          }
          27 -> {
            any2 = dec.decodeNullableSerializableElement(descriptor, 27, String.serializer(), any2)
            bitMask0 = bitMask0 or (1 shl 27)
          }
          28 -> {
            any3 = dec.decodeNullableSerializableElement(descriptor, 28, String.serializer(), any3)
            bitMask0 = bitMask0 or (1 shl 28)
          }
          29 -> {
            any4 = dec.decodeNullableSerializableElement(descriptor, 29, String.serializer(), any4)
            bitMask0 = bitMask0 or (1 shl 29)
          }
          30 -> {
            any5 = dec.decodeNullableSerializableElement(descriptor, 30, String.serializer(), any5)
            bitMask0 = bitMask0 or (1 shl 30)
          }
          31 -> {
            any6 = dec.decodeNullableSerializableElement(descriptor, 31, String.serializer(), any6)
            // 1 shl 31 is Int.MIN_VALUE, so bitMask0 becomes negative once any6 is read. The mask
            // is only a bit pattern, so the sign carries no meaning.
            bitMask0 = bitMask0 or (1 shl 31)
          }
          32 -> {
            any7 = dec.decodeNullableSerializableElement(descriptor, 32, String.serializer(), any7)
            // From index 32 on, bits go into bitMask1 and restart at bit 0, because bitMask0 has
            // no bits left.
            bitMask1 = bitMask1 or (1 shl 0)
          }
          33 -> {
            any8 = dec.decodeNullableSerializableElement(descriptor, 33, String.serializer(), any8)
            bitMask1 = bitMask1 or (1 shl 1)
          }
          34 -> {
            any9 = dec.decodeNullableSerializableElement(descriptor, 34, String.serializer(), any9)
            bitMask1 = bitMask1 or (1 shl 2)
          }
          35 -> {
            any10 = dec.decodeNullableSerializableElement(descriptor, 35, String.serializer(), any10)
            bitMask1 = bitMask1 or (1 shl 3)
          }
          36 -> {
            templateId = dec.decodeNullableSerializableElement(descriptor, 36, String.serializer(), templateId)
            bitMask1 = bitMask1 or (1 shl 4)
          }
          37 -> {
            adText = dec.decodeNullableSerializableElement(descriptor, 37, String.serializer(), adText)
            bitMask1 = bitMask1 or (1 shl 5)
          }
          38 -> {
            backTitle = dec.decodeNullableSerializableElement(descriptor, 38, String.serializer(), backTitle)
            bitMask1 = bitMask1 or (1 shl 6)
          }
          39 -> {
            backDescription = dec.decodeNullableSerializableElement(descriptor, 39, String.serializer(), backDescription)
            bitMask1 = bitMask1 or (1 shl 7)
          }
          40 -> {
            adHideTitle = dec.decodeNullableSerializableElement(descriptor, 40, String.serializer(), adHideTitle)
            bitMask1 = bitMask1 or (1 shl 8)
          }
          41 -> {
            adHideDescription = dec.decodeNullableSerializableElement(descriptor, 41, String.serializer(), adHideDescription)
            bitMask1 = bitMask1 or (1 shl 9)
          }
          42 -> {
            adHideImageUrl = dec.decodeNullableSerializableElement(descriptor, 42, String.serializer(), adHideImageUrl)
            bitMask1 = bitMask1 or (1 shl 10)
          }
          43 -> {
            // weight is the only element decoded with Float.serializer().
            weight = dec.decodeNullableSerializableElement(descriptor, 43, Float.serializer(), weight)
            bitMask1 = bitMask1 or (1 shl 11)
          }
          44 -> {
            cardImageUrl = dec.decodeNullableSerializableElement(descriptor, 44, String.serializer(), cardImageUrl)
            bitMask1 = bitMask1 or (1 shl 12)
          }
          45 -> {
            // Every colour branch uses ColorValueSerializer, matching positions 45 to 53 and 56 to
            // 61 of childSerializers.
            titleColor = dec.decodeNullableSerializableElement(descriptor, 45, ColorValueSerializer, titleColor)
            bitMask1 = bitMask1 or (1 shl 13)
          }
          46 -> {
            descriptionColor = dec.decodeNullableSerializableElement(descriptor, 46, ColorValueSerializer, descriptionColor)
            bitMask1 = bitMask1 or (1 shl 14)
          }
          47 -> {
            backgroundColor = dec.decodeNullableSerializableElement(descriptor, 47, ColorValueSerializer, backgroundColor)
            bitMask1 = bitMask1 or (1 shl 15)
          }
          48 -> {
            adTextColor = dec.decodeNullableSerializableElement(descriptor, 48, ColorValueSerializer, adTextColor)
            bitMask1 = bitMask1 or (1 shl 16)
          }
          49 -> {
            adBackgroundColor = dec.decodeNullableSerializableElement(descriptor, 49, ColorValueSerializer, adBackgroundColor)
            bitMask1 = bitMask1 or (1 shl 17)
          }
          50 -> {
            imageBackgroundColor = dec.decodeNullableSerializableElement(descriptor, 50, ColorValueSerializer, imageBackgroundColor)
            bitMask1 = bitMask1 or (1 shl 18)
          }
          51 -> {
            backTitleColor = dec.decodeNullableSerializableElement(descriptor, 51, ColorValueSerializer, backTitleColor)
            bitMask1 = bitMask1 or (1 shl 19)
          }
          52 -> {
            dotsColor = dec.decodeNullableSerializableElement(descriptor, 52, ColorValueSerializer, dotsColor)
            bitMask1 = bitMask1 or (1 shl 20)
          }
          53 -> {
            backDescriptionColor = dec.decodeNullableSerializableElement(descriptor, 53, ColorValueSerializer, backDescriptionColor)
            bitMask1 = bitMask1 or (1 shl 21)
          }
          54 -> {
            // buttons and widgets take their list serializers from childSerializers entries 54 and
            // 55, fetched once before the loop.
            buttons = dec.decodeNullableSerializableElement(descriptor, 54, childSerializers[54], buttons)
            bitMask1 = bitMask1 or (1 shl 22)
          }
          55 -> {
            widgets = dec.decodeNullableSerializableElement(descriptor, 55, childSerializers[55], widgets)
            bitMask1 = bitMask1 or (1 shl 23)
          }
          56 -> {
            avatarBackgroundColorLight = dec.decodeNullableSerializableElement(descriptor, 56, ColorValueSerializer, avatarBackgroundColorLight)
            bitMask1 = bitMask1 or (1 shl 24)
          }
          57 -> {
            avatarBackgroundColorDark = dec.decodeNullableSerializableElement(descriptor, 57, ColorValueSerializer, avatarBackgroundColorDark)
            bitMask1 = bitMask1 or (1 shl 25)
          }
          58 -> {
            avatarTextColorLight = dec.decodeNullableSerializableElement(descriptor, 58, ColorValueSerializer, avatarTextColorLight)
            bitMask1 = bitMask1 or (1 shl 26)
          }
          59 -> {
            avatarTextColorDark = dec.decodeNullableSerializableElement(descriptor, 59, ColorValueSerializer, avatarTextColorDark)
            bitMask1 = bitMask1 or (1 shl 27)
          }
          60 -> {
            phoneNumberColorLight = dec.decodeNullableSerializableElement(descriptor, 60, ColorValueSerializer, phoneNumberColorLight)
            bitMask1 = bitMask1 or (1 shl 28)
          }
          61 -> {
            // Index 61 is the highest index and sets bit 29 of bitMask1, so bits 30 and 31 of that
            // mask are never set.
            phoneNumberColorDark = dec.decodeNullableSerializableElement(descriptor, 61, ColorValueSerializer, phoneNumberColorDark)
            bitMask1 = bitMask1 or (1 shl 29)
          }
          else -> throw UnknownFieldException(index)
        }
      }
      // Closes the structure opened by beginStructure. It runs only after DECODE_DONE, so an
      // UnknownFieldException or a failed element read skips it.
      dec.endStructure(descriptor)
      // Passes both masks first, then all 62 values in descriptor order. The masks tell the
      // constructor which elements were actually read and which are null only because they were
      // absent.
      return ItemPropertyData(bitMask0, bitMask1, title, badge, initials, icon, iconSize, valueClick, value, description, titleIcon, picture, click, valueCurrency, currency, logos, divider, isPaint, space, elementName, widgetName, isShowClickable, isSingleLine, isIconTint, subtype, height, width, isLiteELK, any1, any2, any3, any4, any5, any6, any7, any8, any9, any10, templateId, adText, backTitle, backDescription, adHideTitle, adHideDescription, adHideImageUrl, weight, cardImageUrl, titleColor, descriptionColor, backgroundColor, adTextColor, adBackgroundColor, imageBackgroundColor, backTitleColor, dotsColor, backDescriptionColor, buttons, widgets, avatarBackgroundColorLight, avatarBackgroundColorDark, avatarTextColorLight, avatarTextColorDark, phoneNumberColorLight, phoneNumberColorDark)
    }

    /**
     * Writes a value as the same 62-element structure. Which elements are written, and in what
     * order, is decided inside ItemPropertyData.write.
     */
    override fun serialize(encoder: Encoder, `value`: ItemPropertyData) {
      // dec is the composite encoder for this structure. It must be closed by endStructure once
      // the write returns.
      val dec = encoder.beginStructure(descriptor)
      // The descriptor is passed so the element indices that write uses line up with the names
      // registered in init.
      ItemPropertyData.write(`value`, dec, descriptor)
      dec.endStructure(descriptor)
    }
}
