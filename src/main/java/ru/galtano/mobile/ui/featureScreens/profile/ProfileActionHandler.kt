package ru.galtano.mobile.ui.featureScreens.profile

import featureflags.CyteRenFeatureFlag
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import kotlinx.coroutines.rx2.rxSingle
import mvi.MviActionHandler
import notifications.UnreadNotificationsCount
import orders.ProfileOrders
import profiledata.ProfileDataStore
import app.profile.compose.ProfileState
import app.group.ItemGroup
import app.group.ReservationFilterType
import reservations.ReservationSort
import reservationsdata.ReservationsRepository
import ru.galtano.mobile.ui.composables.primitive.BadgeState
import rxutils.applyRequestSchedulers
import rxutils.applySchedulers
import user.UserInteractor

class ProfileActionHandler(
    private val userInteractor: UserInteractor,
    private val profileDataStore: ProfileDataStore,
    private val reservationsRepository: ReservationsRepository,
    private val cyteRenFeatureFlag: CyteRenFeatureFlag,
    private val unreadNotificationsCount: UnreadNotificationsCount
) : MviActionHandler<ProfileState, ProfileAction, ProfileEffect> {

    /**
     * Maps one action to a stream of effects. Actions not listed here emit ProfileEffect.Empty.
     */
    override fun invoke(
        state: ProfileState,
        action: ProfileAction
    ): Observable<ProfileEffect> = when (action) {
        is ProfileAction.LoadProfile -> {
            // Anonymous users get only the city, without user data and notifications
            if (userInteractor.isAnonymous()) {
                // This branch emits no ProfileLoading first. User and unread count are null.
                Observable.just(
                    ProfileEffect.ProfileLoaded(
                        userInteractor.locationRepository.getCityEvent(),
                        null,
                        null,
                        BadgeState.DisabledBadgeState
                    )
                )
            } else {
                // zip emits only once all three sources have emitted. If any source fails, the
                // whole stream fails.
                Observable.zip(
                    userInteractor.getUserStateGen(action.isRefresh)
                        .toObservable()
                        .applySchedulers(),
                    Observable.just(userInteractor.locationRepository.getCityEvent()).applySchedulers(),
                    (if (cyteRenFeatureFlag.isEnabled()) {
                        unreadNotificationsCount.get()
                    } else {
                        // With the flag off, zip still gets a count of 0 and the badge is
                        // disabled.
                        Single.just(0)
                    }).toObservable().applySchedulers(),
                    Function3 { user, city, unreadCount ->
                        ProfileEffect.ProfileLoaded(
                            city,
                            user,
                            unreadCount,
                            if (cyteRenFeatureFlag.isEnabled()) {
                                // The flag is read again here, so the badge follows the flag value
                                // at the moment the results combine.
                                BadgeState.Counter(unreadCount)
                            } else {
                                BadgeState.DisabledBadgeState
                            }
                        ) as ProfileEffect
                    }
                ).startWith(ProfileEffect.ProfileLoading)
            }
        }

        ProfileAction.LocationClick -> Observable.just(
            ProfileEffect.NavigateToLocation(userInteractor.locationRepository.getCityEvent())
        )

        ProfileAction.LoadOrders -> {
            // Anonymous users get empty orders without a request.
            val profileStateOrUserSingle = if (userInteractor.isAnonymous()) {
                Single.just(ProfileOrders.EMPTY)
            } else {
                rxSingle { profileDataStore.getProfileOrders() }
            }

            val reservedOrderSingle = if (userInteractor.isAnonymous()) {
                // Empty reservation group with a total of 0, matching the anonymous case above.
                Single.just(ItemGroup(0, emptyList()))
            } else {
                val remoteDataSource = reservationsRepository.remoteDataSource
                // Requests page 1 with 5 active reservations, newest first, including their items,
                // stores, metro and products.
                remoteDataSource.apiRequestHelper(
                    remoteDataSource.api.getReservationsList(
                        1,
                        5,
                        ReservationFilterType.ACTIVE.value,
                        ReservationSort.LATEST.value,
                        "items, stores, store.metro, items.product"
                    ).applyRequestSchedulers()
                )
                    .flatMap { response -> remoteDataSource.handleResponse(response) }
                    .map { dto -> dto.toDomain() }
            }

            // OrdersLoading goes first. OrdersLoaded follows only after both orders and
            // reservations arrive.
            Single.zip(
                profileStateOrUserSingle,
                reservedOrderSingle
            ) { stateOrUser, reserved ->
                stateOrUser to reserved
            }.toObservable()
                .applySchedulers()
                .map<ProfileEffect> { pair -> ProfileEffect.OrdersLoaded(pair.first, pair.second) }
                .startWith(ProfileEffect.OrdersLoading)
        }

        ProfileAction.RefreshUser -> {
            // Uses the default refresh argument and emits no loading effect, unlike LoadProfile.
            userInteractor.getUserStateGen()
                .toObservable()
                .map<ProfileEffect> { userState -> ProfileEffect.UserUpdated(userState) }
                .applySchedulers()
        }

        is ProfileAction.ShowError -> {
            Observable.just(ProfileEffect.ShowError(action.errorEvent))
        }

        is ProfileAction.ShowErrorMessage -> Observable.just(ProfileEffect.ShowErrorMessage(action.errorEvent))
        else -> Observable.just(ProfileEffect.Empty)
    }
}
