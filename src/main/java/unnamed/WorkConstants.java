/*
 * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
 */
package unnamed;

public abstract class WorkConstants {
    public static final int ONE_HOUR_MS;

    static {
        ONE_HOUR_MS = 3600000;
    }
}
