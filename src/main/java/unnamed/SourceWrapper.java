/*
 * Reports the zp2 given at construction, unchanged, as its registry.
 */
package unnamed;

public final class SourceWrapper implements RegistryOwner {
    public final zp2 source;

    public SourceWrapper(zp2 registry) {
        this.source = registry;
    }

    @Override
    public final zp2 getRegistry() {
        return this.source;
    }
}
