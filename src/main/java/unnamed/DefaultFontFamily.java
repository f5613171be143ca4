/*
 * A built-in font family that only supplies a fixed debug string.
 */
package unnamed;

public final class DefaultFontFamily extends BuiltInFontFamily {
   @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
