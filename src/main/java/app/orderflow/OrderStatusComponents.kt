/*
 * Renders an order's status section. For a preorder it shows a notice with an optional release
 * date and an action button; for any other status it shows a vertical timeline of steps.
 * OrderContent builds the step list for the order's kind, marks each step as past, current or
 * waiting relative to the real status, and passes every step to OrderItem. OrderItem draws a
 * StatusIndicator marker beside the step's title and caption. StatusIndicator and OrderItem both
 * take colours from statusColor, and all text, colours and styles come from the app's composition
 * locals.
 */
package app.orderflow

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.util.Calendar
import app.orders2.orderStatusText
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderDeliveryUi
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import suggestion.OrderStatus
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * onClick is wired only to the preorder button, so it has no effect for any other status.
 */
@Composable
fun OrderContent(
    order: OrderUi,
    onClick: () -> Unit,
) {
    val delivery = order.deliveryInfo
    val status = order.status

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
    ) {
        when (status) {
            // Preorders get no timeline, only the title, the explanatory text with an optional
            // release date, and the button.
            OrderStatus.PREORDER -> {
                Text(
                    text = LocalAppStrings.current.preorderTitle,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                    style = LocalAppTypography.current.headline,
                    color = LocalAppColors.current.textPrimary,
                )

                // Formats the release text from the preorder date with a default Calendar. It
                // stays null when no date is set, which drops the release sentence below.
                val preorderDate =
                    if (order.preorderDate != null) {
                        Calendar.getInstance().run {
                            time = order.preorderDate!!
                            val year = get(Calendar.YEAR)
                            // Calendar.MONTH is zero-based (0 to 11), so it indexes this
                            // twelve-entry array directly. A date in March gives index 2, the
                            // third name, followed by the year.
                            val month =
                                arrayOf(
                                    "января",
                                    "февраля",
                                    "марта",
                                    "апреля",
                                    "мая",
                                    "июня",
                                    "июля",
                                    "августа",
                                    "сентября",
                                    "октября",
                                    "ноября",
                                    "декабря",
                                )[get(Calendar.MONTH)]

                            "с $month $year."
                        }
                    } else {
                        null
                    }

                Text(
                    text =
                        buildString {
                            append(
                                "Дата доставки обновится после того, " +
                                        "как книга поступит на склад. " +
                                        "Мы сообщим вам, когда она будет готова к отправке. " +
                                        "А пока вы можете отслеживать статус предзаказа в своём профиле.",
                            )

                            // The two line breaks leave a blank line between the fixed notice and
                            // the release-date sentence.
                            if (preorderDate != null) {
                                appendLine()
                                appendLine()
                                append("В продаже $preorderDate")
                            }
                        },
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalAppTypography.current.body,
                    color = LocalAppColors.current.textPrimary,
                )

                // background comes before padding in the chain, so the surface colour also fills
                // the 20dp top and 12dp bottom padding around the button.
                PrimaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(LocalAppColors.current.surface)
                            .padding(top = 20.dp, bottom = 12.dp),
                    label = LocalAppStrings.current.preorderButton,
                    onClick = onClick,
                )
            }

            else -> {
                // Rocket orders get exactly four steps: CREATED, PACKING, one middle step and
                // COMPLETED. PACKED and ON_THE_WAY are never included.
                val statusList =
                    if (order.isRocket) {
                        buildList {
                            addAll(listOf(OrderStatus.CREATED, OrderStatus.PACKING))
                            // The middle step is PARTIALLY_COMPILED only while the order is in
                            // that status; otherwise it is CAN_BE_TAKEN.
                            add(
                                if (status != OrderStatus.PARTIALLY_COMPILED) {
                                    OrderStatus.CAN_BE_TAKEN
                                } else {
                                    OrderStatus.PARTIALLY_COMPILED
                                },
                            )
                            add(OrderStatus.COMPLETED)
                        }
                    } else {
                        // Other orders get six steps, or five for courier delivery.
                        buildList {
                            addAll(
                                listOf(
                                    OrderStatus.CREATED,
                                    OrderStatus.PACKING,
                                    OrderStatus.PACKED,
                                    OrderStatus.ON_THE_WAY,
                                ),
                            )
                            // Courier orders skip the pickup step
                            if (delivery !is OrderDeliveryUi.Courier) {
                                add(OrderStatus.CAN_BE_TAKEN)
                            }
                            add(OrderStatus.COMPLETED)
                        }
                    }

                // Steps before the real status count as done. For a courier order in PACKED, the
                // list is CREATED, PACKING, PACKED, ON_THE_WAY, COMPLETED; indexOf gives 2, so
                // past holds CREATED and PACKING.
                val past = statusList.subList(0, statusList.indexOf(status))

                Text(
                    text = LocalAppStrings.current.orderStatusTitle,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                    style = LocalAppTypography.current.headline,
                    color = LocalAppColors.current.textPrimary,
                )

                // Each row receives a copy of the order whose status is that step, so
                // orderStatusText and the caption in OrderItem describe the step rather than the
                // order's real status. needLine is false only for the last step, so no line hangs
                // below the final marker.
                statusList.forEachIndexed { index, itemStatus ->
                    OrderItem(
                        order = order.copy(status = itemStatus),
                        filterType =
                            when {
                                // The step equal to the real status is CURRENT, earlier steps are
                                // PAST and later ones WAITING. This decides the marker, line and
                                // title colours for each row.
                                itemStatus == status -> FilterType.CURRENT
                                past.contains(itemStatus) -> FilterType.PAST
                                else -> FilterType.WAITING
                            },
                        needLine = index != statusList.lastIndex,
                    )
                }
            }
        }
    }
}

