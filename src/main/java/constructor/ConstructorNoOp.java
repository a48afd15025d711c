package constructor;

import listeners.ChromeTabListener;

/**
 * Declares nothing of its own, so every listener method keeps the interface's behaviour.
 */
public final class ConstructorNoOp implements ChromeTabListener {
}
