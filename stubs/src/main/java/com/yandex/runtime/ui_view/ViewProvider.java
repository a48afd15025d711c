/* Stand-in for Yandex MapKit's com.yandex.runtime.ui_view.ViewProvider (MapKit is not served by the Maven registry):
 * holds the view that the stand-in MapView shows for a placemark. */
package com.yandex.runtime.ui_view;

import android.view.View;

public class ViewProvider {
    private final View view;

    public ViewProvider(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
