/*
 * Top-level defaults for error code, hash and message; the last two are mutable.
 */
@file:JvmName("ParsedErrorKt")

package ru.valdalor.baseplatformnetworkmodule.model.network.error

const val DEFAULT_ERROR_CODE = "0"
       var DEFAULT_ERROR_HASH = ""
           var DEFAULT_ERROR_MESSAGE = ""
