package util

/** The prefix followed by the value, as a log line reads ("App2AppBottomSheetDialogFragment - uri - " + uri). */
fun Any?.describe(prefix: String): String = prefix + this
