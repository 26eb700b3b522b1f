/*
 * Keeps one process-wide map from a date key to that day's agenda list, so a day already fetched
 * can be shown again without asking the server. Every access to the map goes through the class
 * lock.
 */
package cn.telvobex.feep.schedule.cache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.telvobex.android.protocol.entity.schedule.AgendaResponseItem;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

/** The agenda entries loaded so far, by date ("y.m.d"), and the user's calendar sync switch. */
public class ScheduleCache {

    /**
     * Static and trimmed only by remove or clear, so entries live until then; the lists stored are
     * the callers' own objects, not copies.
     */
    private static final Map<String, List<AgendaResponseItem>> AGENDAS = new HashMap<>();

    public static synchronized List<AgendaResponseItem> get(String date) {
        // null means that date was never stored or has been removed.
        return AGENDAS.get(date);
    }

    public static synchronized void put(String date, List<AgendaResponseItem> items) {
        AGENDAS.put(date, items);
    }

    public static synchronized void remove(String date) {
        AGENDAS.remove(date);
    }

    public static synchronized void clear() {
        AGENDAS.clear();
    }

    /** Whether the user turned on copying his schedule to the device calendar (kept under his user id). */
    public static Boolean isCalendarSync() {
        // Not synchronized because it reads preferences, not the map; it gives false while the
        // user has never set the switch.
        return PreferenceUtils.get(FeepCore.getCircleTransformation().getUserId(), false);
    }
}
