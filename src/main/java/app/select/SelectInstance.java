/*
 * Two-step resume: tryResume reports success as a boolean; completeResume takes a token.
 */
package app.select;

public interface SelectInstance<R> {
    boolean tryResume(Object obj, Object onCancellationConstructor);
    void completeResume(Object token);
}
