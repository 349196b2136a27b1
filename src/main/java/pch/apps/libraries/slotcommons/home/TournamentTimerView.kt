/*
 * Shows a white title over a countdown clock that runs to the next midnight in
 * TimeConstants.TIME_ZONE. init builds both children and keeps them in binding; initTimer turns
 * the caller's current time into the span left with millisToMidnight, starts the clock with it and
 * passes the finish to the observer. millisToMidnight reads no view state.
 */
package pch.apps.libraries.slotcommons.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar
import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleClockCountdownConfiguration
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleOnClockTimerListener
import pch.apps.libraries.utils.time.TimeConstants

/**
 * The time left in today's tournament: a countdown to the next midnight of the game's time zone.
 */
class TournamentTimerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Receives the clock's finish through the listener that initTimer builds for each start.
     */
    interface TimerObserver {
        fun onTimerFinished()
    }

    class Binding(val countDownClock: ClockCountdown, val titleText: TextView)

    val binding: Binding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val title = TextView(context)
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.WHITE)
        title.text = TITLE
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val clock = ClockCountdown(context, null)
        addView(clock, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Assigned last, after both children are added, so binding refers to views already in this
        // layout.
        binding = Binding(clock, title)
    }

    /**
     * Starts the countdown from now, a time in milliseconds, to the end of the day; the observer
     * is told when it reaches zero.
     */
    fun initTimer(now: Long, observer: TimerObserver?) {
        // Worked out once here, so every read of getTimeInMillis gives the same span measured from
        // the caller's now, not from when the clock asks.
        val timeLeft = millisToMidnight(now)
        binding.countDownClock.start(object : SimpleClockCountdownConfiguration() {
            override fun getTimeInMillis(): Long = timeLeft

            override fun getTimerListener(): ClockCountdown.OnClockTimerListener =
                object : SimpleOnClockTimerListener() {
                    override fun onTimerFinished() {
                        // With a null observer the finish is simply not reported.
                        observer?.onTimerFinished()
                    }
                }
        })
    }

    companion object {
        private const val TITLE = "TOURNAMENT ENDS IN"

        @JvmStatic
        fun millisToMidnight(now: Long): Long {
            val midnight = Calendar.getInstance(TimeConstants.TIME_ZONE)
            midnight.timeInMillis = now
            // Moving a day forward before zeroing the time keeps the target after now:
            // 22:30:15.250 becomes the next day's 00:00:00.000, giving 5,384,750 ms; a now exactly
            // at midnight yields a whole day, not zero.
            midnight.add(Calendar.DAY_OF_MONTH, 1)
            midnight.set(Calendar.HOUR_OF_DAY, 0)
            midnight.set(Calendar.MINUTE, 0)
            midnight.set(Calendar.SECOND, 0)
            midnight.set(Calendar.MILLISECOND, 0)
            return midnight.timeInMillis - now
        }
    }
}
