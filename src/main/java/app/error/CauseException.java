/*
 * Checked exception that carries only a wrapped cause, with no message of its own.
 */
package app.error;

public final class CauseException extends Exception {
  public CauseException(Throwable cause) {
    super(cause);
  }
}
