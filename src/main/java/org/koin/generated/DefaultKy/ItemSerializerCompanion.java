/*
 * Gives the shared NativeWebViewForAuthEventSerializer.INSTANCE as the KSerializer for
 * NativeWebViewForAuth.
 */
package org.koin.generated.DefaultKy;

public final class ItemSerializerCompanion {
    public final kotlinx.serialization.KSerializer<NativeWebViewForAuth> serializer() {
        return NativeWebViewForAuthEventSerializer.INSTANCE;
    }
}
