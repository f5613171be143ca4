package unnamed;

public final class TargetKeyAdapter extends c83 {
    public final TargetKey key;

    public TargetKeyAdapter(TargetKey key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the key, consistent with hashCode.
        return other instanceof TargetKeyAdapter && pe2.c(this.key, ((TargetKeyAdapter) other).key);
    }

    @Override
    public final w73 f() {
        // New and updated nodes both get this key and the flag set.
        TargetKeyNode node = new TargetKeyNode();
        node.key = this.key;
        node.flag = true;
        return node;
    }

    @Override
    public final void h(w73 w) {
        TargetKeyNode node = (TargetKeyNode) w;
        node.key = this.key;
        node.flag = true;
    }

    @Override
    public final int hashCode() {
        // The flag term is constant, so only the key changes the hash.
        return Boolean.hashCode(true) + Hashing.mix(this.key.hashCode() * 31, 31, false);
    }
}
