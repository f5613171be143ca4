/*
 * Chooses the platform implementation once at class load: LegacyPlatform when SDK_INT is known and
 * below 34, otherwise ModernPlatform, including when SDK_INT is null.
 */
package unnamed;

public abstract class PlatformHolder {
    public static final EmptyPlatform emptyInstance = new EmptyPlatform();
    public static final PlatformImpl platformImpl;

    static {
        Integer sdkInt = ApiLevel.SDK_INT;
        platformImpl = sdkInt != null && sdkInt.intValue() < 34 ? new LegacyPlatform() : new ModernPlatform();
    }

    public PlatformHolder() {
    }

    public PlatformHolder(int i) {
    }
}
