/*
 * Feeds a RecyclerView with tiles, one per key in a fixed key list, looking each key up in a
 * content map. onCreateViewHolder inflates a tile and gathers its child views into a binding held
 * by ViewHolder. onBindViewHolder fills that binding from the key's Content: colors, a
 * Picasso-loaded image, button text, and a TilePlayClickListener that forwards play clicks to
 * playButtonListener. A key with no content still gets a tile, drawn as a black placeholder
 * showing the key.
 */
package pch.apps.pchslots.ui.tiles_subscreen;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pch.apps.libraries.ui.utils.Utility;
import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.ItemTileSubscreenBinding;
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content;
import pch.apps.pchslots.ui.common.AnimatedRelativeLayout;

public class TilesSubscreenRVAdapter extends RecyclerView.Adapter {
    public HashMap<String, Content> contentMap;
    /**
     * Defines the order and number of tiles; a key need not be present in contentMap.
     */
    public ArrayList<String> keys;
    public final String imageBaseUrl;
    /**
     * Read at each bind and captured by that bind's click handler, so setting it later only
     * affects tiles bound afterwards.
     */
    public TilesSubscreenRVAdapter.PlayButtonClickListener playButtonListener;

    public interface PlayButtonClickListener {
        void onPlayButtonClick(int position, View view);
    }

    /**
     * Copies keys and entries into new collections, so later changes to the caller's list or map
     * do not change what the adapter shows.
     */
    public TilesSubscreenRVAdapter(ArrayList<String> keys, Map<String, Content> content, String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
        this.keys = new ArrayList<String>();
        this.keys.addAll(keys);
        contentMap = new HashMap<String, Content>();
        contentMap.putAll(content);
    }

    @Override
    public final int getItemCount() {
        // Counted from keys, not contentMap, so map entries without a matching key are never
        // shown.
        return keys.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder)holder;
        if (position < getItemCount()) {
            String key = keys.get(position);
            Content content = contentMap.get(key);
            PlayButtonClickListener listener = this.playButtonListener;
            ItemTileSubscreenBinding binding = vh.binding;
            if(content != null) {
                // Each styling field is applied only when non-null and non-empty; otherwise the
                // recycled view keeps whatever an earlier bind set. Color.parseColor throws
                // IllegalArgumentException for a color string it does not recognize.
                if(content.get_pch_app_background_color() != null && content.get_pch_app_background_color().length() > 0) {
                    binding.contentLayout.setBackgroundColor(Color.parseColor(content.get_pch_app_background_color()));
                }
                if(content.get_pch_app_image_horizontal_left_2x() != null && content.get_pch_app_image_horizontal_left_2x().length() > 0) {
                    String url = content.get_pch_app_image_horizontal_left_2x();
                    // The stored path is appended to imageBaseUrl by plain concatenation, with no
                    // separator added.
                    url = this.imageBaseUrl + url;
                    Picasso.get().load(url).placeholder(R.drawable.pch_logo).into(binding.image);
                } else {
                    Picasso.get().load(R.drawable.slots_gradient).into(binding.image);
                }
                // mutate() gives this view its own drawable state, so changing stroke and fill
                // here does not alter other tiles sharing the same background resource; the cast
                // requires that background to be a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) binding.animatedLayout.getBackground().mutate();
                if (content.get_pch_app_button_button_border_color() != null && content.get_pch_app_button_button_border_color().length() > 0) {
                    // The border is 2dp, converted to pixels for the device's density.
                    drawable.setStroke((int)Utility.dipToPixels(vh.itemView.getContext(), 2.0F), Color.parseColor(content.get_pch_app_button_button_border_color()));
                }
                if (content.get_pch_app_button_button_background_color() != null && content.get_pch_app_button_button_background_color().length() > 0) {
                    drawable.setColor(Color.parseColor(content.get_pch_app_button_button_background_color()));
                }
                if(content.get_pch_app_button_button_text() != null && content.get_pch_app_button_button_text().length() > 0) {
                    binding.subtitle.setText(content.get_pch_app_button_button_text());
                }
                if(content.get_pch_app_button_button_text_color() != null && content.get_pch_app_button_button_text_color().length() > 0) {
                    binding.subtitle.setTextColor(Color.parseColor(content.get_pch_app_button_button_text_color()));
                }
                TilePlayClickListener l = new TilePlayClickListener(position, content, listener);
                binding.animatedLayout.setOnClickListener(l);
                // Only status 1 sets the play area visible; other statuses leave its visibility
                // unchanged, so a recycled tile hidden by the placeholder branch stays hidden.
                if(content.get_status() == 1) {
                    binding.animatedLayout.setVisibility(View.VISIBLE);
                }
                // Clears any key text left by an earlier placeholder bind.
                binding.label.setText("");
            } else {
                // Placeholder for a key without content: black background, gradient image, no play
                // area, and the key itself as the label.
                binding.contentLayout.setBackgroundColor(Color.parseColor("#000000"));
                Picasso.get().load(R.drawable.slots_gradient).into(binding.image);
                binding.animatedLayout.setVisibility(View.GONE);
                binding.label.setText(key);
            }
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        // attachToRoot is false because the RecyclerView adds item views itself; parent is still
        // passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558556, parent, false);
        // id of the first required child view that could not be found
        int missingId = 2131362497;
        // missingId is set before each lookup, so when one returns null the nesting falls through
        // to the throw with that view's id.
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362497);
        if (image != null) {
            missingId = 2131362932;
            TextView label = (TextView) ViewBindings.findChildViewById(view, 2131362932);
            if (label != null) {
                missingId = 2131363001;
                AnimatedRelativeLayout animatedLayout = (AnimatedRelativeLayout) ViewBindings.findChildViewById(view, 2131363001);
                if (animatedLayout != null) {
                    missingId = 2131363004;
                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363004);
                    if (contentLayout != null) {
                        missingId = 2131363304;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131363304);
                        if (subtitle != null) {
                            ItemTileSubscreenBinding binding = new ItemTileSubscreenBinding((LinearLayout) view, image, label, animatedLayout, contentLayout, subtitle);

                            return new ViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int UNSET = 0;
        public final ItemTileSubscreenBinding binding;

        public ViewHolder(ItemTileSubscreenBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
