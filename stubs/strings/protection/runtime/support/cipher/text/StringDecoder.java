package strings.protection.runtime.support.cipher.text;

/**
 * Stand-in for the string protection runtime that is not available here. It decodes nothing:
 * every hidden value comes back as its own {@code ScKit-…} token, so values that two places share
 * still match while their meaning stays hidden.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
