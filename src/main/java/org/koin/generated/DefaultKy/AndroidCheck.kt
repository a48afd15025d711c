package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/** The Android part of the config's SDK version data; the SDK reads none of its fields. */
@Serializable
class AndroidCheck
