package app.range

/**
 * A review photo the server has stored: its file id (sent with the review) and its address.
 */
data class Tag(val id: Int, val value: String)
