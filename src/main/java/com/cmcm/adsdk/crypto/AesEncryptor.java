/*
 * Encrypts with AES/CBC/PKCS5Padding under a 16-byte key that the constructor builds from the
 * UTF-8 bytes of a fixed string. The byte-array encrypt reuses one random IV drawn per instance.
 * The string encrypt draws a fresh IV on every call and packs the IV, a four-digit sequence and
 * the ciphertext into one Base64 string. Failures are printed and yield null.
 */
package com.cmcm.adsdk.crypto;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.DecimalFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes加密器
 */
public class AesEncryptor {
    /**
     * Set once per instance; only the byte-array overload uses it.
     */
    protected IvParameterSpec iv;
    protected SecretKeySpec key;

    /**
     * Nothing in this class changes it, so each string output carries "0001".
     */
    private int sequence = 1;

    private final SecureRandom random = new SecureRandom();

    public AesEncryptor() {
        // 随机生成初始向量
        byte[] initialVecotr = new byte[16];
        SecureRandom iv = new SecureRandom();
        iv.nextBytes(initialVecotr);
        this.iv = new IvParameterSpec(initialVecotr);
        byte[] keybBytes16 = new byte[16];
        byte[] keybBytes = null;
        try {
            keybBytes = "YOUR_16_BYTE_KEY".getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // At most 16 key bytes are copied; a shorter string leaves the remaining bytes zero, so 10
        // bytes give 10 key bytes and 6 zeros.
        for (int i = 0; i < 16; i++) {
            if (i >= keybBytes.length || keybBytes == null) {
                break;
            }
            keybBytes16[i] = keybBytes[i];
        }
        key = new SecretKeySpec(keybBytes16, "AES");
    }

    private static final byte[] sampleBytes = new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    public byte[] encrypt(byte[] ptext) {
        return encrypt(ptext, iv);
    }

    /**
     * Returns null on any cipher failure, so callers must check the result.
     */
    private byte[] encrypt(byte[] ptext, IvParameterSpec ivSpec) {
        byte[] ret = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, this.key, ivSpec);
            ret = cipher.doFinal(ptext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 加密字符串，形如：base64([iv][sequence][aes(strData)])
     *
     * @param strData 待加密的字符串
     * @return 字符串
     */

    @SuppressLint({"NewApi", "InlinedApi"})
    public String encrypt(String strData) {
        byte[] destData = null;
        if (strData != null) {
            try {
                // The "0000" pattern zero-pads, so 1 becomes "0001", while a value above 9999
                // would give five or more digits; its length is therefore measured, not assumed.
                String subSequence = new String(new DecimalFormat("0000")
                        .format(sequence));
                byte[] ivBytes = new byte[16];
                // A new IV on every call makes the same text encrypt differently each time; the IV
                // travels in the output so the receiver can decrypt.
                random.nextBytes(ivBytes);
                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                int ivLen = ivBytes.length;
                int sequenceLen = subSequence.getBytes("utf-8").length;
                // If encryption returns null, reading its length throws, and the catch below turns
                // that into a null result.
                byte[] encData = encrypt(strData.getBytes("utf-8"), ivSpec);
                int encDataLen = encData.length;
                // For a 5-byte text: 16 IV bytes, 4 sequence bytes and 16 ciphertext bytes (padded
                // to one block) give 36 bytes, Base64-encoded with NO_WRAP so the result has no
                // line breaks.
                destData = new byte[ivLen + sequenceLen + encDataLen];
                // 插入iv
                System.arraycopy(ivBytes, 0, destData, 0, ivLen);
                // 插入sequence
                System.arraycopy(subSequence.getBytes("utf-8"), 0, destData,
                        ivLen, sequenceLen);
                // 插入加密后的strData
                System.arraycopy(encData, 0, destData, ivLen + sequenceLen,
                        encDataLen);
                // base64编码
                return Base64.encodeToString(destData,
                        Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on null input or any caught exception.
        return null;
    }
}
