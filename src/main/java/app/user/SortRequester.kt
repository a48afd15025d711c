/*
 * Loads the available sorts through a suspend lambda and exposes the result and the chosen sort as
 * BehaviorSubjects. tryGetAvailableSorts moves sortsState to Loading and then to Content,
 * EmptyAnswer or Error. getChosenSort and findCurrentSort read the subjects' current values
 * without waiting.
 */
package app.user

import app.network.HttpErrorMapper
import com.squareup.moshi.Moshi
import io.reactivex.subjects.BehaviorSubject
import jsonapi.model.JsonApiFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger as Logger2
import paging.RequestScope
import app.json.SerializeNullsAdapterFactory
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime
import ru.valdalor.baseplatformnetworkmodule.model.network.moshi.DateTimePlatformAdapter
import sort2.SortDomain
import java.util.concurrent.CancellationException

class SortRequester(val dataSource: RequestScope,
                    /**
                     * Лоадер сортировок, реализованный в виде лямбды
                     */
                    val sortsLoader: suspend () -> List<SortDomain>) {

    /**
     * In this class it is passed only to HttpErrorMapper, which turns a loading failure into a
     * ParsedError.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(SerializeNullsAdapterFactory())
        .add(DateTime::class.java, DateTimePlatformAdapter())
        .add(JsonApiFactory.create())
        .build()
    val chosenSort: BehaviorSubject<SortChoice> = BehaviorSubject.createDefault(SortChoice.NotChosen)
    val sortsState: BehaviorSubject<SortsState> = BehaviorSubject.createDefault(SortsState.NotInitialized)

    /**
     * The null branch covers a subject with no current value. Both null and NotChosen give null.
     */
    fun getChosenSort(): SortDomain? = when (val chosenSort = this.chosenSort.getValue()) {
        null -> null
        is SortChoice.NotChosen -> null
        is SortChoice.Chosen -> chosenSort.sort
    }

    fun findCurrentSort(): SortDomain? {
        val state = sortsState.getValue() ?: SortsState.NotInitialized
        if (state !is SortsState.Content) return null

        // Matches backendName against the data source's key. Returns null until sorts are loaded
        // as Content, or when no sort matches.
        return state.sorts.firstOrNull { sort -> sort.backendName == dataSource.key }
    }

    /**
     * Вам нужно выполнить эту функцию и потом следить за [sortsState]. Тут автоматически в корутине
     * подгружаются сорта (только если их еще не загрузили раньше). Результат
     * можно получить потом в [sortsState] стейте. Это все лишь обертка над [sortsLoader] лямбдой
     */
    fun tryGetAvailableSorts() {
        val chosenState = sortsState.getValue() ?: SortsState.NotInitialized

        // Only Content stops a new load. NotInitialized, EmptyAnswer, Error and even Loading start
        // another coroutine, so two quick calls run the loader twice.
        if (chosenState is SortsState.Content) return

        // A new scope is created for each call and not kept, so this class cannot cancel the
        // coroutine. State updates run on the main dispatcher while the loader runs on IO.
        CoroutineScope(Dispatchers.Main).launch {
            sortsState.onNext(SortsState.Loading)
            // runCatching also catches CancellationException, which is handled separately in
            // onFailure.
            runCatching { withContext(Dispatchers.IO) { sortsLoader() } }
                .onSuccess { sorts ->
                    val newState = if (sorts.isEmpty()) {
                        val msg = "Сортировки пришли пустыми"
                        Logger2.warn(msg)
                        SortsState.EmptyAnswer
                    } else {
                        SortsState.Content(sorts)
                    }

                    sortsState.onNext(newState)
                }
                .onFailure { e ->
                    if (e is CancellationException) {
                        // No new state is emitted here, so sortsState stays at Loading after a
                        // cancellation.
                        Logger2.info("Получение сортировок отменено: $sortsLoader")
                    } else {
                        sortsState.onNext(SortsState.Error(HttpErrorMapper.toApiError(e, moshi)))
                    }
                }
        }
    }
}
