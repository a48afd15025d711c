package org.koin.generated.DefaultKy

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

/**
 * Загрузка элемента: публикует данные, передаёт их контроллеру,
 * обновляет состояние и запускает подписки на потоки хранилища.
 *
 * * Если ключ данных не найден и данные не заполнены,
 * сообщаем об этом в хранилище
 *
 * @param data - входящие данные в виде модели
 */
internal suspend fun ElkUiViewModel.loadItem(
    data: ELKData
) {
    val repository = this
    // The data is emitted before any check, so it reaches stateHolder even when it is reported as
    // invalid below.
    repository.stateHolder.emit(data)

    // The error is shown only when there is no data key and the data is not filled. Either
    // condition alone skips it.
    if (ElkUiViewModel.getDataKey(data) == null && !data.isFill()) {
        repository.elkInteractor.handleNotValidDataUseCase
            .uiRamStorage
            .setError(data.toString(), true)
    }

    repository.elkInteractor.handleElkData(data = data, dstDomain = data.load, groupName = (data as? ComposeOwner)?.versionPart)
    repository.updateState(ElkUiViewModel.getDataKey(data) != null, null, null, null, data)

    val uiStorage = repository.uiRamStorage
    // combine emits only after all five flows have produced a value. After that, any one of them
    // triggers onUiStorageChanged.
    combine(
        uiStorage.dataFlow,
        uiStorage.statusFlow,
        uiStorage.settingsFlow,
        uiStorage.sharedStateFlow,
        uiStorage.eventFlow
    ) { dataValue, status, settings, sharedState, event ->
        repository.onUiStorageChanged(dataValue, status, settings, sharedState, event)
    }.launchIn(repository.coroutineScopes.defaultScope)
    // These collectors run in viewModelScope, while the combine above runs in the default scope
    // from coroutineScopes. Each call adds new collectors.
    repository.viewModelScope.launch {
        repository.stateHolder.collect {
            repository.updateState(ElkUiViewModel.getDataKey(it) != null, null, null, null, it)
        }
    }
    repository.viewModelScope.launch {
        // Every sharedStateFlow (error flags) emission sends the held data again as shown, whatever its value.
        repository.uiRamStorage.sharedStateFlow.collect { repository.dispatchIntent(DataShow(repository.stateHolder.value)) }
    }
}
