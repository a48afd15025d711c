package ru.quasavia.sdk.card

/** Card payment system. */
enum class CardType {
    UNKNOWN,
    VISA,
    MASTER_CARD,
    MAESTRO,
    MIR;

    companion object {
        /** The type a gateway name such as "Visa", "MasterCard" or "MIR" stands for; UNKNOWN for any other. */
        fun fromString(value: String): CardType {
            val name = value.replace("_", "").replace(" ", "")
            return entries.firstOrNull { it.name.replace("_", "").equals(name, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
