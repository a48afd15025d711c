/*
 * Runs one of two checkout actions chosen by the constructor that built the instance: kind 0
 * stores a selected PointList into the presenter's point storage and checkout state, and kind 1
 * builds a request that sets one checkmark value for a list of basket products. The private
 * constructor stores first and second in kind-specific types, and invoke casts them back the same
 * way.
 */
package app.dispatch

import app.errors.IllegalBranchException
import app.eventpage.SwitchMapFunction
import app.points.PointList
import app.rx.single.MappedSingle
import app.schedulers.AppSchedulers
import app.ui.video2.PlayerCallback
import basket.interactor.BasketInteractor
import ru.galtano.mobile.model.remoteDataModels.basket.SetBasketProductsCheckmarksRequestBody
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType
import java.util.ArrayList

class CheckmarkFunction private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any,
    val second: Any,
) : Function1<Any, Any> {

    constructor(
        interactor: BasketInteractor,
        basketIds: ArrayList<*>,
        flag: Boolean,
    ) : this(1, flag, interactor, basketIds)

    constructor(
        flag: Boolean,
        pickupType: PickupType,
        presenter: CheckoutPresenter,
    ) : this(0, flag, pickupType, presenter)

    override fun invoke(input: Any): Any {
        when (kind) {
            // input must be a PointList; point storage is updated only when flag is true, but
            // checkoutState receives the list in either case.
            0 -> {
                val pickupType = first as PickupType
                val presenter = second as CheckoutPresenter
                val requester = presenter.pointStorage
                val list = input as PointList

                if (flag) {
                    // Ordinal 0 writes the list into the second point slots and ordinal 1 into the
                    // first; any other PickupType constant throws IllegalBranchException before
                    // checkoutState is updated.
                    when (pickupType.ordinal) {
                        0 -> {
                            requester.pool.onNext(
                                requester.obtain().copy(
                                    secondPoints = list.points,
                                    secondSelection = list.selection,
                                ),
                            )
                        }
                        1 -> {
                            requester.pool.onNext(
                                requester.obtain().copy(
                                    firstPoints = list.points,
                                    firstSelection = list.selection,
                                ),
                            )
                        }
                        else -> throw IllegalBranchException()
                    }
                }

                val checkoutState = presenter.checkoutState
                checkoutState.subject.onNext(checkoutState.current().copy(pointList = list))
                return Unit
            }
            else -> {
                // input is the basket id; basketIds and flag go into one request body, so every
                // listed id is sent with the same flag value.
                val interactor = first as BasketInteractor
                val basketIds = second as ArrayList<*>
                val basketId = input as String

                val repository = interactor.basketRepository
                val apiCall = repository.api.setProductsCheckmarks(
                    basketId,
                    SetBasketProductsCheckmarksRequestBody(basketIds, flag),
                )

                val single = repository.apiRequestHelper(apiCall).j(AppSchedulers.background)
                val mapFunction = SwitchMapFunction(5)
                // invoke returns the wrapped Single itself rather than any response.
                return MappedSingle(
                    single,
                    PlayerCallback(mapFunction, 2),
                )
            }
        }
    }
}
