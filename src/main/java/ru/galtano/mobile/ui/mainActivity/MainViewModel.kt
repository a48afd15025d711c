/*
 * Drives the main activity's startup. onCreated builds the favourites and category loads, using
 * empty results for a signed-out user, zips them with the startup data and a delayed startup task,
 * and passes the combined result to StartupResultHandler. It also subscribes to product and
 * favourite change streams: work runs on the io scheduler and results arrive on the main thread.
 * Both subscriptions go to autoDispose. The public flows hold the state the activity observes, and
 * each handler receives this view model.
 */
package ru.galtano.mobile.ui.mainActivity

import androidx.lifecycle.SavedStateHandle

import analytics.AppAnalyticsManager

import domain.AppInfoProvider
import domain.UserInteractor

import events.MainEvent

import favorites.FavoritesErrorFunction
import favorites.FavoritesLoadFunction
import favorites.FavoritesMapFunction
import favorites.FavoritesRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDelay
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow

import mainscreen.StartupResultHandler
import mainscreen.StartupTask
import mainscreen.StartupZipper

import onboarding.OnboardingPreferences

import platform.FeatureFlagsManager

import results.EmptyCategory
import results.EmptyFavorites

import startup.CallbackAdapter
import startup.ErrorAdapter
import startup.MapAdapter
import startup.StartupDataSource
import startup.SubscriberAdapter

import viewmodels.FragmentViewModel

class MainViewModel(
    savedState: SavedStateHandle,
    val navigator: MainNavigator,
    val onboardingPreferences: OnboardingPreferences,
    val startupDataSource: StartupDataSource,
    val userInteractor: UserInteractor,
    val favoritesRepository: FavoritesRepository,
    val appAnalyticsManager: AppAnalyticsManager,
    val featureFlagsManager: FeatureFlagsManager,
    val appInfoProvider: AppInfoProvider
) : FragmentViewModel<MainEvent>(savedState) {

    /** Items in the basket, shown on the basket tab. */
    val badgeCount = MutableStateFlow(0)

    /** Favourite products, shown on the favourites tab. */
    val badgeFavoritesCount = MutableStateFlow(0)

    val bottomNav = MutableStateFlow(true)

    /** True until the startup data is loaded; the splash screen stays up meanwhile. */
    val isLoading = MutableStateFlow(true)

    /** Called by MainActivity once its views are set up: starts the startup load. */
    fun init() {
        // init only delegates, so a second call starts a second load and a second pair of change
        // subscriptions.
        onCreated()
    }

    override fun onCreated() {
        // Authorization is read once here for the favourites branch and read again below for the
        // category and analytics branches.
        val isAuthorized = userInteractor.isAuthorized()

        val countFavoriteBookInfo = if (isAuthorized) {
            // The favourite ids and the stored count are read synchronously on the calling thread.
            // The count is 0 when the key was never written.
            val favoritesStorage = favoritesRepository.localSource.storage
            val favoriteIds = favoritesStorage.favoriteIds()
            val favoriteCount = favoritesStorage.preferences.getInt("FAVORITE_COUNT", 0)
            // The pair goes into Single.just, so FavoritesLoadFunction runs only when the zip
            // subscribes, not at this line.
            val loadedFavorites = SingleFlatMap(
                Single.just(Pair(favoriteIds, favoriteCount)),
                CallbackAdapter(1, FavoritesLoadFunction(favoritesRepository))
            )
            val mappedFavorites = SingleMap(loadedFavorites, MapAdapter(6, FavoritesMapFunction.instance))
            // An error from the load or the mapping becomes the value FavoritesErrorFunction
            // returns, so the zip gets a value instead of that error.
            RxJavaPlugins.onAssembly(
                SingleOnErrorReturn(mappedFavorites, ErrorAdapter(4, FavoritesErrorFunction.instance), null)
            )
        } else {
            // Signed-out users get EmptyFavorites without any request.
            Single.just(EmptyFavorites)
        }

        val categoryModel = if (userInteractor.isAuthorized()) {
            favoritesRepository.loadCategory()
        } else {
            // Signed-out users get EmptyCategory without any request.
            Single.just(EmptyCategory)
        }

        if (!userInteractor.isAuthorized()) {
            // The analytics user id is cleared only for signed-out users; nothing here sets it for
            // signed-in users.
            appAnalyticsManager.setUserId(null)
        }

        val isOnboardingCompleted =
            onboardingPreferences.storage.preferences.getBoolean("IS_ONBOARDING_COMPLETED_KEY", false)
        // SingleCreate runs StartupTask once per subscription, which happens when the zip
        // subscribes.
        val startupTask = RxJavaPlugins.onAssembly(SingleCreate(StartupTask(this)))
        val startupData = startupDataSource.load()
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.io()
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Success is delayed by StartupTask.DELAY_SECONDS on the io scheduler. Because the zip
        // waits for it, the startup result can't arrive before that delay even if all data is
        // ready. The false flag passes errors on without the delay.
        val delayedStartupTask = SingleDelay(startupTask, StartupTask.DELAY_SECONDS, unit, scheduler, false)
        // Waits for the startup data, favourites, category and the delayed startup task together
        execute(
            Single.zip(
                startupData,
                countFavoriteBookInfo,
                categoryModel,
                delayedStartupTask,
                StartupZipper.instance
            ),
            StartupResultHandler(isOnboardingCompleted, this)
        )

        val productChanges = startupDataSource.productChanges.observable
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
        // Each product change goes to ProductChangesHandler on the main thread.
        val productDisposable = productChanges.subscribe(SubscriberAdapter(21, ProductChangesHandler(this)))
        autoDispose(productDisposable)

        val favoriteChanges = favoritesRepository.favoriteChanges.observable
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
        // Each favourite change goes to FavoriteChangesHandler on the main thread.
        val favoriteDisposable = favoriteChanges.subscribe(CallbackAdapter(15, FavoriteChangesHandler(this)))
        autoDispose(favoriteDisposable)
    }
}
