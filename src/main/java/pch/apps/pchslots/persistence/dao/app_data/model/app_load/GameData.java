/*
 * Top-level Gson model that pairs one AppData object with a list of Content entries. Each is null
 * when its JSON key is absent.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameData {

    @SerializedName("appData")
    private AppData _appData;

    @SerializedName("content")

    private List<Content> _content;

    public AppData get_appData() { return _appData; }
    public void set_appData(AppData value) { this._appData = value; }
    public List<Content> get_content() { return _content; }
    public void set_content(List<Content> value) { this._content = value; }

}
