// Stand-in for a small date-utility library (not served on Maven Central), doing its job: parses a
// date text in the usual server forms ("2024-03-05 14:05:09", "2024-03-05 14:05",
// "2024-03-05T14:05:09", "2024-03-05", the same with '/' or '.', or milliseconds since 1970).
// Text in none of these forms is refused with an IllegalArgumentException.
package common.util.date.text.parse;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateParser {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateParser() {
    }

    public static Date parse(String text) {
        if (text == null) throw new IllegalArgumentException("no date text");
        String trimmed = text.trim();
        if (trimmed.matches("\\d{10,}")) return new Date(Long.parseLong(trimmed));
        String normalized = trimmed.replace('/', '-').replace('.', '-');
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(normalized, position);
            if (date != null && position.getIndex() == normalized.length()) return date;
        }
        throw new IllegalArgumentException("not a date: " + text);
    }
}
