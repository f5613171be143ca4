/*
 * Holds key material as byte arrays, three message counters and a map of skipped message keys, and
 * converts this state to and from JSON. The string constructor reads Base64 fields under DHs, DHr,
 * RK, CKs, CKr and MKSKIPPED plus the integer counters. toJson writes the object back through a
 * JsonEncoder with custom serializers, and equals and hashCode both rely on that JSON text.
 */
package unnamed;

import android.util.Base64;
import android.util.Pair;

import java.security.KeyPair;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RatchetState {
    /**
     * A pair of two decoded byte arrays read from DHs; null until set.
     */
    public Pair dhSendKeyPair;
    public byte[] dhReceivePublicKey;
    public byte[] rootKey;
    public byte[] sendChainKey;
    public byte[] receiveChainKey;
    public int sendCounter = 0;
    public int receiveCounter = 0;
    public int previousChainLength = 0;
    /**
     * Keyed by a pair of a public key byte array and an Integer N, mapping to the decoded MK
     * bytes.
     */
    public final HashMap skippedMessageKeys;

    public RatchetState() {
        this.sendCounter = 0;
        this.receiveCounter = 0;
        this.previousChainLength = 0;
        this.skippedMessageKeys = new HashMap();
    }

    public RatchetState(String json) {
        this.sendCounter = 0;
        this.receiveCounter = 0;
        this.previousChainLength = 0;
        this.skippedMessageKeys = new HashMap();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray skipped;
            if (object.has("DHs")) {
                // DHs holds two Base64 strings separated by a single space; fewer than two parts
                // throws ArrayIndexOutOfBoundsException, which the catch rethrows.
                String[] parts = object.getString("DHs").split(" ");
                this.dhSendKeyPair = new Pair(Base64.decode(parts[0], Base64.NO_WRAP), Base64.decode(parts[1], Base64.NO_WRAP));
            }

            if (object.has("DHr")) {
                this.dhReceivePublicKey = Base64.decode(object.getString("DHr"), Base64.NO_WRAP);
            }

            if (object.has("RK")) {
                this.rootKey = Base64.decode(object.getString("RK"), Base64.NO_WRAP);
            }

            if (object.has("CKs")) {
                // CKs is read with get().toString(), so a non-string JSON value is decoded from
                // its string form.
                this.sendChainKey = Base64.decode(object.get("CKs").toString(), Base64.NO_WRAP);
            }

            if (object.has("CKr")) {
                this.receiveChainKey = Base64.decode(object.getString("CKr"), Base64.NO_WRAP);
            }

            // Unlike the optional key fields, Ns, Nr, PN and MKSKIPPED must be present; a missing
            // one throws JSONException from the getter.
            this.sendCounter = object.getInt("Ns");
            this.receiveCounter = object.getInt("Nr");
            this.previousChainLength = object.getInt("PN");
            skipped = object.getJSONArray("MKSKIPPED");

            for (int index = 0; index < skipped.length(); ++index) {
                JSONObject entry = skipped.getJSONObject(index);
                byte[] publicKey = Base64.decode(entry.getString("PUBLIC_KEY"), Base64.NO_WRAP);
                this.skippedMessageKeys.put(new Pair(publicKey, entry.getInt("N")), Base64.decode(entry.getString("MK"), Base64.NO_WRAP));
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; its RuntimeException return type only lets this be
            // written as a throw, so checked JSON errors leave the constructor without being
            // declared.
            throw sneakyThrow(e);
        }
    }

    public final String toJson() {
        // A fresh config is built on every call, registering serializers for key pairs, public
        // keys, byte arrays, pairs and maps, with compact output.
        JsonConfig config = new JsonConfig();
        config.registerSerializer(KeyPair.class, new KeyPairSerializer());
        config.registerSerializer(PublicKey.class, new PublicKeySerializer());
        config.registerSerializer(byte[].class, new ByteArraySerializer());
        config.registerSerializer(Pair.class, new PairSerializer());
        config.registerSerializer(Map.class, new MapSerializer());
        IndentStyle style = IndentStyle.DEFAULT;
        Objects.requireNonNull(style);
        config.indentStyle = style;
        config.prettyPrint = false;
        return new JsonEncoder(config).encode(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof RatchetState) {
            RatchetState state = (RatchetState) other;
            // Each comparison serializes both objects fully.
            return state.toJson().equals(toJson());
        } else {
            return false;
        }
    }

    // Hashes the same JSON that equals compares.
    @Override
    public final int hashCode() {
        return toJson().hashCode();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
