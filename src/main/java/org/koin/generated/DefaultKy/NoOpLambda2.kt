package org.koin.generated.DefaultKy

import callback.CallbackValue

/** Пустая лямбда: аргумент не используется. */
public object NoOpLambda2 : Function1<CallbackValue, Unit> {
    /**
     * As an object, every use shares one instance that does nothing.
     */
    override fun invoke(value: CallbackValue) {}
}
