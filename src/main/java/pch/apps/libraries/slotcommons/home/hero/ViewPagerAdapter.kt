/*
 * Supplies a pager with banner pages, each inflated from a layout and filled by Picasso from one
 * URL in the list, with the list repeated so paging can run on. As each image arrives, its
 * height-to-width ratio is checked against the largest seen so far. A larger ratio is stored and
 * reported to the LayoutObserver so the host can resize. The header text appears only on pages
 * that map to the first URL.
 */
package pch.apps.libraries.slotcommons.home.hero

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import pch.apps.libraries.slotcommons.R
import timber.log.Timber

class ViewPagerAdapter(
        private val headerText: String,
        private val urls: List<String>,
        private val layoutObserver: LayoutObserver
) : PagerAdapter() {

    interface LayoutObserver {
        fun onLayoutChanged()
    }

    /**
     * Largest height/width ratio among loaded bitmaps. It starts at 0, so the first load with a
     * positive ratio raises it and notifies the observer.
     */
    private var aspectRatio = 0.0f
    private var targets = ArrayList<Target>()

    override fun destroyItem(container: ViewGroup, position: Int, someObject: Any) = container.removeView(someObject as View)

    /**
     * Each URL appears 100 times: with 3 URLs there are 300 pages, and position 7 maps to URL
     * index 7 % 3 = 1.
     */
    override fun getCount(): Int = urls.size * 100

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (0 <= position && urls.isNotEmpty()) {
            val inflater = LayoutInflater.from(container.context)
            val view = inflater.inflate(R.layout.slots_home_page_hero_item, null)
            val imageView = view.findViewById<ImageView>(R.id.banner)!!
            val url = urls[position % urls.size]
            // Picasso only keeps weak references to targets, so they are held here until loaded
            val target = object : Target {
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    Timber.d("Bitmap load failed!")
                    targets.remove(this)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // A bitmap 600 wide and 300 tall gives 0.5. The stored ratio only grows, so
                    // the observer fires only when a taller image arrives.
                    val ratio = (bitmap?.height ?: 0).toFloat() / (bitmap?.width ?: 0)
                    if (ratio > aspectRatio) {
                        Timber.d("Updating ratio...\nPrevious: $aspectRatio\nCurrent: $ratio")
                        aspectRatio = ratio
                        layoutObserver.onLayoutChanged()
                    }
                    imageView.setImageBitmap(bitmap)
                    targets.remove(this)
                }
            }
            targets.add(target)
            Picasso.get().load(url).into(target)

            // Only positions that map to URL index 0 get the header, e.g. positions 0, 3 and 6
            // with three URLs.
            if (position % urls.size == 0 && !TextUtils.isEmpty(headerText)) {
                val header = view.findViewById<TextView>(R.id.header)!!
                header.text = headerText
            }

            container.addView(view)
            return view
        }
        return Unit
    }

    override fun isViewFromObject(view: View, someObject: Any): Boolean = view == someObject
}
