package ladder

import app.filters3.FiltersRepository

/** Gives the ladder filter screen the filters of the catalogue request it was opened from. */
class FilterCategoriesInteractor(val repository: FiltersRepository)
