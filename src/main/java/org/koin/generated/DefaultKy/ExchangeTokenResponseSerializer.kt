/*
 * Converts ExchangeTokenResponse to and from any kotlinx.serialization format. The descriptor
 * declares four optional elements. deserialize reads those elements in whatever order the decoder
 * returns them and records which ones appeared in a bit mask. It then passes the mask and the
 * values to the class constructor. serialize delegates the element writes to the class's own write
 * method, which runs between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ExchangeTokenResponseSerializer : GeneratedSerializer<ExchangeTokenResponse> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("sid.sdk.app_token.domain.models.network.ExchangeTokenResponse", this, 4).apply {
         addElement("access_token", true)
         addElement("scope", true)
         addElement("token_type", true)
         addElement("expires_in", true)
      }

   override fun childSerializers(): Array<KSerializer<*>> {
      // Index 1 of the companion's list is the serializer for scope, the second element declared
      // above.
      val scopeSerializer = ExchangeTokenResponse.Companion.childSerializers()[1] as KSerializer<Any>
      return arrayOf(StringSerializer.nullable, scopeSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable)
   }

   override fun deserialize(decoder: Decoder): ExchangeTokenResponse {
      val input = decoder.beginStructure(descriptor)
      val scopeSerializer = ExchangeTokenResponse.Companion.childSerializers()[1] as KSerializer<List<ScopeItem>>
      var fields: Int = 0
      var expiresIn: Int? = null
      var accessToken: String? = null
      var tokenType: String? = null
      var scope: List<ScopeItem>? = null
      // Bit i is set once element i is read. For example, access_token plus expires_in gives 1 or
      // 8 = 9. The constructor receives this mask as its first argument.
      var fieldsMask: Int = 0
      var shouldBreak: Boolean = false

      while (!shouldBreak) {
         val index: Int = input.decodeElementIndex(descriptor)
         when (index) {
            -1 -> {
               shouldBreak = true
            }
            0 -> {
               // The current value is passed as the previous one, so a repeated key either
               // replaces or merges with the earlier value.
               accessToken = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, accessToken)
               fieldsMask = fieldsMask or 1
            }
            1 -> {
               scope = input.decodeNullableSerializableElement(descriptor, 1, scopeSerializer, scope)
               fieldsMask = fieldsMask or 2
            }
            2 -> {
               tokenType = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, tokenType)
               fieldsMask = fieldsMask or 4
            }
            3 -> {
               expiresIn = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, expiresIn)
               fieldsMask = fieldsMask or 8
            }
            else -> {
               // Any index outside 0–3 aborts the whole decode.
               throw UnknownFieldException(index)
            }
         }
      }

      fields = fieldsMask
      input.endStructure(descriptor)
      return ExchangeTokenResponse(fields, accessToken, scope, tokenType, expiresIn)
   }

   override fun serialize(encoder: Encoder, value: ExchangeTokenResponse) {
      val output = encoder.beginStructure(descriptor)
      ExchangeTokenResponse.`write$Self$authorization_sdk`(
         value,
         output,
         descriptor
      )
      output.endStructure(descriptor)
   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> {
      // ExchangeTokenResponse has no type parameters.
      return EMPTY_SERIALIZER_ARRAY
   }
}
