package app.rewards.tasks;

import java.util.concurrent.Callable;

import pch.apps.pchslots.persistence.dao.rewards.RewardsDAOImpl;

// Reports whether the rewards DAO cache is set.
public final class RewardsLoadedCheck implements Callable<Boolean> {
    @Override
    public Boolean call() {
        // True for any non-null cache value. The cache contents are not inspected.
        return RewardsDAOImpl.rewardFeaturedCache != null;
    }
}
