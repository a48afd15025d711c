package opinions

/**
 * The reader's opinion of a read product, the library's filter. value is what the library
 * request sends as opinionOfReaded; NONE sends nothing, so every read product is listed.
 */
enum class Opinion(val value: String?) {
    NONE(null),
    LIKE("like"),
    DISLIKE("dislike"),
    NEUTRAL("neutral"),
}
