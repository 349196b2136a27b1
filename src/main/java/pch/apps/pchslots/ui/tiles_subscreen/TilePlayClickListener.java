/*
 * Handles a click on one tile's play area: it keeps the tile's adapter position and content from
 * bind time and, if the content's status allows play, hands that position and the clicked view to
 * the adapter's play-button listener.
 */
package pch.apps.pchslots.ui.tiles_subscreen;

import android.view.View;

import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content;

public final class TilePlayClickListener implements View.OnClickListener {
    public final Content content;
    public final TilesSubscreenRVAdapter.PlayButtonClickListener listener;
    public final int position;


    /**
     * Values are fixed at construction; the adapter makes a new handler on every bind, so position
     * and content always match the latest bind of that view.
     */
    public TilePlayClickListener(int position, Content content, TilesSubscreenRVAdapter.PlayButtonClickListener listener) {
        this.content = content;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = TilesSubscreenRVAdapter.ViewHolder.UNSET;

        // only content with status 1, 2 or 4 reacts to the play button
        if(this.content.get_status() == 1
        || this.content.get_status() == 2
                || this.content.get_status() == 4) {
            this.listener.onPlayButtonClick(this.position, view);
        }
    }
}
