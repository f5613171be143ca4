/*
 * Adds no behaviour; both constructors pass their arguments straight to ResultBase.
 */
package unnamed;

public final class ResultWrapper extends ResultBase {
    public ResultWrapper(PduHeaders headers, PduBody body) {
        super(headers, body);
    }

    public ResultWrapper(byte kind) {
        super(kind);
    }
}
