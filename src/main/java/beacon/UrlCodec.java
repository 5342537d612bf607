package beacon;

/**
 * Decodes the URL of an Eddystone-URL frame: the first byte names the scheme prefix, each following byte is a
 * character, or one of the expansion codes 0x00 to 0x0d for a common domain ending.
 */
public final class UrlCodec {

    private static final String[] SCHEMES = {"http://www.", "https://www.", "http://", "https://"};
    private static final String[] EXPANSIONS = {
            ".com/", ".org/", ".edu/", ".net/", ".info/", ".biz/", ".gov/",
            ".com", ".org", ".edu", ".net", ".info", ".biz", ".gov"
    };

    private UrlCodec() {
    }

    /** The URL; an empty text for an empty frame, and an unknown scheme byte gives no prefix. */
    public static String decode(byte[] encoded) {
        if (encoded == null || encoded.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        int scheme = encoded[0] & 0xFF;
        if (scheme < SCHEMES.length) sb.append(SCHEMES[scheme]);
        for (int i = 1; i < encoded.length; i++) {
            int b = encoded[i] & 0xFF;
            if (b < EXPANSIONS.length) {
                sb.append(EXPANSIONS[b]);
            } else if (b > 0x20 && b < 0x7F) {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }
}
