package app.analytics

import androidx.core.os.bundleOf
import notifications.NotificationSettingsModel
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment

/**
 * Type 0 logs the start of the review form, any other type applies a notification
 * subscription change from the settings screen.
 */
class ReviewFormStartOrSettingsAction(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
    private val value: Boolean,
) : () -> Unit {

    override fun invoke() {
        // The casts depend on type; passing another branch's target or payload throws
        // ClassCastException.
        when (type) {
            // Type 0 expects an AnalyticsTracker target and a String product id, and value is sent
            // as is_book.
            0 -> {
                val components = target as AnalyticsTracker
                val productId = payload as String
                val firebaseLogger = components.firebaseLogger
                firebaseLogger.logEvent(
                    bundleOf(
                        "pdp" to productId,
                        "is_book" to value,
                        "content_type" to "product",
                        "type_form" to "form_reviews",
                        "point_entry" to "product",
                    ),
                    "start_form"
                )
            }
            else -> {
                // Any non-zero type expects the settings fragment and a NotificationSettingsModel
                // payload, and passes value on unchanged.
                val fragment = target as NotificationSettingsFragment
                val model = payload as NotificationSettingsModel
                fragment.viewModel.setNotificationSubscribed(value, model.type)
            }
        }
    }
}
