/*
 * Converts SIDPreferences to and from a structured format through ten indexed elements. Texts,
 * five colors, fonts, dimensions and network use their own serializers, and the error type uses a
 * nullable serializer taken from position 9 of SIDPreferences.`$childSerializers`. Decoding
 * collects elements into locals, records in a bit mask each index it reads, and passes that mask
 * to the SIDPreferences constructor. Encoding hands all element writes to
 * SIDPreferences.`write$Self` between opening and closing the structure. The file-level
 * suppression and opt-in give access to the library's internal descriptor and empty-array helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kotlinx.serialization.internal.GeneratedSerializer
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDDimensions
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDFonts
import sid.sdk.global.models.SIDNetwork
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.SIDTexts

public object SIDPreferencesSerializer : GeneratedSerializer<SIDPreferences> {
  /**
   * All ten elements are added as optional, so any of them may be absent from the input; the count
   * 10 must equal the number of addElement calls.
   */
  @JvmField
  internal val DESCRIPTOR: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDPreferences", this, 10).apply {
      addElement("texts", true)
      addElement("themeColor", true)
      addElement("primaryColor", true)
      addElement("secondaryColor", true)
      addElement("warningColor", true)
      addElement("widgetBackgroundColor", true)
      addElement("fonts", true)
      addElement("dimensions", true)
      addElement("network", true)
      addElement("elkErrorType", true)
  }

  /**
   * Only position 9 is wrapped as nullable, matching decodeNullableSerializableElement for index 9
   * against decodeSerializableElement for indices 0 to 8; the order must follow the addElement
   * calls.
   */
  private val childSerializers: Array<KSerializer<*>>
   get() = arrayOf(SIDTextsSerializer, SIDColorSerializer, SIDColorSerializer, SIDColorSerializer, SIDColorSerializer, SIDColorSerializer, SIDFontsSerializer, SIDDimensionsSerializer, SIDNetworkSerializer, (SIDPreferences.`$childSerializers`[9] as KSerializer<Any>).nullable)
  public override fun deserialize(decoder: Decoder): SIDPreferences {
    val inputDecoder = decoder.beginStructure(DESCRIPTOR)
    // Fetched once before the loop so that index 9 can look up its serializer from the
    // SIDPreferences table.
    val serializers = SIDPreferences.`$childSerializers`
    // Bit n is set when index n is read; for example, reading only texts and network gives 0x101.
    var givenMask0 = 0
    var texts: SIDTexts? = null
    var themeColor: SIDColor? = null
    var primaryColor: SIDColor? = null
    var secondaryColor: SIDColor? = null
    var warningColor: SIDColor? = null
    var widgetBackgroundColor: SIDColor? = null
    var fonts: SIDFonts? = null
    var dimensions: SIDDimensions? = null
    var network: SIDNetwork? = null
    var elkErrorType: SIDErrorTypes? = null
    var loop = true
    while (loop) {
      when (val index = inputDecoder.decodeElementIndex(DESCRIPTOR)) {
        0 -> {
          texts = inputDecoder.decodeSerializableElement(DESCRIPTOR, 0, SIDTextsSerializer, texts)
          givenMask0 = givenMask0 or 0x1
        }
        1 -> {
          themeColor = inputDecoder.decodeSerializableElement(DESCRIPTOR, 1, SIDColorSerializer, themeColor)
          givenMask0 = givenMask0 or 0x2
        }
        2 -> {
          primaryColor = inputDecoder.decodeSerializableElement(DESCRIPTOR, 2, SIDColorSerializer, primaryColor)
          givenMask0 = givenMask0 or 0x4
        }
        3 -> {
          secondaryColor = inputDecoder.decodeSerializableElement(DESCRIPTOR, 3, SIDColorSerializer, secondaryColor)
          givenMask0 = givenMask0 or 0x8
        }
        4 -> {
          warningColor = inputDecoder.decodeSerializableElement(DESCRIPTOR, 4, SIDColorSerializer, warningColor)
          givenMask0 = givenMask0 or 0x10
        }
        5 -> {
          widgetBackgroundColor = inputDecoder.decodeSerializableElement(DESCRIPTOR, 5, SIDColorSerializer, widgetBackgroundColor)
          givenMask0 = givenMask0 or 0x20
        }
        6 -> {
          fonts = inputDecoder.decodeSerializableElement(DESCRIPTOR, 6, SIDFontsSerializer, fonts)
          givenMask0 = givenMask0 or 0x40
        }
        7 -> {
          dimensions = inputDecoder.decodeSerializableElement(DESCRIPTOR, 7, SIDDimensionsSerializer, dimensions)
          givenMask0 = givenMask0 or 0x80
        }
        8 -> {
          network = inputDecoder.decodeSerializableElement(DESCRIPTOR, 8, SIDNetworkSerializer, network)
          givenMask0 = givenMask0 or 0x100
        }
        9 -> {
          // This is the only element that may decode to null; the cast to
          // KSerializer<SIDErrorTypes> depends on what SIDPreferences keeps at position 9.
          elkErrorType = inputDecoder.decodeNullableSerializableElement(DESCRIPTOR, 9, serializers[9] as KSerializer<SIDErrorTypes>, elkErrorType)
          givenMask0 = givenMask0 or 0x200
        }
        -1 -> loop = false
        else -> throw UnknownFieldException(index)
      }
    }
    inputDecoder.endStructure(DESCRIPTOR)
    // The mask goes to the constructor ahead of the ten values, so the constructor can tell which
    // elements were read and which were absent and left null.
    return SIDPreferences(givenMask0, texts, themeColor, primaryColor, secondaryColor, warningColor, widgetBackgroundColor, fonts, dimensions, network, elkErrorType, null)
  }

  public override fun serialize(encoder: Encoder, `value`: SIDPreferences) {
    val outputDecoder = encoder.beginStructure(DESCRIPTOR)
    // Every element write, including any choice to skip defaults, happens inside write$Self; this
    // method only opens and closes the structure around it.
    SIDPreferences.`write$Self`(`value`, outputDecoder, DESCRIPTOR)
    outputDecoder.endStructure(DESCRIPTOR)
  }

  /**
   * Returns the same DESCRIPTOR instance that deserialize and serialize pass to the decoder and
   * encoder.
   */
  public override val descriptor: SerialDescriptor get() = DESCRIPTOR

  /**
   * Returns the getter's value, so each call builds a new array and reads SIDPreferences' table
   * again.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = childSerializers

  /**
   * SIDPreferences takes no type parameters, so the array of type-argument serializers is empty.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
