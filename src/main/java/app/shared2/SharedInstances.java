/*
 * Holds one SharedComponent, created when this class first loads and shared by every caller.
 */
package app.shared2;

import components.SharedComponent;

public final class SharedInstances {
    public static final SharedComponent sharedInstance = new SharedComponent();
}
