/*
 * Plain mutable holder for width, height, gravity and a visibility flag.
 */
package unnamed;

public final class BoundsHolder {
    public int width;
    public int gravity;
    public int height;
    public boolean visible;

    public BoundsHolder() {
    }
}
