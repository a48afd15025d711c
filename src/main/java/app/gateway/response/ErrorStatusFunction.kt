/*
 * Adapts a callback by a kind tag set at construction: kind 0 reduces a GalvenorError to a boolean
 * for a BooleanCallback, and kind 1 forwards the upper half of a packed value to the f1_2 held in
 * k4_2's h.
 */
package app.gateway.response

import W.k4_2
import androidx.compose.runtime.f1_2
import cloud.galvenor.mobile_sdk.models.GalvenorError
import j1.l_2

class ErrorStatusFunction private constructor(
    private val kind: Int,
    private val target: Any,
): Function1<Any, Unit> {
    constructor(callback: BooleanCallback, parser: ResponseParser) : this(0, callback)

    constructor(state: k4_2) : this(1, state)

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val statusCode = (p1 as GalvenorError).statusCode
                (target as BooleanCallback).invoke(
                    if (statusCode != null) {
                        // True for codes below 300 or in 400..499: 200 and 404 give true, while
                        // 302 and 500 give false.
                        statusCode < 300 || statusCode in 400..499
                    } else {
                        // A missing status code counts as false.
                        false
                    }
                )
            }

            else -> {
                // The upper 32 bits of the packed size value
                ((target as k4_2).h as f1_2).j(((p1 as l_2).a shr 32).toInt())
            }
        }
    }
}
