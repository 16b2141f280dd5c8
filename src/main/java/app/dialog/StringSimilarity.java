/*
 * Scores two strings from 0 to 1 by Levenshtein distance relative to the longer length. A null
 * scores 0, while two empty strings or a longer string that contains the shorter (a case-sensitive
 * check) score 1. Otherwise the score is (longer length − distance) / longer length; for example,
 * "kitten" and "sitting" have distance 3, giving (7 − 3) / 7 ≈ 0.57.
 */
package app.dialog;

public class StringSimilarity {

    public double similarity(String s1, String s2) {
        if (s1 == null || s2 == null)
            return 0.0;
        if (s1.length() < s2.length()) {
            String temp = s1;
            s1 = s2;
            s2 = temp;
        }
        int bigLength = s1.length();
        if (bigLength == 0) {
            return 1.0;
        }
        if (s1.contains(s2))
            return 1.0;

        return (bigLength - levenshteinDistance(s1, s2)) / (double) bigLength;
    }

    public int levenshteinDistance(String s1, String s2) {
        s1 = s1.toLowerCase();
        s2 = s2.toLowerCase();

        int[] costs = new int[s2.length() + 1];
        // costs keeps a single row of the table. Before the write at step j, costs[j - 1] still
        // holds the previous row's diagonal cell, costs[j] holds the cell above, and lastValue
        // holds the cell to the left.
        for (int i = 0; i <= s1.length(); i++) {
            int lastValue = i;
            for (int j = 0; j <= s2.length(); j++) {
                if (i == 0) {
                    costs[j] = j;
                } else {
                    if (j > 0) {
                        int newValue = costs[j - 1];
                        if (s1.charAt(i - 1) != s2.charAt(j - 1)) {
                            newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
                        }
                        costs[j - 1] = lastValue;
                        lastValue = newValue;
                    }
                }
            }
            if (i > 0) {
                costs[s2.length()] = lastValue;
            }
        }
        return costs[s2.length()];
    }


}
