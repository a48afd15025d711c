/*
 * Serializes Toggles, a set of five boolean flags, through kotlinx.serialization by hand. The
 * descriptor fixes the element keys and their indexes 0 to 4, and marks every element as optional.
 * deserialize accepts elements in any order and records each one it reads as a bit in a mask, then
 * passes that mask to Toggles along with the values. serialize leaves out a flag that equals its
 * default unless the format asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TogglesSerializer : GeneratedSerializer<Toggles> {
  /**
   * The element order sets the indexes used below, so reordering these keys changes which boolean
   * each index fills.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.config.domain.models.Toggles", TogglesSerializer, 5).apply {
    addElement("sberIDWebViewEnabled", true)
    addElement("sberIDOIDC2AppEnabled", true)
    addElement("sberIDAppTokenEnabled", true)
    addElement("app2appDialogEnabled", true)
    addElement("isNewAuthLogicAndroidEnabled", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val booleanSerializer = Boolean.serializer()
    return arrayOf(booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
        booleanSerializer)
  }

  override fun deserialize(decoder: Decoder): Toggles {
    val reader = decoder.beginStructure(descriptor)
    var index: Int
    // Bit i is set when element i is read; for example, reading only elements 1 and 4 gives 2 or
    // 16, which is 18.
    var seenMask = 0
    // Flags absent from the input stay false here, and their mask bits stay clear.
    var webViewEnabled = false
    var oidc2AppEnabled = false
    var appTokenEnabled = false
    var app2appDialogEnabled = false
    var newAuthLogicEnabled = false
    var reading = 1
    while (reading != 0) {
      // decodeElementIndex returns -1 once the structure has no more elements, which ends the
      // loop.
      index = reader.decodeElementIndex(descriptor)
      when (index) {
        -1 -> reading = 0
        0 -> {
          webViewEnabled = reader.decodeBooleanElement(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          oidc2AppEnabled = reader.decodeBooleanElement(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          appTokenEnabled = reader.decodeBooleanElement(descriptor, 2)
          seenMask = seenMask or 4
        }
        3 -> {
          app2appDialogEnabled = reader.decodeBooleanElement(descriptor, 3)
          seenMask = seenMask or 8
        }
        4 -> {
          newAuthLogicEnabled = reader.decodeBooleanElement(descriptor, 4)
          seenMask = seenMask or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    reader.endStructure(descriptor)
    return Toggles(seenMask, webViewEnabled, oidc2AppEnabled, appTokenEnabled, app2appDialogEnabled,
        newAuthLogicEnabled)
  }

  override fun serialize(encoder: Encoder, `value`: Toggles) {
    val output = encoder.beginStructure(descriptor)
    // Each element is written only when defaults are encoded or it differs from its default
    if (output.shouldEncodeElementDefault(descriptor, 0) || `value`.sidWebViewEnabled) {
      output.encodeBooleanElement(descriptor, 0, `value`.sidWebViewEnabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || !`value`.sidDOIDC2AppEnabled) {
      output.encodeBooleanElement(descriptor, 1, `value`.sidDOIDC2AppEnabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || !`value`.sidAppTokenEnabled) {
      output.encodeBooleanElement(descriptor, 2, `value`.sidAppTokenEnabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || `value`.app2appDialogEnabled) {
      output.encodeBooleanElement(descriptor, 3, `value`.app2appDialogEnabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || `value`.isNewAuthLogicAndroidEnabled) {
      output.encodeBooleanElement(descriptor, 4, `value`.isNewAuthLogicAndroidEnabled)
    }
    output.endStructure(descriptor)
  }

  /**
   * Toggles has no type parameters, so no serializers are supplied.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
