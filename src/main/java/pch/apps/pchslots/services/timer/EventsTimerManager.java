package pch.apps.pchslots.services.timer;

/**
 * EventsTimerManager is an api used to create events, register and to notify observers (created by those who
 * need those events) when the events occur.
 * The api works in The Observer pattern with the following roles:
 * - observer = observes time events and it will be notified when a time event occurs
 *              observer registers itself with the subject to be notified
 * - subject = holds the time events logic and will fire the event according to the requested timer
 *
 * observer is the interface {@link TimeEventObserver}
 * subject is this.
 */

public interface EventsTimerManager {

    /**
     * Register a time event observer in order to be notified when the event occurred
     */

    void registerObserver(TimeEventObserver observer);

    /**
     * Fire an event in this case all observers with the passed in time event should be notified.
     * @param type type of event.
     */

    void fireEvent(TimeEvent type);

    /**
     * Unregister the passed time event observer from observers list.
     * After this no time events notifications will be sent to this observer.
     */

    void unregisterObserver(TimeEventObserver observer);

    /**
     * The observer of time events. The following are the methods that will be called
     * when a specific time event notification occurs.
     */

    interface TimeEventObserver {

        /**
         * This is the called method when a time event occurred
         */

        void onTimeEvent();

        /**
         * @return the time event
         */

        TimeEvent getEvent();

        /**
         * @return the tag of this observer it will be used for log purpose.
         */

        String getTag();
    }

    /**
     * Possible events that should be broadcast by this manager
     */

    enum TimeEvent {

        /**
         * Fired on an hourly basis when the app id expires
         */

        APP_ID_EXPIRED,

        /**
         * Fired at midnight
         */

        MIDNIGHT,


        /**
         * Fired when the app load manager expires
         */


        APP_LOAD_MANAGER_EXPIRED,

        /**
         * Fired to force a UI refresh
         */

        UI_REFRESH;

        /**
         * Readable labels for logs. name() still returns the constant name, so persist or compare
         * with name(), not toString().
         */
        @Override
        public String toString() {
            switch (this) {

                // The constant name and the label differ: this is the hourly refresh.
                case APP_ID_EXPIRED:

                    return "App Id Expired (Hourly Refresh)";

                case MIDNIGHT:

                    return "Midnight";

                case APP_LOAD_MANAGER_EXPIRED:

                    return "App Load Manager Expired (Forced)";

                case UI_REFRESH:
                    return "UI refresh (Forced)";

                default:

                    // Not reached by the four current constants. It only covers a constant added
                    // without a label.
                    return super.toString();
            }
        }
    }
}
