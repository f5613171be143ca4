/*
 * Immutable AMQP queue.bind method (class 50, method 20), which binds a queue to an exchange under
 * a routing key and carries no content body. The constructor rejects null names and copies the
 * arguments map. writeArguments serializes the fields in wire order through PacketWriter, and
 * appendArguments renders the same fields as text. equals and hashCode both use every field.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class QueueBind extends g32 {
    public final String exchange;
    public final Map arguments;
    public final String queue;
    public final String routingKey;
    public final boolean noWait;
    public final int ticket;

    @Override
    public final String methodName() {
        return "queue.bind";
    }

    @Override
    public final int classId() {
        return 50;
    }

    @Override
    public final int methodId() {
        return 20;
    }

    @Override
    public final boolean hasContent() {
        return false;
    }

    public QueueBind(int ticket, String queue, String exchange, String routingKey, boolean noWait, Map arguments) {
        super((byte) 6);
        if (exchange == null) {
            // If Assert.fail ever returns, throw null raises a NullPointerException, so
            // construction can never finish with a null exchange, queue or routing key.
            Assert.fail("Invalid configuration: 'exchange' must be non-null.");
            throw null;
        }
        if (queue == null) {
            Assert.fail("Invalid configuration: 'queue' must be non-null.");
            throw null;
        }
        if (routingKey == null) {
            Assert.fail("Invalid configuration: 'routingKey' must be non-null.");
            throw null;
        }
        this.ticket = ticket;
        this.queue = queue;
        this.exchange = exchange;
        this.routingKey = routingKey;
        this.noWait = noWait;
        // The caller's map is copied into a new HashMap and wrapped read-only, so later changes to
        // the caller's map don't show up here. A null map stays null and is passed to writeMap
        // as-is.
        this.arguments = arguments != null ? Collections.unmodifiableMap(new HashMap(arguments)) : null;
    }

    @Override
    public final void writeArguments(PacketWriter deliveryWriter) throws IOException {
        // Readers decode these fields in this exact order: ticket, queue, exchange, routing key,
        // no-wait, arguments. Reordering these calls changes the encoded frame.
        deliveryWriter.writeShort(this.ticket);
        deliveryWriter.writeString(this.queue);
        deliveryWriter.writeString(this.exchange);
        deliveryWriter.writeString(this.routingKey);
        deliveryWriter.writeBoolean(this.noWait);
        deliveryWriter.writeMap(this.arguments);
    }

    @Override
    public final void appendArguments(StringBuilder sb) {
        sb.append("(ticket=");
        sb.append(this.ticket);
        sb.append(", queue=");
        sb.append(this.queue);
        sb.append(", exchange=");
        sb.append(this.exchange);
        sb.append(", routing-key=");
        sb.append(this.routingKey);
        sb.append(", nowait=");
        sb.append(this.noWait);
        sb.append(", arguments=");
        sb.append(this.arguments);
        sb.append(")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QueueBind.class != obj.getClass()) {
            return false;
        }
        QueueBind queue = (QueueBind) obj;
        if (this.ticket != queue.ticket) {
            return false;
        }
        String str = queue.queue;
        String str2 = this.queue;
        // Two nulls compare equal here; for these three strings the constructor already rules out
        // null.
        if (str2 != null) {
            if (!str2.equals(str)) {
                return false;
            }
        } else if (str != null) {
            return false;
        }
        String str3 = queue.exchange;
        String str4 = this.exchange;
        if (str4 != null) {
            if (!str4.equals(str3)) {
                return false;
            }
        } else if (str3 != null) {
            return false;
        }
        String str5 = queue.routingKey;
        String str6 = this.routingKey;
        if (str6 != null) {
            if (!str6.equals(str5)) {
                return false;
            }
        } else if (str5 != null) {
            return false;
        }
        if (this.noWait != queue.noWait) {
            return false;
        }
        Map map = queue.arguments;
        Map map2 = this.arguments;
        return map2 != null ? map2.equals(map) : map == null;
    }

    @Override
    public final int hashCode() {
        // Folds ticket, queue, exchange, routingKey, noWait (1 or 0) and arguments with multiplier
        // 31, counting nulls as 0, so equal objects hash alike. For example, ticket 2 starts the
        // sum at 62 before the queue's hash is added.
        int hashCode = this.ticket * 31;
        String str = this.queue;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.exchange;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.routingKey;
        int hashCode4 = ((((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.noWait ? 1 : 0)) * 31);
        Map map = this.arguments;
        return hashCode4 + (map != null ? map.hashCode() : 0);
    }
}
