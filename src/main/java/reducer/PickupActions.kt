package reducer

import app.state.BaseStateHolder
import pickup.PickupAction
import pickup.PickupNavigation
import pickup.PickupState

/** The delivery screen's pickup store: PickupWishActor loads the points, PickupEffectReducer folds its actions in. */
class PickupActions(
    initialState: Any,
    actor: Function2<*, *, *>,
    reducer: Function2<*, *, *>,
    newsPublisher: Function3<*, *, *, *>?,
    mask: Int,
) : BaseStateHolder<PickupNavigation, PickupAction, PickupState, Any>(initialState, actor, reducer, newsPublisher, mask)
