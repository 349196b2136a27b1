package pch.apps.pchslots.mvp.view

interface TilesSubscreenView : View {
    /**
     * The list and the logo map are untyped, so implementations must cast their entries.
     */
    fun showTileList(list: ArrayList<*>)
    fun showTileDetails(tileId: String?, logo: Map<*, *>)
    fun refreshTiles()
    fun hideTiles()
}
