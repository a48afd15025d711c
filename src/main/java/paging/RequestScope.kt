package paging

/**
 * What a list's requests start from: [key] is the backend name of the sort chosen before the user picks one
 * (SortRequester.findCurrentSort), null for the sort the backend lists first.
 */
class RequestScope(val key: String? = null)
