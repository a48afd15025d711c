/*
 * Wraps one ServiceB instance, exposed as a plain JVM field.
 */
package org.koin.generated.DefaultKy

class AuthFeaturesHolder(@JvmField val sidAuthFeatures: ServiceB)
