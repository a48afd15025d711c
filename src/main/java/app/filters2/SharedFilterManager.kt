package app.filters2

import app.filter2.CatalogFilter
import io.reactivex.subjects.PublishSubject

/**
 * Hands one filter from the filters screen to a match (search) filter screen and the edited filter
 * back: [requests] holds each open request by requester id, [responses] carries the answers.
 */
class SharedFilterManager {
    val requests: MutableMap<String, SharedFilterRequest> = mutableMapOf()

    val responses: PublishSubject<SharedFilterResponse> = PublishSubject.create()

    fun send(requesterId: String, changedFilter: CatalogFilter) {
        responses.onNext(SharedFilterResponse(requesterId, changedFilter))
    }

    fun removeRequest(requesterId: String) {
        requests.remove(requesterId)
    }
}
