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
context(repository: ElkUiViewModel)
suspend fun loadItem(
    data: ELKData
) {
    // The data is emitted before any check, so it reaches stateHolder even when it is reported as
    // invalid below.
    repository.stateHolder.emit(data)

    // The error is shown only when there is no data key and the data is not filled. Either
    // condition alone skips it.
    if (repository.getDataKey(data) == null && !data.isFill()) {
        repository.elkController.handleNotValidDataUseCase
            .uiRamStorage
            .showError(data.toString(), true)
    }

    repository.elkController.handleElkData(elkRequest = data, load = data.load, composeOwner = (data as? ComposeOwner)?.owner)
    repository.updateState(repository.getDataKey(data) != null, null, null, null, data)

    val uiStorage = repository.uiStorage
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
    }.launchIn(repository.coroutineScopes.defaultScope())
    // These collectors run in viewModelScope, while the combine above runs in the default scope
    // from coroutineScopes. Each call adds new collectors.
    repository.viewModelScope.launch {
        repository.stateHolder.collect {
            repository.updateState(repository.getDataKey(it) != null, null, null, null, it)
        }
    }
    repository.viewModelScope.launch {
        // Every sharedStateFlow emission sends a new ItemLoadEvent, whatever its value.
        repository.uiStorage.sharedStateFlow.collect { repository.sendIntent(event = ItemLoadEvent(CounterRequestData())) }
    }
}
