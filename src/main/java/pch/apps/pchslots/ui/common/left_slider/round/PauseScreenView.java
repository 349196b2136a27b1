/*
 * Builds a white, vertical panel with a top label, a button bar and two score boxes. The
 * constructor inflates a layout straight into this view and looks up six required children in a
 * fixed order. If all six are found, it wraps them in a status-layer binding and sets their
 * starting look. Otherwise it throws, naming the first child it could not find. statusLayer and
 * buttons stay exposed for callers that drive the panel afterwards.
 */
package pch.apps.pchslots.ui.common.left_slider.round;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;
import pch.apps.pchslots.databinding.PartialSlotsMachineButtonsBinding;
import pch.apps.pchslots.databinding.PartialSlotsMachineTopLabelBinding;
import pch.apps.pchslots.databinding.SlotMachinePauseScreenStatusLayerBinding;

public class PauseScreenView extends LinearLayout {

    public static final int defaultFlag = 0;

    /**
     * Set only when every required child was found; if any is absent the constructor throws
     * instead, so a built instance always holds a non-null binding.
     */
    public final SlotMachinePauseScreenStatusLayerBinding statusLayer;
    /**
     * The same buttons binding passed into statusLayer, kept as its own field so the slide button
     * and button row can be reached directly.
     */
    public final PartialSlotsMachineButtonsBinding buttons;

    public PauseScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Passing this as parent with the two-argument inflate attaches the layout to this view,
        // so every lookup below searches this view itself rather than a separate root.
        LayoutInflater.from(this.getContext()).inflate(2131558738, this);

        // Bind the inflated children; the first one missing is reported below
        int missingId = R.id.container;
        RelativeLayout container = ViewBindings.findChildViewById(this, R.id.container);
        if (container != null) {
            missingId = 2131362927;
            View buttonsView = ViewBindings.findChildViewById(this, 2131362927);
            if (buttonsView != null) {
                PartialSlotsMachineButtonsBinding buttonsBinding = PartialSlotsMachineButtonsBinding.bind(buttonsView);
                View topLabelView = ViewBindings.findChildViewById(this, 2131362928);
                if (topLabelView != null) {
                    PartialSlotsMachineTopLabelBinding topLabel = PartialSlotsMachineTopLabelBinding.bind(topLabelView);
                    ScoreBoxView scoreBox = ViewBindings.findChildViewById(this, 2131363039);
                    if (scoreBox != null) {
                        LinearLayout scoreRow = ViewBindings.findChildViewById(this, 2131363185);
                        if (scoreRow != null) {
                            SealedScoreBoxView sealedScoreBox = ViewBindings.findChildViewById(this, 2131363257);
                            if (sealedScoreBox != null) {
                                this.statusLayer = new SlotMachinePauseScreenStatusLayerBinding(this, buttonsBinding,
                                        topLabel, scoreBox, sealedScoreBox);
                                // Must be assigned before the buttons.slideButton and
                                // buttons.buttonRow calls below, which read this field rather than
                                // the local binding.
                                this.buttons = buttonsBinding;
                                this.setOrientation(LinearLayout.VERTICAL);
                                this.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
                                // With both turned off, children may draw outside their own bounds
                                // and over this view's padding.
                                this.setClipChildren(false);
                                this.setClipToPadding(false);

                                String title = this.getContext().getResources().getString(2131886930);
                                topLabel.topLabel.setText(title);
                                // getDimension gives pixels as a float, cast down here (30.75
                                // becomes 30), and COMPLEX_UNIT_PX makes setTextSize use that
                                // number as raw pixels instead of scaled sp.
                                topLabel.topLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)getResources().getDimension(2131166069));
                                topLabel.topLabel.setVisibility(View.VISIBLE);

                                buttons.slideButton.setVisibility(View.VISIBLE);
                                buttons.buttonRow.setVisibility(View.VISIBLE);
                                // Both score boxes start with an empty subtitle, and the sealed
                                // box also starts with its factor hidden.
                                sealedScoreBox.setSubtitle("");
                                scoreBox.setSubtitle("");
                                sealedScoreBox.setFactorVisible(false);
                                // Returning here skips the throw below, so reaching the end of the
                                // constructor always means a lookup failed.
                                return;
                            }
                            missingId = 2131363257;
                        } else {
                            missingId = 2131363185;
                        }
                    } else {
                        missingId = 2131363039;
                    }
                } else {
                    missingId = 2131362928;
                }
            }
        }
        // missingId holds the ID of the first lookup that returned null, and getResourceName turns
        // it into its full resource name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
