package app.mobile.callbacks

import app.basket.toBasketDomain
import api.ApiResponse
import app.reservation.mapper.ReservedOrderMapper
import app.writereview.WriteReviewPhoto
import utils.orZero
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.favorite.FavoriteProductDto
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto

/**
 * Each kind casts p1 to one fixed type, so passing the wrong type throws ClassCastException; kinds
 * without a branch return Unit.
 */
class ProductDataMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
0 -> (p1 as ProductDomain).changeBookmarkLoading(true)
1 -> (p1 as WriteReviewPhoto).copy(isLoading = false, hasError = true, uploadedPhoto = null)
2 -> Unit
3 -> Unit
// Restores a saved annotation range: [type, item, start, end, tag]
4 -> {
            // The list needs at least five entries, and the !! casts throw NullPointerException if
            // type, start, end or tag is null.
            val list = p1 as List<Any?>
            val type = (list[0] as V0.e_2?)!!
            val start = (list[2] as Int?)!!
            val end = (list[3] as Int?)!!
            val tag = (list[4] as String?)!!
            // Ordinals 0 to 6 each use their own converter; any other ordinal throws
            // NoWhenBranchMatchedException.
            when (type.ordinal) {
                0 -> {
                    val value = list[1]
                    // A stored false is treated like null, so item!! then throws for either.
                    val item = if (value != false && value != null) androidx.compose.ui.text.SaversKt.h.b.invoke(value) as V0.s_2? else null
                    androidx.compose.ui.text.AnnotatedString.c_2(tag, start, end, item!!)
                }
                1 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) androidx.compose.ui.text.SaversKt.i.b.invoke(value) as androidx.compose.ui.text.SpanStyle? else null
                    androidx.compose.ui.text.AnnotatedString.c_2(tag, start, end, item!!)
                }
                2 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) androidx.compose.ui.text.SaversKt.d.b.invoke(value) as V0.U_2? else null
                    androidx.compose.ui.text.AnnotatedString.c_2(tag, start, end, item!!)
                }
                3 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) androidx.compose.ui.text.SaversKt.e.b.invoke(value) as V0.T_2? else null
                    androidx.compose.ui.text.AnnotatedString.c_2(tag, start, end, item!!)
                }
                4 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) androidx.compose.ui.text.SaversKt.f.b.invoke(value) as V0.i_2.b? else null
                    androidx.compose.ui.text.AnnotatedString.c_2(tag, start, end, item!!)
                }
                5 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) androidx.compose.ui.text.SaversKt.g.b.invoke(value) as V0.i_2.a_2? else null
                    androidx.compose.ui.text.AnnotatedString.c_2(tag, start, end, item!!)
                }
                6 -> {
                    val value = list[1] as String?
                    androidx.compose.ui.text.AnnotatedString.c_2(tag, start, end, V0.J_2(value!!))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
// Null data gives null, not an empty basket.
5 -> ((p1 as ApiResponse<BasketDto>).data)?.let { it.toBasketDomain() }
6 -> Unit
// Null data gives a null list. An id other than point, courier or post maps to UNKNOWN.
8 -> i0.h(p1 as Map<*, *>)
9 -> Unit
// The second value is 0 if pagination or total is missing. For example, a total of 37.0 gives 37.
10 -> Pair(
            (p1 as ApiResponse<List<FavoriteProductDto>>).data?.mapNotNull {  v0 -> v0.product } ?: emptyList(),
            ((p1.meta?.fields?.get("pagination") as? Map<*, *>)?.get("total") as Double?)?.toInt() ?: 0
        )
11 -> Unit
12 -> ProductsRepository.extractHighlightedProducts((p1 as ApiResponse<*>))
14 -> ReservedOrderMapper.toReservedOrder((p1 as ApiResponse<ReservedOrderDto>).requireData())
else -> Unit
}
}
