/*
 * Top-level app-load response holding game data, a milliseconds-to-midnight count, and a map of
 * named midtier URLs.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AppLoadResult {

    @SerializedName("gameData")
    private GameData _gameData;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("millisecondsToMidnight")
    private long _millisecondsToMidnight;

    /**
     * Null when the key is absent; the getter returns this same map.
     */
    @SerializedName("midtier_urls")
    private Map<String, String> _midtierUrls;

    public GameData get_gameData() {
        return _gameData;
    }

    public Map<String, String> get_midtierUrls() {
        return _midtierUrls;
    }

    public long get_millisecondsToMidnight() {
        return _millisecondsToMidnight;
    }
}
