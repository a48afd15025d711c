package app.analytics.mailing

import app.analytics.AnalyticsTracker

/** Deferred event for a new account that asked for the mailing list at sign-up; nothing is logged until invoke runs. */
class SubscribeToMailingOnSignUp(private val tracker: AnalyticsTracker) : () -> Unit {
    override fun invoke() {
        tracker.trackStringEvent("subscribe_to_mailing_on_sign_up")
    }
}
