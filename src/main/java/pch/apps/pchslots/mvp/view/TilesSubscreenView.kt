package pch.apps.pchslots.mvp.view

import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content

interface TilesSubscreenView : View {
    /**
     * The tiles' content paths, in screen order.
     */
    fun showTileList(pathItems: ArrayList<String>)
    /**
     * The base URL for the tiles' images and the content map the paths are looked up in.
     */
    fun showTileDetails(parentName: String?, contentMap: Map<String, Content>)
    fun refreshTiles()
    fun hideTiles()
}
