/*
 * Wraps one of two callbacks as a single Function1 chosen by a private kind tag that only the
 * public constructors set, so the casts in invoke match the target's type. Kind 0 reduces a
 * GalvenorError to a boolean for a BooleanCallback, and kind 1 passes a measured IntSize width to
 * ErrorStatusCalls for a RangeSliderState.
 */
package app.gateway.response

import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.unit.IntSize
import cloud.galvenor.mobile_sdk.models.GalvenorError

class ErrorStatusFunction private constructor(
    private val kind: Int,
    private val target: Any,
): Function1<Any, Unit> {
    constructor(callback: BooleanCallback, parser: ResponseParser) : this(0, callback)

    constructor(state: RangeSliderState) : this(1, state)

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val statusCode = (p1 as GalvenorError).statusCode
                (target as BooleanCallback).invoke(
                    if (statusCode != null) {
                        // Codes below 300 or in 400..499 give true, so 200 and 404 give true while
                        // 302 and 500 give false.
                        statusCode < 300 || statusCode in 400..499
                    } else {
                        // An error with no status code always reports false.
                        false
                    }
                )
            }

            else -> {
                // The width (the upper 32 bits of the packed size value)
                ErrorStatusCalls.setStartThumbWidth(target as RangeSliderState, (p1 as IntSize).width.toFloat())
            }
        }
    }
}
