package validation

/**
 * What the check of one word of a full name (or of the whole name) found, in the order CommonUtils.validateName
 * maps to NameCheckError by ordinal: 0, 5 and 6 pass, 1 empty, 2 too short, 3 too long, 4 wrong characters.
 * OK_FI / OK_FIO: two / three valid words.
 */
enum class NameStatus {
    OK,
    EMPTY_NAME,
    NAME_TOO_SHORT,
    NAME_TOO_LONG,
    REGEX_ERROR,
    OK_FI,
    OK_FIO,
}
