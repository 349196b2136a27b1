/*
 * Enum of analytics ID kinds, each tied to an integer code.
 */
package pch.apps.pchslots.mvp.model.services.analytics.model

enum class AnalyticsIDType(val type : Int) {
	NONE(0),
	GUEST(1),
	REG(2);

	companion object {
		fun fromValue(value : Int) : AnalyticsIDType? {
			for (e in values()) {
				if (e.type == value){
					return e
				}
			}
			// Unknown codes give null, not NONE.
			return null
		}
	}
}
