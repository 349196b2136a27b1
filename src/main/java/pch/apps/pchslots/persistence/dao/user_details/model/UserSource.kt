/*
 * Holds a user's nullable original source and original campaign strings.
 */
package pch.apps.pchslots.persistence.dao.user_details.model

data class UserSource(val originalSource: String?, val originalCampaign: String?)
