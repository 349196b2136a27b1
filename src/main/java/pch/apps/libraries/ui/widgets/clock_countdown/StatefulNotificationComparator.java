package pch.apps.libraries.ui.widgets.clock_countdown;

import java.util.Comparator;

public final class StatefulNotificationComparator implements Comparator {
    /**
     * Orders notifications by descending time; equal times compare as zero.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        ClockCountdown.StatefulNotification notification1 = (ClockCountdown.StatefulNotification) o1;
        ClockCountdown.StatefulNotification notification2 = (ClockCountdown.StatefulNotification) o2;
        // Example: 30 vs 10 gives -1, so 30 sorts first; equal times give 0 in either argument
        // order.
        return notification1.getTime() > notification2.getTime() ? -1
                : (notification1.getTime() < notification2.getTime() ? 1 : 0);
    }
}
