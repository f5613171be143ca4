/*
 * Builds one shared ConfigValue from a new ConfigBuilder when the class is first initialized.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ConfigValue defaultConfig;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder((byte) 2);
        defaultConfig = new ConfigValue(configBuilder, (byte) 0);
    }
}
