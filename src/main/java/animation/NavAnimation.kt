/*
 * Lets the animation package refer to ui.TransitionType as NavAnimation.
 */
package animation

typealias NavAnimation = ui.TransitionType
