/*
 * Starts a sync at construction unless TrueTime.a() returns true, and again on any currentTime
 * read while unsynced. The subscription is kept in disposable so the ON_STOP hook can cancel it.
 * timeOffset, isSameDay and utcCalendar all build on currentTime, and the first two work in
 * TimeConstants.TIME_ZONE.
 */
package pch.apps.libraries.utils.time

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.time.callbacks.TrueTimeConsumer
import com.instacart.library.truetime.TrueTime
import com.instacart.library.truetime.TrueTimeRx
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Connection timeout in milliseconds, 15 seconds.
 */
private const val TIMEOUT = 15_000L

/**
 * Serves NTP time once synced, and the device clock until then. One sync is in flight at a time.
 */
class MyTrueTimeImpl(application: Application) : MyTrueTime, LifecycleObserver {
    /**
     * requested blocks a second sync request, and synced switches currentTime to TrueTimeRx.now().
     */
    internal var requested = false
    internal var synced = false
    private val trueTimeRx = TrueTimeRx.build()
            .withConnectionTimeout(TIMEOUT.toInt())
            .e()
            .withSharedPreferencesCache(application)

    private var disposable: Disposable? = null

    init {
        if (!TrueTime.a()) {
            requestNtpSync()
        } else {
            synced = true
        }
    }

    /**
     * Milliseconds from now until the next midnight in TIME_ZONE. The format-and-parse round trip
     * drops milliseconds, so at 23:30:00.500 the result is 1,800,000 rather than 1,799,500. A
     * parse failure yields 0.
     */
    override val timeOffset: Long
        get() {
            val currentDate = currentTime

            // Calculate midnight of next day
            val timeZone = TimeConstants.TIME_ZONE
            val calendarUtcTime = Calendar.getInstance(timeZone)
            calendarUtcTime.time = currentDate
            calendarUtcTime.add(Calendar.DAY_OF_MONTH, 1)
            calendarUtcTime[Calendar.HOUR_OF_DAY] = 0
            calendarUtcTime[Calendar.MINUTE] = 0
            calendarUtcTime[Calendar.SECOND] = 0
            calendarUtcTime[Calendar.MILLISECOND] = 0
            return try {
                val simpleDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH)
                simpleDateFormat.timeZone = timeZone
                val formattedDate = simpleDateFormat.format(currentDate)
                val date = simpleDateFormat.parse(formattedDate)

                calendarUtcTime.timeInMillis - date.time
            } catch (e: ParseException) {
                Timber.i("MyTrueTime - Parse exception")
                0
            }
        }

    /**
     * Cancels any in-flight sync subscription when the observed lifecycle reaches ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appBackgrounded() {
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Compares year and day of year in TIME_ZONE, so 23:59 and 00:01 of the next day differ even
     * though they are two minutes apart.
     */
    override fun isSameDay(dateInMillis: Long): Boolean {
        val timeZone = TimeConstants.TIME_ZONE
        val calendar1 = Calendar.getInstance(timeZone)
        calendar1.time = currentTime
        val calendar2 = Calendar.getInstance(timeZone)
        calendar2.timeInMillis = dateInMillis
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    /**
     * Returns a new calendar on each read, so callers may change it.
     */
    override val utcCalendar: Calendar
        get() {
            val calendarUtcTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendarUtcTime.time = currentTime
            return calendarUtcTime
        }

    /**
     * The work runs on the io scheduler, so this returns at once.
     */
    fun requestNtpSync() {
        if (!requested) {
            requested = true

            // An error leaves synced false, so currentTime keeps using the device clock, and
            // clears requested, so a later call asks again.
            val observer = ConsumerSingleObserver<Date>(TrueTimeConsumer(this, 0), TrueTimeConsumer(this, 1))
            trueTimeRx.d()
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer)
            disposable = observer
        }
    }

    /**
     * While unsynced, every read calls requestNtpSync, which does nothing until requested is
     * cleared.
     */
    override val currentTime: Date
        get() = when {
            synced -> {
                Timber.i("MyTrueTime: NTP")
                TrueTimeRx.now()
            }
            else -> {
                requestNtpSync()
                Timber.i("MyTrueTime: Android")
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
            }
        }

}
