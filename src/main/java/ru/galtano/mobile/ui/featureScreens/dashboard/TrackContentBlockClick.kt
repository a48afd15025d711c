/*
 * Handles a tap on an article record: it opens the record's callback path as a link and logs a
 * click_content_block event with the record's subtitle and position.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import androidx.core.os.bundleOf
import app.records.RecordHolder

class TrackContentBlockClick(private val receiver: DashboardViewModel) : (RecordHolder, Int) -> Unit {
    override fun invoke(record: RecordHolder, index: Int) {
        val link = record.callback?.path
        // A record without a callback path is ignored entirely, with no link and no log.
        if (link != null) {
            receiver.postSingleEvents(DashboardEvent.OpenLink(path = link))
            // The index is logged one-based, so the record at index 0 reports 1.
            receiver.appAnalyticsManager.logFirebaseEvent(
                bundleOf(
                    "content_block_article" to record.subtitle,
                    "content_block_name" to "Статьи и тексты",
                    "content_block_index" to index + 1,
                    "content_type" to "dashboard",
                ),
                "click_content_block"
            )
        }
    }
}
