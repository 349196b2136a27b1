package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData

/**
 *  Interface containing the methods the Registration module will need to interact with the Registration API
 *
 */
interface RegistrationDAO {

    /**
     * Service call made to check if an email address can be used
     *
     * @param email - The email address to be verified
     * @param redirectURL - The redirect url to be validated
     * @return - A Single containing the verification result
     */
    fun verifyEmail(email: String, redirectURL: String): Single<Boolean>

    /**
     * Service call made to create an account for a user
     *
     * @param email - A user's email address
     * @param password - A user's password
     * @return - A Single containing a successful registration
     */
    fun createAccount(email: String, password: String): Single<Boolean>

    /**
     * Service call made to upgrade a user to a full registration
     *
     * @param fullRegFormData - The data of the full registration form
     * @param mobileAuthRegToken - The Token acquired when calling MAID Token
     * @return - A Single containing a successful registration
     */
    fun upgradeToFullReg(fullRegFormData: FullRegFormData?,
                         mobileAuthRegToken: String): Single<Boolean>

    /**
     * Service call made to create an account for a user
     *
     * @param email - A user's email address
     * @param password - A user's password
     * @param firstName - A user's first name
     * @param lastName - A user's last name
     * @return - A Single containing a successful registration
     */
    fun createAccountWithCredentials(email: String, password: String,
                                     firstName: String, lastName: String?): Single<Boolean>


    /**
     * Service call saving the confirmation counter
     *
     * @return a Completable Object
     */
    fun setEmailVerificationCounter(nCounter: Int): Completable

    /**
     * Service call getting the confirmation counter
     *
     * @return a Single Integer confirmation counter
     */
    fun getEmailVerificationCounter(): Single<Int>



    /**
     * Service call made to create an Registration
     *
     * @param email - A user's email address
     * @param password - A user's password
     * @param firstName - A user's first name
     * @param lastName - A user's last name
     * @param phoneNumber - A user's mobile phone number
     * @return - A Single containing a successful registration
     */
    fun createAccountWithProfile(email: String, password: String,
                                 firstName: String, lastName: String,
                                 phoneNumber: String?): Single<Boolean>
}
