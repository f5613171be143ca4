package unnamed;

/**
 * Single-method interface that produces a Result on each call and can be a lambda target.
 */
public interface ResultSupplier {
    Result supply();
}
