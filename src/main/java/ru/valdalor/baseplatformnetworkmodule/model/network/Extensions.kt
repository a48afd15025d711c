package ru.valdalor.baseplatformnetworkmodule.model.network

/**
 * Appends one trailing space; the curl builder uses it to separate command parts.
 */
internal fun String.space(): String {
    return "$this "
}
