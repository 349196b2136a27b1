/*
 * Feeds a RecyclerView drawer menu in which position 0 is a header with the user's name, email,
 * version and a sign button, and each later position shows one entry from the config's item list.
 * The header values and a copy of the items are taken once in init, and onBindViewHolder reads
 * them, shifting item positions by one for the header. Clicks go out through four nullable
 * listener fields that are read when the click happens, so they can be assigned after the adapter
 * is attached. The nested Builder gathers labels, flags and lambda listeners, wrapping each lambda
 * in its matching Impl class.
 */
package pch.apps.pchslots.ui.hamburger_menu

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.NavMenuItemBinding
import pch.apps.pchslots.databinding.PartialNavHeaderBinding
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuItem

internal class HamburgerMenuAdapter(config: MenuConfig) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a separate copy of config.items, so edits made here do not change the config's own
     * list, and each index here is the adapter position minus one.
     */
    val menuItems: MutableList<MenuItem>
    val isUserSigned: Boolean
    var itemClickListener: ItemClickListener? = null
    var signButtonClickListener: SignButtonClickListener? = null
    var adsWallClickListener: AdsWallClickListener? = null
    var soundToggleListener: SoundToggleListener? = null
    private val userFullName: String
    private val email: String
    private val versionText: String
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * The header values are captured at construction, so later changes to config are not seen by
     * this adapter.
     */
    init {
        val header = config.header
        isUserSigned = header.isUserSigned
        userFullName = header.userFullName
        email = header.email
        // The "v" prefix is added here, so a version of 3.2 shows as v3.2.
        versionText = "v${header.version}"
        menuItems = config.items.toMutableList()
    }

    /**
     * The extra row is the header, so an empty item list still gives a count of 1 and shows only
     * the header.
     */
    override fun getItemCount() = menuItems.size + 1

    /**
     * Only position 0 is the header, and every other position is an item row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    /**
     * Holders are recycled, so every bind resets text, visibility and listeners instead of relying
     * on whatever a holder showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.apply {
                    userNameView.text = userFullName
                    // Trimming with it <= ' ' removes spaces and control characters, so a blank or
                    // whitespace-only name hides the view with GONE and frees its space.
                    userNameView.visibility = if (TextUtils.isEmpty(userFullName.trim { it <= ' ' })) View.GONE else View.VISIBLE
                    userEmailView.text = email
                    userEmailView.visibility = if (TextUtils.isEmpty(email.trim { it <= ' ' })) View.GONE else View.VISIBLE
                    versionView.text = versionText
                    versionView.visibility = if (TextUtils.isEmpty(versionText.trim { it <= ' ' })) View.GONE else View.VISIBLE
                    // Sign-in label when signed out, sign-out label when signed in
                    val signInButtonTitle = holder.itemView.context.getString(
                        if (!isUserSigned) 2131886115 else 2131886116
                    )
                    signButton.text = signInButtonTitle
                    // The listener reads signButtonClickListener at tap time, not at bind time, so
                    // while the field is null a tap does nothing.
                    signButton.setOnClickListener {
                        signButtonClickListener?.onSignButtonClick()
                    }
                }
            }
            is MenuItemViewHolder -> {
                // The header takes position 0, so position 1 is the first item, and position 3
                // maps to menuItems[2].
                val menuItem = menuItems[position - 1]

                // The sound and ads wall entries have listeners of their own. Other items report
                // the index in menuItems, not the adapter position. If equal items repeat, indexOf
                // returns the first match.
                holder.itemView.setOnClickListener {
                    when (menuItem.id) {
                        -1 -> soundToggleListener?.onSoundToggle()
                        -4 -> adsWallClickListener?.onAdsWallClick()
                        else -> itemClickListener?.onItemClick(menuItems.indexOf(menuItem))
                    }
                }

                holder.apply {
                    titleView.text = menuItem.label
                    // Whether the indicator shows depends only on toggleShow and not on the item
                    // id, while both the icon and its description follow toggleIsEnabled.
                    if (menuItem.toggleShow()) {

                        soundIndicator.run {
                            val context = holder.itemView.context
                            visibility = View.VISIBLE
                            setImageResource(
                                if (menuItem.toggleIsEnabled()) {
                                    pch.apps.pchslots.R.drawable.ic_action_sound_on
                                } else {
                                    pch.apps.pchslots.R.drawable.ic_action_sound_off
                                }
                            )
                            // The description is set together with the icon so that accessibility
                            // services report the same on or off state the image shows.
                            contentDescription = if (menuItem.toggleIsEnabled()) {
                                context.resources.getString(pch.apps.pchslots.R.string.sound_on)
                            } else {
                                context.resources.getString(pch.apps.pchslots.R.string.sound_off)
                            }
                        }
                    } else {
                        // INVISIBLE keeps the indicator's space in the layout, and it must be set
                        // here so that a recycled holder that once showed the icon does not keep
                        // showing it.
                        soundIndicator.visibility = View.INVISIBLE
                    }
                    // Fixed view ids for the first nine menu positions
                    when (position) {
                        // Positions past nine match no branch, so their views keep whatever ids an
                        // earlier bind gave them: a holder bound at position 2 and later rebound
                        // at 12 keeps R.id.second.
                        1 -> {
                            itemContainer.id = R.id.first
                            titleView.id = R.id.title_first
                        }
                        2 -> {
                            itemContainer.id = R.id.second
                            titleView.id = R.id.title_second
                        }
                        3 -> {
                            itemContainer.id = R.id.third
                            titleView.id = R.id.title_third
                        }
                        4 -> {
                            itemContainer.id = R.id.fourth
                            titleView.id = R.id.title_fourth
                        }
                        5 -> {
                            itemContainer.id = R.id.fifth
                            titleView.id = R.id.title_fifth
                        }
                        6 -> {
                            itemContainer.id = R.id.sixth
                            titleView.id = R.id.title_sixth
                        }
                        7 -> {
                            itemContainer.id = R.id.seventh
                            titleView.id = R.id.title_seventh
                        }
                        8 -> {
                            itemContainer.id = R.id.eighth
                            titleView.id = R.id.title_eighth
                        }
                        9 -> {
                            itemContainer.id = R.id.ninth
                            titleView.id = R.id.title_ninth
                        }
                    }
                }

            }
        }
    }

    /**
     * Any view type other than TYPE_HEADER gets an item holder, and inflating with attachToParent
     * false leaves the attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(PartialNavHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            MenuItemViewHolder(NavMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    interface AdsWallClickListener {
        fun onAdsWallClick()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    interface SignButtonClickListener {
        fun onSignButtonClick()
    }

    interface SoundToggleListener {
        fun onSoundToggle()
    }

    /**
     * Holds the header's views taken from the binding, so each bind reuses them without looking
     * them up again.
     */
    class HeaderViewHolder(binding: PartialNavHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        val signButton: AnimatedButton = binding.btnSign

        val userNameView: TextView = binding.tvUserName

        val userEmailView: TextView = binding.tvUserEmail

        val versionView: TextView = binding.tvVersion
    }

    /**
     * During bind, itemContainer and titleView have their ids replaced for positions 1 to 9.
     */
    class MenuItemViewHolder(binding: NavMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val itemContainer: RelativeLayout = binding.itemContainer

        val titleView: TextView = binding.title

        val soundIndicator: ImageView = binding.soundIndicator

    }

    /**
     * Collects menu settings and wraps each lambda in its Impl class, and every setter returns
     * this builder through apply so that calls can be chained.
     */
    class Builder(val menuConfig: MenuConfig) {
            var userName: String? = null
            var userEmail: String? = null
            var signedIn: Boolean = false
            var isAdsWallItemEnabled: Boolean = false
            var isSoundItemEnabled: Boolean = false
            var soundLabel: String = ""
            var isSoundOn: Boolean = false
            var adsWallLabel: String = ""
            var itemClickListener: ItemClickListenerImpl? = null
            var signButtonClickListener: SignButtonClickListenerImpl? = null
            var adsWallClickListener: AdsWallClickListenerImpl? = null
            var soundToggleListener: SoundToggleListenerImpl? = null

            fun setSignButtonClickListener(listener: () -> Unit) = apply { signButtonClickListener = SignButtonClickListenerImpl(listener) }
            fun setItemClickListener(listener: (Int) -> Unit) = apply { itemClickListener = ItemClickListenerImpl(listener) }

            /**
             * Turns on the sound entry and stores its label, current state and toggle callback in
             * one call, so the flag is never set without a listener.
             */
            fun enableSoundMenuItem(label: String, soundOn: Boolean, listener: () -> Unit) = apply {
                isSoundItemEnabled = true
                soundLabel = label
                isSoundOn = soundOn
                soundToggleListener = SoundToggleListenerImpl(listener)
            }

            /**
             * Follows the same pattern as the sound entry, setting the flag, label and click
             * callback together.
             */
            fun enableAdsWallMenuItem(label: String, listener: () -> Unit) = apply {
                isAdsWallItemEnabled = true
                adsWallLabel = label
                adsWallClickListener = AdsWallClickListenerImpl(listener)
            }
    }

    /**
     * TYPE_HEADER must stay different from TYPE_ITEM, because onCreateViewHolder chooses the
     * holder from this value alone.
     */
    companion object {
        const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
