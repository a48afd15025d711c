/*
 * Dispatches on an integer selector, fixed at construction, to one of several unrelated
 * one-argument actions. These include ignoring placement scopes, describing the JSON element kinds
 * for serialization, logging errors, restoring a saved text unit, and mapping API response data to
 * domain objects. Each branch casts the argument to the type it expects, so a mismatched argument
 * for the chosen selector throws ClassCastException. Branches that only perform a side effect
 * return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.basket.toBasketDomain
import app.group.ItemGroup
import api.ApiResponse
import bonus.BonusTransactionDomain
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import logging.Logger as Logger2
import numbers.NumberUtils
import app.product.toDomain
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.seldeNex.SeldeNexTransactionDto
import java.math.BigDecimal

/**
 * Any selector other than 0 to 11, including negatives, falls to the last branch, which returns
 * the items of an ItemGroup.
 */
class ActionLambda(@JvmField val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        // Registers the five JSON element kinds as named elements of the descriptor in this order,
        // which fixes their element indices.
        1 -> (p1 as ClassSerialDescriptorBuilder).run {
            element("JsonPrimitive", JsonPrimitiveSerializer.descriptor)
            element("JsonNull", JsonNullSerializer.descriptor)
            element("JsonLiteral", JsonLiteralSerializer.descriptor)
            element("JsonObject", JsonObjectSerializer.descriptor)
            element("JsonArray", JsonArraySerializer.descriptor)
            Unit
        }
        2 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        3 -> {
            // Sends the throwable to the shared broadcaster's error channel and returns Unit.
            Logger2.broadcaster.e(p1 as Throwable)
            Unit
        }
        // Restores a text unit saved either as false or as a list of value and type
        4 -> if (p1 == false) {
            TextUnit.Unspecified
        } else {
            val list = p1 as List<*>
            // Both entries must be present, because !! throws NullPointerException on a null value
            // or type; for example [14.0f, Sp] restores 14 sp.
            val value = (list[0] as Float?)!!
            val type = (list[1] as TextUnitType?)!!
            TextUnit(value, type)
        }
        // A response with null data yields null rather than an empty basket.
        5 -> ((p1 as ApiResponse<*>).data as BasketDto?)
            ?.let(BasketDto::toBasketDomain)
        // Null data yields an empty list instead of null, so callers always get a list here.
        6 -> ((p1 as ApiResponse<*>).data as List<SeldeNexTransactionDto>?)
            ?.map {
                // The amount string is parsed as a BigDecimal before integer conversion, and a
                // null amount is passed on as null; a non-numeric string makes the BigDecimal
                // constructor throw NumberFormatException.
                val amount = NumberUtils.toIntValue(
                        it.amount
                                ?.let(::BigDecimal)
                )
                // A missing note becomes an empty string, while the dates are passed through
                // unchanged.
                BonusTransactionDomain(
                        it.id,
                        it.note ?: "",
                        it.activationDate,
                        it.expirationDate,
                        amount,
                )
            }
            ?: emptyList<BonusTransactionDomain>()
        7 -> {
            Logger2.broadcaster.e(p1 as CancellationException)
            Unit
        }
        8 -> (p1 as ProductDomain).run {
            changeProductActionLoading(false)
        }
        9 -> (p1 as GraphicsLayerScope).run {
            alpha = 0.5f
        }
        // Converts the product with both extra arguments set to null.
        10 -> (p1 as ProductDto).toDomain(null, null)
        // No-op that returns Unit.
        11 -> Unit
        else -> (p1 as ItemGroup).items
    }
}
