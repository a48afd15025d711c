/*
 * MainTab is only another name for bottomnav's BasketDestination, not a separate type.
 */
package tabs

typealias MainTab = bottomnav.BasketDestination
