/*
 * Hands out the SIDPreferencesSerializer singleton as the serializer for SIDPreferences values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import sid.sdk.global.models.SIDPreferences;

public final class SIDPreferencesCompanion {
    public final KSerializer<SIDPreferences> serializer() {
        return SIDPreferencesSerializer.INSTANCE;
    }
}
