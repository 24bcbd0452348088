/*
 * Declares a final ValueProvider implementation whose body adds no members.
 */
package instances;

public final class FallbackProvider implements ValueProvider {
}
