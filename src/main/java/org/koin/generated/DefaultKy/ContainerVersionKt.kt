/*
 * Returns containerVersion prefixed with "v", so a value that prints as 2 gives "v2"; a null
 * version gives null.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.presentation.container.models.ELKContainerParameters

fun ELKContainerParameters.formatVersion(): String? = when {
        containerVersion != null -> "v$containerVersion"
        else -> null
    }
