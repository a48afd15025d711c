/* Stand-in for com.google.firebase:firebase-inappmessaging-display's registrar (not served by the Maven
 * registry): registers no components, so no Firebase in-app message is fetched or shown. */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessagingDisplayRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }

    /** The display the registrar builds for a container: one that shows nothing. */
    public Object buildFirebaseInAppMessagingUI(ComponentContainer container) {
        return new Object();
    }
}
