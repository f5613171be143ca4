/*
 * A shared static instance that holds an hv1 fetched once at construction through hv1.n.N(hv1.o,
 * fv1.a[0]).
 */
package unnamed;

public final class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();
    public final hv1 settings;
    public SettingsHolder() {
        fv1 owner = hv1.o;
        this.settings = (hv1) hv1.n.N(owner, fv1.a[0]);
    }
}
