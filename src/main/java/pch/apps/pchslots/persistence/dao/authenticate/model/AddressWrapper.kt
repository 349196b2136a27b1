/*
 * Maps one suggested address from the validation reply, with its lines nested one level down under
 * the "Address" key.
 */
package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * An address the servers suggest in place of the one entered.
 */
class AddressWrapper {
    /**
     * Stays null when the suggestion carries no "Address" object.
     */
    @SerializedName("Address")
    var address: Address? = null

    class Address {
        @SerializedName("AddressLine1")
        var addressLine1: String? = null

        @SerializedName("AddressLine2")
        var addressLine2: String? = null

        @SerializedName("City")
        var city: String? = null

        @SerializedName("State")
        var state: String? = null

        @SerializedName("ZipCode")
        var zipCode: String? = null
    }
}
