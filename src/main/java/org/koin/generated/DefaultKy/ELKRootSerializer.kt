/*
 * Converts a structure named "sid.sdk.ui.models.root.ELKRoot" with thirteen elements to and from a
 * kotlinx.serialization format. The descriptor is built once in the init block, and its element
 * order fixes the indices that childSerializers, deserialize and serialize all use. deserialize
 * reads elements in whatever order the decoder reports them and records each one in a bitmask. It
 * then builds a ComposeOwner from that mask and the values. serialize casts its argument to
 * ComposeOwner and leaves out most elements that still hold their default value. The list and
 * RootType serializers at indices 6 and 7 come from ComposeOwner.cachedSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import sid.sdk.ui.models.root.ELKData

public object ELKRootSerializer : GeneratedSerializer<Any> {
  /**
   * Holds the descriptor that the init block builds, so every call shares one instance.
   */
  @JvmField
  public val pluginDescriptor: SerialDescriptor

  init {
    // Each boolean argument below marks its element as optional. rootType (index 7) is the only
    // element passed false, so it is the only required one.
    val elements = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.ELKRoot", this, 13)
    elements.addElement("partnerProperty", true)
    elements.addElement("versionPart", true)
    elements.addElement("load", true)
    elements.addElement("loadLite", true)
    elements.addElement("widgetName", true)
    elements.addElement("isLiteELK", true)
    elements.addElement("widgets", true)
    elements.addElement("rootType", false)
    elements.addElement("type", true)
    elements.addElement("statusAnalytic", true)
    elements.addElement("widgetTypeAnalytic", true)
    elements.addElement("widgetNameAnalytic", true)
    elements.addElement("avatarAnalytic", true)
    pluginDescriptor = elements
  }

  override val descriptor: SerialDescriptor get() = pluginDescriptor

  /**
   * The structure has no type parameters, so there are no parameter serializers to report.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Formats call this to find the serializer for each element, and the array is indexed like the
   * descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val cached = ComposeOwner.cachedSerializers
    val partnerProperty = PartnerPropertySerializer.nullable
    val string = StringSerializer
    val versionPart = string.nullable
    val load = string.nullable
    val loadLite = string.nullable
    val widgetName = string.nullable
    // The non-null assertions throw NullPointerException if the cached array has null at index 6
    // or 7.
    val widgets = cached[6]!!
    val rootType = cached[7]!!
    val statusAnalytic = string.nullable
    val widgetTypeAnalytic = string.nullable
    val widgetNameAnalytic = string.nullable
    val avatarAnalytic = string.nullable
    // Entries follow element order. Index 5 (BooleanSerializer) and index 8 (plain string) are not
    // made nullable, matching how they are read with decodeBooleanElement and decodeStringElement
    // instead of decodeNullableSerializableElement.
    return arrayOf<KSerializer<*>>(
      partnerProperty, versionPart, load, loadLite, widgetName, BooleanSerializer, widgets, rootType, string,
      statusAnalytic, widgetTypeAnalytic, widgetNameAnalytic, avatarAnalytic
    )
  }

  override fun deserialize(decoder: Decoder): Any {
    val descriptor = pluginDescriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val cached = ComposeOwner.cachedSerializers
    var statusAnalytic: String? = null
    var widgetTypeAnalytic: String? = null
    var widgetNameAnalytic: String? = null
    var partnerProperty: PartnerProperty2? = null
    var versionPart: String? = null
    var load: String? = null
    var loadLite: String? = null
    var widgetName: String? = null
    var avatarAnalytic: String? = null
    var widgets: List<*>? = null
    var rootType: RootType? = null
    var type: String? = null
    // bit n of seenMask marks element n as read
    var seenMask = 0
    var reading = true
    // Elements that never appear keep these starting values: false for isLiteELK and null for
    // everything else, including type.
    var isLiteELK = false
    while (reading) {
      // -1 ends the loop, and any index outside 0..12 throws UnknownFieldException.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          // If an index repeats, it is decoded again with the current value passed as the previous
          // one, and the result replaces the local.
          partnerProperty = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, partnerProperty)
          seenMask = seenMask or 1
        }
        1 -> {
          versionPart = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, versionPart)
          seenMask = seenMask or 2
        }
        2 -> {
          load = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, load)
          seenMask = seenMask or 4
        }
        3 -> {
          loadLite = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, loadLite)
          seenMask = seenMask or 8
        }
        4 -> {
          widgetName = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, widgetName)
          seenMask = seenMask or 0x10
        }
        5 -> {
          isLiteELK = compositeDecoder.decodeBooleanElement(descriptor, 5)
          seenMask = seenMask or 0x20
        }
        6 -> {
          // The cached serializer is cast without a check, so a serializer of another type fails
          // only when it is used.
          widgets = compositeDecoder.decodeSerializableElement(descriptor, 6, cached[6] as KSerializer<List<*>?>, widgets)
          seenMask = seenMask or 0x40
        }
        7 -> {
          rootType = compositeDecoder.decodeSerializableElement(descriptor, 7, cached[7] as KSerializer<RootType?>, rootType)
          seenMask = seenMask or 0x80
        }
        8 -> {
          // type is read as a plain string, so an explicit null in the input cannot be stored
          // here.
          type = compositeDecoder.decodeStringElement(descriptor, 8)
          seenMask = seenMask or 0x100
        }
        9 -> {
          statusAnalytic = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, statusAnalytic)
          seenMask = seenMask or 0x200
        }
        10 -> {
          widgetTypeAnalytic = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, widgetTypeAnalytic)
          seenMask = seenMask or 0x400
        }
        11 -> {
          widgetNameAnalytic = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, widgetNameAnalytic)
          seenMask = seenMask or 0x800
        }
        12 -> {
          avatarAnalytic = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer, avatarAnalytic)
          seenMask = seenMask or 0x1000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed before the object is built, so a decoder error at the end surfaces
    // before any construction happens.
    compositeDecoder.endStructure(descriptor)
    // The mask goes in first, ahead of the values. For example, input that holds only rootType and
    // type gives seenMask 0x80 or 0x100 = 0x180, and the other eleven locals stay at their
    // starting values.
    return ComposeOwner(
      seenMask, partnerProperty, versionPart, load, loadLite, widgetName, isLiteELK, widgets, rootType, type,
      statusAnalytic, widgetTypeAnalytic, widgetNameAnalytic, avatarAnalytic
    )
  }

  override fun serialize(encoder: Encoder, value: Any) {
    // Any value that is not a ComposeOwner throws ClassCastException before anything is written.
    val root = value as ComposeOwner
    val descriptor = pluginDescriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val cached = ComposeOwner.cachedSerializers
    // Each optional element follows the same rule: it is written when the encoder asks for
    // defaults or when the value differs from its default. Here the default is null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || root.partnerProperty() != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, root.partnerProperty())
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || root.versionPart != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, root.versionPart)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || root.load != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, root.load)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || root.loadLite != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, root.loadLite)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || root.widgetName != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, root.widgetName)
    }

    // isLiteELK is written only when it is true, unless defaults are requested.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || root.isLiteELK) {
      compositeEncoder.encodeBooleanElement(descriptor, 5, root.isLiteELK)
    }

    // This is list equality, so any empty list counts as the default and is skipped.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || root.widgets != emptyList<Any?>()) {
      compositeEncoder.encodeSerializableElement(descriptor, 6, cached[6] as KSerializer<List<ELKData>?>, root.widgets)
    }

    // rootType has no default check and is always written, which fits its required flag in the
    // descriptor.
    compositeEncoder.encodeSerializableElement(descriptor, 7, cached[7] as KSerializer<RootType>, root.rootType)
    // type is left out when it equals "Root".
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || root.type != "Root") {
      compositeEncoder.encodeStringElement(descriptor, 8, root.type)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || root.statusAnalytic != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer, root.statusAnalytic)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || root.widgetTypeAnalytic != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer, root.widgetTypeAnalytic)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || root.widgetNameAnalytic != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer, root.widgetNameAnalytic)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || root.avatarAnalytic != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer, root.avatarAnalytic)
    }

    compositeEncoder.endStructure(descriptor)
  }
}
