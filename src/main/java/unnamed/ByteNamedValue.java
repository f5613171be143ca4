/*
 * Wraps a name and a byte value by passing both to NamedValueBase.
 */
package unnamed;

public final class ByteNamedValue extends NamedValueBase {
    public ByteNamedValue(String name, byte value) {
        super(name, value);
    }
}
