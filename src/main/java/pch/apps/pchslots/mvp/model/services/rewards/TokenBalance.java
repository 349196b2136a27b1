package pch.apps.pchslots.mvp.model.services.rewards;

/**
 * The user's current token balance and all the tokens earned so far.
 */
public interface TokenBalance {

    long getBalance();

    long getAllTime();
}
