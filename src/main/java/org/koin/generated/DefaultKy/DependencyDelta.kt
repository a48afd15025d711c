package org.koin.generated.DefaultKy

/**
 * The key the login-URI creator is resolved under (DependencyWrapperProvider, ServiceBundleResolver):
 * UriCreatorHolder is built from it, and its constructor takes a [SidUriCreator].
 */
typealias DependencyDelta = SidUriCreator
