/*
 * Mutable Gson model of one ad entry from the app-load payload, where AppData holds a list of
 * them. Every field has a public getter and setter, so values parsed from JSON can be overwritten
 * afterwards.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ads {

    @SerializedName("platform")
    private String _platform;

    @SerializedName("provider")
    private String _provider;

    /**
     * The ints and the flag default to 0 and false when their keys are absent, so a missing count
     * or priority looks the same as an explicit 0.
     */
    @SerializedName("plays")
    private int _plays;

    @SerializedName("updatePlays")
    private boolean _updatePlays;

    @SerializedName("priority")
    private int _priority;

    @SerializedName("format")
    private List<String> _format;

    /**
     * Returns the stored list itself, so changes made through it alter this entry.
     */
    public List<String> get_format() {
        return _format;
    }

    public String get_platform() {
        return _platform;
    }

    public int get_plays() {
        return _plays;
    }

    public int get_priority() {
        return _priority;
    }

    public String get_provider() {
        return _provider;
    }

    public boolean is_updatePlays() {
        return _updatePlays;
    }

    public void set_format(List<String> format) {
        this._format = format;
    }

    public void set_platform(String platform) {
        this._platform = platform;
    }

    public void set_plays(int plays) {
        this._plays = plays;
    }

    public void set_priority(int priority) {
        this._priority = priority;
    }

    public void set_provider(String provider) {
        this._provider = provider;
    }

    public void set_updatePlays(boolean updatePlays) {
        this._updatePlays = updatePlays;
    }
}
