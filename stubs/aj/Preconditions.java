// Stand-in for the dependency-injection library's Preconditions.
package aj;

public final class Preconditions {
  public static void checkState(boolean expression, String message) {
    if (!expression) {
      throw new IllegalStateException(message);
    }
  }
}
