/*
 * A Callable whose call() does one of three jobs, picked by kind, after casting its three untyped
 * params to what that job needs. Kind 0 forwards them to
 * LogServiceImpl.invokeGenericPopUpButtonClicked. Kind 1 increments a per-placement counter held
 * in the DAO's counterCache, and returns the new count. Before counting, it swaps in a fresh
 * MIDNIGHT-policy map when the cache is missing or fails its validity check. Any other kind
 * returns a credential string from the DAO's app preferences, chosen by credential type and
 * encryption method.
 */
package app.persistence.tasks

import java.util.HashMap
import java.util.concurrent.Callable
import pch.apps.pchslots.mvp.model.services.log.LogServiceImpl
import pch.apps.pchslots.persistence.cache.ExpirationPolicy
import pch.apps.pchslots.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAOImpl
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAOImpl

class PersistenceCallable(
        private val kind : Int,
        private val param1: Any?,
        private val param2: Any?,
        private val param3: Any?
) : Callable<Any> {
    override fun call(): Any {
        // Passing a param of the wrong type for the chosen kind fails with ClassCastException at
        // the cast.
        when(kind){
            0 -> {
                return LogServiceImpl.invokeGenericPopUpButtonClicked(param1 as LogServiceImpl, param2 as String, param3 as String)
            }
            1 -> {
                var counter : Int
                val counterDAOImpl =  param1 as AdsCacheCounterDAOImpl
                val timeString = param2 as String
                val placementId = param3 as String
                // Validity is judged from the DAO's trueTime clock together with timeString. A
                // cache that fails isValid is replaced rather than updated.
                val data = if(counterDAOImpl.counterCache != null) {
                    if(counterDAOImpl.counterCache!!.isValid(counterDAOImpl.trueTime.currentTime.time,timeString)) {
                        // A placement not yet in the map counts from 0, so its first hit returns
                        // 1; a stored 4 becomes 5.
                        counter = counterDAOImpl.counterCache!!.data[placementId] ?: 0
                        counter++

                        synchronized(counterDAOImpl.counterCache!!) {
                            counterDAOImpl.counterCache!!.data[placementId] = counter
                        }
                    } else {
                        // The replacement cache holds only this placement with a count of 1, so
                        // counts kept for other placements are discarded.
                        counter = 1
                        counterDAOImpl.counterCache = ExpiryGmtDataBuilder.build(ExpirationPolicy.MIDNIGHT,timeString, HashMap<String,Int>())
                        synchronized(counterDAOImpl.counterCache!!) {
                            counterDAOImpl.counterCache!!.data[placementId] = counter
                        }
                    }
                } else  {
                    // With no cache yet, the first call builds one, and the first placement
                    // counted gets 1.
                    counter = 1
                    counterDAOImpl.counterCache = ExpiryGmtDataBuilder.build(ExpirationPolicy.MIDNIGHT,timeString, HashMap<String,Int>())
                    synchronized(counterDAOImpl.counterCache!!) {
                        counterDAOImpl.counterCache!!.data[placementId] = counter
                    }
                }
                // The returned value is the count after this call, boxed as Any for the Callable.
                return counter
            }
            else -> {
                val credential = param1 as AuthenticateDAO.Credential
                val encryption = param2  as AuthenticateDAO.EncryptionMethod
                val credentialDAO = param3 as CredentialDAOImpl
                // EMAIL and GMT choose a preferences reader by encryption method. Any other
                // credential yields an empty string.
                return when(credential){
                    AuthenticateDAO.Credential.EMAIL -> {
                        // For EMAIL, any method other than TWO_FISH or SHA_256, such as NONE,
                        // throws RuntimeException.
                        when (encryption) {
                            AuthenticateDAO.EncryptionMethod.TWO_FISH -> credentialDAO.appPref.readTwoFishEmail()
                            AuthenticateDAO.EncryptionMethod.SHA_256 -> credentialDAO.appPref.readSha256Email()
                            else -> throw RuntimeException()
                        }
                    }

                    AuthenticateDAO.Credential.GMT -> {
                        when (encryption) {
                            AuthenticateDAO.EncryptionMethod.TWO_FISH -> credentialDAO.appPref.readTwoFishGmt()
                            // GMT paired with SHA_256 returns an empty string without reading
                            // preferences.
                            AuthenticateDAO.EncryptionMethod.SHA_256 -> ""
                            AuthenticateDAO.EncryptionMethod.NONE -> credentialDAO.appPref.readGmt()
                        }
                    }
                    else -> ""
                }
            }
        }
    }
}
