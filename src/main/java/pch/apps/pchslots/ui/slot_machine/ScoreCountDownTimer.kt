/*
 * Counts the score text up from scoreStart to scoreStart + scoreDelta over 5000 ms, redrawing
 * every 100 ms, then writes the panel's current score as the final value.
 */
package pch.apps.pchslots.ui.slot_machine

import android.os.CountDownTimer

import pch.apps.libraries.ui.utils.StringUtils

class ScoreCountDownTimer internal constructor(
    private val scorePanel: SlotMachineScorePanelView,
    private val scoreStart: Int,
    private val scoreDelta: Int
) :
    CountDownTimer(ADD_SCORE_DELAY_MILLIS.toLong(), ANIMATE_INTERVAL_MILLI.toLong()) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer percent elapsed: with 2500 ms left, (5000 - 2500) * 100 / 5000 = 50, so start
        // 1000 and delta 250 show 1000 + 250 * 50 / 100 = 1125.
        val progress = ((ADD_SCORE_DELAY_MILLIS - millisUntilFinished) * 100 / ADD_SCORE_DELAY_MILLIS).toInt()
        //on every tick the text value to change
        val score = scoreStart + scoreDelta * progress / 100
        //score animation
        scorePanel.binding.valueScore.setText(StringUtils.formatNumber(score))
    }

    override fun onFinish() {
        scorePanel.binding.valueScore.setText(StringUtils.formatNumber(scorePanel.score))
    }
}

private const val ADD_SCORE_DELAY_MILLIS = 5000
private const val ANIMATE_INTERVAL_MILLI = 100
