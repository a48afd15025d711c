/*
 * Contract returning two integer ids, one plain and one for the active state.
 */
package app.ui.sizing;

public interface IconSet {
    int getActiveIconRes();

    int getIconRes();
}
