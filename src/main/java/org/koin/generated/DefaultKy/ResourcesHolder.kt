package org.koin.generated.DefaultKy

import android.content.res.Resources

/**
 * The Resources ResourcesHolderFactory resolves from the DI container, kept as given.
 */
class ResourcesHolder(val resources: Resources)
