/*
 * Holds the dashboard screen's state as one data class whose fields cover a loading flag, an
 * optional error and bottom sheets, badge and toggle states, and a ContentState per content
 * section, together with a shared starting value that callers derive later states from.
 */
package app.dashboard

import app.dashboard.model.DomainBanner
import app.dashboard.model.NavigationButton
import app.dashboard.model.PromoEntry
import app.events.EventDomain
import app.errors.ParsedError
import app.records.RecordHolder
import bonus.CardState
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import suggestion.Suggestion
import toggle.ToggleState
import pages.PageContent

/**
 * Immutable snapshot of the dashboard screen. Change it through copy() so the other fields keep
 * their current values. In the nullable fields (lastOrderList, error, seldeNexState,
 * noAuthBtmSheetType), null means there is nothing to show, which is not the same as an empty
 * list.
 */
data class DashboardState(
    val isLoading: Boolean,
    val lastOrderList: List<Suggestion>?,
    val isOrderListLoading: Boolean,
    val error: ParsedError?,
    val noAuthBtmSheetType: NoAuthType?,
    val isSeldeNexBarcodeBtmSheetShown: Boolean,
    val seldeNexState: CardState?,
    val notificationBtnState: NotificationBadgeState,
    val pushToggleState: ToggleState,
    val selectionPages: List<PageContent>,
    val noveltiesState: ContentState<List<ProductCatalogStateful>>,
    val hitsState: ContentState<List<ProductCatalogStateful>>,
    val soonProductsState: ContentState<List<ProductCatalogStateful>>,
    val recommendationState: ContentState<List<ProductCatalogStateful>>,
    val bannersState: ContentState<List<DomainBanner>>,
    val promosState: ContentState<List<PromoEntry>>,
    val userInfoState: ContentState<UserInfoDomain?>,
    val navigationButtons: List<NavigationButton>,
    val pageSelectionsState: ContentState<List<PageContent>>,
    val articlesState: ContentState<List<RecordHolder>>,
    val eventsState: ContentState<List<EventDomain>>,
    val isNewYearDecorationsEnabled: Boolean
) {

    /**
     * The companion is initialised once, so DEFAULT is a single shared instance; sharing it works
     * because every field is a val and each change produces a new object through copy().
     */
    companion object {
        /**
         * DEFAULT starts with isLoading true and every ContentState field at NotSeen, so the
         * screen begins in loading mode before any section has data. The order list is neither
         * loaded nor loading (null list, isOrderListLoading false), the badge is Disabled and the
         * push toggle is NotNeeded. For example, DEFAULT.copy(bannersState = newState) changes
         * only the banners and leaves the other sections at NotSeen and isLoading at true.
         */
        val DEFAULT = DashboardState(
            isLoading = true,
            lastOrderList = null,
            isOrderListLoading = false,
            error = null,
            noAuthBtmSheetType = null,
            isSeldeNexBarcodeBtmSheetShown = false,
            seldeNexState = null,
            notificationBtnState = NotificationBadgeState.Disabled,
            pushToggleState = ToggleState.NotNeeded.instance,
            selectionPages = emptyList(),
            noveltiesState = ContentState.NotSeen,
            hitsState = ContentState.NotSeen,
            soonProductsState = ContentState.NotSeen,
            recommendationState = ContentState.NotSeen,
            bannersState = ContentState.NotSeen,
            promosState = ContentState.NotSeen,
            userInfoState = ContentState.NotSeen,
            navigationButtons = emptyList(),
            pageSelectionsState = ContentState.NotSeen,
            articlesState = ContentState.NotSeen,
            eventsState = ContentState.NotSeen,
            isNewYearDecorationsEnabled = false,
        )
    }

}
