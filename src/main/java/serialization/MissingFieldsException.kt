/*
 * Serialization error that names the fields absent from the input; its cause may only be another
 * MissingFieldsException.
 */
package serialization

class MissingFieldsException(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationException(message, cause)
