/*
 * Formats any Date with a given pattern, always in Moscow time and with a Russian locale.
 */
@file:JvmName("DateTimePlatformKt")

package ru.valdalor.baseplatformnetworkmodule.model.dto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.format(format: String): String {
    // A new formatter is built on each call, so callers share no formatter state.
    with(SimpleDateFormat(format, Locale("ru"))) {
        timeZone = TimeZone.getTimeZone("Europe/Moscow")

        return format(this@format)
    }
}
