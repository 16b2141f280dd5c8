// Stand-in for the event entry point of the renamed analytics SDK (ir.dorravo, no registry serves it): keeps the events it
// is given, in order, on this device only.
package ir.dorravo.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MetrixAnalytics {

    /** One event: its slug and attributes (empty when none were given). */
    public static final class Event {
        public final String slug;
        public final Map<String, String> attributes;

        Event(String slug, Map<String, String> attributes) {
            this.slug = slug;
            this.attributes = attributes == null ? Collections.emptyMap() : new LinkedHashMap<>(attributes);
        }
    }

    private static final List<Event> events = new ArrayList<>();

    private MetrixAnalytics() {
    }

    public static void newEvent(String slug) {
        newEvent(slug, null);
    }

    public static synchronized void newEvent(String slug, Map<String, String> attributes) {
        events.add(new Event(slug, attributes));
    }

    /** The events given so far, oldest first. */
    public static synchronized List<Event> events() {
        return new ArrayList<>(events);
    }
}
