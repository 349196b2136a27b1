/*
 * Shows a countdown clock as hour, minute and second boxes whose sizes come from an inner width
 * and whose styles come from XML attributes or defaults. A CountDownTimer refreshes the digits
 * once a second. The init block loads defaults, then XML attributes, and when attributes exist
 * calls setupWidth then applyStyles; setInnerWidth repeats that pair with font auto-resize. start
 * builds a descending list of notification thresholds that onTick walks to fire listener
 * callbacks, and onFinish zeroes the display and clears the flags. Detaching from the window
 * cancels the timer and drops the listener.
 */
package pch.apps.libraries.ui.widgets.clock_countdown

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.common.TypefacedTextView
import pch.apps.libraries.ui.databinding.ClockCountdownBinding
import timber.log.Timber

class ClockCountdown(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private val binding: ClockCountdownBinding
    /**
     * Number of digit units each column takes, recomputed by setupWidth; minutes take 1 when
     * minutesSingleDigit is set, otherwise 2.
     */
    private var minsSpan: Int = ZERO
    private var secsSpan: Int = ZERO
    /**
     * The running timer; start cancels it before replacing it so two timers never write to the
     * same views.
     */
    private var timer: CountDownTimer? = null
    private var timerListener: OnClockTimerListener? = null
    /**
     * Kept sorted by descending time (seconds remaining), so onTick can stop at the first entry
     * below the current second.
     */
    private var notifications: ArrayList<StatefulNotification> = ArrayList()
    private val logTag: String = "GENERIC_COUNT_DOWN"
        /**
         * Inner width in pixels; setupWidth does nothing while it is zero or negative.
         */
        private var width: Int = 0
    private var innerMargin: Int = 0
    private var labelColor: Int = 0
    private var numberColor: Int = 0
    private var boxColor: Int = 0
    /**
     * Multiplies the computed box height, so 1.5 turns a 96px box into 144px.
     */
    private var boxHeightFactor: Float = 1.0f
    /**
     * Font sizes are pixels, applied with COMPLEX_UNIT_PX in applyStyles.
     */
    private var labelFontSize: Float = 0.toFloat()
    private var numberFontSize: Float = 0.toFloat()
    private var colonFontSize: Float = 0.toFloat()
    private var fontStyle: Int = 0
    private var typefaceName: String = ""
    private var showColons: Boolean = false
    private var hoursLabel: String = ""
    private var minutesLabel: String = ""
    private var secondsLabel: String = ""
    private var showLabels: Boolean = true
    private var showHours: Boolean = true
    /**
     * When true, minutes get one width unit and no leading zero in updateDisplay.
     */
    private var minutesSingleDigit: Boolean = false


    /**
     * Splits the inner width into hour, minute and second columns plus one colon gap of
     * innerMargin between each pair. Example with width 300, innerMargin 6 and hours shown:
     * content 288, box height 288/3 = 96, spans 2+2+2 so single = 48 and each column is 96 wide.
     * Without hours: content 294, height 147, spans 0+2+2 so single = 73 and both columns are 146.
     * Inside, the local width shadows the field and holds the box height.
     */
    private fun setupWidth(fontAutoResize: Boolean) {
        if (this.width > 0) {
            val localWidth = width
            val contentWidth = if (showHours) localWidth - 2 * innerMargin else localWidth - innerMargin

            // box height derived from the column width
            var width = if (showHours) contentWidth / 3 else contentWidth / 2

            // The height still uses a third (or half) of the content even when minutes take one
            // unit, so height does not follow the narrower minutes column.
            width = (boxHeightFactor * width.toFloat()).roundToInt()

            val hoursSpan = if (showHours) 2 else 0
            minsSpan = if (minutesSingleDigit) 1 else 2
            secsSpan = 2
            val single = contentWidth / (hoursSpan + minsSpan + secsSpan)
            val hoursColView: LinearLayout = binding.llHours
            // A hours span of 0 makes applyColumnSize hide the hours column instead of sizing it.
            applyColumnSize(binding.rlHoursBox, hoursColView, hoursSpan * single, width)

            val minSpan = minsSpan * single
            applyColumnSize(binding.rlMinutesBox, binding.llMinutes, minSpan, width)
            applyColumnSize(binding.rlSecondsBox, binding.llSeconds, single * secsSpan, width)

            // Colon containers fill the innerMargin gap and match the box height; two gaps exist
            // with hours, one without, matching the margins subtracted above.
            val hrsColonLp = binding.hrsColonContainer.layoutParams
            if (showHours) {
                hrsColonLp.width = innerMargin
                hrsColonLp.height = width
                binding.hrsColonContainer.layoutParams = hrsColonLp
            }
            else {
                binding.hrsColonContainer.visibility = GONE
            }

            val minColonLP = binding.minsColonContainer.layoutParams
            minColonLP.width = innerMargin
            minColonLP.height = width
            binding.minsColonContainer.layoutParams = minColonLP

            // Fonts follow the box height only when called from setInnerWidth; for a 96px box,
            // labels become 43px (43.2 rounded) and numbers 77px (76.8 rounded). The colon size is
            // left as it was.
            if (fontAutoResize) {
                this.labelFontSize = (width * .45f).roundToInt().toFloat() //45% of the height
                this.numberFontSize = (width * .80f).roundToInt().toFloat() //80% of the height
            }
        }
    }

    /**
     * Configures the timer and starts it if the time is greater than zero
     * @param clockCountDownConfiguration time, listener and notification times of the timer
     */
    fun start(clockCountDownConfiguration: ClockCountDownConfiguration) {
        // Notification times are compared against whole seconds remaining, while time itself is in
        // milliseconds.
        val time = clockCountDownConfiguration.getTimeInMillis()
        val timerListener = clockCountDownConfiguration.getTimerListener()
        val notificationTimes = clockCountDownConfiguration.getNotificationTimes()

        this.timerListener = timerListener
        // onStart fires before the time is checked, so it is called even when the time is zero and
        // no timer runs.
        timerListener?.onStart()
        val timeLeft = TimeUnit.MILLISECONDS.toSeconds(time)

        // A fresh list drops flags from any earlier run. Thresholds above the starting second are
        // pre-marked as notified so they never fire; starting at 90000 ms with times 120, 60, 30
        // marks only 120.
        notifications = ArrayList()
        notificationTimes?.forEach { notificationTime ->
            notifications.add(StatefulNotification(time = notificationTime.toLong(), notified = notificationTime.toLong() > timeLeft))
        }
        // latest notification times first
        notifications.sortWith(Comparator { o1, o2 ->
            when {
                o1.time < o2.time -> 1
                o1.time > o2.time -> -1
                else -> 0
            }
        })
        // For a positive time, the old timer is cancelled before the new one starts, and ticks
        // come every 1000 ms.
        if (time > 0) {
            timer?.cancel()
            timer = object : CountDownTimer(time, 1000) {
                override fun onFinish() {
                    // onFinish shows all zeros, clears every notified flag, then reports the end
                    // through the field, so a listener cleared by cancelTimer is not called.
                    updateDisplay(splitTime(0))
                    notifications.forEach { statefulNotification -> statefulNotification.notified = false }
                    this@ClockCountdown.timerListener?.onTimerFinished()
                }

                override fun onTick(millisUntilFinished: Long) {
                    updateDisplay(splitTime(millisUntilFinished))
                    // Seconds are floored, so 59500 ms gives 59 and a threshold of 60 fires during
                    // the tick where 60000 to 60999 ms remain.
                    val timeMet = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    val notificationTimes: MutableList<Long> = mutableListOf()
                    // forEach is inline, so return@breaking leaves the whole walk. Because the
                    // list is descending, every entry after the first one below timeMet is smaller
                    // too. Example: entries 60 and 30 at timeMet 59: 60 is unnotified and fires,
                    // 30 stops the walk.
                    run breaking@ {
                        notifications.forEach { statefulNotification ->
                            if (statefulNotification.time < timeMet) {
                                return@breaking
                            }

                            if (!statefulNotification.notified) {
                                notificationTimes.add(statefulNotification.time)
                                statefulNotification.notified = true
                            }
                        }
                    }
                    // Each threshold crossed in this tick produces one onNotification call, so two
                    // passed in the same second give two calls.
                    if (this@ClockCountdown.timerListener != null && notificationTimes.isNotEmpty()) {
                        notificationTimes.forEach { time ->
                            Timber.tag(logTag).d("Timer Notification Triggered for time: $time")
                            this@ClockCountdown.timerListener?.onNotification()
                        }
                    }
                }
            }.start()
        } else {
            // A zero or negative time stops any running timer and shows zeros without calling
            // onTimerFinished.
            timer?.cancel()
            updateDisplay(splitTime(0)) //zero out if asked to stop
        }
    }

    /**
     * Sets the inner width and re-applies sizes and styles
     */
    fun setInnerWidth(width: Int) {
        // Styles must be applied after setupWidth so the recomputed font sizes reach the text
        // views; invalidate and requestLayout then redraw with the new layout params.
        this.width = width
        setupWidth(true)
        applyStyles()
        invalidate()
        requestLayout()
    }

    fun getInnerWidth(): Int {
        return width
    }

    /**
     * Writes the stored colors, sizes and fonts into the views. Labels keep their current typeface
     * and only take fontStyle, while numbers and colons load the typeface by typefaceName. With
     * labels off, the three label views are set to GONE.
     */
    fun applyStyles() {
        if (showLabels) {
            if (showHours) {
                this.binding.tvHoursLabel.text = hoursLabel
                this.binding.tvHoursLabel.setTextColor(labelColor)
                this.binding.tvHoursLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelFontSize)
                this.binding.tvHoursLabel.setTypeface(this.binding.tvHoursLabel.typeface, fontStyle)
            }
            this.binding.tvMinutesLabel.text = minutesLabel
            this.binding.tvMinutesLabel.setTextColor(labelColor)
            this.binding.tvMinutesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelFontSize)
            this.binding.tvMinutesLabel.setTypeface(binding.tvMinutesLabel.typeface, fontStyle)

            this.binding.tvSecondsLabel.text = secondsLabel
            this.binding.tvSecondsLabel.setTextColor(labelColor)
            this.binding.tvSecondsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelFontSize)
            this.binding.tvSecondsLabel.setTypeface(binding.tvSecondsLabel.typeface, fontStyle)
        } else {
            this.binding.tvHoursLabel.visibility = GONE
            this.binding.tvMinutesLabel.visibility = GONE
            this.binding.tvSecondsLabel.visibility = GONE
        }

        if (showHours) {
            this.binding.tvHours.setTextColor(numberColor)
            this.binding.tvHours.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberFontSize)
            this.binding.tvHours.includeFontPadding = false
            this.binding.tvHours.typeface = TypefacedTextView.loadTypeface(context, typefaceName)
        }

        this.binding.tvMinutes.setTextColor(numberColor)
        this.binding.tvMinutes.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberFontSize)
        this.binding.tvMinutes.includeFontPadding = false
        this.binding.tvMinutes.typeface = TypefacedTextView.loadTypeface(context, typefaceName)

        this.binding.tvSeconds.setTextColor(numberColor)
        this.binding.tvSeconds.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberFontSize)
        this.binding.tvSeconds.includeFontPadding = false
        this.binding.tvSeconds.typeface = TypefacedTextView.loadTypeface(context, typefaceName)

        if (showHours) {
            this.binding.rlHoursBox.setBackgroundColor(boxColor)
        }

        this.binding.rlMinutesBox.setBackgroundColor(boxColor)
        this.binding.rlSecondsBox.setBackgroundColor(boxColor)

        // Without showColons the colon views keep their inflated content; their size was already
        // set by setupWidth.
        if (showColons) {
            val pixelColonSize = colonFontSize
            if (showHours) {
                this.binding.tvHrsColon.text = ":"
                this.binding.tvHrsColon.setTextColor(numberColor)
                this.binding.tvHrsColon.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelColonSize)
                this.binding.tvHrsColon.typeface = TypefacedTextView.loadTypeface(context, typefaceName)
                this.binding.tvHrsColon.includeFontPadding = false
            }

            this.binding.tvMinsColon.text = ":"
            this.binding.tvMinsColon.setTextColor(numberColor)
            this.binding.tvMinsColon.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelColonSize)
            this.binding.tvMinsColon.typeface = TypefacedTextView.loadTypeface(context, typefaceName)
            this.binding.tvMinsColon.includeFontPadding = false
        }
    }

    fun cancelTimer() {
        // Clearing the listener means a later start must supply one again to get callbacks. The
        // cancel is logged at error level.
        timer?.cancel()
        this.timerListener = null
        Timber.tag(logTag).e("ClockCountdown timer canceled")
    }

    /**
     * Updates the visual time display
     * @param times hours, minutes and seconds
     */
    @SuppressLint("SetTextI18n")
    fun updateDisplay(times: ArrayList<Int>) {
        // Lists of any other size, such as the empty list splitTime returns for a negative time,
        // leave the display unchanged. Example: [1, 2, 5] shows 01, 02, 05, or 01, 2, 05 with
        // single-digit minutes. Hours of 100 or more are shown in full.
        if (times.size == 3) {
            if (showHours) {
                if (times[0] <= 9) {
                    this.binding.tvHours.text = "0${times[0]}"
                }
                else {
                    this.binding.tvHours.text = "${times[0]}"
                }
            }
            if (times[1] <= 9 && !this.minutesSingleDigit) {
                this.binding.tvMinutes.text = "0${times[1]}"
            }
            else {
                this.binding.tvMinutes.text = times[1].toString()
            }

            if (times[2] <= 9) {
                this.binding.tvSeconds.text = "0${times[2]}"
            }
            else {
                this.binding.tvSeconds.text = times[2].toString()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A view that is reattached shows no further ticks until start is called again.
        cancelTimer()
    }

    /**
     * Only the views change, not numberColor, so a later applyStyles (for example through
     * setInnerWidth) restores the stored color.
     */
    fun setNumbersColor(color: Int) {
        this.binding.tvHours.setTextColor(color)
        this.binding.tvMinutes.setTextColor(color)
        this.binding.tvSeconds.setTextColor(color)
        this.binding.tvHrsColon.setTextColor(color)
        this.binding.tvMinsColon.setTextColor(color)
    }

    fun setParentHolder(parentHolder: RecyclerView.ViewHolder) {}

    companion object {
        const val ZERO: Int = 0

        /**
         * Splits a time into hours, minutes, and seconds
         * @param millis milliseconds
         * @return list of time values in order of hours, minutes, and seconds, empty for a negative time
         */
        fun splitTime(millis: Long): ArrayList<Int> {
            val vals = ArrayList<Int>()
            if (millis >= 0) {
                val sec = millis / 1000
                val hours = sec / 3600
                val minutes = (sec - hours * 3600) / 60
                val seconds = sec - hours * 3600 - minutes * 60

                vals.add(hours.toInt())
                vals.add(minutes.toInt())
                vals.add(seconds.toInt())
            }
            return vals
        }

        /**
         * A zero span hides the column. Any other span sets the column width and box height but
         * leaves visibility as it was, so a column hidden earlier stays hidden.
         */
        fun applyColumnSize(timerBox: RelativeLayout, timerColumn: LinearLayout, columnSpanWidth: Int, columnHeight: Int) {
            if (columnSpanWidth != 0) {
                // column width
                val timerColumnLp = timerColumn.layoutParams
                timerColumnLp.width = columnSpanWidth
                timerColumn.layoutParams = timerColumnLp

                // number box height
                val timerBoxLayout = timerBox.layoutParams
                timerBoxLayout.height = columnHeight
                timerBox.layoutParams = timerBoxLayout
            }

            else {
                timerColumn.visibility = GONE
            }
        }
    }

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Passing this as the root attaches the layout's children to this view, which binding then
        // looks up.
        inflater.inflate(R.layout.clock_countdown, this) // set as the initial layout

        // bind after the view is initialized
        this.binding = ClockCountdownBinding.bind(this)
        // Measuring with zero specs (unspecified) gives the wrapped content width, used as the
        // starting inner width until XML or setInnerWidth overrides it.
        measure(0, 0)
        this.width = measuredWidth

        // default inner margins
        val defaultInnerMargin = resources.getDimensionPixelSize(R.dimen.view_2dp)
        innerMargin = defaultInnerMargin

        // default label color
        val defaultLabelColor = ContextCompat.getColor(context, R.color.black)
        labelColor = defaultLabelColor

        // default numbers color
        val defaultNumberColor = ContextCompat.getColor(context, R.color.white)
        numberColor = defaultNumberColor

        // default box color
        val defaultBoxColor = ContextCompat.getColor(context, R.color.clock_countdown_box_bg_gray)
        boxColor = defaultBoxColor

        // default box height factor
        this.boxHeightFactor = 1.0f
        // default label font size
        this.labelFontSize =
            context.resources.getDimensionPixelOffset(R.dimen.font_size_10sp).toFloat()
        // default number font size
        this.numberFontSize = context.resources.getDimension(R.dimen.font_size_22sp)
        // default label font style
        val defaultFontStyle = context.resources.getInteger(R.integer.font_style_normal)
        fontStyle = defaultFontStyle

        // default font typeface
        val defaultTypefaceName = context.getString(R.string.fonts_roboto_regular)
        typefaceName = defaultTypefaceName

        // showColons
        showColons = false
        // default font size for colons
        this.colonFontSize = numberFontSize

        // default hr text
        this.hoursLabel = context.getString(R.string.clock_countdown_hours)

        // default min text
        this.minutesLabel = context.getString(R.string.clock_countdown_minutes)

        // default sec text
        this.secondsLabel = context.getString(R.string.clock_countdown_seconds)

        // default show label
        this.showLabels = true

        // default show hours
        this.showHours = true

        // default minutes single digit
        this.minutesSingleDigit = false

        // Without attributes, setupWidth and applyStyles are not run here, so views keep their
        // inflated sizes and styles until setInnerWidth is called.
        if (attrs != null) {
            // extract theme
            val theme = context.theme
            val typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ClockCountdown, 0, 0)

            // Empty label or typeface strings are ignored so the defaults stay. The colon font
            // size defaults to the default number size, so an XML number size alone does not
            // change the colons.
            try {
                // restore view width from XML
                width = typedArray.getLayoutDimension(R.styleable.ClockCountdown_innerWidth, width)

                // load view inner margins
                innerMargin = typedArray.getLayoutDimension(
                    R.styleable.ClockCountdown_innerMargin,
                    defaultInnerMargin
                )

                // load label color from XML
                labelColor =
                    typedArray.getColor(R.styleable.ClockCountdown_color_labels, defaultLabelColor)

                // load numbers color from XML
                numberColor =
                    typedArray.getColor(R.styleable.ClockCountdown_color_numbers, defaultNumberColor)

                // load box color from XML
                boxColor =
                    typedArray.getColor(R.styleable.ClockCountdown_color_number_boxes, defaultBoxColor)

                // load box height factor
                boxHeightFactor =
                    typedArray.getFloat(R.styleable.ClockCountdown_box_height_factor, 1.0f)

                // load label font size
                labelFontSize = typedArray.getDimension(
                    R.styleable.ClockCountdown_font_size_labels,
                    labelFontSize
                )

                // load number font size
                numberFontSize = typedArray.getDimension(
                    R.styleable.ClockCountdown_font_size_numbers,
                    numberFontSize
                )

                // load colon font size
                colonFontSize = typedArray.getDimension(
                    R.styleable.ClockCountdown_font_size_colons,
                    colonFontSize
                )

                // load whether colons are allowed
                showColons = typedArray.getBoolean(R.styleable.ClockCountdown_colons, false)

                // load label font style
                fontStyle =
                    typedArray.getInt(R.styleable.ClockCountdown_font_style_labels, defaultFontStyle)

                // load whether to show labels
                showLabels = typedArray.getBoolean(R.styleable.ClockCountdown_show_labels, true)

                // load whether to show hours
                showHours = typedArray.getBoolean(R.styleable.ClockCountdown_show_hours, true)

                // load whether to show minutes with single digit
                minutesSingleDigit =
                    typedArray.getBoolean(R.styleable.ClockCountdown_minutes_single_digit, false)

                // load hours label
                typedArray.getString(R.styleable.ClockCountdown_hours_label)?.let { hrText ->
                    if (hrText.isNotEmpty()) hoursLabel = hrText
                }

                // min text
                typedArray.getString(R.styleable.ClockCountdown_minutes_label)?.let { minText ->
                    if (minText.isNotEmpty()) minutesLabel = minText
                }

                // sec text
                typedArray.getString(R.styleable.ClockCountdown_seconds_label)?.let { secText ->
                    if (secText.isNotEmpty()) secondsLabel = secText
                }

                // number text
                typedArray.getString(R.styleable.ClockCountdown_typeface_name_numbers)?.let { name ->
                    if (name.isNotEmpty()) typefaceName = name
                }

                // Auto-resize is off here so font sizes from XML are kept instead of being derived
                // from the box height.
                setupWidth(false) // apply inner margins and sizes
                applyStyles()
            } finally {
                // Recycling in finally releases the typed array even when reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * onStart is called by start for every configuration, onNotification once per threshold
     * crossed, and onTimerFinished only from the timer's onFinish.
     */
    interface OnClockTimerListener {
        fun onStart()

        fun onNotification()

        fun onTimerFinished()
    }

    /**
     * time is seconds remaining; notified turns true once the threshold fires, or at start when it
     * lies above the starting time.
     */
    internal class StatefulNotification(val time: Long, var notified: Boolean = false)

}
