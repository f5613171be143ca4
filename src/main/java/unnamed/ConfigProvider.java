/*
 * Lets implementers hand out a Store and a configuration Layer.
 */
package unnamed;

public interface ConfigProvider {
    Store getStore();
    Layer getConfig();
}
