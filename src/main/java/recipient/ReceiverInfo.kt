/*
 * Holds a recipient's contact data. It splits the full name, read as last, first, then patronymic,
 * after trimming it and collapsing whitespace.
 */
package recipient

data class ReceiverInfo(
    val fullName: String,
    val phone: String,
    val email: String
) {
    fun getNormalizedFullName(): String {
        return fullName.trim().replace("\\s+".toRegex(), " ")
    }

    val firstName: String get() {
        // Example: "  Ivanov  Ivan " splits into [Ivanov, Ivan], so firstName is Ivan and
        // patronymic is null.
        val parts = getNormalizedFullName().split(" ")
        return parts.getOrNull(1) ?: ""
    }

    val lastName: String get() {
        val parts = getNormalizedFullName().split(" ")
        return parts.firstOrNull() ?: ""
    }

    val patronymic: String? get() {
        val parts = getNormalizedFullName().split(" ")
        return parts.getOrNull(2)
    }

    companion object {
        val EMPTY = ReceiverInfo("", "", "")
    }
}
