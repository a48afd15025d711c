/*
 * Re-exports flows.MainActivityFlows under the app.main package name.
 */
package app.main

typealias MainActivityFlows = flows.MainActivityFlows
