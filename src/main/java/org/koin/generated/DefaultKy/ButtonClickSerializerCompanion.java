package org.koin.generated.DefaultKy;

public final class ButtonClickSerializerCompanion {
    /**
     * Returns the object held in ButtonClickSerializer.INSTANCE; nothing is built per call.
     */
    public final ye.a_2<ButtonClick> serializer() {
        return ButtonClickSerializer.INSTANCE;
    }
}
