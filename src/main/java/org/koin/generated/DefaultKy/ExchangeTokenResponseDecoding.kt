package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/*
 * ExchangeTokenResponse's child serializers, decoding constructor and `write$Self`, as the hand-written
 * ExchangeTokenResponseSerializer calls them (the same shape as AppTokenResponseDecoding.kt): the bit mask of
 * the keys read comes first (bit 0 access_token, bit 1 scope, bit 2 token_type, bit 3 expires_in); a key that
 * was not read keeps its null default.
 */

/** The child serializers in element order: only scope (a list of ScopeItem) has an entry. */
internal fun ExchangeTokenResponse.Companion.childSerializers(): Array<KSerializer<*>?> =
    arrayOf(null, ListSerializer(ScopeItem.serializer()), null, null)

/** ExchangeTokenResponse's decoding constructor: a key not read keeps its null default. */
internal fun ExchangeTokenResponse(
    seen: Int, accessToken: String?, scope: List<ScopeItem>?, tokenType: String?, expiresIn: Int?,
): ExchangeTokenResponse = ExchangeTokenResponse(
    accessToken = if (seen and 1 != 0) accessToken else null,
    scope = if (seen and 2 != 0) scope else null,
    tokenType = if (seen and 4 != 0) tokenType else null,
    expiresIn = if (seen and 8 != 0) expiresIn else null,
)

/** ExchangeTokenResponse's `write$Self`: a key is written when the format asks for defaults or it is not null. */
internal fun ExchangeTokenResponse.Companion.`write$Self$authorization_sdk`(
    self: ExchangeTokenResponse, output: CompositeEncoder, serialDesc: SerialDescriptor,
) {
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.accessToken != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.accessToken)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.scope != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, ListSerializer(ScopeItem.serializer()), self.scope)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || self.tokenType != null) {
        output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.tokenType)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.expiresIn != null) {
        output.encodeNullableSerializableElement(serialDesc, 3, Int.serializer(), self.expiresIn)
    }
}
