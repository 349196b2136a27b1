/*
 * Builds a coin-rain sprite and returns it from call(), so any Callable consumer can create it.
 * Both branches build the same sprite: 42 frames looked up by drawable name, with a spawn point at
 * spawnX. caseIndex only decides which presenter class the presenter must be.
 */
package lorvidex.sprite.factories

import android.content.Context
import android.graphics.Point
import java.util.concurrent.Callable
import java.util.Locale
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.mvp.presenter.base.PresenterImpl
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardedVideoTokenAwardPresenterImpl
import pch.apps.pchslots.mvp.presenter.drop_down.token.TokenAwardedPresenterImpl
import pch.apps.pchslots.ui.animation.LorviDexSprite

class LorviDexCallable(
    private val context: Context, 
    private val spawnX: Int, 
    private val presenter: PresenterImpl<*>, 
    private val resourceHandler: ResourceHandler, 
    private val caseIndex: Int
) : Callable<Any> {

    override fun call(): Any{
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException unless presenter is a
                // RewardedVideoTokenAwardPresenterImpl; the else branch requires a
                // TokenAwardedPresenterImpl in the same way.
                presenter as RewardedVideoTokenAwardPresenterImpl
                val lorviDexSprite = LorviDexSprite(context, Point(spawnX, 0))
                lorviDexSprite.spriteName = "COIN_RAIN"
                // frames coin_shower0001 .. coin_shower0042
                val frames = ArrayList<Int>()
                for (i in 1 until 43) {
                    // Locale.ROOT keeps the zero-padded digits in ASCII whatever the device locale
                    // is; i = 7 gives coin_shower0007.
                    frames.add(resourceHandler.getDrawableId("coin_shower" + String.format(Locale.ROOT, "%04d", i)))
                }

                lorviDexSprite.setUpSource(frames)
                lorviDexSprite.pivotX = 0F
                lorviDexSprite.pivotY = 0F
                lorviDexSprite.x = 0F
                // A y of -100 starts the sprite above the zero line; x is set to 0, apart from the
                // spawnX passed in the Point.
                lorviDexSprite.y = -100F
                return lorviDexSprite
            }
            else -> {
                presenter as TokenAwardedPresenterImpl
                val lorviDexSprite = LorviDexSprite(context, Point(spawnX, 0))
                lorviDexSprite.spriteName = "COIN_RAIN"
                // frames coin_shower0001 .. coin_shower0042
                val frames = ArrayList<Int>()
                for (i in 1 until 43) {
                    frames.add(resourceHandler.getDrawableId("coin_shower" + String.format(Locale.ROOT, "%04d", i)))
                }
                lorviDexSprite.setUpSource(frames)
                lorviDexSprite.pivotX = 0F
                lorviDexSprite.pivotY = 0F
                lorviDexSprite.x = 0F
                lorviDexSprite.y = -100F
                return lorviDexSprite
            }
        }
    }
}
