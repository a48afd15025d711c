package app.range

/**
 * Where a review stands: published, sent (waiting for moderation) or pending.
 */
enum class PublicationStatus {
    PUBLISHED,
    SENT,
    PENDING,
}
