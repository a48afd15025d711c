/*
 * Lets code name RemoteConfigHost as FeatureFlagsManager; both are one type.
 */
package platform

typealias FeatureFlagsManager = app.remoteconfig.RemoteConfigHost
