package paging2

data class PagingRequestResult<out Item>(
    val items: List<Item>,
    val paging: PagingInfo?
) {
    /**
     * Without paging info, a page shorter than productLimit (for example 3 of 20) counts as the
     * end.
     */
    fun isEndReached(requestPage: Int, productLimit: Int): Boolean {
        paging?.let { paging ->
            // если указан в пейджинге признак последней страницы или текущий запрос вернул последнюю
            return requestPage >= paging.pageTotal
                    || paging.isLastPage == true
        }
        // если пейджинга нет, то определяем признак по кол-ву загруженных продуктов
        return items.size < productLimit
    }
}
