/*
 * Runs one of three coroutine bodies selected by label, using five untyped slots plus a receiver.
 * Label 0 wraps a secret key with a new keystore RSA public key and caches it. Label 1 forwards a
 * list of slider values and prunes a scatter map to the selected entry. Any other label saves a
 * conversation and then launches follow-up work on the main dispatcher. invoke first calls create
 * to build a copy bound to the given value and completion, then runs invokeSuspend on that copy,
 * and each body returns Unit or throws within that single call.
 */
package unnamed;

import android.content.Context;

import com.beltaria.deku.Datastore;

import java.security.Key;
import java.security.PublicKey;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public final class DatastoreCoroutine extends SuspendLambda implements SuspendFunction {
    public final byte label;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    /**
     * Assigned by create for labels 0 and 2; for label 1 it holds the ValueRange from the first
     * constructor, which create carries over.
     */
    public Object receiver;

    public DatastoreCoroutine(ValueRange valueRange, SubscriptionConnector conn, SliderValue slider,
                              ScatterMap map, ValueHolder holder, ItemCollector collector, CompletionContinuation completion) {
        super(2, completion);
        this.label = (byte) 1;
        this.receiver = valueRange;
        this.primary = conn;
        this.secondary = slider;
        this.tertiary = map;
        this.quaternary = holder;
        this.quinary = collector;
    }

    public DatastoreCoroutine(Object primary, Object secondary, Object tertiary, Object quaternary,
                              Object quinary, CompletionContinuation completion, byte label) {
        super(2, completion);
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    @Override
    public final CompletionContinuation create(CompletionContinuation c, Object fn) {
        switch (this.label) {
            case 0: {
                DatastoreCoroutine coroutine = new DatastoreCoroutine((String) this.primary,
                        (SecretKey) this.secondary, (Subscriber) this.tertiary,
                        (byte[]) this.quaternary, (ResultHolder) this.quinary, c, (byte) 0);
                coroutine.receiver = fn;
                return coroutine;
            }
            case 1: {
                // The existing receiver is carried over and fn is ignored, so the value given to
                // invoke never reaches the label 1 body.
                return new DatastoreCoroutine((ValueRange) this.receiver,
                        (SubscriptionConnector) this.primary, (SliderValue) this.secondary,
                        (ScatterMap) this.tertiary, (ValueHolder) this.quaternary,
                        (ItemCollector) this.quinary, c);
            }
            default: {
                DatastoreCoroutine coroutine = new DatastoreCoroutine((ConversationData) this.primary,
                        (ContactRequest) this.secondary, (Context) this.tertiary,
                        (ConversationData) this.quaternary, (SubscriptionConnector) this.quinary, c, (byte) 2);
                coroutine.receiver = fn;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.label) {
            // The copy runs at once with Unit as the prior result; what it returns is dropped and
            // Unit is returned instead.
            case 0: {
                ((DatastoreCoroutine) create((CompletionContinuation) completion, (ThreadCache) value)).
                        invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((DatastoreCoroutine) create((CompletionContinuation) completion, (CoroutineScope) value)).
                        invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((DatastoreCoroutine) create((CompletionContinuation) completion, (CoroutineScope) value)).
                        invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0: {
                    Key key = (SecretKey) this.secondary;
                    ThreadCache cache = (ThreadCache) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    // A fresh RSA key pair is generated in the keystore under the label in
                    // primary; only its public half is used here.
                    PublicKey publicKey = KeyStoreKeys.generatePublicKey((String) this.primary);
                    byte[] encoded = key.getEncoded();
                    // OAEP-encrypts the secret key's encoded bytes with that public key, so only
                    // the keystore's private half can recover them.
                    Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                    byte[] wrapped = cipher.doFinal(encoded);
                    if (wrapped != null) {
                        Subscriber entryKey = (Subscriber) this.tertiary;
                        byte[] extra = (byte[]) this.quaternary;
                        ResultHolder holder = (ResultHolder) this.quinary;
                        // Stores the encoded WrappedKey, built from the algorithm name, wrapped
                        // bytes and extra bytes, under the Subscriber key; holder.value turns true
                        // only after this put, and requireNonNull throws if the key reports no
                        // algorithm.
                        cache.put(entryKey, new PayloadEncoder((byte) 2).encode(
                                new WrappedKey(Objects.requireNonNull(key.getAlgorithm()), wrapped, extra)));
                        holder.value = true;
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultUtils.throwOnFailure(result);
                    ValueRange range = (ValueRange) this.receiver;
                    Object current = range.source.read();
                    MutableValue selected = range.selected;
                    // The body acts only when the source's current value equals the selected
                    // value, and either the connector owner's latest state is null or the selected
                    // value equals the slider in secondary; otherwise nothing changes.
                    if (ObjectUtils.equals(current, selected.getValue())
                            && ((SliderValue) ((SubscriptionConnector) this.primary).owner.state.latest() == null
                            || ObjectUtils.equals(selected.getValue(), (SliderValue) this.secondary))) {
                        Iterable values = (List) ((ValueHolder) this.quaternary).getValue();
                        ItemSink sink = (ItemCollector) this.quinary;
                        for (SliderValue item : (Iterable<SliderValue>) values) {
                            sink.target().accept(item);
                        }
                        ScatterMap map = (ScatterMap) this.tertiary;
                        // Metadata is scanned one long per group of eight one-byte slot entries,
                        // up to word metadata.length minus 2; an array shorter than two words
                        // skips the scan.
                        long[] metadata = map.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // skip groups whose slots are all empty or deleted
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Eight slots for each group before lastGroup, seven for
                                    // lastGroup: with group 2 and lastGroup 3, ~(-1) is 0, giving
                                    // 8; with group 3, ~0 is -1, whose top bit gives 1, hence 7.
                                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                        // The low byte of the shifted word is this slot's entry;
                                        // below 128 the slot is treated as holding a key and
                                        // value.
                                        if ((word & 0xffL) < 128L) {
                                            int index = (group << 3) + slot;
                                            Object key = map.keys[index];
                                            float weight = map.values[index];
                                            // drop every entry except the one of the selected value
                                            if (!ObjectUtils.equals((String) key, ((SliderValue) selected.getValue()).id)) {
                                                // Removal lowers size by one, replaces the slot's
                                                // metadata byte with 254 so the below-128 test skips
                                                // it on later scans, and nulls the key.
                                                map.size--;
                                                long[] meta = map.metadata;
                                                int capacity = map.capacity;
                                                int wordIndex = index >> 3;
                                                int shift = (index & 7) << 3;
                                                // The new word goes to wordIndex and to a second
                                                // index derived from capacity: with capacity 15,
                                                // index 10 gives (3 & 15) + 7 = 10, then 1, the same
                                                // word, while index 0 gives (-7 & 15) + 7 = 16, then
                                                // 2.
                                                meta[(index - 7 & capacity) + (capacity & 7) >> 3] = meta[wordIndex] = meta[wordIndex] & ~(255L << shift)
                                                        | 254L << shift;
                                                map.keys[index] = null;
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // A group of fewer than eight slots is lastGroup, so the scan
                                    // ends after it.
                                    if (slotsInGroup != 8) {
                                        return Unit.INSTANCE;
                                    }
                                }
                                if (group == lastGroup) {
                                    return Unit.INSTANCE;
                                }
                                group++;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ConversationData conversation = (ConversationData) this.quaternary;
                    Context context = (Context) this.tertiary;
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(result);
                    ConversationData existing = (ConversationData) this.primary;
                    DatastoreCompanion companion = Datastore.Companion;
                    // A non-null existing conversation means the stored row is updated; otherwise
                    // the new one is inserted through DatabaseQuery.perform with a DaoTask, and
                    // the Number it returns is unboxed and dropped.
                    if (existing != null) {
                        companion.getDatastore(context).conversationDao().update(conversation);
                    } else {
                        ConversationDao dao = companion.getDatastore(context).conversationDao();
                        ((Number) DatabaseQuery.perform(dao.db, false, true, new DaoTask(dao, conversation, (byte) 1))).longValue();
                    }
                    TaskDispatcher dispatcher = CoroutineDispatchers.shared;
                    // Once saved, a SuspendBlock carrying the connector from quinary is launched
                    // in the scope on MainDispatcher.
                    ObjectUtils.launch(scope, MainDispatcher.INSTANCE, null,
                            new SuspendBlock((byte) 7, null, (SubscriptionConnector) this.quinary), 2);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, propagates unwrapped;
     * the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
