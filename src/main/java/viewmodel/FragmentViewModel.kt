/*
 * Lets code in viewmodel use viewmodels.FragmentViewModel by the same name and type parameter.
 */
package viewmodel

typealias FragmentViewModel<SingleEvent> = viewmodels.FragmentViewModel<SingleEvent>
