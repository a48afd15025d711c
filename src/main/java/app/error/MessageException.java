/*
 * Checked exception that carries a message together with a wrapped cause.
 */
package app.error;

public final class MessageException extends Exception {
  public MessageException(String message, Throwable cause) {
    super(message, cause);
  }
}
