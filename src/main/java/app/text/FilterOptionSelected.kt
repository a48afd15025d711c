package app.text

/** A filter option the user has chosen; MappingLambda kind 3 keeps only options that are not. */
interface FilterOptionSelected : AnnotatedText.FilterOption
