package app.text

/** Holder of the filter option type that option lists filter on (MappingLambda kind 3). */
class AnnotatedText {
    /** One option of a filter list. */
    interface FilterOption
}
