// Stand-in for androidx.room:room-rxjava3 2.3.0 (not served here): EmptyResultSetException, which
// a generated DAO throws when a Single query finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
