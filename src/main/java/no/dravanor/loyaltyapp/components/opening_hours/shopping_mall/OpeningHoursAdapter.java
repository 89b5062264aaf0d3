/*
 * RecyclerView adapter that flattens a list of OpeningHoursGroup into one list of rows. Each group
 * becomes a HeaderItem followed by one EntryItem per entry, and the RendererBuilder picks
 * GroupHeaderRenderer or EntryRenderer by the item's class. updateItems rebuilds every row and can
 * convert times to twelve-hour notation.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.pedrogomez.renderers.RendererBuilder;

public class OpeningHoursAdapter extends RVRendererAdapter<Object> {

    public static class HeaderItem {
        public final String title;

        public HeaderItem(String title) {
            this.title = title;
        }
    }

    public static class EntryItem {
        public final String details;
        public final String header;

        public EntryItem(String header, String details) {
            this.header = header;
            this.details = details;
        }
    }

    public OpeningHoursAdapter() {
        super(new RendererBuilder<>().bind(HeaderItem.class, new GroupHeaderRenderer()).bind(EntryItem.class, new EntryRenderer()), new ListAdapteeCollection<>());
    }

    /**
     * Converts a 24-hour range such as "9:00-17:00" to 12-hour clock notation.
     */
    private String formatTimeRange(String timeRange) {
        // Returned as is if the start time fails to parse, so a "Closed" day keeps its text.
        String result = timeRange;
        String[] timeArray = timeRange.split("-");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
            SimpleDateFormat sdfOutput = new SimpleDateFormat("h:mm a");
            Date beginTime = sdf.parse(timeArray[0]);
            // For "13:05-22:00" the start gives "1:05 PM - " and the end adds "10:00 PM". If only
            // the end fails to parse, the catch returns the half-built "1:05 PM - ", because
            // result has already been reassigned.
            result = sdfOutput.format(beginTime) + " - ";
            Date finishTime = sdf.parse(timeArray[1]);
            return result + sdfOutput.format(finishTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }

    public void updateItems(List<OpeningHoursGroup> items, boolean formatTimeRange) {
        // The list is cleared first, so only the new groups show. A group with no entries still
        // gets its header row.
        clear();
        for (OpeningHoursGroup group : items) {
            add(new HeaderItem(group.name));
            for (OpeningHoursGroup.OpeningHoursEntry entry : group.entries) {
                add(formatTimeRange ? new EntryItem(entry.header, formatTimeRange(entry.details)) : new EntryItem(entry.header, entry.details));
            }
        }
        // One full notifyDataSetChanged after all rows are added, rather than a notification per
        // row.
        notifyDataSetChanged();
    }
}
