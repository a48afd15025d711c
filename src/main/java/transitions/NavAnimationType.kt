/*
 * Lets the transitions package use ui.TransitionType under the name NavAnimationType.
 */
package transitions

typealias NavAnimationType = ui.TransitionType
