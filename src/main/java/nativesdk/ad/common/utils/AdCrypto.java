/*
 * Turns a string into a URL-encoded token and back, using AES in CBC mode. encrypt picks a random
 * 8-character prefix and derives a 16-byte key from the MD5 of that prefix joined to a fixed
 * string. It encrypts the platform-default bytes of the input and returns the prefix plus the
 * Base64 ciphertext, URL-encoded. decrypt expects a token that has already been URL-decoded: it
 * reads the first 8 characters as the prefix, rebuilds the same key and decrypts the rest. Every
 * step catches its own exceptions, so a failure shows up as an empty string instead of a throw.
 */
package nativesdk.ad.common.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AdCrypto {
    /**
     * An MD5 digest is always 16 bytes, which gives an AES-128 key. Callers pass an empty second
     * argument, so only str is hashed. On failure the empty array is returned, which SecretKeySpec
     * rejects.
     */
    private static byte[] deriveMd5Key(String str, String invector) {
        byte[] key = new byte[0];

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("UTF8"));
            key = md.digest(invector.getBytes("UTF8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return key;
    }

    private static byte[] aesCrypt(byte[] message, byte[] key, int mode) {
        // Both directions use the same 16 zero bytes as the IV, so no IV has to travel with the
        // token. The same prefix and plaintext therefore always produce the same ciphertext.
        byte[] zeroBytes = new byte[16]; // 0's
        for (int i = 0; i < 16; i++)
            zeroBytes[i] = 0;

        IvParameterSpec ivSpec = new IvParameterSpec(zeroBytes);
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = null;
        try {
            // If the cipher cannot be created or initialized, the stack trace is printed and
            // doFinal later throws; aesEncrypt and aesDecrypt catch that and return null.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }

        try {
            assert cipher != null;
            cipher.init(mode, skeySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        // A padding failure, for example from a wrong prefix or altered ciphertext, leaves this
        // empty array, so decrypt ends with an empty string.
        byte[] decrypted = new byte[0];
        try {
            decrypted = cipher.doFinal(message);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }

        return decrypted;
    }

    private static String toBase64(byte[] value) {
        String ret = "";
        try {
            // NO_WRAP keeps the output free of line breaks, so the prefix and ciphertext join into
            // a single token.
            ret = Base64.encodeToString(value, Base64.NO_WRAP);
        } catch (Exception ignored) {
        }
        return ret;
    }

    private static byte[] fromBase64(String str) {
        byte[] ret = null;
        try {
            // Malformed Base64 leaves null here; that null then fails inside aesDecrypt or the
            // String constructor, and decrypt's catch returns "".
            ret = Base64.decode(str, Base64.NO_WRAP);
        } catch (Exception ignored) {
        }
        return ret;
    }

    private static byte[] aesEncrypt(byte[] data, byte[] key) {
        byte[] ret = null;
        try {
            ret = aesCrypt(data, key, Cipher.ENCRYPT_MODE);
        } catch (Exception ignored) {
        }

        return ret;
    }

    private static byte[] aesDecrypt(byte[] cipherData, byte[] key) {
        byte[] ret = null;
        try {
            ret = aesCrypt(cipherData, key, Cipher.DECRYPT_MODE);
        } catch (Exception ignored) {
        }
        return ret;
    }

    public static String encrypt(String str) {
        String value = "";
        try {
            String invector = randomKey();
            byte[] data = str.getBytes();
            byte[] key = deriveMd5Key(invector + "SALT_PLACEHOLDER", "");
            // If aesEncrypt returns null, toBase64 catches the failure and returns "", so the
            // token holds only the 8-character prefix.
            String cipherData = invector + toBase64(aesEncrypt(data, key));
            value = URLEncoder.encode(cipherData, "UTF-8");
        } catch (Exception ignored) {
        }
        return value;
    }

    public static String decrypt(String str) {
        String value = "";
        try {
            // Input shorter than 8 characters throws here and is caught, giving "".
            String invector = str.substring(0, 8);
            byte[] key = deriveMd5Key(invector + "SALT_PLACEHOLDER", "");
            String cipherText = str.substring(8, str.length());
            byte[] cipherData;
            cipherData = fromBase64(cipherText);
            value = new String(aesDecrypt(cipherData, key));
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Shuffles the digits 0–9 and reads the first six as a number. Shuffled digits 4,0,9,1,7,2
     * give 409172, six ASCII bytes and 8 Base64 characters. A leading 0, as in 0,5,3,8,1,6, gives
     * 53816, five bytes and still 8 characters with one '='. The prefix is therefore always 8
     * characters, which decrypt's substring(0, 8) relies on.
     */
    private static String randomKey() {
        String result = "";
        try {
            int[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
            int seed = 10;
            Random r = new Random();

            while (seed > 1) {
                // nextInt draws from 0 to seed-1 using the old seed; the swap then uses the
                // decremented seed, so each pass fixes one position from the end.
                int rIndex = r.nextInt(seed--);
                int temp = numbers[rIndex];
                numbers[rIndex] = numbers[seed];
                numbers[seed] = temp;
            }

            int sum = 0;
            for (int i = 0; i < 6; i++)
                sum = sum * 10 + numbers[i];

            result = toBase64(String.valueOf(sum).getBytes());
        } catch (Exception ignored) {
        }
        return result;
    }
}
