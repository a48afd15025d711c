/*
 * Lets code in package base use viewmodels.FragmentViewModel under its own package name.
 */
package base

typealias FragmentViewModel<SingleEvent> = viewmodels.FragmentViewModel<SingleEvent>
