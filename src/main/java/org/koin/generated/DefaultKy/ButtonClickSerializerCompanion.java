/*
 * Gives the shared ButtonClickSerializer.INSTANCE as the KSerializer for ButtonClick.
 */
package org.koin.generated.DefaultKy;

public final class ButtonClickSerializerCompanion {
    public final kotlinx.serialization.KSerializer<ButtonClick> serializer() {
        return ButtonClickSerializer.INSTANCE;
    }
}
