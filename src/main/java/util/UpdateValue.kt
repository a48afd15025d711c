package util

import io.reactivex.subjects.BehaviorSubject

/** Emits [transform] of the subject's current value as its new value. */
fun <T : Any> BehaviorSubject<T>.updateValue(transform: (T) -> T) {
    onNext(transform(value!!))
}
