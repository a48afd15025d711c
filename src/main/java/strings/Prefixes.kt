package strings

/** The prefix followed by the value, as a log line reads ("LaunchBrowser - uri - " + uri). */
fun Any?.withPrefix(prefix: String): String = prefix + this
