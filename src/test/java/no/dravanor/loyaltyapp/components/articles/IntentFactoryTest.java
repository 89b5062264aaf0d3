/*
 * Feeds calendar text straight to IntentFactory.createIntent and checks the intent it returns,
 * with no server or screen involved.
 */
package no.dravanor.loyaltyapp.components.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.CalendarContract;

import no.dravanor.loyaltyapp.components.articles.article.IntentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that turn a downloaded event-calendar file into a calendar Intent. */
@RunWith(RobolectricTestRunner.class)
public class IntentFactoryTest {

    private final IntentFactory factory = new IntentFactory();

    @Test
    public void folded_escaped_and_zoned_event_gives_insert_intent() {
        // The input covers a folded SUMMARY line, whose CRLF and first following space are dropped
        // to give "Concert night", escaped commas and newlines, a zoned start, a UTC end and a
        // second event that must be ignored.
        Intent intent = factory.createIntent("BEGIN:VCALENDAR\r\nBEGIN:VEVENT\r\n"
                + "DTSTART;TZID=Europe/Oslo:20260704T190000\r\nDTEND:20260704T200000Z\r\n"
                + "SUMMARY:Concert\r\n  night\r\nLOCATION:Main square\\, Demo Mall\r\nDESCRIPTION:Live\\nmusic\r\n"
                + "END:VEVENT\r\nBEGIN:VEVENT\r\nSUMMARY:Second\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n");
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1783184400000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1783195200000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // The title comes from the first event, so the second event's SUMMARY is never used.
        assertEquals("Concert night", intent.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Main square, Demo Mall", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertEquals("Live\nmusic", intent.getStringExtra(CalendarContract.Events.DESCRIPTION));
    }

    @Test
    public void date_only_start_is_all_day() {
        // Uses bare LF line endings and a VALUE=DATE start with no time, which must mark the event
        // as all day.
        Intent intent = factory.createIntent("BEGIN:VEVENT\nDTSTART;VALUE=DATE:20260620\nEND:VEVENT\n");
        assertTrue(intent.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false));
        assertEquals(1781913600000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void text_without_event_or_start_gives_null() {
        // Text with no event, an event with no DTSTART, and null input all give null instead of an
        // intent.
        assertNull(factory.createIntent("<html>not a calendar</html>"));
        assertNull(factory.createIntent("BEGIN:VEVENT\nSUMMARY:No start\nEND:VEVENT\n"));
        assertNull(factory.createIntent(null));
    }
}
