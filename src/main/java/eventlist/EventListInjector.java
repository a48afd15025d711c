package eventlist;

/**
 * Injects the fragment's fields; the fragment component implements it.
 */
public interface EventListInjector {
    void inject(ru.galtano.mobile.ui.featureScreens.event.list.EventListFragment fragment);
}
