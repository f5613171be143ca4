/*
 * Models the basic.qos protocol method with three prefetch settings: writeArgumentsTo serializes
 * them in a fixed order, appendArgumentString renders them for display, and equals and hashCode
 * compare all three values. The frame carries no content body, and its class and method ids are
 * fixed constants.
 */
package unnamed;

import java.io.IOException;

public final class BasicQosFrame extends Method {
    public final int prefetchSize;
    public final int prefetchCount;
    public final boolean global;

    public BasicQosFrame(int prefetchSize, int prefetchCount, boolean global) {
        super((byte) 6);
        this.prefetchSize = prefetchSize;
        this.prefetchCount = prefetchCount;
        this.global = global;
    }

    @Override
    public int protocolMethodId() {
        return 10;
    }

    @Override
    public String protocolMethodName() {
        return "basic.qos";
    }

    @Override
    public void writeArgumentsTo(WireWriter out) throws IOException {
        out.writeInt(this.prefetchSize);
        out.writeShort(this.prefetchCount);
        out.writeBoolean(this.global);
    }

    @Override
    public void appendArgumentString(StringBuilder result) {
        result.append("(prefetch-size=");
        result.append(this.prefetchSize);
        result.append(", prefetch-count=");
        result.append(this.prefetchCount);
        result.append(", global=");
        result.append(this.global);
        result.append(")");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && BasicQosFrame.class == o.getClass()) {
            BasicQosFrame basicQosFrame = (BasicQosFrame)o;
            if (this.prefetchSize != basicQosFrame.prefetchSize) {
                return false;
            } else if (this.prefetchCount != basicQosFrame.prefetchCount) {
                return false;
            } else {
                return this.global == basicQosFrame.global;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: size 0, count 10, global true gives (0*31+10)*31+1 = 311.
        int hash = this.prefetchSize;
        hash = 31 * hash + this.prefetchCount;
        hash = 31 * hash + (this.global ? 1 : 0);
        return hash;
    }

    @Override
    public boolean hasContent() {
        return false;
    }

    @Override
    public int protocolClassId() {
        return 60;
    }
}
