package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/*
 * AppTokenResponse's decoding constructor and `write$Self`, as the hand-written AppTokenResponseSerializer calls
 * them (the same shape as EventDecodingConstructors.kt): the bit mask of the keys read comes first (bit 0
 * success, bit 1 data); a key that was not read keeps its null default.
 */

/** AppTokenResponse's decoding constructor: a key not read keeps its null default. */
internal fun AppTokenResponse(seen: Int, success: Boolean?, data: AppTokenData?): AppTokenResponse = AppTokenResponse(
    success = if (seen and 1 != 0) success else null,
    data = if (seen and 2 != 0) data else null,
)

/** AppTokenResponse's `write$Self`: a key is written when the format asks for defaults or it is not null. */
internal fun AppTokenResponse.Companion.writeSelf(self: AppTokenResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.getSuccess() != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), self.getSuccess())
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.getData() != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, AppTokenData.serializer(), self.getData())
    }
}
