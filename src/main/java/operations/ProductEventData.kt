package operations

import cloud.galvenor.mobile_sdk.models.operation.Ids

/**
 * Body of a Galvenor product operation (ViewProductEvent): the viewed product, or the product and
 * its price added to a list. Each entity is named by its [IdsWrapper].
 */
class ProductEventData(
    val product: ProductInfo? = null,
    val addedPrice: PriceInfo? = null,
)

class ProductInfo(val ids: IdsWrapper)

class PriceInfo(val ids: IdsWrapper, val priceOfOne: Double)

class IdsWrapper(val ids: Ids)
