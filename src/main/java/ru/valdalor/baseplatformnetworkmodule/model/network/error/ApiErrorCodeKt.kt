/*
 * Finds the ApiErrorCode whose code equals the given string exactly, or returns null if none does.
 */
@file:JvmName("ApiErrorCodeKt")

package ru.valdalor.baseplatformnetworkmodule.model.network.error

fun allApiErrorCodes(): Array<ApiErrorCode> {
    return ApiErrorCode.values()
}

fun getEnumEntityByCode(code: String): ApiErrorCode? {
    return allApiErrorCodes().find { it.code == code }
}
