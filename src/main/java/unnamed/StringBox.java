/*
 * Mutable holder for one String, which is null until it is assigned.
 */
package unnamed;

public final class StringBox {
    public String value;
}
