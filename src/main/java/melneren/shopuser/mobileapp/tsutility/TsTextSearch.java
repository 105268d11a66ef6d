/*
 * Tests whether a search string occurs in a text, where each initial consonant in the search also
 * matches any Hangul syllable that begins with that consonant.
 */
package melneren.shopuser.mobileapp.tsutility;

/**
 * 초성 검색 Java 헬퍼
 */
public class TsTextSearch {
    /**
     * 19 lead consonants, ordered by their index within the Hangul syllable block.
     */
    public static final char[] initialConsonants = {
            0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141,
            0x3142, 0x3143, 0x3145, 0x3146, 0x3147, 0x3148, 0x3149,
            0x314a, 0x314b, 0x314c, 0x314d, 0x314e
    };

    public static char getInitialConsonant(char c) {
        // Each lead consonant covers 21 vowels times 28 finals, which is 588 code points; for
        // example, 0xAC00+588 gives 588/28/21 = 1. This is valid only for syllables, which
        // `matchString` checks first.
        int uniCode = (c-0xAC00)/28/21;
        return initialConsonants[uniCode];
    }

    public static boolean isHangulSyllable(char c) {
        return 0xAC00 <= c && c <= 0xD7A3;
    }

    public static boolean isInitialConsonant(char c) {
        for(char letter : initialConsonants) {
            if(letter == c) {
                return true;
            }
        }

        return false;
    }

    public static boolean matchString(String origin, String search) {
        // This holds the last start offset that still leaves room for the whole search, not a
        // length.
        int originLength = origin.length() - search.length();
        int searchLength = search.length();

        if(originLength < 0) {
            return false;
        }

        // This is a brute-force scan of each start offset. An empty search matches at offset 0,
        // because the inner loop ends with `searchOffset` equal to 0.
        for(int originOffset = 0; originOffset <= originLength; originOffset++) {
            int searchOffset = 0;

            for( ; searchOffset < searchLength; searchOffset++) {
                if(isInitialConsonant(search.charAt(searchOffset)) && isHangulSyllable(origin.charAt(originOffset + searchOffset))) {
                    if(getInitialConsonant(origin.charAt(originOffset + searchOffset)) != search.charAt(searchOffset)) {
                        break;
                    }
                }
                else if(origin.charAt(originOffset +searchOffset) != search.charAt(searchOffset)) {
                    break;
                }
            }

            if(searchOffset == searchLength) {
                return true;
            }
        }

        return false;
    }
}
