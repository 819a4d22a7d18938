package app.adutil;

import java.security.MessageDigest;

/**
 * Stands in for the digest helper of Google Mobile Ads' internals (not served): the hex digest of a
 * string, or null when the algorithm is not there (app.adapters.MultiHandler).
 */
public final class Digests {
    public static String hash(String text, String algorithm) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
