@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/*
 * CommRequest's decoding constructor and `write$Self`, as the hand-written OfferBackFlowRequestSerializer calls
 * them (the same shape as AppTokenResponseDecoding.kt): the bit mask of the keys read comes first (bit 0 commId,
 * bit 1 rType). Both keys are required, so a missing one throws MissingFieldException, as the plugin's own
 * constructor does.
 */

/** CommRequest's decoding constructor: both keys must have been read. */
internal fun CommRequest(seen1: Int, commId: String?, rType: String?): CommRequest {
    if (3 != (3 and seen1)) {
        throwMissingFieldException(seen1, 3, OfferBackFlowRequestSerializer.descriptor)
    }
    return CommRequest(commId!!, rType!!)
}

/** CommRequest's `write$Self`: both keys are required and always written. */
internal fun CommRequest.Companion.write(self: CommRequest, writer: CompositeEncoder, serialDesc: SerialDescriptor) {
    writer.encodeStringElement(serialDesc, 0, self.getCommId())
    writer.encodeStringElement(serialDesc, 1, self.getRType())
}
