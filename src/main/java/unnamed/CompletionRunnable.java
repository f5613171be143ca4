/*
 * Completes a request with null and then closes its subscription scope, with kind choosing how the
 * scope is closed.
 */
package unnamed;

public final class CompletionRunnable implements Action {
    public final byte kind;
    public final ContactRequest deferred;
    public final SubscriptionConnector scope;

    public CompletionRunnable(ContactRequest deferred, SubscriptionConnector scope, byte kind) {
        this.kind = kind;
        this.deferred = deferred;
        this.scope = scope;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        SubscriptionConnector scope = this.scope;
        ContactRequest deferred = this.deferred;

        // Kinds 0 to 3 behave identically and disconnect directly; every other kind closes through
        // closeWith with DefaultListener.INSTANCE. Completion always happens before the scope is
        // closed, and the result is always VoidResult.INSTANCE.
        switch (kind) {
            case 0 :
                deferred.complete(null);
                scope.disconnect();
                return unit;
            case 1 :
                deferred.complete(null);
                scope.disconnect();
                return unit;
            case 2 :
                deferred.complete(null);
                scope.disconnect();
                return unit;
            case 3 :
                deferred.complete(null);
                scope.disconnect();
                return unit;
            default :
                deferred.complete(null);
                SubscriptionConnector.closeWith(scope, DefaultListener.INSTANCE);
                return unit;
        }
    }
}
