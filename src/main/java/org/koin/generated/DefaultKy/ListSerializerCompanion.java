package org.koin.generated.DefaultKy;

public final class ListSerializerCompanion {
    /**
     * Returns the object held in OpenWebViewForAuth.Companion.serializer(); nothing is built per call.
     */
    public final kotlinx.serialization.KSerializer<OpenWebViewForAuth> serializer() {
        return OpenWebViewForAuth.Companion.serializer();
    }
}
