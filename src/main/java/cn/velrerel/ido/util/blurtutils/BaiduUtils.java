/*
 * Reports page views and custom events to Baidu's StatService analytics, always passing the
 * application object from VelreRel.getInstance() as context. startPage and endPage turn a tab
 * position from 0 to 4 into a fixed page name, and any other position reports nothing. The event
 * methods look up a label for each event code in eventLabels. loadEventLabels fills that map from
 * the parallel BaiduEvent arrays, so it must run before logEvent or the timed-event methods, or
 * they send null labels.
 */
package cn.velrerel.ido.util.blurtutils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.util.BaiduEvent;

import com.baidu.mobstat.StatService;
import com.vallelia.library.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

public class BaiduUtils {

    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static BaiduUtils instance;
    /**
     * Maps each event code to its label. The map is public and mutable, so a change made by any
     * caller affects every later lookup.
     */
    public Map<String, String> eventLabels = new HashMap<>();

    public static BaiduUtils getInstance() {
        if (instance == null) {
            instance = new BaiduUtils();
        }
        return instance;
    }


    /**
     * Each page name here must match the one startPage sends for the same pos, or the start and
     * end calls will not pair up; change both switches together.
     */
    public static void endPage(int pos) {
        switch (pos) {

            case 0:
                StatService.onPageEnd(VelreRel.getInstance(), "VelrerelFragment");
                break;
            case 1:
                StatService.onPageEnd(VelreRel.getInstance(), "CalendarHomeFragment");
                break;
            case 2:
                StatService.onPageEnd(VelreRel.getInstance(), "SportOutDoorFragment");
                break;
            case 3:
                StatService.onPageEnd(VelreRel.getInstance(), "CoolFragment");
                break;

            case 4:
                StatService.onPageEnd(VelreRel.getInstance(), "PersonalFragment");
                break;

        }
    }


    public static void startPage(int pos) {

        switch (pos) {
            case 0:
                StatService.onPageStart(VelreRel.getInstance(), "VelrerelFragment");
                break;
            case 1:
                StatService.onPageStart(VelreRel.getInstance(), "CalendarHomeFragment");
                break;
            case 2:
                StatService.onPageStart(VelreRel.getInstance(), "SportOutDoorFragment");
                break;
            case 3:
                StatService.onPageStart(VelreRel.getInstance(), "CoolFragment");
                break;
            case 4:
                StatService.onPageStart(VelreRel.getInstance(), "PersonalFragment");
                break;
        }
    }


    /**
     * A code with no registered label is sent with a null label, because HashMap.get returns null
     * for a missing key.
     */
    public void logEvent(String eventId) {
        sendEvent(eventId, eventLabels.get(eventId));
    }

    public void sendEvent(String eventId, String eventLabel) {
        DebugLog.d(" debug_log eventId:" + eventId + ",eventLabel:" + eventLabel);

        StatService.onEvent(VelreRel.getInstance(), eventId, eventLabel);
    }

    /**
     * Clearing first keeps a repeated call from leaving stale entries. eventCodes[i] pairs with
     * eventNames[i], so eventNames needs at least as many entries as eventCodes.
     */
    public void loadEventLabels() {
        eventLabels.clear();
        for (int i = 0; i < BaiduEvent.eventCodes.length; i++) {
            eventLabels.put(BaiduEvent.eventCodes[i], BaiduEvent.eventNames[i]);
        }
    }

    /**
     * Pair this with endTimedEvent on the same code. Both calls read the label at the time they
     * run, so changing eventLabels between them changes the label that is sent.
     */
    public void startTimedEvent(String code) {
        StatService.onEventStart(VelreRel.getInstance(), code, eventLabels.get(code));
    }

    public void endTimedEvent(String code) {
        StatService.onEventEnd(VelreRel.getInstance(), code, eventLabels.get(code));
    }
}
