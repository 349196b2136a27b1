/*
 * Describes one menu entry that Gson can fill from JSON and that Android can pass as a Parcelable.
 * The full constructor sets the fields declared here and those inherited from Action.
 * writeToParcel and the Parcel constructor move values in one fixed order, and CREATOR rebuilds
 * instances.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action

class MenuLink : Action {
    @SerializedName("action")
    var _action: String? = null

    @SerializedName("user_type_permission")
    var _userTypePermission: String? = null

    @SerializedName("actionUrl")
    var _menuActionUrl: String? = null

    var title: String? = null

    /**
     * The two URL arguments go to different fields: _actionUrl sets the local _menuActionUrl,
     * while pchAppUrl sets the inherited _actionUrl.
     */
    constructor(
        id: Int,
        _featureIcon: String,
        _tileIcon: String,
        _action: String,
        _actionUrl: String,
        title: String,
        credentials: String,
        actionController: String,
        actionName: String,
        pchAppUrl: String,
        _userTypePermission: String
    ) {
        _menuActionUrl = _actionUrl
        this._action = _action
        this.title = title
        _id = id
        this._featureIcon = _featureIcon
        this._tileIcon = _tileIcon
        _credentials = credentials
        _actionController = actionController
        _actionName = actionName
        this._actionUrl = pchAppUrl
        this._userTypePermission = _userTypePermission
    }


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes values in the same order the Parcel constructor reads them. Parcel reads by position,
     * so reordering only one side would shift every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(_id)
        dest.writeString(_featureIcon)
        dest.writeString(_tileIcon)
        dest.writeString(_credentials)
        dest.writeString(_actionController)
        dest.writeString(_actionName)
        dest.writeString(_actionUrl)
        dest.writeString(_action)
        dest.writeString(_userTypePermission)
    }

    constructor(`in`: Parcel) {
        _id = `in`.readInt()
        _featureIcon = `in`.readString()
        _tileIcon = `in`.readString()
        _credentials = `in`.readString()
        _actionController = `in`.readString()
        _actionName = `in`.readString()
        _actionUrl = `in`.readString()
        _action = `in`.readString()
        _userTypePermission = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuLink> = object : Parcelable.Creator<MenuLink> {
            override fun createFromParcel(source: Parcel): MenuLink {
                return MenuLink(source)
            }

            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<MenuLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
