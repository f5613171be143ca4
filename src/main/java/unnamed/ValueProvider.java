/*
 * Supplies a value on request through provideValue and is also Described.
 */
package unnamed;

public interface ValueProvider extends Described {

  Object provideValue();
}
