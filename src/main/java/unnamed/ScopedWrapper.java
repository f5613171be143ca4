/*
 * Final subclass that passes its parent and scope key unchanged to the base.
 */
package unnamed;

public final class ScopedWrapper extends ScopedBase {
	public ScopedWrapper(ScopeOwner parent, int scopeKey) {
		super(parent, scopeKey);
	}
}
