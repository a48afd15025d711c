package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

/** Собирает [ScreenLoadException] из сообщения ответа, сохранённого кода и заголовка x-elk-error-code. */
public class ResponseErrorProvider(
    val statusHolder: Ref.IntRef,
    val response: Response
) : () -> ScreenLoadException {
    /**
     * statusHolder.a is read on each invoke; an absent header yields null.
     */
    override fun invoke(): ScreenLoadException = ScreenLoadException(
        response.message,
        statusHolder.element,
        response.headers["x-elk-error-code"]
    )
}
