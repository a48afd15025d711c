/*
 * Maps one untyped argument to a result by switching on the integer kind fixed at construction, so
 * one class can serve as many separate Function1 callbacks. Each branch casts its argument to the
 * type it expects and throws ClassCastException on any other type. The branches share no state,
 * and any kind outside 0 to 9 reaches the final branch.
 */
package app.filters

import app.filter2.CatalogFilter
import app.geometry.Point
import app.geometry.SizeUtils
import app.model.CategoryInfo
import app.model.CountValue
import app.model.ItemId
import app.model.PageIndex
import app.model.PriceValue
import app.model.RatingValue
import app.model.TextRangeValue
import api.ApiResponse
import app.options.BoolValue
import app.options.FilterMappers
import app.options.FilterOptionSelected
import app.options.OptionMappers
import app.textfield.TextInputValue
import app.units.ColorValue
import reviews.ReviewsFilter
import retrofit2.HttpException
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto

// One function object for several small callbacks; [kind] selects the branch.
class DomainMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            run {
                val filter = p1 as CatalogFilter.BoolFilter
            }
        }
        1 -> {
            run {
                val value = p1 as TextInputValue
            }
        }
        2 -> {
            val throwable = p1 as Throwable
            // True only for an HttpException with status 500 or above: 503 gives true, 404 gives
            // false, and a throwable that is not an HttpException gives false.
            throwable is HttpException && throwable.code() > 499
        }
        3 -> {
            run {
                val value = p1 as TextInputValue
            }
        }
        4 -> {
            // Restores a saved list; a stored `false` stands for a missing optional value.
            val args = p1 as List<Any?>
            // The list is read by position at indices 0 through 8. Index 2 must hold a value, and
            // so must index 6 after the false check, because of the non-null assertions. Index 7
            // must already be a CountValue rather than a saved form.
            FilterOptionSelected(
                id = args[0] as ItemId,
                page = args[1] as PageIndex,
                term = args[2]?.let { FilterMappers.colorValueMapper.restore(it) as ColorValue }!!,
                price = args[3]?.takeIf { it != false }?.let { FilterMappers.textRangeMapper.restore(it) as TextRangeValue },
                filters = args[4]?.takeIf { it != false }?.let { OptionMappers.boolValueMapper.restore(it) as BoolValue },
                author = args[5]?.takeIf { it != false }?.let { FilterMappers.categoryMapper.restore(it) as CategoryInfo },
                authorPath = args[6]?.takeIf { it != false }?.let { OptionMappers.ratingMapper.restore(it) as RatingValue }!!.value,
                publisherId = (args[7] as CountValue).value,
                typeId = args[8]?.takeIf { it != false }?.let { OptionMappers.priceMapper.restore(it) as PriceValue },
            )
        }
        5 -> (p1 as UserInfoDomain).contact
        6 -> {
            ((p1 as ApiResponse<*>).data as BasketDto?)?.let { d -> d.id } ?: ""
        }
        7 -> {
            run {
                val p1 = p1 as ReviewsFilter
            }
        }
        8 -> {
            // Returns the argument unchanged, null included.
            val x = p1
            x
        }
        9 -> {
            // The two floats are packed into the high and low 32 bits.
            val r = p1 as SizeUtils
            // The bits are reinterpreted, not converted: high bits 0x3F800000 and low bits
            // 0x40000000 give Point(1.0, 2.0). Masking with 0xffffffffL before toInt keeps only
            // the low half.
            Point(
                java.lang.Float.intBitsToFloat((r.packedValue shr 32).toInt()),
                java.lang.Float.intBitsToFloat((r.packedValue and 0xffffffffL).toInt())
            )
        }
        else -> {
            run {
                val model = p1 as Long
            }
        }
    }
}
