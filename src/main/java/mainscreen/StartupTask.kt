package mainscreen

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import ru.galtano.mobile.ui.mainActivity.MainViewModel

/**
 * The splash's own step: MainViewModel delays it by DELAY_SECONDS, so the splash stays at least
 * that long even when the other startup loads return at once.
 */
class StartupTask(private val viewModel: MainViewModel) : SingleOnSubscribe<Unit> {
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        emitter.onSuccess(Unit)
    }

    companion object {
        const val DELAY_SECONDS = 1L
    }
}
