// Stand-in for the app's backend: issues session tokens and checks the scrambled "nekot" the app sends.
package stubs.backend;

import java.security.SecureRandom;

final class Token {
    private static final String ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Indices of the random characters in what the app sends. */
    private static final int[] SENT_RANDOM = {2, 10, 15, 20, 26};
    /** Indices of the stored token's characters that the app never sends. */
    private static final int[] STORED_DROPPED = {3, 10, 11, 19, 28};

    private Token() {
    }

    /** 32 random ASCII letters and digits. */
    static String issue() {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 32; i++) sb.append(ALPHANUM.charAt(RANDOM.nextInt(ALPHANUM.length())));
        return sb.toString();
    }

    /** True when {@code sent} is a scrambled copy of {@code stored}. */
    static boolean check(String sent, String stored) {
        if (sent == null || stored == null || stored.length() < 29 || sent.length() != stored.length()) return false;
        return drop(sent, SENT_RANDOM).equals(drop(stored, STORED_DROPPED));
    }

    private static String drop(String s, int[] indices) {
        StringBuilder sb = new StringBuilder();
        outer:
        for (int i = 0; i < s.length(); i++) {
            for (int d : indices) if (d == i) continue outer;
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }
}
