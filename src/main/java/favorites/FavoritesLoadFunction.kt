package favorites

import io.reactivex.Single

/**
 * Stored ids and count agree: the stored ids are used. Otherwise the list is loaded from the
 * server first and the ids are read again from storage.
 */
class FavoritesLoadFunction(private val repository: FavoritesRepository) : (Pair<Set<String>, Int>) -> Single<Set<String>> {
    override fun invoke(stored: Pair<Set<String>, Int>): Single<Set<String>> {
        val (ids, count) = stored
        return if (ids.size == count) {
            Single.just(ids)
        } else {
            repository.loadCategory().map { repository.localSource.storage.favoriteIds() }
        }
    }
}
