package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One screen of the v26 configuration: its header images and the content paths it lists.
 */
public class Screen {

    @SerializedName("name")
    private String _name;

    @SerializedName("header")
    private Header _header;

    @SerializedName("content")
    private ScreenContent _content;

    public String get_name() { return _name; }
    public Header get_header() { return _header; }
    public ScreenContent get_content() { return _content; }

    public static class Header {
        /**
         * Image paths relative to the app-load base URL.
         */
        @SerializedName("images")
        private List<String> _images;

        public List<String> get_images() { return _images; }
    }

    public static class ScreenContent {
        @SerializedName("items")
        private List<PathItem> _items;

        public List<PathItem> get_items() { return _items; }
    }
}
