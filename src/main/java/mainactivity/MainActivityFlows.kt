/*
 * Makes flows.MainActivityFlows reachable from mainactivity as the same type.
 */
package mainactivity

typealias MainActivityFlows = flows.MainActivityFlows
