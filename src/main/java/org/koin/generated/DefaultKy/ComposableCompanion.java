/*
 * Gives the kotlinx.serialization serializer for ComposableModel, always the shared
 * ComposableModelSerializer.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public final class ComposableCompanion {
    public final kotlinx.serialization.KSerializer<ComposableModel> serializer() {
        return ComposableModelSerializer.INSTANCE;
    }
}
