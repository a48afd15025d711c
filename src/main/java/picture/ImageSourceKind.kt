package picture

/**
 * Where a picture is served from; the server names it in the picture's cdnType field.
 */
enum class ImageSourceKind {
    BOOK24,
    CHG,
    UNKNOWN;

    companion object {
        /** The kind the cdnType names (case ignored), or null for a type the app doesn't know. */
        fun fromCdnType(cdnType: String?): ImageSourceKind? =
            entries.firstOrNull { it.name.equals(cdnType, ignoreCase = true) }

        fun fromId(id: String): ImageSourceKind? =
            entries.firstOrNull { it.name.equals(id, ignoreCase = true) }
    }
}
