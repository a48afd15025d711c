/*
 * Converts values for one integer-selected case per instance: it marks a product's bookmark as
 * loading, marks a review photo upload as failed, rebuilds a tagged range from a saved list, and
 * maps API responses for the basket, delivery tariff groups, favorites, retail stats and reserved
 * orders into domain objects. The argument is untyped and cast inside each branch, so callers must
 * pass the type that matches the kind or get a ClassCastException. Kinds 2, 3, 6, 9 and 11 return
 * Unit, and so does any kind without a branch. The only state is the kind fixed at construction.
 */
package app.mobile.callbacks

import app.basket.BasketMapper
import app.delivery.AddressDetails
import app.delivery.DeliveryGroupDomain
import app.delivery.DeliveryGroupTariff
import app.delivery.DeliveryType
import domain.ErrorInfo
import api.ApiResponse
import app.reservation.mapper.ReservedOrderMapper
import app.writereview.WriteReviewPhoto
import extensions.orZero
import numbers.orZero
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.checkout.delivery.DeliveryTariffGroupDto
import ru.galtano.mobile.model.remoteDataModels.favorite.FavoriteProductDto
import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductRetailStatDto
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto

class ProductDataMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
0 -> (p1 as ProductDomain).changeBookmarkLoading(true)
// A failed upload stops loading, sets the error flag and clears any uploaded photo.
1 -> (p1 as WriteReviewPhoto).copy(isLoading = false, hasError = true, uploadedPhoto = null)
2 -> Unit
3 -> Unit
// Restores a saved annotation range: [type, item, start, end, tag]
4 -> {
            val list = p1 as List<Any?>
            // Each element is forced non-null, so the list needs at least five entries and a null
            // in positions 0, 2, 3 or 4 throws.
            val type = (list[0] as V0.e_2?)!!
            val start = (list[2] as Int?)!!
            val end = (list[3] as Int?)!!
            val tag = (list[4] as String?)!!
            // Ordinals 0 to 5 each pass the item through a different converter before building the
            // range; ordinal 6 wraps the item as a String.
            when (type.ordinal) {
                0 -> {
                    val value = list[1]
                    // A false or null item skips the converter, leaving item null so the following
                    // item!! throws; these branches therefore need a real item.
                    val item = if (value != false && value != null) V0.E_2.h.b.invoke(value) as V0.s_2? else null
                    V0.b.c_2(tag, start, end, item!!)
                }
                1 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) V0.E_2.i.b.invoke(value) as V0.H_2? else null
                    V0.b.c_2(tag, start, end, item!!)
                }
                2 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) V0.E_2.d.b.invoke(value) as V0.U_2? else null
                    V0.b.c_2(tag, start, end, item!!)
                }
                3 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) V0.E_2.e.b.invoke(value) as V0.T_2? else null
                    V0.b.c_2(tag, start, end, item!!)
                }
                4 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) V0.E_2.f.b.invoke(value) as V0.i_2.b? else null
                    V0.b.c_2(tag, start, end, item!!)
                }
                5 -> {
                    val value = list[1]
                    val item = if (value != false && value != null) V0.E_2.g.b.invoke(value) as V0.i_2.a_2? else null
                    V0.b.c_2(tag, start, end, item!!)
                }
                6 -> {
                    val value = list[1] as String?
                    V0.b.c_2(tag, start, end, V0.J_2(value!!))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
// A response with null data yields null rather than a basket.
5 -> ((p1 as ApiResponse<BasketDto>).data)?.let { BasketMapper.toBasketDomain(it) }
6 -> Unit
7 -> (p1 as ApiResponse<List<DeliveryTariffGroupDto>>).data?.map {  v0 ->
                    DeliveryGroupDomain(
                        id = v0.id.orEmpty(),
                        type = when (v0.id.orEmpty()) {
                            "point" -> DeliveryType.PICKUP
                            "courier" -> DeliveryType.COURIER
                            "post" -> DeliveryType.MAIL
                            else -> DeliveryType.UNKNOWN
                        },
                        tariffs = (v0.tariffs)?.map {  v1 ->
                            DeliveryGroupTariff(
                                id = v1.id.orEmpty(),
                                code = v1.code.orEmpty(),
                                name = v1.name.orEmpty(),
                                cost = v1.cost?.toDoubleOrNull().orZero(),
                                date = v1.date,
                                availableDatesFrom = (v1.availableDates).orEmpty(),
                                availableIntervals = (v1.availableTimeIntervals)?.map {  v2 ->
                                    AddressDetails(
                                        dayId = v2.day.orZero(),
                                        time = v2.interval.orEmpty(),
                                        isDefault = v2.isDefault == true
                                    )
                                }.orEmpty()
                            )
                        }.orEmpty()
                    )
                }
8 -> i0.h(p1 as Map<*, *>)
9 -> Unit
// Returns the non-null products paired with the total count. The count is read from
// meta.fields["pagination"]["total"] as a Double and truncated, so 37.0 gives 37, and a missing
// value gives 0.
10 -> Pair(
            (p1 as ApiResponse<List<FavoriteProductDto>>).data?.mapNotNull {  v0 -> v0.product } ?: emptyList(),
            ((p1.meta?.fields?.get("pagination") as? Map<*, *>)?.get("total") as Double?)?.toInt() ?: 0
        )
11 -> Unit
12 -> ProductsRepository.extractHighlightedProducts((p1 as ApiResponse<*>))
// requireData is used here, unlike the null-tolerant basket and delivery branches. A
// retailLocation of "inCustomerCity" or "anywhere" maps to its own enum value; any other string,
// or null, maps to NOWHERE.
13 -> with(((p1 as ApiResponse<ProductRetailStatDto>)).requireData()) {
                    ErrorInfo(
                        id = (id.orEmpty()),
                        retailShopCount = (retailShopCount.orZero()),
                        minRetailPrice = (minRetailPrice.orZero()),
                        maxRetailPrice = (maxRetailPrice.orZero()),
                        retailLocation = when (retailLocation) {
                            "inCustomerCity" -> ErrorInfo.RetailLocation.IN_CUSTOMER_CITY
                            "anywhere" -> ErrorInfo.RetailLocation.ANYWHERE
                            else -> ErrorInfo.RetailLocation.NOWHERE
                        }
                    )
                }
// The reserved-order branch also goes through requireData before mapping.
14 -> ReservedOrderMapper.toReservedOrder((p1 as ApiResponse<ReservedOrderDto>).requireData())
else -> Unit
}
}
