/*
 * Keeps paging snapshots in a subject that starts with the given one and replays the latest to new
 * subscribers.
 */
package paging

import io.reactivex.subjects.BehaviorSubject
import paging2.PagingState as PagingSnapshot

class PagingState<Item>(
    initial: PagingSnapshot<Item>
) {
    val state: BehaviorSubject<PagingSnapshot<Item>> = BehaviorSubject.createDefault(initial)
}
