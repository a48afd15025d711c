/*
 * Reports a shown product list to analytics with its list name and total; an empty list is
 * skipped, so no tracking call is made.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.analytics.AnalyticsTracker

class ShowSelectionList(private val receiver: DashboardViewModel) : (List<Any?>, String?, Int?) -> Unit {
    override fun invoke(list: List<Any?>, s1: String?, integer: Int?) {
        if (list.isNotEmpty()) {
            AnalyticsTracker.trackProductList(receiver.appAnalyticsManager, products = list, listName = s1, total = integer)
        }
    }
}
