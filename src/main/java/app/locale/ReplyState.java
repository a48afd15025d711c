/*
 * Mutable record of a reply: cancelled and completed flags plus its Outcome result.
 */
package app.locale;

import outcome.Outcome;

@Deprecated
public final class ReplyState {
    public boolean isCancelled;
    public boolean isCompleted;
    public Outcome result;
}