/**
 * Draws a step's dot and, when needLine is set, a line below it. The line colour follows this
 * step's FilterType: a half-transparent secondary accent under a past step, a half-transparent
 * divider under a waiting one, and the plain divider under the current one.
 */
@Composable
fun StatusIndicator(
    order: OrderUi,
    needLine: Boolean,
    filterType: FilterType,
) {
    val statusColorValue = statusColor(filterType = filterType)
    val lineColor =
        when (filterType) {
            FilterType.CURRENT -> LocalAppColors.current.divider
            FilterType.PAST -> LocalAppColors.current.accentSecondary.copy(alpha = 0.5f)
            FilterType.WAITING -> LocalAppColors.current.divider.copy(alpha = 0.5f)
        }
    val density = LocalDensity.current
    val cradleRadius = with(density) { 4.dp.toPx() }
    val lineWidth = with(density) { 12.dp.toPx() }
    val cradleCenterY = with(density) { 7.dp.toPx() }
    val lineHeight = with(density) { 15.dp.toPx() }
    // Only PARTIALLY_COMPILED rows carry an extra warning caption in OrderItem, and only for that
    // status is the line stretched 18dp further.
    val lineStartPadding =
        if (order.status == OrderStatus.PARTIALLY_COMPILED) {
            with(density) { 18.dp.toPx() }
        } else {
            0f
        }
    // Step marker with a connecting line to the next step
    Canvas(modifier = Modifier.size(width = 20.dp, height = 65.dp)) {
        // The dot's centre sits at y = 12dp (the lineWidth value). With a 4dp radius and a 7dp
        // gap, the line starts at 12 + 4 + 7 = 23dp.
        val centerX = size.width / 2
        drawCircle(
            color = statusColorValue,
            radius = cradleRadius,
            center = Offset(centerX, lineWidth),
        )
        if (needLine) {
            // The end y is the 65dp canvas height plus 15dp, giving 80dp, or 98dp for
            // PARTIALLY_COMPILED. The line therefore runs past the bottom of the canvas.
            drawLine(
                color = lineColor,
                start = Offset(centerX, lineWidth + cradleRadius + cradleCenterY),
                end = Offset(centerX, size.height + lineHeight + lineStartPadding),
            )
        }
    }
}

/**
 * Lays out one timeline row: the indicator, a 12dp gap, and a column with the step title, its
 * caption and, for PARTIALLY_COMPILED, a warning line. Here order.status is the step handed in by
 * OrderContent, not necessarily the order's real status.
 */
@Composable
fun OrderItem(
    order: OrderUi,
    filterType: FilterType,
    needLine: Boolean,
) {
    Row {
        StatusIndicator(
            order = order,
            needLine = needLine,
            filterType = filterType,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.padding(top = 9.dp),
        ) {
            val status = order.status
            Text(
                text = orderStatusText(order),
                modifier = Modifier.fillMaxWidth(),
                style = LocalAppTypography.current.subtitle,
                color =
                    if (filterType == FilterType.WAITING) {
                        LocalAppColors.current.textSecondary
                    } else {
                        statusColor(filterType = filterType)
                    },
            )

            val isRocket = order.isRocket
            // Rocket orders get their own captions for PACKING and CAN_BE_TAKEN.
            // PARTIALLY_COMPILED and any unlisted status fall to an empty caption;
            // PARTIALLY_COMPILED shows the warning text below instead.
            val description =
                when (status) {
                    OrderStatus.CREATED -> LocalAppStrings.current.orderCreatedDescription
                    OrderStatus.PACKING ->
                        if (isRocket) {
                            LocalAppStrings.current.orderPackingRocketDescription
                        } else {
                            LocalAppStrings.current.orderPackingDescription
                        }
                    OrderStatus.PACKED -> LocalAppStrings.current.orderPackedDescription
                    OrderStatus.ON_THE_WAY -> LocalAppStrings.current.orderOnTheWayDescription
                    OrderStatus.CAN_BE_TAKEN ->
                        if (isRocket) {
                            LocalAppStrings.current.orderCanBeTakenRocketDescription
                        } else {
                            LocalAppStrings.current.orderCanBeTakenDescription
                        }
                    OrderStatus.COMPLETED -> LocalAppStrings.current.orderCompletedDescription
                    else -> ""
                }
            Text(
                text = description,
                style = LocalAppTypography.current.caption,
                color = LocalAppColors.current.textSecondary,
            )

            if (status == OrderStatus.PARTIALLY_COMPILED) {
                Text(
                    text = LocalAppStrings.current.orderPartiallyCompiledDescription,
                    modifier = Modifier.padding(top = 4.dp),
                    style = LocalAppTypography.current.captionMedium,
                    color = LocalAppColors.current.warning,
                )
            }
        }
    }
}

/**
 * Supplies the shared colour for a step's dot and its non-waiting title: primary text for CURRENT,
 * the accent for PAST and the divider colour for WAITING.
 */
@Composable
fun statusColor(filterType: FilterType): Color =
    when (filterType) {
        FilterType.CURRENT -> LocalAppColors.current.textPrimary
        FilterType.PAST -> LocalAppColors.current.accent
        FilterType.WAITING -> LocalAppColors.current.divider
    }
