/*
 * Node that carries a fixed text string, which is set once in the constructor.
 */
package unnamed;

public final class TextHolder extends Node {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
