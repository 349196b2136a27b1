/*
 * Builds in code a RelativeLayout with a bold title at the top, a horizontal RecyclerView of round
 * game tiles below it, a status text below the list and a 2 dp white line along the bottom, and
 * keeps the four views in a Binding for callers. setupGameTracker makes a new GamesAdapter from
 * the current mTotalGames each time, so mTotalGames must be set first, and later changes to it
 * reach the list only through another call. The adapter draws one tile per game and picks each
 * tile's colour and text from where its position falls against firstUnCompleteRound.
 */
package pch.apps.libraries.slotcommons.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The player's progress through today's games: a title, a row of game tiles (played, current,
 * still to play) on a line, and a status text.
 */
class TournamentProgressView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    class Binding(
        val titleView: TextView,
        val progressLine: View,
        val gamesList: RecyclerView,
        val statusText: TextView
    )

    /**
     * Tiles of the game tracker; rounds before firstUnCompleteRound are played.
     */
    class GamesAdapter(
        var totalGames: Int,
        var showIndicatorDots: Boolean,
        var firstUnCompleteRound: Int
    ) : RecyclerView.Adapter<GamesAdapter.TileHolder>() {

        class TileHolder(val tile: TextView) : RecyclerView.ViewHolder(tile)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder {
            /**
             * Tiles are 32 dp squares with a quarter of that as margin on each side: at density
             * 2.0, 64 px tiles with 16 px margins, 96 px per tile in the row.
             */
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, parent.resources.displayMetrics).toInt()
            val tile = TextView(parent.context)
            tile.gravity = Gravity.CENTER
            tile.typeface = Typeface.DEFAULT_BOLD
            tile.layoutParams = RecyclerView.LayoutParams(size, size).apply {
                leftMargin = size / 4
                rightMargin = size / 4
            }
            return TileHolder(tile)
        }

        override fun onBindViewHolder(holder: TileHolder, position: Int) {
            // With firstUnCompleteRound 2 and 7 games, tiles 0 and 1 are played, tile 2 is current
            // and tiles 3 to 6 are upcoming; a value of 7 or more marks every tile played, and a
            // negative value marks none played or current.
            val played = position < firstUnCompleteRound
            val current = position == firstUnCompleteRound
            val color = when {
                played -> PLAYED_COLOR
                current -> CURRENT_COLOR
                else -> UPCOMING_COLOR
            }
            holder.tile.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
            // White text on PLAYED_COLOR and CURRENT_COLOR tiles, dark grey on UPCOMING_COLOR
            // ones.
            holder.tile.setTextColor(if (played || current) Color.WHITE else Color.DKGRAY)
            // Played games show a tick; with indicator dots the others show a dot, else their
            // number.
            holder.tile.text = when {
                played -> "\u2713"
                showIndicatorDots -> "\u2022"
                else -> (position + 1).toString()
            }
        }

        /**
         * A totalGames of 0 leaves the row empty; changing the adapter's vars does not redraw
         * tiles already bound without a RecyclerView notify call.
         */
        override fun getItemCount(): Int = totalGames
    }

    val binding: Binding

    /**
     * setupGameTracker reads this when it builds the adapter; it starts at DEFAULT_TOTAL_GAMES, 7.
     */
    var mTotalGames: Int = DEFAULT_TOTAL_GAMES

    var adapter: GamesAdapter? = null
        private set

    init {
        val title = TextView(context)
        // Generated ids let the RelativeLayout rules below place the list under the title and the
        // status under the list.
        title.id = View.generateViewId()
        title.gravity = Gravity.CENTER
        title.typeface = Typeface.DEFAULT_BOLD
        title.setTextColor(Color.WHITE)
        title.text = TITLE
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_TOP)
        })

        val games = RecyclerView(context)
        games.id = View.generateViewId()
        games.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(games, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(BELOW, title.id)
            addRule(CENTER_HORIZONTAL)
        })

        val line = View(context)
        line.id = View.generateViewId()
        line.setBackgroundColor(Color.WHITE)
        val lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, lineHeight).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })

        val status = TextView(context)
        status.id = View.generateViewId()
        status.gravity = Gravity.CENTER
        status.setTextColor(Color.WHITE)
        addView(status, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(BELOW, games.id)
        })

        binding = Binding(title, line, games, status)
    }

    /**
     * Builds the tracker for mTotalGames games.
     */
    fun setupGameTracker(showIndicatorDots: Boolean, firstUnCompleteRound: Int) {
        val gamesAdapter = GamesAdapter(mTotalGames, showIndicatorDots, firstUnCompleteRound)
        adapter = gamesAdapter
        binding.gamesList.adapter = gamesAdapter
    }

    companion object {
        private const val DEFAULT_TOTAL_GAMES = 7
        private const val TITLE = "TODAY'S GAMES"
        private val PLAYED_COLOR = Color.rgb(0x43, 0xA0, 0x47)
        private val CURRENT_COLOR = Color.rgb(0xF7, 0x9E, 0x1B)
        private val UPCOMING_COLOR = Color.rgb(0xE0, 0xE0, 0xE0)
    }
}
