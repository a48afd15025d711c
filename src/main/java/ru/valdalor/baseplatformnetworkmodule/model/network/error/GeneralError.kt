/*
 * Error subtype that passes code, message and hash on to ParsedError.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

class GeneralError(code: String, message: String, hash: String) : ParsedError(code, message, hash)
