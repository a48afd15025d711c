/*
 * Supplies the serializer for App2AppDialogModel by returning the shared
 * App2AppDialogModelSerializer singleton.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class IntroParamsCompanion {
    public final KSerializer<App2AppDialogModel> serializer() {
        return App2AppDialogModelSerializer.INSTANCE;
    }
}
