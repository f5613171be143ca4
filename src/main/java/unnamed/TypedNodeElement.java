/*
 * Element holding one ma3 value. f creates an o32 node carrying the value, and h updates an
 * existing node. equals and hashCode depend only on that value.
 */
package unnamed;

final class TypedNodeElement extends c83 {
    public final ma3 value;

    public TypedNodeElement(ma3 consumer) {
        this.value = consumer;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypedNodeElement)) {
            return false;
        }
        TypedNodeElement typedNodeElement = (TypedNodeElement) obj;
        return pe2.c(typedNodeElement.value, this.value);
    }

    @Override
    public final w73 f() {
        ma3 consumer = this.value;
        o32 node = new o32();
        node.x = consumer;
        return node;
    }

    @Override
    public final void h(w73 node) {
        o32 target = (o32) node;
        ma3 current = target.x;
        ma3 consumer = this.value;
        // When pe2.c finds the values equal, the node is left untouched; otherwise R0 runs on the
        // node before x is replaced.
        if (!pe2.c(current, consumer)) {
            target.R0();
            target.x = consumer;
        }
    }

    @Override
    public final int hashCode() {
        // The value must be non-null here, since hashCode is called on it directly.
        return this.value.hashCode() * 31;
    }
}
