/*
 * Extends ParsedError with a description; UNKNOWN presets code "0" and no button text.
 */
package app.errors

class GenericError(code: String, text: String?, val description: String?, buttonText: String?) :
    ParsedError(code, text, buttonText) {
    companion object {
        val UNKNOWN = GenericError("0", "Что-то пошло не так", "", null)
    }
}
