package unnamed;

public final class ValueProvider2 extends ValueSource {
    public final Object value;

    public ValueProvider2(int id, Object value) {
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
