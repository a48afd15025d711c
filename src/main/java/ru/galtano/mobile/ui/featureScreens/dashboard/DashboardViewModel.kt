package ru.galtano.mobile.ui.featureScreens.dashboard

import analytics.AppAnalyticsManager
import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle
import attraction.CustomerAttractionManager
import attraction.NetworkMonitor
import base.BaseViewModel
import base.DashboardSingleEvent
import common.FeatureFlagsManager
import common.Result
import errors.ResponseErrorMapper
import events.DashboardEvent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import links.LinkLauncher
import logging.ErrorLogger
import orderfilter.OrderFilter
import orderfilter.OrderStatus
import orders.ReservationsUseCase
import ordersmapping.OrdersComparator
import ordersmapping.OrdersEntitiesMapper
import ordersmapping.ReservedOrdersEntitiesMapper
import remote.BannersResponseMapper
import remote.HitsProductsResponseMapper
import remote.NoveltyProductsResponseMapper
import remote.PersonalRecommendationsResponseMapper
import remote.PromotionsResponseMapper
import remote.SoonProductsResponseMapper
import repository.DashboardDataCombiner
import repository.DashboardDataResolver
import repository.DashboardRepository
import repository.HitsProductsMapper
import repository.NoveltyProductsMapper
import repository.PersonalRecommendationsMapper
import repository.SoonProductsMapper
import requests.wrapRequest
import reservations.ReservationsInteractor
import reservationsdata.ReservationsResponseMapper
import resources.ResourceManager
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import app.errors.ParsedError
import session.SessionStorage
import sorting.SortOrder
import user.UserInteractorApi

