package app.sorting

/** Which part of the sorts-and-filters bar shows the refresh loader: none, the sort or the filter button. */
enum class SortsAndFiltersSection { NONE, SORT, FILTER }
