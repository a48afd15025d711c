package org.koin.generated.DefaultKy;

public final class PopupEventSerializerCompanion {
    /**
     * Returns the object held in PopupEventSerializer.INSTANCE; nothing is built per call.
     */
    public final ye.a_2<PopupEvent> serializer() {
        return PopupEventSerializer.INSTANCE;
    }
}
