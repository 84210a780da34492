package timeup.com.tomato.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import timeup.com.tomato.App;

/**
 * Reads article files from the assets, checks texts against the sensitive words of
 * assets/sensitive_words.txt (one word a line) and formats the current time.
 */
public class ArticleFileReader {

    private static final String SENSITIVE_WORDS_FILE = "sensitive_words.txt";

    /**
     * Read once, on the first check.
     */
    private static String[] sensitiveWords;

    /**
     * The UTF-8 text of the asset, or an empty string when it cannot be read.
     */
    public static String read(String assetPath) {
        try (InputStream in = App.getContext().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded only after all bytes are read, so a multi-byte character split across two
            // reads stays whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset reads as empty text.
            return "";
        }
    }

    /**
     * True when the text contains any of the sensitive words.
     */
    public static boolean containsSensitiveWord(String text) {
        if (sensitiveWords == null) {
            // Splits on LF or CRLF; an unreadable word file gives a single empty entry, so no text
            // matches.
            sensitiveWords = read(SENSITIVE_WORDS_FILE).split("\\r?\\n");
        }
        for (String word : sensitiveWords) {
            String trimmed = word.trim();
            // Blank lines and surrounding spaces are skipped; the match is a case-sensitive
            // substring test.
            if (!trimmed.isEmpty() && text.contains(trimmed)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The current time in the given SimpleDateFormat pattern, e.g. "HH:mm".
     */
    public static String formatCurrentTime(String pattern) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
