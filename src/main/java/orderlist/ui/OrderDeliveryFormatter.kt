/*
 * Builds the delivery texts for an order in the order list: a short label for the delivery method
 * and a styled title that depends on the order status and the kind of delivery. The title path
 * first checks status ordinals for finished orders, then branches on pickup, courier or mail. For
 * pickup and mail it turns dates into today, tomorrow or weekday wording through
 * formatDeliveryDate. Each function reads localized strings from AppStrings2.cache.current, so
 * each is composable and can only be called from composition.
 */
package orderlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import app.core2.CalendarUtils
import app.core2.MoscowDate
import app.interaction.SharedUtils
import app.ui.extensions.wrapText
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import suggestion.OrderStatus
import java.util.Calendar

@Composable
fun getDeliveryMethodLabel(order: OrderUi): String {
    // Any deliveryInfo that is not Pickup, Courier or Mail throws NoWhenBranchMatchedException.
    return when (val info = order.deliveryInfo) {
        is OrderDeliveryUi.Pickup -> {
            // Only STORE pickups get the store wording; every other pickup type uses the
            // pickup-point string.
            if (info.pickupType == PointDomain.PickupType.STORE) {
                AppStrings2.cache.current.pickupFromStore(info.address)
            } else {
                AppStrings2.cache.current.pickupFromPoint(info.address)
            }
        }
        is OrderDeliveryUi.Courier -> AppStrings2.cache.current.courierDelivery
        is OrderDeliveryUi.Mail -> AppStrings2.cache.current.mailDelivery
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun getDeliveryTitle(order: OrderUi): AnnotatedString {
    val orderInfo = order.deliveryInfo
    val date = order.statusChangedAt
    // Branching on ordinal ties these cases to the declaration order of OrderStatus: ordinals 1
    // and 8 give a cancelled-on title and 10 a received-on title, both dated by statusChangedAt,
    // and reordering the enum changes which orders land here.
    return when (order.status.ordinal) {
        // cancelled
        1, 8 -> {
            AppStrings2.cache.current.ordCanceledOn(SharedUtils.formatDateMoscow(date, "d MMMM")).wrapText()
        }
        // received
        10 -> {
            AppStrings2.cache.current.ordReceivedOn(SharedUtils.formatDateMoscow(date, "d MMMM")).wrapText()
        }
        else -> {
            when (orderInfo) {
                is OrderDeliveryUi.Pickup -> {
                    val toDate = orderInfo.toDate
                    // Storage-until text needs status CAN_BE_TAKEN or PARTIALLY_COMPILED and a
                    // non-null toDate; otherwise the arrival text below is used.
                    if (order.status in listOf(OrderStatus.CAN_BE_TAKEN, OrderStatus.PARTIALLY_COMPILED) && toDate != null) {
                        AppStrings2.cache.current.ordStorageUntilInclusive(SharedUtils.formatDateMoscow(toDate, "d MMMM")).wrapText()
                    } else {
                        val fromDate = orderInfo.fromDate
                        val annotatedText = if (fromDate != null) {
                            // For isRocket orders the shown date comes from the current Moscow
                            // time, not from fromDate, which only has to be non-null.
                            if (order.isRocket) {
                                AnnotatedString.Builder().apply {
                                    var date = MoscowDate.now()
                                    val calendar = Calendar.getInstance()
                                    calendar.time = date

                                    // after 18:00 the delivery moves to the next day
                                    val dayPrefix = if (calendar.get(Calendar.HOUR_OF_DAY) >= 18) {
                                        // At 18:30 the calendar moves one day ahead, so the prefix
                                        // reads tomorrow and the appended date is the next day; at
                                        // 17:59 it stays today with today's date.
                                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                                        date = MoscowDate(calendar.time)
                                        AppStrings2.cache.current.tomorrow
                                    } else {
                                        AppStrings2.cache.current.today
                                    }

                                    // Only the day prefix and its comma take the accent color; the
                                    // date after it is appended unstyled.
                                    withStyle(SpanStyle(color = DefaultCache.cache.current.accent())) {
                                        append(dayPrefix)
                                        append(", ")
                                    }
                                    append(SharedUtils.formatDateMoscow(date, "d MMMM"))
                                }.toAnnotatedString()
                            } else {
                                AppStrings2.cache.current.pickupArrivalNotice(formatDeliveryDate(fromDate)).wrapText()
                            }
                        } else {
                            "".wrapText()
                        }
                        annotatedText
                    }
                }
                is OrderDeliveryUi.Courier -> {
                    // For any status not caught above, courier titles use the weekday-prefixed
                    // full-month date plus the interval.
                    AppStrings2.cache.current.courierArrivalNotice(
                        SharedUtils.formatWeekdayDate(
                            orderInfo.deliveryDate, hasWeekdayPrefix = true, fullMonth = true
                        ),
                        orderInfo.interval
                    ).wrapText()
                }
                is OrderDeliveryUi.Mail -> {
                    val latestDate = orderInfo.latestDate
                    val earliestDate = orderInfo.earliestDate
                    // Mail shows storage-until only for CAN_BE_TAKEN with a latestDate, ignoring
                    // PARTIALLY_COMPILED unlike pickup; failing that, earliestDate gives arrival
                    // text, else the title is empty.
                    val title = when {
                        order.status == OrderStatus.CAN_BE_TAKEN && latestDate != null -> {
                            AppStrings2.cache.current.pickupStorageUntilInclusive(SharedUtils.formatDateMoscow(latestDate, "d MMMM"))
                        }
                        earliestDate != null -> {
                            AppStrings2.cache.current.mailArrivalNotice(formatDeliveryDate(earliestDate))
                        }
                        else -> ""
                    }
                    title.wrapText()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

@Composable
fun formatDeliveryDate(date: MoscowDate): String {
    val today = MoscowDate.now()
    val calendarDate = Calendar.getInstance().apply { time = date }
    val calendarToday = Calendar.getInstance().apply { time = today }
    // Same-day is tested first, so today's date never reaches the isTomorrow check: today gives
    // todayWithDate, a date where isTomorrow() is true gives tomorrowWithDate, and any other date
    // a weekday date.
    return when {
        CalendarUtils.isSameDay(calendarDate, calendarToday) -> AppStrings2.cache.current.todayWithDate(SharedUtils.formatDateMoscow(date, "d MMMM"))
        date.isTomorrow() -> AppStrings2.cache.current.tomorrowWithDate(SharedUtils.formatDateMoscow(date, "d MMMM"))
        else -> SharedUtils.formatWeekdayDate(date, hasWeekdayPrefix = true, fullMonth = true)
    }
}
