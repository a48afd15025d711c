/*
 * Factory lambda that builds a new InstanceHolder on each call.
 */
package org.koin.generated.DefaultKy

internal val DefaultNewInstanceFactory: () -> InstanceHolder = { InstanceHolder() }
