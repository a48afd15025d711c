/*
 * Hands out the HotKeyEventSerializer singleton as the serializer for HotKeyEvent values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer<HotKeyEvent> serializer() {
        return HotKeyEventSerializer.INSTANCE;
    }
}
