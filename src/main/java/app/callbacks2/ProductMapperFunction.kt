/*
 * Applies one of several small mappings to a single argument, chosen by kind. Kinds 0, 2 and 4
 * ignore the argument's value, and the others turn it into a domain object, a style value, a
 * basket action or rating statistics. Each branch casts p1 to the type it needs, so a mismatched
 * argument throws.
 */
package app.callbacks2

import G.b
import G.c_2
import V0.H_2
import V0.N
import a1.E_2
import app.basket4.BasketAction
import app.errors.ParsedError
import j1.f_2
import logging.Logger
import api.ApiResponse
import rating.RatingStats
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.product.ProductRatingStatsDto
import app.serializers.AppTheme
import u.n_2
import utils.ArrayUtils

/**
 * Single-argument function that runs one of several small mappings, selected by [kind].
 */
class ProductMapperFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val text2 = p1 as Int
            "category"
        }
        1 -> {
            val productItem = p1 as ProductDomain
            productItem.changeBookmarkLoading(false)
        }
        2 -> {
            p1 as E_2
            Unit
        }
        3 -> {
            val data2 = p1 as List<*>
            c_2(
                data2[0] as Int,
                (data2[1] as Float),
                b(0, data2)
            )
        }
        4 -> {
            p1 as String
            Unit
        }
        5 -> {
            val v = p1 as List<Any?>
            // Exactly four entries are read, and each is restored with the same function.
            val restore = V0.E_2.i.b
            // A stored `false` or null means the style was not saved.
            N(
                v[0].let { if (it == false || it == null) null else restore.invoke(it) as H_2? },
                v[1].let { if (it == false || it == null) null else restore.invoke(it) as H_2? },
                v[2].let { if (it == false || it == null) null else restore.invoke(it) as H_2? },
                v[3].let { if (it == false || it == null) null else restore.invoke(it) as H_2? }
            )
        }
        6 -> {
            val cause = p1 as Throwable
            // The cause is logged before the cast, so a cause that is not a ParsedError is still
            // logged and then fails the cast.
            Logger.e(cause)
            BasketAction.PromocodeCommonError(cause as ParsedError)
        }
        7 -> {
            val apiResponse = p1 as ApiResponse<ProductRatingStatsDto?>
            val dtoStats = apiResponse.data
            // A response with null data yields null instead of RatingStats.
            dtoStats?.let {
                // Missing id becomes an empty string, and missing numbers become zero through the
                // orZero helpers.
                val id = it.getId() ?: ""
                val average = AppTheme.orZero(it.getAverage())
                // associate keeps the last pair for a repeated key, so two entries rated 5 leave
                // only the later entry's average.
                val ratingMap = it.getRatingMap()?.associate {
                    ArrayUtils.orZero(it.getRating()) to AppTheme.orZero(it.getAverage())
                } ?: emptyMap()
                val total = ArrayUtils.orZero(it.getTotal())
                RatingStats(id, average, ratingMap, total)
            }
        }
        else -> n_2((p1 as f_2).a)
    }
}
