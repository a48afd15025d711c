/*
 * Callback that receives the EventPageFragment when that event page is shown.
 */
package app.event.page;

import ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment;

public interface EventPageListener {

    void onEventPageShown(
        EventPageFragment sourceFragment
    );
}
