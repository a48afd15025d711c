/*
 * Provides a kind-selected value through ValueProvider and a set of shared helpers in the
 * companion. These are zero-valued defaults, argument range checks that throw on bad indices,
 * drawing and resource lookups, text alpha scaling, and mapping of notification DTOs to domain
 * objects. Group mapping calls the single-notification mapping for each item, reports items that
 * fail to the crash reporter and skips them.
 */
package app.ui.compose7

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.core2.CrashReporter
import app.notifications2.NotificationDomain
import app.notifications2.NotificationGroupDomain
import app.logging.MessageBuilder
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.Q5_2
import com.google.android.gms.internal.measurement.T5_2
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import provider.ValueProvider
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.NotificationDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.NotificationGroupDto
import vector.ValueVector

class SharedUtils(val kind: Int) : ValueProvider {

    // The kind selects which value is supplied
    override fun provide(): Any? {
        return when (kind) {
            9 -> (B4_2.b.get() as E4_2).u().toInt()
            10 -> (B4_2.b.get() as E4_2).T()
            11 -> (B4_2.b.get() as E4_2).c0()
            else -> (Q5_2.b.get() as T5_2).d()
        }
    }

    companion object {
        const val defaultLimit = 0
        const val defaultCount = 0
        const val defaultOffset = 0
        const val defaultSize = 0
        const val defaultIndex = 0
        const val defaultStep = 0
        /**
         * Unlike the constants above, this is mutable shared state and starts out null.
         */
        var defaultNames: Array<String>? = null
        const val defaultFlags = 0

        fun createCanvas(source: ImageBitmap): ComposeCanvas {
            // The framework Canvas draws into the ImageBitmap's backing Android bitmap, so drawing
            // through the result changes that bitmap's pixels.
            return ComposeCanvas(Canvas(source.asAndroidBitmap()))
        }

        fun checkIndex(index: Int, size: Int) {
            // Valid indices are 0 to size-1: index 5 with size 5 throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkNonNegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        fun checkPositionIndex(index: Int, size: Int) {
            // Allows index equal to size as an end or insertion position: index 5 with size 5
            // passes, while 6 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            // Bounds are checked before ordering, so start 3, end 2, size 5 throws
            // IllegalArgumentException, while start -1, end -2 throws IndexOutOfBoundsException.
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException(
                    "fromIndex: $start, toIndex: $end, size: $size"
                )
            }
            if (start > end) {
                throw IllegalArgumentException(
                    "fromIndex: $start > toIndex: $end"
                )
            }
        }

        fun copyList(source: ValueVector): ValueVector {
            val copy = source.newInstance()
            // The loop runs to the new instance's size, so exactly that many leading values are
            // copied from source by index.
            for (i in 0 until copy.size()) {
                copy.setValue(source.valueAt(i), i)
            }
            return copy
        }

        fun getDrawable(context: Context, resId: Int): Drawable? {
            return ResourceManagerInternal.get().getDrawable(context, resId)
        }

        @Composable
        fun getStringResource(resId: Int): String {
            // Reading the configuration subscribes this composable to configuration changes such
            // as locale, so it recomposes and fetches the string again.
            LocalConfiguration.current
            return LocalContext.current.resources.getString(resId)
        }

        fun setTextAlpha(paint: TextPaint, alpha: Float) {
            if (alpha.isNaN()) return
            // Alpha is clamped to 0..1 and scaled to 0..255: 0.5 gives round(127.5)=128 and 1.7
            // gives 255, while NaN leaves the paint unchanged.
            paint.alpha = Math.round(alpha.coerceIn(0f, 1f) * 255f)
        }

        fun toNotification(dto: NotificationDto): NotificationDomain {
            val touched = NotificationDomain.sampleNotification
            // A null id, datetime, header or body throws NullPointerException. contentId falls
            // back to the order id parsed as Int and throws IllegalArgumentException when both are
            // missing or unparsable. A missing isRead becomes false.
            return NotificationDomain(
                id = dto.id!!,
                contentId = dto.contentId ?: dto.order?.id?.toIntOrNull()
                    ?: throw IllegalArgumentException("Не нашёл id связанного контента"),
                datetime = dto.datetime!!,
                header = dto.header!!,
                body = dto.body!!,
                notificationType = dto.notificationType,
                isRead = dto.isRead ?: false
            )
        }

        fun toNotificationGroup(dto: NotificationGroupDto): NotificationGroupDomain {
            // Each item is converted separately; a failing item is reported with the whole group
            // DTO under sourceClassData and then skipped. A null notifications list throws
            // NullPointerException.
            val notifications = dto.notifications?.mapNotNull { item ->
                val result = runCatching { toNotification(item) }
                result.exceptionOrNull()?.let { exception ->
                    CrashReporter.recordError(
                        exception,
                        MessageBuilder.build(
                            "Не смог преобразовать ",
                            NotificationGroupDto::class.qualifiedName,
                            " в ",
                            NotificationDomain::class.qualifiedName
                        ),
                        mapOf("sourceClassData" to dto.toString()),
                        "DomainTransform"
                    )
                }
                result.getOrNull()
            }!!

            // This also rejects a group whose every item failed conversion, not only a group sent
            // empty.
            if (notifications.isEmpty()) {
                throw IllegalArgumentException("Группа уведомлений оказалась пуста!")
            }

            return NotificationGroupDomain(
                id = dto.id!!,
                notifications = notifications,
                sendDate = dto.sendDate!!
            )
        }
    }
}
