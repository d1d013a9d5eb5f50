/*
 * Turns text into Base64 whose letters and digits are swapped for a second alphabet of the same
 * length, and reverses that. encode takes the UTF-8 bytes, Base64-encodes them and maps each
 * character through translate. decode maps back, resolves percent escapes twice and Base64-decodes
 * to UTF-8. Failures print a stack trace and yield an empty string.
 */
package nativesdk.ad.common.utils;

import android.net.Uri;
import android.util.Base64;

public final class CustomBase64Codec {
    /**
     * Both alphabets hold 63 characters and are matched by position, so the character at index i
     * in one stands for index i in the other.
     */
    private static String STANDARD_ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ%";
    private static String CUSTOM_ALPHABET = "hS2gI6tZxdwYlLkeKmDG73Tjpqi9V18APcJsOWoXv5nRUbfzN4BuQH0rayECMF-";

    public static String encode(String input) {
        String output = "";

        try {
            output = encodeBytes(input.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    private static String encodeBytes(byte[] input) {
        String output = "";

        try {
            // Encode into base64
            byte[] base64 = Base64.encode(input,Base64.NO_WRAP);
            String base = new String(base64, "UTF-8");

            // Convert to custom alphabet
            output = translate(base, STANDARD_ALPHABET, CUSTOM_ALPHABET);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    /**
     * Maps each character found in currentAlphabet to the newAlphabet character at the same index.
     * Other characters, such as Base64's '+', '/' and '=' padding, are copied unchanged, so the
     * output is as long as the input.
     */
    private static String translate(String input, String currentAlphabet, String newAlphabet) {
        // Current input char array
        char[] inputArray = input.toCharArray();

        // Resulting array where all characters will be stored
        char[] output = new char[input.length()];

        // Go through all characters in the current alphabet and set the
        // corresponding character in the new alphabet
        for (int i = 0; i < input.length(); i++) {
            int currentIndex = currentAlphabet.indexOf(inputArray[i]);

            if (currentIndex != -1) {
                output[i] = newAlphabet.toCharArray()[currentIndex];
            } else {
                // Just copy the character
                output[i] = inputArray[i];
            }
        }

        return String.copyValueOf(output);
    }

    public static String decode(String input) {
        String output = "";

        try {
            // The reverse translation can produce '%' from the custom alphabet's last character.
            // The two Uri.decode passes that follow resolve any percent escapes, including doubly
            // escaped ones, before Base64 decoding.
            input = translate(input, CUSTOM_ALPHABET, STANDARD_ALPHABET);

            input = Uri.decode(Uri.decode(input));
            output = decodeBytes(input.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    private static String decodeBytes(byte [] input) {
        String output = "";
        try {
            byte[] decodeByte = Base64.decode(input, Base64.NO_WRAP);
            String str = new String(decodeByte, "UTF-8");
            output = str;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }
}
