/*
 * Holds one LoginUriHandler, exposed as the read-only sidAuthFeatures property.
 */
package org.koin.generated.DefaultKy

class SidAuthFeaturesHolder(val sidAuthFeatures: LoginUriHandler)
