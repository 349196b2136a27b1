/*
 * Holds the reward and user details given to its constructor; neither may be null.
 */
package pch.apps.pchslots.mvp.model.use_cases.rewards

import pch.apps.pchslots.mvp.model.services.rewards.Reward
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

class RewardsDropDownContentImpl(override val reward: Reward,
                            override val userDetails: UserDetails) : RewardsDropDownContent
