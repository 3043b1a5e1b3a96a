/*
 * Holds one shared, mutable word list and answers exact, case-sensitive membership checks against
 * it through String equality.
 */
package app.util.filter;

import java.util.ArrayList;
import java.util.List;

public final class BlockedWords {
    public static List<String> wordList = new ArrayList<>();

    public static boolean contains(String keyword) {
        return wordList.contains(keyword);
    }
}
