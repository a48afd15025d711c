package app.promo2

/** Who a constructor promotion is for (its targetAuditory): everyone, or signed-in customers. */
enum class PromoBadge { ALL, AUTHORIZED, UNKNOWN }
