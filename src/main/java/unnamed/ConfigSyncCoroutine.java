/*
 * Coroutine body with five behaviours selected by mode, sharing four untyped slots that t casts
 * back per mode. Mode 0 launches an f2 job and a d2 job in the given scope. Mode 1 RSA-encrypts
 * two byte arrays with a public key and hands their Base64 text to a producer. Mode 2 launches a
 * we0 job when a state string is non-empty. Mode 3 builds a ys0 from a scope and handlers. Mode 4
 * writes an item through the datastore, resets a flag, then turns a settings flag off and on
 * again. o always goes through t to get a copy bound to the new continuation before running w.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.beltaria.deku.Datastore;

import java.security.PublicKey;

import javax.crypto.Cipher;

public final class ConfigSyncCoroutine extends d95 implements zv1 
{
    /**
     * Fixed at construction; t passes it on to each copy, so a copy always runs the same branch as
     * its parent.
     */
    public final byte mode;
    /**
     * Holds the outer owner in modes 2 and 4, and in modes 0, 1 and 3 the value t receives; it is
     * not final because t assigns it after construction.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Constructor for modes 2 and 4, which keep an outer owner in receiver; the other constructor
     * leaves receiver null for t to fill.
     */
    public ConfigSyncCoroutine(by5 owner, Object first, Object second, Object third, rb3 state, sp0 continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.receiver = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = state;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        // Modes 0 and 3 return what w returns (a job handle or a ys0); modes 1, 2 and 4 discard it
        // and return unit.
        byte b = this.mode;
        qr5 unit = qr5.a;
        switch (b) {
            case 1: {
                ((ConfigSyncCoroutine) t((sp0) obj2, (eb3) obj)).w(unit);
                return unit;
            }
            case 2: {
                ((ConfigSyncCoroutine) t((sp0) obj2, (xu0) obj)).w(unit);
                return unit;
            }
            case 3: {
                return ((ConfigSyncCoroutine) t((sp0) obj2, (jq0) obj)).w(unit);
            }
            case 0: {
                return ((ConfigSyncCoroutine) t((sp0) obj2, (xu0) obj)).w(unit);
            }
            default: {
                ((ConfigSyncCoroutine) t((sp0) obj2, (xu0) obj)).w(unit);
                return unit;
            }
        }
    }

    public ConfigSyncCoroutine(Object first, Object second, Object third, Object fourth, sp0 continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final sp0 t(sp0 continuation, Object obj) {
        byte b = this.mode;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 1: {
                ConfigSyncCoroutine coroutine = new ConfigSyncCoroutine((n24) first, (byte[]) second, (byte[]) third, (PublicKey) fourth, continuation, (byte) 1);
                coroutine.receiver = obj;
                return coroutine;
            }
            case 2: {
                // Modes 2 and 4 carry the existing receiver into the copy and ignore obj.
                return new ConfigSyncCoroutine((qt0) this.receiver, (Context) first, (rb3) second, (ts3) third, (rb3) fourth, continuation, (byte) 2);
            }
            case 0: {
                ConfigSyncCoroutine coroutine = new ConfigSyncCoroutine((l30) first, (sh3) second, (u5) third, (qw) fourth, continuation, (byte) 0);
                coroutine.receiver = obj;
                return coroutine;
            }
            case 3: {
                ConfigSyncCoroutine coroutine = new ConfigSyncCoroutine((qt0) first, (lv1) second, (vb4) third, (Context) fourth, continuation, (byte) 3);
                coroutine.receiver = obj;
                return coroutine;
            }
            default: {
                return new ConfigSyncCoroutine((ae4) this.receiver, (fe4) first, (Context) second, (ke4) third, (rb3) fourth, continuation, (byte) 4);
            }
        }
    }

    @Override
    public final Object w(Object obj) {
        try {
            byte b = this.mode;
            qr5 unit = qr5.a;
            Object third = this.third;
            Object second = this.second;
            Object fourth = this.fourth;
            Object first = this.first;
            switch (b) {
                case 0: {
                    d72.I(obj);
                    xu0 scope = (xu0) this.receiver;
                    l30 owner = (l30) first;
                    // Both jobs are launched in the same scope; w returns only the second job's
                    // handle.
                    pe2.w(scope, null, null, new f2(owner, (sh3) second, (u5) third, null, (byte) 6), 3);
                    return pe2.w(scope, null, null, new d2(owner, (qw) fourth, null, (byte) 7), 3);
                }
                case 1: {
                    eb3 producer = (eb3) this.receiver;
                    d72.I(obj);
                    n24 target = (n24) first;
                    // Index 0 always holds the encryption of second and index 1 that of third,
                    // matching the order the producer receives.
                    String[] encrypted = new String[2];
                    byte[] firstPlain = (byte[]) second;
                    PublicKey key = (PublicKey) fourth;
                    // Static read; initializes jp4 if needed.
                    int ignored = jp4.a;
                    // Each payload gets its own Cipher. With OAEP padding, doFinal throws when a
                    // plaintext is too long for the key size, and that exception leaves through
                    // the catch at the end.
                    Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                    // Base64.DEFAULT breaks long output into lines and ends it with a newline, so
                    // the strings can contain line breaks.
                    encrypted[0] = Base64.encodeToString(cipher.doFinal(firstPlain), Base64.DEFAULT);
                    byte[] secondPlain = (byte[]) third;
                    Cipher secondCipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
                    secondCipher.init(Cipher.ENCRYPT_MODE, key);
                    encrypted[1] = Base64.encodeToString(secondCipher.doFinal(secondPlain), Base64.DEFAULT);
                    producer.d(target, tr.v0(encrypted));
                    return unit;
                }
                case 2: {
                    d72.I(obj);
                    l45 state = (rb3) second;
                    String value = (String) state.getValue();
                    // A null or empty string launches nothing and the body just returns unit.
                    if (value != null && value.length() != 0) {
                        qt0 owner = (qt0) this.receiver;
                        Context context = (Context) first;
                        String currentValue = (String) state.getValue();
                        // The value is read again after the check, and getClass throws
                        // NullPointerException if that second read is null.
                        currentValue.getClass();
                        int number = ((ts3) third).j();
                        rb3 resultState = (rb3) fourth;
                        // The callback holds resultState, so the launched job reports back through
                        // that state rather than through this coroutine.
                        uj callback = new uj(resultState, (byte) 8);
                        pe2.w(oe2.u(owner), null, null, new we0(context, number, callback, currentValue, null, (byte) 1), 3);
                    }
                    return unit;
                }
                case 3: {
                    jq0 scope = (jq0) this.receiver;
                    d72.I(obj);
                    qt0 owner = (qt0) first;
                    // The ys0 is only built and returned here; nothing in this branch starts it.
                    return new ys0(scope.a, scope, new it0(owner, scope, (lv1) second, (byte) 0), new ri(owner, (byte) 5),
                            new gc0((vb4) third, (Context) fourth, scope, (byte) 1));
                }
                default: {
                    fe4 item = (fe4) first;
                    d72.I(obj);
                    ae4 owner = (ae4) this.receiver;
                    fe4 current = (fe4) owner.c.getValue();
                    Datastore datastore = owner.b;
                    // Variant 0 of ge4 runs when owner.c already holds a value; otherwise variant
                    // 1 runs and its Number result is read with longValue. Both variants use the
                    // same flags, false and true.
                    if (current != null) {
                        // pe2.C is expected to throw; the throw null after it is reached only if
                        // it returns.
                        if (datastore == null) {
                            pe2.C("datastore");
                            throw null;
                        }
                        he4 dao = datastore.v();
                        dao.getClass();
                        mw4.J(dao.a, false, true, new ge4(dao, item, (byte) 0));
                    } else {
                        if (datastore == null) {
                            pe2.C("datastore");
                            throw null;
                        }
                        he4 dao = datastore.v();
                        dao.getClass();
                        ((Number) mw4.J(dao.a, false, true, new ge4(dao, item, (byte) 1))).longValue();
                    }
                    ((rb3) fourth).setValue(Boolean.FALSE);
                    Context context = (Context) second;
                    ce4 settings = ((ke4) third).f();
                    settings.getClass();
                    context.getClass();
                    // Only when p is on is it saved as off, then, one second later, saved as on
                    // again. The stored settings therefore pass through false before ending as
                    // true, and this thread is blocked for that second.
                    if (settings.p) {
                        settings.p = false;
                        i65 companion = Datastore.l;
                        companion.k(context).u().a(settings);
                        Thread.sleep(1000L);
                        settings.p = true;
                        companion.k(context).u().a(settings);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from Cipher or Thread.sleep, is rethrown
            // unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
