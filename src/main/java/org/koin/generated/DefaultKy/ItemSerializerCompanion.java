package org.koin.generated.DefaultKy;

public final class ItemSerializerCompanion {
    /**
     * Returns the object held in NativeWebViewForAuthEventSerializer.INSTANCE; nothing is built
     * per call.
     */
    public final ye.a_2<NativeWebViewForAuthEvent> serializer() {
        return NativeWebViewForAuthEventSerializer.INSTANCE;
    }
}
