package app.settings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galtano.mobile.ui.featureScreens.settings.SettingsNews;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsCommand;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsEvent;

public final class SettingsComponent extends com.badoo.mvicore.feature.ActorReducerFeature<SettingsCommand, SettingsEvent, SettingsState, SettingsNews> {
    /**
     * Forwards the state and the three functions unchanged to ActorReducerFeature (flags is unused), typed with the settings command, event, state and
     * action classes.
     */
    public SettingsComponent(Object value, Function2 firstHandler, Function2 secondHandler, Function3 thirdHandler, int flags) {
        super((SettingsState) value, null, firstHandler, secondHandler, thirdHandler);
    }
}
