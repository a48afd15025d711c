/*
 * Runs one untyped argument through the branch chosen by kind, casting p1 to each branch's
 * expected type, so a wrong type throws ClassCastException. Some branches only cast and return
 * Unit. The rest rebuild a TextRangeValue from two stored color values, test for a digit, turn a
 * promocode failure into a basket action, or pack a Point into one long.
 */
package app.filters

import app.basket2.PromocodeState
import app.basket4.BasketAction
import app.core2.MoscowDate
import app.errors.GenericError
import app.errors.ParsedError
import app.geometry.PackedPoint
import app.geometry.Point
import app.model.TextRangeValue
import app.options.FilterMappers
import app.units.ColorValue
import logging.Logger2

// One function object for several small callbacks; [kind] selects the branch.
class ErrorMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            run {
                val filter = p1 as AvailabilityUiFilter
            }
        }
        1 -> {
            run {
                val date = p1 as MoscowDate
            }
        }
        2 -> {
            val l = p1 as List<Any>
            // Both ends are required; a null element throws NullPointerException through the !!.
            TextRangeValue(
                from = l[0]?.let { FilterMappers.colorValueMapper.restore(it) as ColorValue }!!.value,
                to = l[1]?.let { FilterMappers.colorValueMapper.restore(it) as ColorValue }!!.value,
            )
        }
        3 -> {
            // Character.isDigit accepts any Unicode decimal digit, not just ASCII 0 to 9.
            Character.isDigit(p1 as Char)
        }
        4 -> {
            run {
                val text = p1 as String
            }
        }
        5 -> {
            run {
                val e = p1 as Throwable
                // Four known codes map to a specific promocode result without logging. Any other
                // code, or any non-GenericError, is logged and wrapped as a common error. That
                // wrapping throws ClassCastException if the throwable is not a ParsedError.
                if (e is GenericError) {
                    when (e.code) {
                        "a6c99e0f-6a8b-4f9d-a0b5-9a6c598ee32b" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeInvalid)
                        "82ec2974-77bc-4bc2-836b-0294e43d8342" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeNotFound)
                        "767b25de-053e-4426-aa6d-0ddb4189bb24" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeInitial)
                        "d94b19cc-114f-4f44-9cc4-4138e80a87b9" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeExpired)
                        else -> {
                            Logger2.e(e)
                            BasketAction.PromocodeCommonError(e as ParsedError)
                        }
                    }
                } else {
                    Logger2.e(e)
                    BasketAction.PromocodeCommonError(e as ParsedError)
                }
            }
        }
        6 -> {
            // Packs both floats' raw bits into one long: x high, y low.
            val p1 = p1 as Point
            // toLong sign-extends a negative bit pattern, so y is masked to 32 bits before the or.
            // x needs no mask because shl 32 drops its upper bits. Point(1.0, 2.0) gives
            // 0x3F80000040000000.
            PackedPoint((p1.x.toRawBits().toLong() shl 32) or (p1.y.toRawBits().toLong() and 0xffffffffL))
        }
        else -> {
            run {
                val value = p1 as Int
            }
        }
    }
}
