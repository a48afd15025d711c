package app.selectdelivery

import app.state.BaseStateHolder
import events.SelectDeliveryEvent
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model.SelectDeliveryState
import wish.SelectedShopWish

/** The delivery screen's main store: loads the city's delivery groups (SelectDeliveryActor). */
class SelectedShopStore(
    initialState: Any,
    actor: Function2<*, *, *>,
    reducer: Function2<*, *, *>,
    newsPublisher: Function3<*, *, *, *>?,
    mask: Int,
) : BaseStateHolder<SelectedShopWish, SelectDeliveryEffect, SelectDeliveryState, SelectDeliveryEvent>(
    initialState, actor, reducer, newsPublisher, mask,
)
