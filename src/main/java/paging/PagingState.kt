/*
 * Holds the current paging snapshot in a Dd.a_2 container created from the initial snapshot.
 */
package paging

import paging.model.PagingSnapshot

class PagingState<Item>(
    initial: PagingSnapshot<Item>
) {
    val state: Dd.a_2<PagingSnapshot<Item>> = Dd.a_2.c(initial)
}
