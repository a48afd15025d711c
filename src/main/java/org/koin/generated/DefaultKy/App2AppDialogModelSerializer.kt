/*
 * Converts App2AppDialogModel to and from any kotlinx.serialization format by element index. The
 * descriptor names eleven elements, and childSerializers gives each element its serializer in the
 * same index order. deserialize and serialize both address elements by those same indexes.
 * Decoding gathers values into locals plus a bit mask of the indexes seen, then passes both to the
 * model constructor. Encoding always writes the first three strings and the event category; it
 * drops the other elements when they hold their skip value, unless the format asks for defaults.
 * Any reordering of elements must be mirrored in all four members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object App2AppDialogModelSerializer : GeneratedSerializer<App2AppDialogModel> {
  /**
   * The serial name and element indexes 0 to 10 fix the layout. The second addElement argument
   * marks an element optional, so only event_type (index 2) is declared required.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.App2AppDialogModel",
      this, 11).apply {
    addElement("auth_type", true)
    addElement("type_front", true)
    addElement("event_type", false)
    addElement("channel", true)
    addElement("logUid", true)
    addElement("partnerName", true)
    addElement("sdkVersion", true)
    addElement("clientId", true)
    addElement("value", true)
    addElement("event_category", true)
    addElement("eventName", true)
  }

  /**
   * Entry i serves element i. Indexes 0, 1, 2 and 10 are plain strings, while 3 through 9 accept
   * null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer(), String.serializer(), String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer())

  public override fun deserialize(decoder: Decoder): App2AppDialogModel {
    val descriptor: SerialDescriptor = descriptor
    var eventCategory: String? = null
    var authType: String? = null
    var typeFront: String? = null
    var eventType: String? = null
    var channel: String? = null
    var logUid: String? = null
    var partnerName: String? = null
    var sdkVersion: String? = null
    var clientId: String? = null
    var value: String? = null
    var eventName: String? = null
    // bit mask of the elements present in the input
    var seen: Int = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

    // Reads elements in whatever order the input yields them until decodeElementIndex reports -1
    // for the end of the structure. Any index outside 0..10 throws UnknownFieldException.
    loop@while(true) {
      val index: Int = structDecoder.decodeElementIndex(descriptor)
      when(index) {
        -1 -> {

          break@loop
        }

        0 -> {
          authType = structDecoder.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }

        1 -> {
          typeFront = structDecoder.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }

        2 -> {
          eventType = structDecoder.decodeStringElement(descriptor, 2)
          // Element i sets bit 1 shl i. For example, input holding only event_type and channel
          // leaves seen = 4 or 8 = 12.
          seen = seen or 4
        }

        3 -> {
          // Nullable elements decode through the String serializer with a null marker, so an
          // explicit null leaves the local null while its bit is still set.
          channel = structDecoder.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(),
              channel)
          seen = seen or 8
        }

        4 -> {
          logUid = structDecoder.decodeNullableSerializableElement(descriptor, 4,
              String.serializer(),
              logUid)
          seen = seen or 16
        }

        5 -> {
          partnerName = structDecoder.decodeNullableSerializableElement(descriptor, 5,
              String.serializer(),
              partnerName)
          seen = seen or 32
        }

        6 -> {
          sdkVersion = structDecoder.decodeNullableSerializableElement(descriptor, 6,
              String.serializer(),
              sdkVersion)
          seen = seen or 64
        }

        7 -> {
          clientId = structDecoder.decodeNullableSerializableElement(descriptor, 7,
              String.serializer(),
              clientId)
          seen = seen or 128
        }

        8 -> {
          value = structDecoder.decodeNullableSerializableElement(descriptor, 8,
              String.serializer(),
              value)
          seen = seen or 256
        }

        9 -> {
          eventCategory = structDecoder.decodeNullableSerializableElement(descriptor, 9,
              String.serializer(),
              eventCategory)
          seen = seen or 512
        }

        10 -> {
          eventName = structDecoder.decodeStringElement(descriptor, 10)
          seen = seen or 1024
        }

        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure closes the object after the loop. The constructor then gets the mask first and
    // the values in its own parameter order, where eventCategory (index 9) comes before eventName,
    // with null as the last argument.
    structDecoder.endStructure(descriptor)
    return App2AppDialogModel(seen, authType, typeFront, eventType, channel, logUid, partnerName,
        sdkVersion, clientId, value, eventCategory, eventName, null)
  }

  public override fun serialize(encoder: Encoder, `value`: App2AppDialogModel) {
    val descriptor: SerialDescriptor = descriptor
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // Indexes 0 to 2 are written unconditionally, so these three strings appear in every output.
    structEncoder.encodeStringElement(descriptor, 0, value.authType)
    structEncoder.encodeStringElement(descriptor, 1, value.typeFront)
    structEncoder.encodeStringElement(descriptor, 2, value.eventType)
    // Elements 3 to 8 are left out when null, unless the format requests defaults through
    // shouldEncodeElementDefault.
    if(structEncoder.shouldEncodeElementDefault(descriptor, 3) || null != value.channel) {
      structEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
          value.channel)
    }
    if(structEncoder.shouldEncodeElementDefault(descriptor, 4) || null != value.logUid) {
      structEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(),
          value.logUid)
    }
    if(structEncoder.shouldEncodeElementDefault(descriptor, 5) || null != value.partnerName) {
      structEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(),
          value.partnerName)
    }
    if(structEncoder.shouldEncodeElementDefault(descriptor, 6) || null != value.sdkVersion) {
      structEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(),
          value.sdkVersion)
    }
    if(structEncoder.shouldEncodeElementDefault(descriptor, 7) || null != value.clientId) {
      structEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(),
          value.clientId)
    }
    if(structEncoder.shouldEncodeElementDefault(descriptor, 8) || null != value.value) {
      structEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(),
          value.value)
    }
    // The event category is written even when null, so formats that emit nulls show it as an
    // explicit null.
    structEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(),
        value.eventCategory)
    // The event name is left out only when it equals "SID Auth Popup" and defaults are not
    // requested. Any other name, such as "SID Auth Result", is written.
    if(structEncoder.shouldEncodeElementDefault(descriptor, 10) || value.eventName !=
        "SID Auth Popup") {
      structEncoder.encodeStringElement(descriptor, 10, value.eventName)
    }
    structEncoder.endStructure(descriptor)
  }

  /**
   * The model has no type parameters, so no serializers are supplied for them.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
