package app.seldenex

import rxutils.applySchedulers
import androidx.lifecycle.SavedStateHandle
import app.user.UserSessionRepository
import seldenex.SeldeNexRepository
import evbedor.SeldeNexEffect
import ui.BaseViewModel
import io.reactivex.Single

class MemberLevelViewModel(
    savedStateHandle: SavedStateHandle,
    val seldeNexApiProvider: SeldeNexRepository,
    val userInteractor: UserSessionRepository,
    val reducer: SettingsReducer,
) : BaseViewModel<SeldeNexEffect>(savedStateHandle) {

    init {
        // Loading starts as soon as the view model is created.
        loadData()
    }

    fun loadData() {
        // zip emits a single ShowSeldeNexLevels only after both the level structure and the user
        // info arrive; if either request fails, ShowError carries the parsed error instead.
        subscribeSingle(
            Single.zip<_, _, SeldeNexEffect>(
                seldeNexApiProvider.apiRequestHelper(
                    seldeNexApiProvider.seldeNexApiService.getMemberLevelStructure()
                )
                    .map { response -> response.toLevelList() }
                    .applySchedulers(),
                userInteractor.getUserInfo()
                    .map { user -> user.toUserInfoDomain() }
                    .applySchedulers()
            ) { levelList, userInfoDomain ->
                SeldeNexEffect.ShowSeldeNexLevels(levelList, userInfoDomain)
            }.onErrorReturn { error -> with(seldeNexApiProvider) { SeldeNexEffect.ShowError(error.handleParsedException()) } },
            { effect -> reducer.handle(effect) }
        )
    }

    /** Pull to refresh and retry: shows loading and loads the levels and the card again. */
    fun updateSeldeNex() {
        reducer.handle(SeldeNexEffect.ShowLoading)
        loadData()
    }

    fun onOpenBarcodeBtnClick() = reducer.handle(SeldeNexEffect.ToggleBarcode(true))

    fun onDismissBarcode() = reducer.handle(SeldeNexEffect.ToggleBarcode(false))

    fun onOpenSeldeNexLevelsBtnClick() = reducer.handle(SeldeNexEffect.ToggleSeldeNexLevels(true))

    fun onDismissSeldeNexLevels() = reducer.handle(SeldeNexEffect.ToggleSeldeNexLevels(false))
}
