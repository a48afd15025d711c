/*
 * Starts the reservation screen by dispatching one Init event to the store. The event combines the
 * book and store data from the navigation arguments with the current user's name, phone and email.
 * Nothing else is dispatched from here.
 */
package ru.galtano.mobile.ui.featureScreens.reservation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import common.FragmentViewModel
import holders.ReservationArgsHolder
import repository.ReservationRepository
import reservationscreen.ReservationArgs
import reservationscreen.ReservationStore
import reservationstate.ReservationEffect
import reservationstate.ReservationEvent
import support.SavedStateArgsProducer
import users.UserInteractor

class ReservationViewModel (
    savedState : SavedStateHandle,
    private val eventSink : ReservationStore,
    private val reservationArgsHolder: ReservationArgsHolder,
    private  val reservationRepository : ReservationRepository,
userInteractor: UserInteractor
): FragmentViewModel<ReservationEffect>(savedState) {

    /**
     * Declared above init because property initializers and init blocks run in source order, and
     * init reads args on first access.
     */
    private val argsLazy = NavArgsLazy(ReservationArgs::class, SavedStateArgsProducer(this))
    val args: ReservationArgs get() = argsLazy.value

    init {
        // With no current user, the name, phone and email each fall back to an empty string. With
        // a user, the name is the first name, one space, then the last name.
        val fullName = userInteractor.currentUser?.let { user ->
            "${user.firstName} ${user.lastName}"
        } ?: ""

        // currentUser is read separately for each value, so each value takes whatever the property
        // returns at that moment.
        val phone = userInteractor.currentUser?.phone() ?: ""
        val email = userInteractor.currentUser?.email ?: ""

        eventSink.dispatch(
            ReservationEvent.Init(
                bookId = args.reservation.bookId,
                bookName = args.reservation.bookName,
                bookImage = args.reservation.bookImage,
                storeId = args.reservation.storeId,
                storeFullAddress = args.reservation.storeFullAddress,
                storeLatitude = args.reservation.storeLatitude,
                storeLongitude = args.reservation.storeLongitude,
                fullName = fullName,
                phone = phone,
                email = email,
            ),
        )
    }

}
