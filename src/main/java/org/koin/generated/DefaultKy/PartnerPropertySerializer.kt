// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts PartnerProperty2 to and from a structured format by element index, where every element
 * is optional and nullable; the descriptor's serial name is
 * sid.sdk.ui.models.root.PartnerProperty, not the Kotlin class name PartnerProperty2.
 */
public object PartnerPropertySerializer : GeneratedSerializer<PartnerProperty2> {
  /**
   * Exposes DESCRIPTOR as a plain static field on the object. The element count 15 must equal the
   * number of addElement calls, and each true flag marks an element optional, so decoding does not
   * fail when it is absent.
   */
  @JvmField
  public val DESCRIPTOR: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.PartnerProperty", this, 15).apply {
      // Call order sets the indices 0 to 14 that deserialize, serialize and childSerializers rely
      // on; inserting or moving a name here shifts every index after it, and all three places must
      // be changed together.
      addElement("partnerName", true)
      addElement("themeColorLight", true)
      addElement("themeColorDark", true)
      addElement("textLightPrimary", true)
      addElement("textDarkPrimary", true)
      addElement("textLightSecondary", true)
      addElement("textDarkSecondary", true)
      addElement("widgetBackgroundColorLight", true)
      addElement("widgetBackgroundColorDark", true)
      addElement("warningColorLight", true)
      addElement("warningColorDark", true)
      addElement("isShowErrorOnMain", true)
      addElement("errorType", true)
      addElement("elkHorizontalPadding", true)
      addElement("elkSpaceUserInfoMini", true)
  }

  /**
   * Positions must line up with DESCRIPTOR: strings at 0–10 and 12, a boolean at 11, and ints at
   * 13 and 14. Every entry is nullable.
   */
  private val childSerializers: Array<kotlinx.serialization.KSerializer<*>>
   get() {
    // The property has a getter rather than a stored value, so these serializers and the array are
    // built again on each read.
    val stringSerializer = String.serializer()
    val intSerializer = Int.serializer()
    return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, Boolean.serializer().nullable, stringSerializer.nullable, intSerializer.nullable, intSerializer.nullable)
   }

  /**
   * Reads elements in whatever order the decoder yields them, keeps the last value read for each
   * index, and then builds PartnerProperty2 from all 15 locals in descriptor order.
   */
  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PartnerProperty2 {
    val inputDecoder = decoder.beginStructure(DESCRIPTOR)
    // Bit n is set when index n is read; for example, reading only partnerName and
    // elkHorizontalPadding leaves 0x2001.
    var givenMask0 = 0
    var partnerName: String? = null
    var themeColorLight: String? = null
    var themeColorDark: String? = null
    var textLightPrimary: String? = null
    var textDarkPrimary: String? = null
    var textLightSecondary: String? = null
    var textDarkSecondary: String? = null
    var widgetBackgroundColorLight: String? = null
    var widgetBackgroundColorDark: String? = null
    var warningColorLight: String? = null
    var warningColorDark: String? = null
    var isShowErrorOnMain: Boolean? = null
    var errorType: String? = null
    var elkHorizontalPadding: Int? = null
    var elkSpaceUserInfoMini: Int? = null
    var loop = true
    // Index -1 ends the loop, and any index outside 0–14 throws kotlinx.serialization.UnknownFieldException. Each element is read with
    // the same serializer type listed at its position in childSerializers.
    while (loop) {
      when (val index = inputDecoder.decodeElementIndex(DESCRIPTOR)) {
        0 -> {
          // The last argument is the value read so far for this index, which the decoder receives
          // as the previous value if the same index comes up again.
          partnerName = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 0, String.serializer(), partnerName)
          givenMask0 = givenMask0 or 0x1
        }
        1 -> {
          themeColorLight = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 1, String.serializer(), themeColorLight)
          givenMask0 = givenMask0 or 0x2
        }
        2 -> {
          themeColorDark = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 2, String.serializer(), themeColorDark)
          givenMask0 = givenMask0 or 0x4
        }
        3 -> {
          textLightPrimary = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 3, String.serializer(), textLightPrimary)
          givenMask0 = givenMask0 or 0x8
        }
        4 -> {
          textDarkPrimary = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 4, String.serializer(), textDarkPrimary)
          givenMask0 = givenMask0 or 0x10
        }
        5 -> {
          textLightSecondary = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 5, String.serializer(), textLightSecondary)
          givenMask0 = givenMask0 or 0x20
        }
        6 -> {
          textDarkSecondary = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 6, String.serializer(), textDarkSecondary)
          givenMask0 = givenMask0 or 0x40
        }
        7 -> {
          widgetBackgroundColorLight = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 7, String.serializer(), widgetBackgroundColorLight)
          givenMask0 = givenMask0 or 0x80
        }
        8 -> {
          widgetBackgroundColorDark = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 8, String.serializer(), widgetBackgroundColorDark)
          givenMask0 = givenMask0 or 0x100
        }
        9 -> {
          warningColorLight = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 9, String.serializer(), warningColorLight)
          givenMask0 = givenMask0 or 0x200
        }
        10 -> {
          warningColorDark = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 10, String.serializer(), warningColorDark)
          givenMask0 = givenMask0 or 0x400
        }
        11 -> {
          // Index 11 is the only boolean element, so it uses Boolean.serializer() instead of the string
          // serializer.
          isShowErrorOnMain = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 11, Boolean.serializer(), isShowErrorOnMain)
          givenMask0 = givenMask0 or 0x800
        }
        12 -> {
          errorType = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 12, String.serializer(), errorType)
          givenMask0 = givenMask0 or 0x1000
        }
        13 -> {
          // Indices 13 and 14 are the only int elements and use Int.serializer().
          elkHorizontalPadding = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 13, Int.serializer(), elkHorizontalPadding)
          givenMask0 = givenMask0 or 0x2000
        }
        14 -> {
          elkSpaceUserInfoMini = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 14, Int.serializer(), elkSpaceUserInfoMini)
          givenMask0 = givenMask0 or 0x4000
        }
        -1 -> loop = false
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    // endStructure is called only once decodeElementIndex has returned -1, so the decoder can
    // finish the structure before the object is built.
    inputDecoder.endStructure(DESCRIPTOR)
    // Fields never read stay null.
    return PartnerProperty2(partnerName, themeColorLight, themeColorDark, textLightPrimary, textDarkPrimary, textLightSecondary, textDarkSecondary, widgetBackgroundColorLight, widgetBackgroundColorDark, warningColorLight, warningColorDark, isShowErrorOnMain, errorType, elkHorizontalPadding, elkSpaceUserInfoMini)
  }

  /**
   * Writes elements in index order from 0 to 14, using the same serializer at each index as
   * deserialize, so each written element is read back into the same field.
   */
  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: PartnerProperty2) {
    // beginStructure returns the composite encoder that every element write and the closing
    // endStructure go through.
    val outputDecoder = encoder.beginStructure(DESCRIPTOR)
    // A null field is written only when the format asks for defaults to be encoded.
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 0) || `value`.partnerName != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 0, String.serializer(), `value`.partnerName)
    // For example, with defaults off, a null themeColorLight writes nothing at index 1, and
    // deserialize then leaves that field null, which is the same value.
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 1) || `value`.themeColorLight != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 1, String.serializer(), `value`.themeColorLight)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 2) || `value`.themeColorDark != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 2, String.serializer(), `value`.themeColorDark)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 3) || `value`.textLightPrimary != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 3, String.serializer(), `value`.textLightPrimary)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 4) || `value`.textDarkPrimary != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 4, String.serializer(), `value`.textDarkPrimary)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 5) || `value`.textLightSecondary != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 5, String.serializer(), `value`.textLightSecondary)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 6) || `value`.textDarkSecondary != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 6, String.serializer(), `value`.textDarkSecondary)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 7) || `value`.widgetBackgroundColorLight != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 7, String.serializer(), `value`.widgetBackgroundColorLight)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 8) || `value`.widgetBackgroundColorDark != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 8, String.serializer(), `value`.widgetBackgroundColorDark)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 9) || `value`.warningColorLight != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 9, String.serializer(), `value`.warningColorLight)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 10) || `value`.warningColorDark != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 10, String.serializer(), `value`.warningColorDark)
    // Index 11 is written with Boolean.serializer(), and 13 and 14 with Int.serializer(), matching
    // their positions in childSerializers.
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 11) || `value`.isShowErrorOnMain != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 11, Boolean.serializer(), `value`.isShowErrorOnMain)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 12) || `value`.errorType != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 12, String.serializer(), `value`.errorType)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 13) || `value`.elkHorizontalPadding != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 13, Int.serializer(), `value`.elkHorizontalPadding)
    if (outputDecoder.shouldEncodeElementDefault(DESCRIPTOR, 14) || `value`.elkSpaceUserInfoMini != null) outputDecoder.encodeNullableSerializableElement(DESCRIPTOR, 14, Int.serializer(), `value`.elkSpaceUserInfoMini)
    // Closes the structure only after all fifteen conditional writes have run.
    outputDecoder.endStructure(DESCRIPTOR)
  }

  /**
   * Returns the same DESCRIPTOR instance on every call, so both ways of reaching the descriptor
   * agree.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor get() = DESCRIPTOR

  /**
   * Returns the getter's value, so each call gets a newly built array.
   */
  public override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = childSerializers

  /**
   * PartnerProperty2 takes no type parameters, so the array of type-argument serializers is empty.
   */
  public override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
