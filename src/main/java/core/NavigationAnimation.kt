/*
 * Gives ui.TransitionType a second name, NavigationAnimation, for core code.
 */
package core

typealias NavigationAnimation = ui.TransitionType
