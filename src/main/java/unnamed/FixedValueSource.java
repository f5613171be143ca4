/*
 * A ValueSource whose get always returns the same non-null value given at construction.
 */
package unnamed;

public final class FixedValueSource extends ValueSource {
    public final Object value;

    public FixedValueSource(int id, Object value) {
        super(id);
        // getClass throws NullPointerException on a null value at construction.
        value.getClass();
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
