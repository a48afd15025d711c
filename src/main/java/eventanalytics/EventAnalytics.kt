package eventanalytics

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.events.EventDomain

/**
 * Analytics of the events list (written from EventListFragment, its only user): the content block each filter chip
 * reports, by the chip's position, and the event's link as "link_promotion".
 */
object EventAnalytics {
    enum class ContentBlock(val blockName: String) {
        ALL("Все мероприятия"),
        TOCK_SHOW_CONTENTS("Ток-шоу"),
        CREATIVE_WORKSHOPS("Творческие мастерские"),
        MIND_GAMES("Интеллектуальные игры"),
        KIDS_CLUB("Детский клуб"),
        SEMINARS("Семинары"),
    }
}

/** A click on a content block of a screen, as "click_content_block" (as the dashboard's TrackContentBlockClick). */
fun AnalyticsTracker.trackContentBlockClick(blockName: String, contentType: String) {
    logFirebaseEvent(bundleOf("content_block_name" to blockName, "content_type" to contentType), "click_content_block")
}

/** The event's page link (the path EventPageFragment shares). */
fun EventDomain.linkPromotion(): String = "events/$code"
