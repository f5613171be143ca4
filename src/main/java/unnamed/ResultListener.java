/*
 * Receives a result object together with its CheckedPositions through deliver.
 */
package unnamed;

public interface ResultListener {
    void deliver(final Object res, final CheckedPositions checkedPositions);
}
