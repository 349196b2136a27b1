/*
 * Exposes three URL strings for the game: its rules, facts and privacy policy.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar.rules_and_facts;

public interface GameUrls {
    String getRulesUrl();

    String getFactsUrl();

    String getPrivacyPolicyUrl();
}
