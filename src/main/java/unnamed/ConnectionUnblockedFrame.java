/*
 * Represents the connection.unblocked method, which carries no arguments and no content; the
 * channel number goes to the superclass unchanged.
 */
package unnamed;

public final class ConnectionUnblockedFrame extends Method {
    public ConnectionUnblockedFrame(byte channelNumber) {
        super(channelNumber);
    }

    @Override
    public int protocolMethodId() {
        return 61;
    }

    @Override
    public String protocolMethodName() {
        return "connection.unblocked";
    }

    @Override
    public void writeArgumentsTo(WireWriter out) {

    }

    @Override
    public void appendArgumentString(StringBuilder result) {
        result.append("()");
    }

    @Override
    public boolean hasContent() {
        return false;
    }

    @Override
    public int protocolClassId() {
        return 10;
    }
}
