package org.koin.generated.DefaultKy;

public final class ListSerializerCompanion {
    /**
     * Returns the object held in OpenWebViewForAuthSerializer.INSTANCE; nothing is built per call.
     */
    public final ye.a_2<OpenWebViewForAuth> serializer() {
        return OpenWebViewForAuthSerializer.INSTANCE;
    }
}
