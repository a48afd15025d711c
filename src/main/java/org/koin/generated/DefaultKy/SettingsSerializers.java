/*
 * Returns the shared SettingsSerializer instance as the serializer for Settings.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializers {
    public final KSerializer<Settings> serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
