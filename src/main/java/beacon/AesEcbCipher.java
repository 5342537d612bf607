/*
 * Static helpers that run AES over a whole byte array in one doFinal call, using a raw key
 * supplied by the caller. Each call builds a new Cipher, so calls share no state.
 */
package beacon;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesEcbCipher {

    public static byte[] decrypt(byte[] keyString, byte[] ciphertext) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec key = new SecretKeySpec(keyString, "AES");
        // With NoPadding, the input length must be a multiple of 16 bytes and the key must be 16,
        // 24 or 32 bytes long, or the JCE throws.
        Cipher decodeCipher = Cipher.getInstance("AES/ECB/NoPadding");
        decodeCipher.init(Cipher.DECRYPT_MODE, key);
        return decodeCipher.doFinal(ciphertext);
    }

    public static byte[] encrypt(byte[] keyString, byte[] plaintext) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec key = new SecretKeySpec(keyString, "AES");
        // No padding is added, so the output has the same length as the input.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return  cipher.doFinal(plaintext);
    }

}
