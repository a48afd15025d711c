/*
 * Converts RootShow to and from kotlinx.serialization formats by listing its twelve elements by
 * hand. The descriptor sets each element's serial name, position and optional flag.
 * childSerializers, deserialize and serialize all refer to elements by the same indices, 0 to 11,
 * so all three must change together. deserialize takes elements in whatever order the decoder
 * reports them, records each one in a bit mask and passes the mask along with the values to a
 * RootShow constructor. serialize always writes the first three elements, and writes most of the
 * others only when they hold a non-default value or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(
    InternalSerializationApi::class,
    ExperimentalSerializationApi::class
)
public object RootShowSerializer : GeneratedSerializer<RootShow> {
  /**
   * The name given here is the serial name that formats see, and 12 must equal the number of
   * addElement calls. The second argument of addElement says whether the element may be missing
   * from the input; only event_type is marked as required.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.RootShow",
      this, 12).apply {
    addElement("auth_type", true)
    addElement("type_front", true)
    addElement("event_type", false)
    addElement("channel", true)
    addElement("logUid", true)
    addElement("partnerName", true)
    addElement("sdkVersion", true)
    addElement("clientId", true)
    addElement("widget_name", true)
    addElement("widget_type", true)
    addElement("event_category", true)
    addElement("eventName", true)
  }

  /**
   * Returns one serializer per index, in descriptor order. Indices 0, 1, 2 and 11 are non-null
   * strings and indices 3 to 10 are nullable, which matches the decode calls below.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer0 = String.serializer()
    return arrayOf<KSerializer<*>>(stringSerializer0, stringSerializer0, stringSerializer0, stringSerializer0.nullable,
        stringSerializer0.nullable, stringSerializer0.nullable, stringSerializer0.nullable,
        stringSerializer0.nullable, stringSerializer0.nullable, stringSerializer0.nullable,
        stringSerializer0.nullable, stringSerializer0)
  }

  /**
   * Every local starts as null, so a field missing from the input reaches the constructor as null
   * with its bit clear in seen.
   */
  override fun deserialize(decoder: Decoder): RootShow {
    var authType: String? = null
    var typeFront: String? = null
    var eventType: String? = null
    var channel: String? = null
    var logUid: String? = null
    var partnerName: String? = null
    var sdkVersion: String? = null
    var clientId: String? = null
    var widgetName: String? = null
    var widgetType: String? = null
    var eventCategory: String? = null
    var eventName: String? = null
    // Bit mask of the elements read, passed on to the constructor
    var seen = 0
    var input = decoder.beginStructure(descriptor)
    var done = false
    // The decoder decides the order. If an element appears twice, its later value replaces the
    // earlier one.
    while (!done) {
      var index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> done = true
        0 -> {
          authType = input.decodeStringElement(descriptor, 0)
          // Each index sets bit 1 shl index. For example, reading only event_type and eventName
          // gives seen = 0x4 or 0x800 = 0x804.
          seen = seen or 0x1
        }
        1 -> {
          typeFront = input.decodeStringElement(descriptor, 1)
          seen = seen or 0x2
        }
        2 -> {
          eventType = input.decodeStringElement(descriptor, 2)
          seen = seen or 0x4
        }
        3 -> {
          // The current value is passed in as the previous value, which a format may use when the
          // same element appears more than once.
          channel = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel)
          seen = seen or 0x8
        }
        4 -> {
          logUid = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), logUid)
          seen = seen or 0x10
        }
        5 -> {
          partnerName = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), partnerName)
          seen = seen or 0x20
        }
        6 -> {
          sdkVersion = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), sdkVersion)
          seen = seen or 0x40
        }
        7 -> {
          clientId = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), clientId)
          seen = seen or 0x80
        }
        8 -> {
          widgetName = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), widgetName)
          seen = seen or 0x100
        }
        9 -> {
          widgetType = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), widgetType)
          seen = seen or 0x200
        }
        10 -> {
          eventCategory = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), eventCategory)
          seen = seen or 0x400
        }
        11 -> {
          eventName = input.decodeStringElement(descriptor, 11)
          seen = seen or 0x800
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Lets the decoder close the structure before the object is built.
    input.endStructure(descriptor)
    // The arguments after seen follow descriptor indices 0 to 11 in order.
    return RootShow(seen, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion,
        clientId, widgetName, widgetType, eventCategory, eventName)
  }

  /**
   * Elements 0 to 2 go through encodeStringElement with no check, so those three RootShow
   * properties are non-null strings.
   */
  override fun serialize(encoder: Encoder, `value`: RootShow) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, `value`.authType)
    output.encodeStringElement(descriptor, 1, `value`.typeFront)
    output.encodeStringElement(descriptor, 2, `value`.eventType)
    // The same pattern covers indices 3 to 9. A null value is skipped unless the format asks for
    // defaults, so a null in these fields usually leaves the element out of the output.
    if (output.shouldEncodeElementDefault(descriptor, 3) || `value`.channel != null) {
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), `value`.channel)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || `value`.logUid != null) {
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), `value`.logUid)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || `value`.partnerName != null) {
      output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), `value`.partnerName)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || `value`.sdkVersion != null) {
      output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), `value`.sdkVersion)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || `value`.clientId != null) {
      output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), `value`.clientId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || `value`.widgetName != null) {
      output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), `value`.widgetName)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || `value`.widgetType != null) {
      output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), `value`.widgetType)
    }
    // eventCategory is written on every call, even when it is null, with no check for defaults.
    output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), `value`.eventCategory)
    // eventName is left out when it equals "SID_ELK_Profile screen" and the format does not ask
    // for defaults. Any other value is written.
    if (output.shouldEncodeElementDefault(descriptor, 11) || `value`.eventName != "SID_ELK_Profile screen") {
      output.encodeStringElement(descriptor, 11, `value`.eventName)
    }
    output.endStructure(descriptor)
  }

  /**
   * RootShow has no type parameters, so there are no type-argument serializers to return.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
