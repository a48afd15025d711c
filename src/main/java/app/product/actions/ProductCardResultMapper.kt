/*
 * Turns one untyped value into a result, using a branch picked by kind. Most branches only cast
 * the value and return Unit, so a value of the wrong type fails with ClassCastException rather
 * than being ignored. The others log an error, pull items or a count from a wrapper, or wrap items
 * for paging.
 */
package app.product.actions

import metrics.ItemMetrics
import layout.Placeable
import app.group.ItemGroup
import app.notifications2.NotificationDomain
import app.shelves.ProductShelfState
import app.theme.colors.MutableStateHolder
import logging.Logger
import paging2.PagingRequestResult
import ru.galtano.mobile.model.remoteDataModels.notifications.PutRemoteNotificationSettingResponse
import counters.CountWrapper

// Several small callbacks share this class; [kind] selects which one runs.
internal class ProductCardResultMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Kind is fixed at construction, so each instance always runs the same branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as ProductShelfState
            Unit
        }
        // The cast allows null, but the not-null assertion then throws on a null value.
        1 -> ItemMetrics((value as String?)!!)
        2 -> {
            value as PutRemoteNotificationSettingResponse
            // The response is only type-checked; the result is true whatever it holds.
            true
        }
        3 -> {
            Logger.e(value as Throwable?)
            Unit
        }
        4 -> {
            value as NotificationDomain
            Unit
        }
        5 -> (value as ItemGroup<*>).items
        // For example, kind 6 given a wrapper whose count is 3 returns the Int 3.
        6 -> (value as CountWrapper).count.toInt()
        7 -> {
            value as Placeable.Result
            Unit
        }
        8 -> {
            value as MutableStateHolder
            Unit
        }
        else -> PagingRequestResult((value as ItemGroup<*>).items as List<Any?>, null)
    }
}
