package app.seldenex

import Ce.applySchedulers
import androidx.lifecycle.SavedStateHandle
import app.user.UserSessionRepository
import seldenex.SeldeNexRepository
import evbedor.SeldeNexEffect
import evbedor.MemberLevelState
import ui.BaseViewModel
import io.reactivex.Single

class MemberLevelViewModel(
    savedStateHandle: SavedStateHandle,
    val seldeNexApiProvider: SeldeNexRepository,
    val userInteractor: UserSessionRepository,
    val reducer: SettingsReducer,
) : BaseViewModel<MemberLevelState>(savedStateHandle) {

    init {
        // Loading starts as soon as the view model is created.
        loadData()
    }

    fun loadData() {
        // zip emits a single ShowSeldeNexLevels only after both the level structure and the user
        // info arrive, and it fails if either request fails.
        subscribeSingle(
            Single.zip(
                seldeNexApiProvider.apiRequestHelper(
                    seldeNexApiProvider.seldeNexApiService.getMemberLevelStructure()
                )
                    .map { response -> response.toLevelList() }
                    .applySchedulers(),
                userInteractor.userInfoRx()
                    .map { user -> user.toUserInfoDomain() }
                    .applySchedulers()
            ) { levelList, userInfoDomain ->
                SeldeNexEffect.ShowSeldeNexLevels(levelList, userInfoDomain)
            },
            { effect -> reducer.handle(effect) }
        )
    }
}
