/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package app.galois;

public final class GaloisFieldException extends Exception {

  public GaloisFieldException(String message) {
    super(message);
  }
}
