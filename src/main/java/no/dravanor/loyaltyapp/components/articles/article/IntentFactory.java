/*
 * Parses iCalendar text in two steps. First, firstEvent unfolds the lines and collects the
 * properties of the first complete VEVENT into a map. Then createIntent copies the start, end,
 * all-day flag, summary, description and location into CalendarContract extras on an ACTION_INSERT
 * intent. Times go through toMillis and text values through unescape, and no state is kept between
 * calls.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Intent;
import android.provider.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Turns the downloaded text of an "event-calendar" resource (an iCalendar file) into an Intent that
 * inserts its first event into the calendar. Returns null when the text holds no event with a start.
 */
public class IntentFactory {

    public Intent createIntent(String body) {
        final Map<String, String> event = firstEvent(body);
        // A null body or a body with no closed VEVENT gives a null map. An event without DTSTART
        // is refused as well, since there would be no begin time; DTEND is optional.
        if (event == null || !event.containsKey("DTSTART")) {
            return null;
        }
        // Started from the application context by ArticleWebClient, hence a new task.
        final Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The all-day flag depends on DTSTART alone: an eight-character value is a bare date,
        // while a date-time has at least fifteen characters.
        final boolean allDay = isDate(event.get("DTSTART"));
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, toMillis(event.get("DTSTART"), event.get("DTSTART;TZID")));
        if (event.containsKey("DTEND")) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, toMillis(event.get("DTEND"), event.get("DTEND;TZID")));
        }
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay);
        putText(intent, CalendarContract.Events.TITLE, event.get("SUMMARY"));
        putText(intent, CalendarContract.Events.DESCRIPTION, event.get("DESCRIPTION"));
        putText(intent, CalendarContract.Events.EVENT_LOCATION, event.get("LOCATION"));
        return intent;
    }

    /**
     * Property names without their parameters; a TZID parameter is kept under "NAME;TZID".
     */
    private Map<String, String> firstEvent(String body) {
        if (body == null) {
            return null;
        }
        Map<String, String> event = null;
        // Folded lines are joined by removing each line break that is followed by one space or
        // tab, and the text is then split on LF or CRLF. Example: "SUMMARY:Long" followed by the
        // line " title" becomes "SUMMARY:Longtitle".
        for (String line : body.replaceAll("\r?\n[ \t]", "").split("\r?\n")) {
            final int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            // Only the first colon splits the line, so a value may itself contain colons. Example:
            // "DTSTART;TZID=X:v" gives name ["DTSTART", "TZID=X"] and value "v".
            final String[] name = line.substring(0, colon).split(";");
            final String value = line.substring(colon + 1);
            final String key = name[0].toUpperCase(Locale.US);
            // A second BEGIN:VEVENT before any END starts a fresh map and drops what was collected
            // so far.
            if (key.equals("BEGIN") && value.trim().equalsIgnoreCase("VEVENT")) {
                event = new HashMap<>();
            } else if (key.equals("END") && value.trim().equalsIgnoreCase("VEVENT") && event != null) {
                return event;
            } else if (event != null && !event.containsKey(key)) {
                event.put(key, value.trim());
                for (int i = 1; i < name.length; i++) {
                    if (name[i].toUpperCase(Locale.US).startsWith("TZID=")) {
                        event.put(key + ";TZID", name[i].substring(5));
                    }
                }
            }
        }
        return null;
    }

    private boolean isDate(String value) {
        return value.length() == 8;
    }

    private long toMillis(String value, String timeZone) {
        // The pattern has no zone field, so a trailing Z is cut off and the zone is set to UTC
        // instead. Example: a sixteen-character value ending in Z is parsed from its first fifteen
        // characters.
        final boolean utc = value.endsWith("Z");
        final SimpleDateFormat format = new SimpleDateFormat(isDate(value) ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss", Locale.US);
        // Bare dates are read as UTC midnight, the form CalendarContract uses for all-day events.
        // Otherwise a TZID is applied, and an unknown id makes TimeZone.getTimeZone fall back to
        // GMT. With neither, the formatter keeps the device's default zone.
        if (utc || isDate(value)) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else if (timeZone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        try {
            final Date date = format.parse(utc ? value.substring(0, value.length() - 1) : value);
            return date.getTime();
        } catch (ParseException e) {
            // Unparseable text falls back to the current time, so one bad value does not stop the
            // intent from being built.
            return System.currentTimeMillis();
        }
    }

    private void putText(Intent intent, String name, String value) {
        if (value != null) {
            intent.putExtra(name, unescape(value));
        }
    }

    /** Undoes the iCalendar text escapes (\n or \N, \, \; and \\) in one pass. */
    private static String unescape(String value) {
        StringBuilder text = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A backslash as the last character is copied as it is. Any other escaped character
            // loses its backslash, and n or N becomes a newline. Example: "a\,b\nc" gives "a,b", a
            // newline, then "c".
            if (c == '\\' && i + 1 < value.length()) {
                char next = value.charAt(++i);
                text.append(next == 'n' || next == 'N' ? '\n' : next);
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }
}
