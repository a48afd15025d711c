/*
 * Gives mainnav code bottomnav.BasketDestination under the same name and type.
 */
package mainnav

typealias BasketDestination = bottomnav.BasketDestination
