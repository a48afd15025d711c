package app.filters

import app.core2.MoscowDate
import app.geometry.PackedPoint
import app.geometry.Point
import app.model.TextRangeValue
import app.options.FilterMappers
import app.units.ColorValue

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
            // Both ends must be present; a null end throws at `!!`.
            TextRangeValue(
                from = l[0]?.let { FilterMappers.colorValueMapper.restore(it) as ColorValue }!!.value,
                to = l[1]?.let { FilterMappers.colorValueMapper.restore(it) as ColorValue }!!.value,
            )
        }
        3 -> {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
            Character.isDigit(p1 as Char)
        }
        4 -> {
            run {
                val text = p1 as String
            }
        }
        // 5 (promocode errors to basket effects) lives in app.basket3.BasketActor, its only user.
        6 -> {
            // Packs both floats' raw bits into one long: x high, y low.
            val p1 = p1 as Point
            // y is masked because toLong sign-extends, and its high bits would overwrite x. For
            // example (1.0, 2.0) packs to 0x3F800000_40000000.
            PackedPoint((p1.x.toRawBits().toLong() shl 32) or (p1.y.toRawBits().toLong() and 0xffffffffL))
        }
        else -> {
            run {
                val value = p1 as Int
            }
        }
    }
}
