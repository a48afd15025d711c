package ru.galtano.mobile.ui.featureScreens.dashboard

class ShowSelectionList(private val receiver: DashboardViewModel) : (List<Any?>, String?, Int?) -> Unit {
    override fun invoke(list: List<Any?>, s1: String?, integer: Int?) {
        // Empty lists are skipped, so no product-list event is tracked without products.
        if (list.isNotEmpty()) {
            receiver.appAnalyticsManager.trackProductList(products = list, listName = s1, contentType = integer)
        }
    }
}
