/*
 * AnimationType is a second name for TransitionType in the same package.
 */
package ui

typealias AnimationType = TransitionType
