/*
 * Models one event and derives its display state from the constructor fields. The effective date
 * and address prefer the postponed values. The past flag, day status, subtitle, labels, badge,
 * link, date text and grayscale filter all come from those two values and the other constructor
 * fields. Every derived val is computed once at construction, so an instance keeps the day status
 * and past flag of the moment it was built; copyWith builds a new object and so recomputes them.
 * equals, hashCode and toString cover only the constructor fields.
 */
package app.events

import android.graphics.ColorMatrixColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.core2.CalendarUtils
import app.core2.DayLabel
import app.core2.MoscowDate
import app.core2.WeekDay
import app.interaction.SharedUtils
import app.ui.sizing.LocalAppStrings
import graphics.ColorFilterHolder
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import java.util.Calendar

data class EventDomain(
    val id: String,
    val title: String,
    val code: String,
    val isOnline: Boolean,
    val isCanceled: Boolean,
    val description: String?,
    val date: MoscowDate,
    val shopAddress: String?,
    val postponedDate: MoscowDate?,
    val postponedShopAddress: String?,
    val detailPicture: String?,
    val detailWebPicture: String?,
    val previewPicture: String?,
    val typeCode: String?,
    val typeName: String?,
    val products: List<ProductDomain>,
) {

    /**
     * A postponed date replaces the original in every derived value below; the original date is
     * still compared, hashed, printed and copied.
     */
    val effectiveDate: MoscowDate = postponedDate ?: date

    // The event is past when its day is before the current day
    val isPast: Boolean = run {
        // Both calendars use the device default time zone. Years are compared first, so 31 Dec
        // (day 365) against today's 1 Jan (day 1) counts as past. Within one year, day 100 against
        // today's day 101 is past, while the same day is not.
        val eventDay = Calendar.getInstance()
        eventDay.time = effectiveDate
        val today = Calendar.getInstance()
        today.time = MoscowDate.now()
        val eventYear = eventDay.get(Calendar.YEAR)
        val currentYear = today.get(Calendar.YEAR)
        eventYear < currentYear ||
            (eventYear == currentYear && eventDay.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * A postponed address wins; the result is null only when both addresses are null, which the
     * labels below treat as no shop location.
     */
    val displayAddress: String? = postponedShopAddress ?: shopAddress

    /**
     * Checked in order: same calendar day as now, tomorrow, now plus two days, else a weekday
     * label. The event calendar is set to the Moscow zone while the calendars it is compared with
     * use the device default.
     */
    val status = when {
        CalendarUtils.isSameDay(
            Calendar.getInstance().apply {
                timeZone = MoscowDate.MOSCOW_ZONE
                time = effectiveDate
            },
            Calendar.getInstance(),
        ) -> DayLabel.Today.instance
        effectiveDate.isTomorrow() -> DayLabel.Tomorrow.instance
        CalendarUtils.isSameDay(
            Calendar.getInstance().apply {
                timeZone = MoscowDate.MOSCOW_ZONE
                time = effectiveDate
            },
            Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) },
        ) ->  DayLabel.AfterTomorrow.instance
        else -> {
            // Events more than two days away, or already past, fall here and carry only their
            // weekday.
            val weekDay = WeekDay.ofDate(effectiveDate)
            DayLabel.NoUniqueRepresentation(weekDay)
        }
    }

    /**
     * Joins whichever of address and type name are non-null with a separator. An address alone
     * gives just that address, and neither gives null rather than an empty string.
     */
    val subtitle: String? = listOfNotNull(displayAddress, typeName)
        .takeIf { it.isNotEmpty() }?.joinToString("\u00A0\u00B7 ")

    /**
     * Null for canceled events; otherwise a list that may be empty. For example, a postponed event
     * with an address and isOnline true gets DATE_POSTPONED, then IN_SHOP_AND_ONLINE.
     */
    val labels: ArrayList<EventLabel>? = if (!isCanceled) ArrayList<EventLabel>().apply {
        if (postponedDate != null) {
            add(EventLabel.DATE_POSTPONED)
        }
        // An event counts as in-shop whenever any address, original or postponed, is present.
        val isOffline = displayAddress != null
        when {
            isOffline && isOnline -> add(EventLabel.IN_SHOP_AND_ONLINE)
            isOffline -> add(EventLabel.IN_SHOP)
            isOnline -> add(EventLabel.ONLINE)
        }
    } else null

    /**
     * Past takes precedence, so a postponed event whose new date has passed shows PAST;
     * cancellation has no effect on the badge.
     */
    val badge = when {
        isPast -> EventBadge.PAST
        postponedDate != null -> EventBadge.DATE_POSTPONED
        else -> null
    }

    /**
     * Rebuilt on each read. The path never begins with a slash, so one is always inserted; code is
     * appended as is, without URL encoding.
     */
    val eventUrl: String get() {
        val path = "events/$code"
        val builder = StringBuilder("https://www.shop.example")
        if (!path.startsWith("/")) {
            builder.append("/")
        }
        return builder.append(path).toString()
    }

    /**
     * Must run inside composition because it reads LocalAppStrings and passes currentComposer to
     * the day labels.
     */
    @Composable
    fun getDateLabel(): String {
        // Canceled events show this string instead of any date.
        if (isCanceled) return LocalAppStrings.current.VeryVeryBigHeartEmoji
        val strings = LocalAppStrings.current
        val weekdayLabel = when (status) {
            is DayLabel.Today, is DayLabel.Tomorrow, is DayLabel.AfterTomorrow -> status.label(currentComposer)
            is DayLabel.NoUniqueRepresentation -> {
                // Tuesday takes a different prefix from the other weekdays.
                val prefix = if (status.dayOfWeek == WeekDay.TUESDAY) "\u0412\u043E\u00A0" else "\u0412\u00A0"
                prefix + status.label(currentComposer)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Day-and-month and hours-and-minutes are formatted separately from effectiveDate and
        // combined by formatDayLabel.
        val dateStr = SharedUtils.formatDateMoscow(effectiveDate, "d MMMM")
        val timeStr = SharedUtils.formatDateMoscow(effectiveDate, "HH:mm")
        return strings.formatDayLabel(weekdayLabel, dateStr, timeStr)
    }

    /**
     * Builds a 4x5 color matrix whose red, green and blue rows hold the same weights, so every
     * output channel equals one weighted sum of the input and the image turns gray. Index 18 keeps
     * alpha at 1. The weights sum to 1, so white (1,1,1) stays white, and g is 1, leaving them
     * unscaled. The array is built on every call but returned only for canceled or past events;
     * otherwise the result is null.
     */
    fun createGrayscaleFilter(): ColorFilterHolder? = (FloatArray(20) {
        when(it) {
            0, 6, 12 -> 1f
            18 -> 1f
            else -> 0f
        }
    }).apply {
        val rx = 0.213f
        val ry = 0.715f
        val rz = 0.072f
        val g = (1 - 0f)
        this[0] = 0f + rx * g
        this[1] = ry * g
        this[2] = rz * g
        this[5] = rx * g
        this[6] = 0f + ry * g
        this[7] = rz * g
        this[10] = rx * g
        this[11] = ry * g
        this[12] = 0f + rz * g
    }.takeIf { isCanceled || isPast }?.let {
        // The holder keeps the same array as its matrix.
        ColorFilterHolder(
            ColorMatrixColorFilter(it)
        ).apply { matrix = it }
    }

    override fun toString(): String = "EventDomain(" +
            "id=$id, " +
            "title=$title, " +
            "code=$code, " +
            "isOnline=$isOnline, " +
            "isCanceled=$isCanceled, " +
            "description=$description, " +
            "date=$date, " +
            "shopAddress=$shopAddress, " +
            "postponedDate=$postponedDate, " +
            "postponedShopAddress=$postponedShopAddress, " +
            "detailPicture=$detailPicture, " +
            "detailWebPicture=$detailWebPicture, " +
            "previewPicture=$previewPicture, " +
            "typeCode=$typeCode, " +
            "typeName=$typeName, " +
            "products=$products)"

    /**
     * Compares only constructor fields and skips derived values such as isPast. Two instances
     * built on different days therefore still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDomain) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (code != other.code) return false
        if (isOnline != other.isOnline) return false
        if (isCanceled != other.isCanceled) return false
        if (description != other.description) return false
        if (date != other.date) return false
        if (shopAddress != other.shopAddress) return false
        if (postponedDate != other.postponedDate) return false
        if (postponedShopAddress != other.postponedShopAddress) return false
        if (detailPicture != other.detailPicture) return false
        if (detailWebPicture != other.detailWebPicture) return false
        if (previewPicture != other.previewPicture) return false
        if (typeCode != other.typeCode) return false
        if (typeName != other.typeName) return false
        if (products != other.products) return false

        return true
    }

    /**
     * Uses the same fields as equals, with null hashing to 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + isCanceled.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + (shopAddress?.hashCode() ?: 0)
        result = 31 * result + (postponedDate?.hashCode() ?: 0)
        result = 31 * result + (postponedShopAddress?.hashCode() ?: 0)
        result = 31 * result + (detailPicture?.hashCode() ?: 0)
        result = 31 * result + (detailWebPicture?.hashCode() ?: 0)
        result = 31 * result + (previewPicture?.hashCode() ?: 0)
        result = 31 * result + (typeCode?.hashCode() ?: 0)
        result = 31 * result + (typeName?.hashCode() ?: 0)
        result = 31 * result + products.hashCode()
        return result
    }

    companion object {

        /**
         * Copies every field except products. Derived values such as isPast and status are
         * recomputed as of this call. The method is static so Java callers can reach it.
         */
        @JvmStatic
        fun copyWith(
            event: EventDomain,
            products: ArrayList<ProductDomain>,
        ) =
            EventDomain(
                id = event.id,
                title = event.title,
                code = event.code,
                isOnline = event.isOnline,
                isCanceled = event.isCanceled,
                description = event.description,
                date = event.date,
                shopAddress = event.shopAddress,
                postponedDate = event.postponedDate,
                postponedShopAddress = event.postponedShopAddress,
                detailPicture = event.detailPicture,
                detailWebPicture = event.detailWebPicture,
                previewPicture = event.previewPicture,
                typeCode = event.typeCode,
                typeName = event.typeName,
                products = products,
            )
    }
}
