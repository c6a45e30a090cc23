/*
 * Implements IEncryptor with an RSA key pair in the Android Keystore, generated through
 * KeyPairGeneratorSpec. That spec needs the injected Application. Encrypt creates the pair the
 * first time it finds none, then encrypts with the certificate's public key. Decrypt uses the
 * private key. Both use PKCS#1 padding and Base64, and print the stack trace and return null on
 * checked failures.
 */
package norvavel.tion.ru.utils.encryptor;

import android.app.Application;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;
import javax.security.auth.x500.X500Principal;

public class EncryptorPreApiLevelM implements IEncryptor {

    /**
     * Needed only as the context for KeyPairGeneratorSpec.Builder when the key pair is created.
     */
    private final Application application;
    private KeyStore keyStore;

    @Inject
    EncryptorPreApiLevelM(Application application) {
        this.application = application;
        loadKeyStore();
    }

    @Nullable
    private String decryptRsa(@NonNull String notEncrypted) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("9mjHR9tF", null);
            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            byte[] encVal = notEncrypted.getBytes("UTF-8");
            return new String(output.doFinal(Base64.decode(encVal, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException
                | NoSuchPaddingException | IOException | NoSuchProviderException
                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The whole plaintext goes through a single RSA doFinal. UTF-8 bytes longer than one padded
     * block throw IllegalBlockSizeException, which is caught, and null is returned.
     */
    @Nullable
    private String encryptRsa(@NonNull String notEncrypted) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("9mjHR9tF", null);
            Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            // Encrypts with the public key taken from the certificate stored with the private key
            // entry.
            input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
            byte[] encVal = notEncrypted.getBytes("UTF-8");
            return new String(Base64.encode(input.doFinal(encVal), Base64.DEFAULT));
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException
                | NoSuchPaddingException | IOException | NoSuchProviderException
                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a self-signed pair under the alias, with subject CN set to the alias and serial
     * number 10. The certificate is valid from now for 30 years.
     */
    private void createKeyPair() {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);
        @SuppressWarnings("deprecation")
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(application)
                .setAlias("9mjHR9tF")
                .setSubject(new X500Principal("CN=9mjHR9tF"))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            kpg.initialize(spec);
            kpg.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    private void loadKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public String decrypt(@NonNull String encrypted) {
        return decryptRsa(encrypted);
    }

    @Nullable
    @Override
    public String encrypt(@NonNull String notEncrypted) {
        try {
            // Lazy creation: the first encrypt generates the pair, and later calls reuse it.
            if (!keyStore.containsAlias("9mjHR9tF")) {
                createKeyPair();
            }
            return encryptRsa(notEncrypted);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }
}
