/*
 * Builds the rules, facts and privacy links from base strings given at construction; the facts
 * link is the rules link with a fragment appended.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar.rules_and_facts;

public class GameUrlsImpl implements GameUrls {
    private static final String FACTS = "#facts";
    private String mPrivacyUrl;
    private String mRulesUrl;

    public GameUrlsImpl(String privacyUrl, String rulesUrl, String rulesSuffix) {
        this.mPrivacyUrl = privacyUrl;
        // The suffix is joined here, so base "r" with suffix "/s" gives "r/s" and facts
        // "r/s#facts".
        this.mRulesUrl = rulesUrl + rulesSuffix;
    }

    public String getRulesUrl() {
        return this.mRulesUrl;
    }

    public String getFactsUrl() {
        return this.mRulesUrl + FACTS;
    }

    public String getPrivacyPolicyUrl() {
        return this.mPrivacyUrl;
    }
}
