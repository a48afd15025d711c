package org.koin.generated.DefaultKy;

public final class ComposableCompanion {
    public final ye.a_2<ComposableModel> serializer() {
        return ComposableModelSerializer.INSTANCE;
    }
}
