/*
 * Turns a profile screen action into an Observable of ProfileModel results, so the class can be
 * passed anywhere a (ProfileState, ProfileAction) function is expected. Profile loading zips user
 * info, selected city and unread count into one InitialData, and order loading zips actual orders
 * with active reservations into one RefreshedOrders. In both cases an "in progress" model is
 * emitted first. Other actions map straight to a single model. userInteractor.isAnonymous()
 * decides whether any remote call is made, and the state argument is never read.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import feature.flags.NotificationCenterFlag as CyteRenFeatureFlag
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import kotlinx.coroutines.rx2.rxSingle
import app.state2.NotificationInteractor as UnreadNotificationsCount
import app.profile.compose.getActualOrders
import suggestion.PagedResult as ProfileOrders
import suggestion.Suggestion
import app.scripting.ScriptEvaluator as ProfileDataStore
import app.profile.compose.ProfileState
import app.group.ItemGroup
import app.group.ReservationFilterType
import reservations.ReservationSort
import app.actions.ScreenDependencies as ReservationsRepository
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import rxutils.applyRequestSchedulers
import rxutils.applySchedulers
import app.user.UserSessionRepository as UserInteractor

class ProfileActionHandler(
    private val userInteractor: UserInteractor,
    val profileDataStore: ProfileDataStore,
    private val reservationsRepository: ReservationsRepository,
    private val cyteRenFeatureFlag: CyteRenFeatureFlag,
    private val unreadNotificationsCount: UnreadNotificationsCount
) : (ProfileState, ProfileAction) -> Observable<ProfileModel> {

    /**
     * Maps one action to a stream of effects. Actions not listed here emit ProfileModel.ScreenClosed,
     * which leaves the state unchanged.
     */
    override fun invoke(
        state: ProfileState,
        action: ProfileAction
    ): Observable<ProfileModel> = when (action) {
        is ProfileAction.LoadProfile -> {
            // Anonymous users get only the city, without user data and notifications
            if (userInteractor.isAnonymous()) {
                // This branch emits no ReloadRequested first. User and cached SeldeNex are null.
                Observable.just(
                    ProfileModel.InitialData(
                        userInteractor.localDataCleaner.getSelectedCity(),
                        null,
                        null,
                        NotificationBadgeState.Disabled
                    )
                )
            } else {
                // zip waits until all three sources have emitted, and each source emits once, so
                // exactly one InitialData follows ReloadRequested. An error in any source ends the
                // stream with that error.
                Observable.zip(
                    userInteractor.getUserInfo(action.isRefresh)
                        .toObservable()
                        .applySchedulers(),
                    Observable.just(userInteractor.localDataCleaner.getSelectedCity()).applySchedulers(),
                    (if (cyteRenFeatureFlag.isEnabled()) {
                        // The feature flag is read both here and in the combiner below, so the
                        // source and the badge agree only while the flag does not change in
                        // between.
                        unreadNotificationsCount.getUnreadNotificationCount()
                    } else {
                        // A constant 0 keeps the zip's third slot filled so it still emits, and
                        // the combiner ignores it.
                        Single.just(0)
                    }).toObservable().applySchedulers(),
                    Function3 { user, city, unreadCount ->
                        ProfileModel.InitialData(
                            city,
                            user,
                            null,
                            if (cyteRenFeatureFlag.isEnabled()) {
                                // For example, with the flag on and 3 unread, the badge becomes
                                // Enabled(3).
                                NotificationBadgeState.Enabled(unreadCount)
                            } else {
                                NotificationBadgeState.Disabled
                            }
                        ) as ProfileModel
                    }
                ).startWith(ProfileModel.ReloadRequested)
            }
        }

        // Observable.just reads the city when invoke runs, not when the stream is subscribed.
        ProfileAction.LocationClick -> Observable.just(
            ProfileModel.RefreshedLocation(userInteractor.localDataCleaner.getSelectedCity())
        )

        ProfileAction.LoadOrders -> {
            val profileStateOrUserSingle = if (userInteractor.isAnonymous()) {
                Single.just(ProfileOrders.EMPTY)
            } else {
                // rxSingle adapts the suspending getActualOrders into a Single, so it can be
                // zipped with the reservations request.
                rxSingle { getActualOrders() }
            }

            val reservedOrderSingle = if (userInteractor.isAnonymous()) {
                // Anonymous users get a group with id 0, and that 0 reaches RefreshedOrders as its
                // third argument.
                Single.just(ItemGroup(0, emptyList<Any>()))
            } else {
                val remoteDataSource = reservationsRepository.repository
                // Asks for page 1 of up to 5 active reservations, latest first, and passes the
                // field string through unchanged.
                remoteDataSource.apiRequestHelper(
                    remoteDataSource.service.getReservationsList(
                        1,
                        5,
                        ReservationFilterType.ACTIVE.value,
                        ReservationSort.LATEST.value,
                        "items, stores, store.metro, items.product"
                    ).applyRequestSchedulers()
                )
                    .map { response -> remoteDataSource.mapReservations(response) }
            }

            // Emits only once both orders and reservations arrive. The items, the cursor value and
            // the reservation group id are then unpacked into one RefreshedOrders.
            Single.zip(
                profileStateOrUserSingle,
                reservedOrderSingle
            ) { stateOrUser, reserved ->
                stateOrUser to reserved
            }.toObservable()
                .applySchedulers()
                .map<ProfileModel> { pair -> ProfileModel.RefreshedOrders(pair.first.items as List<Suggestion>, pair.first.cursor.value, pair.second.id) }
                .startWith(ProfileModel.RefreshOrdersRequested)
        }

        ProfileAction.RefreshUser -> {
            // Unlike LoadProfile, this calls getUserInfo without a refresh argument and emits no
            // leading "requested" model.
            userInteractor.getUserInfo()
                .toObservable()
                .map<ProfileModel> { userState -> ProfileModel.RefreshedUser(userState) }
                .applySchedulers()
        }

        is ProfileAction.ChangeBarcodeBottomSheetVisibility -> Observable.just(ProfileModel.ChangeBarcodeBottomSheetVisibility(action.newVisibility))
        is ProfileAction.UpdateUnreadNotificationCount -> Observable.just(ProfileModel.UpdateNotificationCount(action.newCount))
        else -> Observable.just(ProfileModel.ScreenClosed)
    }
}
