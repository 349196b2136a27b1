// Stand-in for the game's servers, which are not rebuilt: the slot machine they run. Five reels
// of symbol strips, nine pay lines over three rows and a pay table; a spin draws each reel's stop
// at random and pays every line from its left end. Also the machine's art, drawn here: the
// symbol sprite sheet and the asset bundle (a zip) that the app downloads and unpacks.
package gameserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.util.Random
import javax.imageio.ImageIO

class LineWin(val line: Int, val symbol: Int, val count: Int, val pay: Int)

class Spin(val stops: List<Int>, val wins: List<LineWin>) {
    val score: Int get() = wins.sumOf { it.pay }
    /** Three or more cash symbols from a line's left end win the cash prize. */
    val cashWin: Boolean get() = wins.any { it.symbol == SlotMachine.CASH && it.count >= 3 }
}

class SlotMachine(random: Random) {
    val id = 1

    /** Symbol numbers index the frame names "0.png".."10.png": 0 is the wild, 10 the cash. */
    val reels: List<List<Int>> = List(5) {
        listOf(WILD, WILD, CASH, 1, 2, 3, 4, 5, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9).shuffled(random)
    }
    val payLines: List<List<Int>> = listOf(
        listOf(1, 1, 1, 1, 1), listOf(0, 0, 0, 0, 0), listOf(2, 2, 2, 2, 2),
        listOf(0, 1, 2, 1, 0), listOf(2, 1, 0, 1, 2), listOf(0, 0, 1, 2, 2),
        listOf(2, 2, 1, 0, 0), listOf(1, 0, 0, 0, 1), listOf(1, 2, 2, 2, 1)
    )

    /** Pays by symbol for 3, 4 and 5 in a line: the wild pays most, symbol 9 least. */
    fun pays(symbol: Int): List<Int> = when (symbol) {
        WILD -> listOf(100, 300, 1000)
        CASH -> listOf(20, 40, 80)
        else -> (10 - symbol).let { listOf(5 * it, 15 * it, 50 * it) }
    }

    fun symbolAt(stops: List<Int>, reel: Int, row: Int): Int = reels[reel].let { it[(stops[reel] + row) % it.size] }

    fun spin(random: Random): Spin = evaluate(reels.map { random.nextInt(it.size) })

    fun evaluate(stops: List<Int>): Spin {
        val wins = payLines.mapIndexedNotNull { index, rows ->
            val line = rows.mapIndexed { reel, row -> symbolAt(stops, reel, row) }
            // The wild stands for any symbol but the cash one.
            var symbol = line.firstOrNull { it != WILD } ?: WILD
            var count = line.takeWhile { it == symbol || (it == WILD && symbol != CASH) }.size
            if (count == 0) {
                symbol = WILD
                count = line.takeWhile { it == WILD }.size
            }
            if (count >= 3) LineWin(index + 1, symbol, count, pays(symbol)[count - 3]) else null
        }
        return Spin(stops, wins)
    }

    fun machineJson() = mapOf(
        "errorCode" to 0,
        "machine" to mapOf(
            "reelDefinitions" to reelDefinitions(),
            "payLineDefinitions" to payLines.mapIndexed { i, rows -> mapOf("id" to i + 1, "rows" to rows) },
            "imageNames" to (0..CASH).map { "$it.png" }
        )
    )

    fun reelDefinitions() = reels.mapIndexed { i, symbols -> mapOf("reelId" to i + 1, "symbols" to symbols) }

    fun payTableJson() = mapOf("items" to (0..CASH).map { symbol ->
        mapOf(
            "spriteSheet" to mapOf("spriteWidth" to SIZE),
            "symbolPositions" to listOf(mapOf("x" to symbol * SIZE, "y" to 0)),
            "matches" to pays(symbol).mapIndexed { i, pay -> mapOf("matchCount" to i + 3, "pay" to pay) }
        )
    })

    /** Where each symbol sits in the sprite sheet, as the app load's reel sprite config. */
    fun framesJson() = mapOf("errorCode" to 0, "frames" to (0..CASH).associate { symbol ->
        "$symbol.png" to mapOf("x" to symbol * SIZE, "y" to 0, "w" to SIZE, "h" to SIZE)
    })

    /** The bundle the machine's screen loads its art from, as SlotMachineBundle names the files. */
    fun bundleZip(): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            fun add(name: String, data: ByteArray) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
            add("ReelSprite.png", spriteSheet())
            add("BGstatic.png", png(360, 640, Color(0x2B, 0x0A, 0x4A)))
            add("PromoHeader.png", png(360, 80, Color(0xE0, 0x1E, 0x5A)))
            add("SlotsFrame.png", png(360, 240, Color(0xF2, 0xB7, 0x05), border = 12))
            add("icon.png", png(64, 64, Color(0xF2, 0xB7, 0x05)))
            for (i in 0..1) {
                add("LeftAnim/$i.png", png(60, 120, Color(0x55 + 40 * i, 0x20, 0x90)))
                add("RightAnim/$i.png", png(60, 120, Color(0x55 + 40 * i, 0x20, 0x90)))
            }
            for (i in 0..2) add("blur/$i.png", png(72, 216, Color(0x60 + 30 * i, 0x60 + 30 * i, 0x70 + 30 * i)))
        }
        return out.toByteArray()
    }

    /** One solid square a symbol, in a colour of its own; the wild gold, the cash green. */
    fun spriteSheet(): ByteArray {
        val image = BufferedImage(SIZE * (CASH + 1), SIZE, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        for (symbol in 0..CASH) {
            g.color = when (symbol) {
                WILD -> Color(0xFF, 0xC1, 0x07)
                CASH -> Color(0x2E, 0x9D, 0x3A)
                else -> Color.getHSBColor(symbol / 10f, 0.7f, 0.9f)
            }
            g.fillRoundRect(symbol * SIZE + 8, 8, SIZE - 16, SIZE - 16, 24, 24)
        }
        g.dispose()
        return encode(image)
    }

    companion object {
        const val WILD = 0
        const val CASH = 10
        const val SIZE = 128

        /** A solid image; with a border, only a frame of that width is filled. */
        fun png(width: Int, height: Int, color: Color, border: Int = 0): ByteArray {
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
            val g = image.createGraphics()
            g.color = color
            g.fillRect(0, 0, width, height)
            if (border > 0) {
                g.composite = java.awt.AlphaComposite.Clear
                g.fillRect(border, border, width - 2 * border, height - 2 * border)
            }
            g.dispose()
            return encode(image)
        }

        private fun encode(image: BufferedImage): ByteArray =
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
