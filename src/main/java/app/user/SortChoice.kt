/*
 * Records whether a sort has been chosen, carrying the chosen SortDomain when it has.
 */
package app.user

import sort2.SortDomain

sealed class SortChoice {
    data object NotChosen : SortChoice()
    data class Chosen(val sort: SortDomain) : SortChoice()
}
