/*
 * Exposes flows.MainActivityFlows in main as the same type, with no wrapper.
 */
package main

typealias MainActivityFlows = flows.MainActivityFlows
