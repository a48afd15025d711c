/*
 * Empty marker interface that DebugActivityStateListener casts the generated component to.
 */
package app.ui.shared;

public interface DebugMenuListener {
}
