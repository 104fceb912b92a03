/*
 * Parses, formats and measures dates with SimpleDateFormat, creating a new formatter on every
 * call. formatDay and lastModifiedDay go through formatMillis, which fixes Locale.CHINA, while the
 * other formatters use the default locale. Elapsed-time methods use plain millisecond arithmetic.
 */
package app.media;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * An empty format falls back to yyyy-MM-dd HH:mm:ss. Unparseable input prints the stack trace
     * and returns the current time rather than null.
     */
    public static Date parseDate(String dateStr, String formatStr) {
        if (StringUtils.isEmpty(formatStr)) {
            formatStr = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);

        Date date = new Date();
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String formatDate(Date date, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }


    public static String formatDay(long lastDate) {
        return formatMillis(lastDate, "yyyy-MM-dd");
    }


    /**
     * A missing file yields the epoch day string instead of failing.
     */
    public static String lastModifiedDay(String path) {
        File file = new File(path);
        if (file.exists()) {
            long lastModified = file.lastModified();
            return formatDay(lastModified);
        } else {
            return "1970-01-01";
        }


    }

    /**
     * Only a five-character HH:mm string is parsed; for example, 09:30 gives 9*60+30=570. Any
     * other length returns 0, and non-digits in a five-character string throw
     * NumberFormatException.
     */
    public static int parseMinutes(String time) {
        int length = time.length();
        int minutes = 0;

        if (length == 5) {
            String[] parts = time.split(":");
            int hours = Integer.parseInt(parts[0]);
            int minutesPart = Integer.parseInt(parts[1]);

            minutes = hours * 60 + minutesPart;
        }


        return minutes;

    }

    /**
     * The pattern has no colons or spaces, so appendTimestamp can embed the result in file names.
     */
    public static String currentTimestamp() {
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
        return format.format(today);
    }

    public static String currentTime(String timeFormat) {
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(today);
    }

    /**
     * Counts whole 24-hour periods, truncated toward zero, so 47 hours ago gives 1 and a future
     * date gives zero or a negative value.
     */
    public static int daysSince(Date lastDate) {
        Calendar customDate = Calendar.getInstance();
        customDate.setTime(lastDate);
        Calendar now = Calendar.getInstance();
        long days = (now.getTimeInMillis() - customDate.getTimeInMillis()) / 86400000L;
        return (int) days;
    }

    /**
     * Uses the same truncation in 60000 ms units, so 119 seconds ago gives 1.
     */
    public static int minutesSince(Date lastDate) {
        Calendar customDate = Calendar.getInstance();
        customDate.setTime(lastDate);
        Calendar now = Calendar.getInstance();
        long minutes = (now.getTimeInMillis() - customDate.getTimeInMillis()) / 60000L;
        return (int)minutes;
    }

    public static String formatMillis(long millis, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.CHINA);
        return sdf.format(new Date(millis));
    }
}
