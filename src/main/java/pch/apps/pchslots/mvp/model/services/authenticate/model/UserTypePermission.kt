/*
 * Orders five registration levels from GUEST to FULL_REG_GOLD and resolves one from an int, an
 * action string or a menu string, returning null when nothing matches.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.model

enum class UserTypePermission(private val value : Int, val actionDesc:String, val menuItemDesc:String){
    GUEST(0, "Guest", "Guest"),
    MINI_REG(1, "MiniReg", "MiniReg"),
    MINI_REG_PLUS(2, "MiniRegPlus", "MiniRegPlus"),
    /**
     * Only this level has different action and menu strings, so fromAction and fromMenuItem need
     * different inputs to reach it.
     */
    FULL_REG_SILVER(3, "NoPassword", "FullRegSilver"),
    FULL_REG_GOLD(4, "FullReg", "FullReg");

    companion object {
        fun fromValue(value : Int) : UserTypePermission? = values().find{ it.value == value }
        fun fromAction(action: String?): UserTypePermission? {
            return values().find { it.actionDesc == action }
        }
        fun fromMenuItem(action: String?): UserTypePermission? {
            return values().find { it.menuItemDesc == action }
        }
    }

    /**
     * True when this level is at or above the argument in declaration order, e.g. MINI_REG_PLUS
     * covers MINI_REG but not FULL_REG_SILVER; a null argument always passes.
     */
    fun isEqualOrGreater(permission : UserTypePermission?) : Boolean {
        if( permission != null ) {
            return when(this){
                GUEST -> permission == GUEST
                MINI_REG -> permission == GUEST || permission == MINI_REG
                MINI_REG_PLUS -> permission == GUEST || permission == MINI_REG || permission == MINI_REG_PLUS
                FULL_REG_SILVER -> permission == GUEST || permission == MINI_REG || permission == MINI_REG_PLUS || permission == FULL_REG_SILVER
                FULL_REG_GOLD -> true
            }
        } else {
            return true
        }
    }

    fun getValue() : Int {
        return value
    }


}
