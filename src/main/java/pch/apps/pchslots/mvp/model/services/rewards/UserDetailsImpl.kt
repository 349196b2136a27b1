/*
 * Builds UserDetails from the rewards model record, copying the balance, all-time tokens, spin
 * flag and level when it is constructed.
 */
package pch.apps.pchslots.mvp.model.services.rewards

class UserDetailsImpl(userDetails: pch.apps.pchslots.mvp.model.rewards.UserDetails) : UserDetails {

    /**
     * Starts false and is not read from the record.
     */
    override var pendingLevelUpNotification: Boolean = false
    private val mTokenBalance: Long = userDetails.balance
    private val mAllTimeTokens: Long = userDetails.allTimeToken
    override val userLevel: Level
    /**
     * Always empty here, whatever the record holds.
     */
    override val userShortName = ""
    override val pendingLevelUpWheelFlag = userDetails.isHasRewardsSpin


    init {
        val levelDetails = userDetails.levelDetails
        // The record's levelName becomes the level's id.
        val levelId = userDetails.levelName

        userLevel = LevelImpl(levelDetails, levelId)
    }

    /**
     * Each read returns a new TokenBalance object, but both values come from fields fixed at
     * construction, so all instances agree.
     */
    override val tokenBalance: TokenBalance
        get() {
            return object : TokenBalance {
                override fun getBalance(): Long {
                    return mTokenBalance
                }

                override fun getAllTime(): Long {
                    return mAllTimeTokens
                }

            }
        }
}
