/*
 * Creates RSA key pairs inside the Android keystore and returns the public half for OAEP
 * encryption.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public abstract class KeyStoreKeys {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        MGF1ParameterSpec mGF1ParameterSpec = MGF1ParameterSpec.SHA256;
        PSource.PSpecified pSpecified = PSource.PSpecified.DEFAULT;
        new OAEPParameterSpec("SHA-256", "MGF1", mGF1ParameterSpec, pSpecified);
        new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, pSpecified);
    }

    /**
     * Each call generates a new 2048-bit pair under keyLabel, usable for encryption and decryption
     * with OAEP padding and SHA-1, SHA-256 or SHA-512 digests; the private half stays in the
     * keystore and is not returned.
     */
    public static PublicKey generatePublicKey(String keyLabel) {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA",
                    "AndroidKeyStore");
            KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(
                    keyLabel, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setKeySize(2048).setDigests("SHA-1", "SHA-256", "SHA-512");
            keyPairGenerator.initialize(specBuilder.setEncryptionPaddings("OAEPPadding")
                    .build());
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            return keyPair.getPublic();
        } catch (Throwable thrown) {
            // Keystore and provider failures, checked exceptions included, propagate unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The erased cast lets any throwable pass without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
