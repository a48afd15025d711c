package org.koin.generated.DefaultKy

import android.content.res.Resources

/**
 * The Resources ResourcesProvider2 resolves from the DI container, kept as given.
 */
class ResourcesHolder(val resources: Resources)
