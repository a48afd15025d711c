/*
 * Result type whose one shown case, Failure, carries a message string set at construction.
 */
package app.articles.state;

public abstract class Result {
    public static final class Failure extends Result {
        public final String message;

        public Failure(String str) {
            this.message = str;
        }
    }
}