class DashboardViewModel(

    savedStateHandle: SavedStateHandle,
    val dashboardRepository: DashboardRepository,
    val reservationsUseCase: ReservationsUseCase,
    val stateHolder: DashboardStateHolder,
    val userInteractor: UserInteractorApi,
    val reservationsInteractor: ReservationsInteractor,
    val featureFlagsManager: FeatureFlagsManager,
    val resourceManager: ResourceManager,
    appAnalyticsManager: AppAnalyticsManager,
    sessionStorage: SessionStorage,
    linkLauncher: LinkLauncher,
    customerAttractionManager: CustomerAttractionManager,
    networkMonitor: NetworkMonitor

) : BaseViewModel<DashboardEffect>(
    savedStateHandle,
    networkMonitor,
    sessionStorage,
    linkLauncher,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
) {

    /**
     * Loads once with a web refresh on creation, then reloads again on every authorization
     * emission for as long as this view model holds the disposable.
     */
    init {
        loadDashboard(true)
        addDisposable(userInteractor.observeIsAuthorized().subscribe(UserChangeObserver()))
    }

    /**
     * The emitted value is ignored: logging in and logging out both trigger the same full reload
     * from the web.
     */
    private inner class UserChangeObserver : (Boolean) -> Unit {
        override fun invoke(isAuthorized: Boolean) {
            loadDashboard(updateFromWeb = true)
        }
    }

    override fun onEvent(singleEvent: DashboardSingleEvent) {
        when (singleEvent) {
            is DashboardSingleEvent.Refresh -> stateHolder.dispatch(
                DashboardAction.CardUpdated(
                    singleEvent.product.withLoading(true)
                )
            )

            is DashboardSingleEvent.Error -> {
                // The card's loading flag is cleared before the error effect is sent, so the card
                // does not stay in its loading state after a failure.
                stateHolder.dispatch(DashboardAction.CardUpdated(singleEvent.product.withLoading(false)))
                sendEffect(DashboardEffect.Error(a0_2.a0(singleEvent.error)))
            }

            is DashboardSingleEvent.Show -> stateHolder.dispatch(
                DashboardAction.Displayed(singleEvent.value)
            )

            is DashboardSingleEvent.Navigate -> stateHolder.dispatch(
                DashboardAction.Navigated(singleEvent.value)
            )

            is DashboardSingleEvent.Back -> stateHolder.dispatch(
                DashboardAction.Returned(singleEvent.value)
            )

            is DashboardSingleEvent.Product -> stateHolder.dispatch(
                DashboardAction.Appeared(singleEvent.value)
            )

            is DashboardSingleEvent.Preorder -> sendEffect(
                DashboardEffect.Preorder(
                    PreorderArgs(
                        PreorderProduct.from(
                            singleEvent.product
                        )
                    )
                )
            )

            is DashboardSingleEvent.Home -> sendEffect(DashboardEffect.Home)

            is DashboardSingleEvent.Map -> {
                // Loading is cleared before navigating away, as in the error case.
                stateHolder.dispatch(DashboardAction.CardUpdated(singleEvent.product.withLoading(false)))

                // Only the feature flag decides which map screen opens; both variants receive the
                // same args.
                if (featureFlagsManager.isEnabled("map_v2_enabled_Android")) {
                    sendEffect(DashboardEffect.MapV2(singleEvent.args))
                } else {
                    sendEffect(DashboardEffect.Map(singleEvent.args))
                }
            }

            else -> Unit
        }
    }

    override fun onSingleEvent(singleEvent: DashboardEvent) {
        when (singleEvent) {
            is DashboardEvent.Open -> stateHolder.dispatch(
                DashboardAction.ProductUpdated(singleEvent.product.withProgress(true))
            )

            is DashboardEvent.Close -> {
                stateHolder.dispatch(DashboardAction.ProductUpdated(singleEvent.product.withProgress(false)))
                sendEffect(DashboardEffect.Error(a0_2.a0(singleEvent.error)))
            }

            is DashboardEvent.Select -> stateHolder.dispatch(DashboardAction.Selected(singleEvent.value))

            is DashboardEvent.Retry -> stateHolder.dispatch(DashboardAction.Retried(singleEvent.value))

            is DashboardEvent.Refresh -> stateHolder.dispatch(DashboardAction.Appeared(singleEvent.value))

            else -> Unit
        }
    }

    /**
     * Every section falls back to an empty list on error, so one failed request leaves that
     * section empty instead of failing the zip. A Failure can therefore only come from
     * DashboardDataCombiner or DashboardDataResolver. Each source subscribes on the io scheduler,
     * and the mappers placed after subscribeOn also run on the thread that emits.
     */
    fun loadDashboard(updateFromWeb: Boolean) {
        val remoteDataSource = dashboardRepository.remoteDataSource
        val api = remoteDataSource.api
        subscribeTo(
            source = Single.zip(
                api.getDashboardBanners()
                    .map(BannersResponseMapper)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                remoteDataSource.handleResponse(api.getPersonalRecommendations(), ResponseErrorMapper)
                    .map(PersonalRecommendationsResponseMapper)
                    .subscribeOn(Schedulers.io())
                    .map(PersonalRecommendationsMapper(dashboardRepository))
                    .onErrorResumeNext { Single.just(emptyList()) },
                remoteDataSource.handleResponse(api.getNoveltyProducts(), ResponseErrorMapper)
                    .map(NoveltyProductsResponseMapper)
                    .subscribeOn(Schedulers.io())
                    .map(NoveltyProductsMapper(dashboardRepository))
                    .onErrorResumeNext { Single.just(emptyList()) },
                remoteDataSource.handleResponse(api.getHitsProducts(), ResponseErrorMapper)
                    .map(HitsProductsResponseMapper)
                    .subscribeOn(Schedulers.io())
                    .map(HitsProductsMapper(dashboardRepository))
                    .onErrorResumeNext { Single.just(emptyList()) },
                remoteDataSource.handleResponse(api.getPromotions(), ResponseErrorMapper)
                    .map(PromotionsResponseMapper)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                remoteDataSource.handleResponse(api.getSoonProducts(), ResponseErrorMapper)
                    .map(SoonProductsResponseMapper)
                    .subscribeOn(Schedulers.io())
                    .map(SoonProductsMapper(dashboardRepository))
                    .onErrorResumeNext { Single.just(emptyList()) },
                dashboardRepository.localDataSource.getDashboardContent(updateFromWeb)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                DashboardDataCombiner
            ).flatMap(DashboardDataResolver),
        ) { data ->
            when (data) {
                is Result.Success -> {
                    // Orders are requested only after the dashboard succeeds, so a failed
                    // dashboard load leaves the current orders untouched.
                    val dashboardData = data.value
                    loadOrders()
                    stateHolder.dispatch(DashboardAction.BannersLoaded(dashboardData))
                }

                else -> Unit
            }
            when (data) {
                is Result.Loading -> stateHolder.dispatch(DashboardAction.Finished)

                is Result.Failure -> {
                    // The error is expected to be a ParsedError; any other error type throws
                    // ClassCastException here.
                    val error = data.error as ParsedError
                    stateHolder.dispatch(DashboardAction.Failed(error))
                    ErrorLogger.log(error)
                }

                else -> Unit
            }
        }
    }

    /**
     * Both sources request the first page of five active entries. Neither source has an error
     * fallback, so a failure in either one fails the whole zip and no partial list is shown.
     */
    fun loadOrders() {
        subscribeTo(
            Single.zip(
                // Guests have no orders to show
                if (userInteractor.isGuest) {
                    Single.just(emptyList())
                } else {
                    // fetch receives the status, page 1 and page size 5.
                    reservationsUseCase
                        .fetch(
                            OrderFilter(
                                OrderStatus.ACTIVE,
                                1,
                                5
                            )
                        )
                        .map(OrdersEntitiesMapper)
                },
                if (userInteractor.isGuest) {
                    Single.just(emptyList())
                } else {
                    // Reservations bypass the use case and call the API directly, using the same
                    // page and size and the status written as "active". The last argument lists
                    // the related data to include with each reservation.
                    val repository = reservationsInteractor.repository
                    repository
                        .handleResponse(
                            wrapRequest(
                                repository.api.getReservationsList(
                                    1,
                                    5,
                                    "active",
                                    SortOrder.value(1),
                                    "items, stores, store.metro, items.product"
                                )
                            ),
                            ResponseErrorMapper
                        )
                        .map(ReservationsResponseMapper(repository))
                        .map(ReservedOrdersEntitiesMapper)
                },
                OrdersPairCombiner
            ),
        ) { result ->
            when (result) {
                is Result.Success -> {
                    val (orders, reservedOrders) = result.value
                    // The two lists hold different entity types, so they are merged into a
                    // List<Any?>. The result holds at most 10 entries, five from each source.
                    val list = mutableListOf<Any?>()
                    list.addAll(orders)
                    list.addAll(reservedOrders)
                    // OrdersComparator has to order both entity types against each other; with
                    // zero or one element there is nothing to sort.
                    if (list.size > 1) {
                        list.sortWith(OrdersComparator())
                    }
                    stateHolder.dispatch(DashboardAction.OrdersLoaded(list))
                }

                else -> Unit
            }
            when (result) {
                is Result.Loading -> stateHolder.dispatch(DashboardAction.FinishedOrder)

                is Result.Failure -> {
                    // A failed orders load is shown as an empty list rather than an error effect,
                    // and it is only logged.
                    val error = result.error as ParsedError
                    stateHolder.dispatch(
                        DashboardAction.OrdersLoaded(
                            emptyList()
                        )
                    )
                    ErrorLogger.log(error)
                }

                else -> Unit
            }
        }
    }
}
