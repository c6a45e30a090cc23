/*
 * Implements IEncryptor with an AES-GCM key kept in the Android Keystore under a fixed alias. The
 * constructor loads the keystore, and encrypt creates the key the first time it finds none.
 * Encrypted output is Base64 of a random 12-byte IV followed by the ciphertext and tag. Decrypt
 * first treats the leading bytes as that IV, and if authentication fails it retries the whole
 * payload with a constant IV. Every checked failure prints a stack trace and yields null.
 */
package norvavel.tion.ru.utils.encryptor;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.inject.Inject;

public class EncryptorPostApiLevelM implements IEncryptor {

    /**
     * Nonce length in bytes; encryptAes stores it as the prefix of every output, and decryptAes
     * reads it back from there.
     */
    private static final int GCM_IV_LENGTH = 12;

    private KeyStore keyStore;

    @Inject
    EncryptorPostApiLevelM() {
        loadKeyStore();
    }

    /**
     * Base64-decodes the input, then tries two layouts in turn, both using a 128-bit tag.
     */
    private String decryptAes(@NonNull String encrypted) {
        Cipher c;
        try {
            c = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_GCM + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE);
            byte[] encVal = encrypted.getBytes("UTF-8");
            byte[] data = Base64.decode(encVal, Base64.DEFAULT);
            Key key = loadKey();
            // Data no longer than the IV cannot hold the IV-prefixed layout, so it skips straight
            // to the constant-IV attempt.
            if (data.length > GCM_IV_LENGTH) {
                try {
                    // A tag mismatch throws AEADBadTagException, which is a BadPaddingException,
                    // so the inner catch moves on to the constant-IV attempt.
                    c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, GCM_IV_LENGTH));
                    return new String(c.doFinal(data, GCM_IV_LENGTH, data.length - GCM_IV_LENGTH));
                } catch (BadPaddingException e) {
                    // value was written without a leading IV
                }
            }
            // Decrypts the entire payload as ciphertext under the constant IV. If this also fails,
            // the outer catch returns null.
            c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, "btqzlodcowmw".getBytes()));
            return new String(c.doFinal(data));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | InvalidKeyException | UnsupportedEncodingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Output layout is IV then ciphertext plus a 16-byte tag. For example, 5 plaintext bytes
     * become 12+5+16=33 bytes, which Base64.DEFAULT turns into 44 characters plus a line break.
     */
    private String encryptAes(@NonNull String notEncrypted) {
        Cipher c;
        try {
            c = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_GCM + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE);
            byte[] iv = new byte[GCM_IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            c.init(Cipher.ENCRYPT_MODE, loadKey(), new GCMParameterSpec(128, iv));
            byte[] encVal = notEncrypted.getBytes("UTF-8");
            byte[] cipherText = c.doFinal(encVal);
            byte[] out = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
            return new String(Base64.encode(out, Base64.DEFAULT));
        } catch (InvalidKeyException | NoSuchPaddingException | NoSuchAlgorithmException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Generates an AES key for both encrypt and decrypt, limited to GCM without padding. Turning
     * off required randomized encryption lets encryptAes supply its own IV.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private void createKey() {
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES,
                            "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder("9mjHR9tF",
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    private Key loadKey() {
        try {
            // Keystore entries here are read without a password.
            return keyStore.getKey("9mjHR9tF", null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void loadKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore is loaded without an input stream.
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String decrypt(@NonNull String encrypted) {
        return decryptAes(encrypted);
    }

    /**
     * The key is created only here, so decrypt called before any encrypt finds no key under the
     * alias.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public String encrypt(@NonNull String notEncrypted) {
        try {
            if (!keyStore.containsAlias("9mjHR9tF")) {
                createKey();
            }
            return encryptAes(notEncrypted);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }
}
