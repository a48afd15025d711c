/*
 * Error subtype with code and message; its hash takes ParsedError's default.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

class NetworkError(code: String, message: String) : ParsedError(code, message)
