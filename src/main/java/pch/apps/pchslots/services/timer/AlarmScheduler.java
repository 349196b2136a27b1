package pch.apps.pchslots.services.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import pch.apps.libraries.utils.time.MyTrueTime;

import timber.log.Timber;

/**
 * Class used to generalize the methods used for scheduling/canceling {@link AlarmManager} alarms
 */
public class AlarmScheduler {

    /**
     * Also the suffix of the broadcast action, so a receiver registered with buildAction(tag)
     * receives this alarm.
     */
    public final String tag;
    public final MyTrueTime trueTime;

    public PendingIntent pendingIntent;
    /**
     * Wall-clock time from trueTime. A value that is zero or already past means isAlarmScheduled
     * reports no alarm.
     */
    public long scheduledAlarmTime;

    /**
     * Ctor
     * @param tag a string for naming your alarm. It should be unique
     */
    public AlarmScheduler(String tag, MyTrueTime trueTime) {

        this.tag = tag;
        this.trueTime = trueTime;
    }

    /**
     * A helper method for building an {@link Intent} {@code action} property
     *
     * @param className the {@link String} to add on the end
     * @return a {@link String} built from this class's full name and the given {@code className}
     */
    public static String buildAction(String className) {

        return "pch.apps.pchslots.services.timer.AlarmScheduler." + className;
    }

    /**
     * Convenience method for cancelling alarms already scheduled with {@link #scheduleAlarm(Context, long)}
     */
    public final void cancelAlarm(@NonNull Context context) {

        Timber.d("%s Alarm CANCEL request...", tag);

        if (isAlarmScheduled()) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // cancel
            if (pendingIntent != null) {
                pendingIntent.cancel();

                alarmManager.cancel(pendingIntent);
            }

            pendingIntent = null;
            Timber.d("%s Alarm CANCELED", tag);

        } else {
            Timber.d("No pending %s alarm was set up previously...doing nothing", tag);
        }
    }

    /**
     * A method used for verifying if an alarm has already been set up and has not triggered already
     */
    public final boolean isAlarmScheduled() {

        // Decided by time alone, so once the scheduled moment has passed this is false even while
        // pendingIntent is still non-null.
        return scheduledAlarmTime > trueTime.getCurrentTime().getTime();
    }

    /**
     * Convenience method for scheduling alarms to run a BroadcastReceiver registered using {@link #buildAction(String)}
     * using the given {@link PendingIntent}
     *
     * @param delayMillis the delay from now after which the alarm goes off
     */
    public final void scheduleAlarm(@NonNull Context context, long delayMillis) {

        long scheduledTime = trueTime.getCurrentTime().getTime() + delayMillis;
        // Integer division, so delays under one minute log as 0.
        Timber.d("%s Alarm SCHEDULE request (%s minutes)", tag, (delayMillis / 60000));

        // Only an earlier time replaces a pending alarm. Example: with one due in 10 minutes, a 30
        // minute request is kept as is and a 5 minute request replaces it.
        boolean scheduleRequired = !isAlarmScheduled() || (scheduledAlarmTime > scheduledTime);

        // keep an existing earlier alarm, otherwise replace it with the new one
        if (!scheduleRequired) {

            Timber.d("%s Alarm already SCHEDULED but in a shorter period of time (%s minutes). Keeping with previous schedule", tag, (scheduledAlarmTime - trueTime.getCurrentTime().getTime()) / 60000);
            return;

        }
        else if (isAlarmScheduled()) {

            Timber.d("%s Alarm already SCHEDULED but in a longer period of time (%s minutes) ... cancelling existing one", tag, (scheduledAlarmTime - trueTime.getCurrentTime().getTime()) / 60000);
            cancelAlarm(context);
        }

        Timber.d("%s Alarm SCHEDULED", tag);

        // Same action and request code 0 for a given tag, so each tag maps to a single broadcast.
        Intent intent = new Intent(buildAction(tag));

        intent.setPackage(context.getPackageName());
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT <= 22 ? 0 : PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC uses wall-clock time and does not wake the device.
        alarmManager.set(AlarmManager.RTC, scheduledTime, pendingIntent);

        // save a reference to the scheduled alarm event time
        scheduledAlarmTime = scheduledTime;
    }
}
