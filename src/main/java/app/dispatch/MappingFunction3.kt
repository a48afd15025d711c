/*
 * Adapts one target to an RxJava Function and a listener event by an integer kind: kinds 0–2 cast
 * the target to a lambda and call it, and any other kind runs an OptionalMapper and turns its
 * result into an Observable.
 */
package app.dispatch

import app.compose.MappingLambda
import app.events.ListenerRegistry
import app.optional.OptionalMapper
import app.playback.PlaybackInfo
import app.player.PlayerHost
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Dispatches to one of several bound callbacks, selected by [kind].
 */
class MappingFunction3(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, ListenerRegistry.Event {

    override fun apply(input: Any): Any {
        when (kind) {
            0 -> return (target as CapturedLambda)(input) as SingleSource<*>
            1 -> return (target as MappingLambda)(input) as List<*>
            2 -> return (target as MappingLambda)(input) as String
            else -> {
                // A null mapping result becomes an empty stream.
                val result = (target as OptionalMapper).mapper.invoke(input)
                return if (result != null) {
                    io.reactivex.Observable.just(result)
                } else {
                    io.reactivex.Observable.empty()
                }
            }
        }
    }

    /**
     * invoke ignores kind: target must be the PlaybackInfo that is passed to the given
     * PlayerHost.Listener.
     */
    override fun invoke(listener: Any) {
        (listener as PlayerHost.Listener).onPlaybackInfoChanged(target as PlaybackInfo)
    }
}
