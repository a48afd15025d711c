package app.errors

/**
 * A request's error result as app/callbacks/ResultMapper (case 12) builds it from a ParsedError.
 * Only the failure case is built anywhere in the tree.
 */
sealed class ErrorResult {
    class Failure(val error: ParsedError) : ErrorResult()
}
