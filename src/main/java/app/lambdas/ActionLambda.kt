package app.lambdas

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.basket.BasketMapper
import app.group.ItemGroup
import api.ApiResponse
import bonus.BonusTransactionDomain
import events.EventPayload
import json.DeferredDescriptor
import json.LiteralDescriptorProvider
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import logging.Logger as Logger2
import numbers.NumberUtils
import product.ProductData
import providers.ArrayDescriptorProvider
import providers.NullDescriptorProvider
import providers.ObjectDescriptorProvider
import providers.PrimitiveDescriptorProvider
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.seldeNex.SeldeNexTransactionDto
import java.math.BigDecimal

/**
 * Each branch casts p1 to the type that selector expects, so a wrong argument fails with
 * ClassCastException. Every selector not listed, including negative ones, reaches the last branch.
 */
class ActionLambda(@JvmField val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        // The order of these element calls sets each element's index in the descriptor, so
        // reordering them changes the indices.
        1 -> (p1 as ClassSerialDescriptorBuilder).run {
            element("JsonPrimitive", DeferredDescriptor(PrimitiveDescriptorProvider(1)))
            element("JsonNull", DeferredDescriptor(NullDescriptorProvider(1)))
            element("JsonLiteral", DeferredDescriptor(LiteralDescriptorProvider(0)))
            element("JsonObject", DeferredDescriptor(ObjectDescriptorProvider(1)))
            element("JsonArray", DeferredDescriptor(ArrayDescriptorProvider(1)))
            Unit
        }
        2 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        3 -> {
            Logger2.broadcaster.e(p1 as Throwable)
            Unit
        }
        // Restores a text unit saved either as false or as a list of value and type
        4 -> if (p1 == false) {
            TextUnit.Unspecified
        } else {
            val list = p1 as List<*>
            // The list must hold at least two entries, and a null in either slot fails the
            // non-null assertion.
            val value = (list[0] as Float?)!!
            val type = (list[1] as TextUnitType?)!!
            TextUnit(value, type)
        }
        // A response without data gives null here, not an empty basket.
        5 -> ((p1 as ApiResponse<*>).data as BasketDto?)
            ?.let(BasketMapper::toBasketDomain)
        // Missing data gives an empty list, and a missing note becomes an empty string.
        6 -> ((p1 as ApiResponse<*>).data as List<SeldeNexTransactionDto>?)
            ?.map {
                val amount = NumberUtils.toIntValue(
                        it.amount
                                ?.let(::BigDecimal)
                )
                BonusTransactionDomain(
                        it.id,
                        it.note ?: "",
                        it.activationDate,
                        it.expirationDate,
                        amount,
                )
            }
            ?: emptyList()
        7 -> {
            Logger2.broadcaster.e(p1 as CancellationException)
            Unit
        }
        8 -> (p1 as ProductDomain).run {
            changeProductActionLoading(false)
        }
        9 -> (p1 as GraphicsLayerScope).run {
            // Draws the layer at half opacity.
            alpha = 0.5f
        }
        10 -> ProductDomain.fromData(p1 as ProductData)
        11 -> {
            p1 as EventPayload
            Unit
        }
        else -> (p1 as ItemGroup).items
    }
}
