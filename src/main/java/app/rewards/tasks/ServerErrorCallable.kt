/*
 * Maps an upstream error to a result or a new exception, with kind choosing the rules. Errors that
 * match no rule are rethrown wrapped in RxServerErrorException.
 */
package app.rewards.tasks

import java.util.concurrent.Callable

import pch.apps.pchslots.persistence.dao.base.exception.RxServerErrorException
import pch.apps.pchslots.mvp.model.rewards.UserDetails
import pch.apps.pchslots.persistence.rewards.exception.RxMissingWelcomeTokensException

class ServerErrorCallable(val tr: Throwable, val kind: Int): Callable<Any?> {
    override fun call(): Any? {//UserDetails
        return when(kind){
            // Kind 0 never returns. An RxServerErrorException whose text contains 1151 becomes
            // RxMissingWelcomeTokensException, and everything else is wrapped.
            0->{
                val errorMessage = tr.toString()
                if (tr is RxServerErrorException) {
                    if (errorMessage.contains("1151")) {
                        //User doesn't have Welcome token
                        throw RxMissingWelcomeTokensException()
                    }
                } else {
                    throw RxServerErrorException(tr)
                }
                throw RxServerErrorException(tr)
            }
            else->{
                val errorMessage = tr.toString()
                if (tr is RxServerErrorException) {
                    // The check is a substring match on toString, so 1150 or 1152 anywhere in the
                    // message yields a default UserDetails of Bronze.
                    if (errorMessage.contains("1150") || errorMessage.contains("1152")) {
                        return UserDetails("Bronze")
                    }
                }
                throw RxServerErrorException(tr)
            }
        }
    }
}
