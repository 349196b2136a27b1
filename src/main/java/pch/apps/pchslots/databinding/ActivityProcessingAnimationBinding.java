/*
 * Holds typed references to the views of a layout whose root is a RelativeLayout. inflate builds
 * that layout and passes its root to bind, which looks up 22 child views by id in a fixed order,
 * from rlLoadMask down to pbProgress. It either returns a binding holding all of them plus the
 * root, or throws naming the first id it could not find. The fields are final and set only in the
 * constructor, so a binding keeps referring to the same views.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.animation.HalostarView;
import pch.apps.pchslots.ui.animation.SolarBeamView;
import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.animation.SweepsGrantedView;
import pch.apps.pchslots.ui.animation.SweepsProgressView;

public final class ActivityProcessingAnimationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLoadMask;

  @NonNull
  public final ImageView waveCircleOutline;

  @NonNull
  public final ImageView waveCircleSolid;

  @NonNull
  public final ImageView waveDiamond;

  @NonNull
  public final ImageView waveSquare;

  @NonNull
  public final ImageView waveTriangle1;

  @NonNull
  public final ImageView waveTriangle2;

  @NonNull
  public final ImageView waveTriangle3;

  @NonNull
  public final SolarBeamView solarBeamView;

  @NonNull
  public final HalostarView halostarView;

  @NonNull
  public final StarBurstRemixView starBurstFirst;

  @NonNull
  public final StarBurstRemixView starBurstSecond;

  @NonNull
  public final SweepsProgressView spvProgress;

  @NonNull
  public final SweepsGrantedView isdGrantedSum;

  @NonNull
  public final SweepsGrantedView isdGrantedMultiplier;

  @NonNull
  public final LinearLayout llLoadingText;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final ImageView imgLoadingLine;

  @NonNull
  public final ImageView imgLoadingLine2;

  @NonNull
  public final ImageView imgLoadingLine3;

  @NonNull
  public final TextView tvProgressExplanation;

  @NonNull
  public final ProgressBar pbProgress;

  public ActivityProcessingAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLoadMask, @NonNull ImageView waveCircleOutline,
      @NonNull ImageView waveCircleSolid, @NonNull ImageView waveDiamond,
      @NonNull ImageView waveSquare, @NonNull ImageView waveTriangle1,
      @NonNull ImageView waveTriangle2, @NonNull ImageView waveTriangle3,
      @NonNull SolarBeamView solarBeamView, @NonNull HalostarView halostarView,
      @NonNull StarBurstRemixView starBurstFirst, @NonNull StarBurstRemixView starBurstSecond,
      @NonNull SweepsProgressView spvProgress, @NonNull SweepsGrantedView isdGrantedSum,
      @NonNull SweepsGrantedView isdGrantedMultiplier, @NonNull LinearLayout llLoadingText,
      @NonNull TextView tvActionName, @NonNull ImageView imgLoadingLine,
      @NonNull ImageView imgLoadingLine2, @NonNull ImageView imgLoadingLine3,
      @NonNull TextView tvProgressExplanation, @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.rlLoadMask = rlLoadMask;
    this.waveCircleOutline = waveCircleOutline;
    this.waveCircleSolid = waveCircleSolid;
    this.waveDiamond = waveDiamond;
    this.waveSquare = waveSquare;
    this.waveTriangle1 = waveTriangle1;
    this.waveTriangle2 = waveTriangle2;
    this.waveTriangle3 = waveTriangle3;
    this.solarBeamView = solarBeamView;
    this.halostarView = halostarView;
    this.starBurstFirst = starBurstFirst;
    this.starBurstSecond = starBurstSecond;
    this.spvProgress = spvProgress;
    this.isdGrantedSum = isdGrantedSum;
    this.isdGrantedMultiplier = isdGrantedMultiplier;
    this.llLoadingText = llLoadingText;
    this.tvActionName = tvActionName;
    this.imgLoadingLine = imgLoadingLine;
    this.imgLoadingLine2 = imgLoadingLine2;
    this.imgLoadingLine3 = imgLoadingLine3;
    this.tvProgressExplanation = tvProgressExplanation;
    this.pbProgress = pbProgress;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree whose root gets no layout
    // parameters from a parent; the caller must attach binding.getRoot() itself, for example with
    // setContentView.
    View root = inflater.inflate(R.layout.activity_processing_animation, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingAnimationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores its id before searching and breaks out on null, so the code after the block
    // runs only when a view is missing; when several are missing, only the first in this order is
    // reported, e.g. with both waveDiamond and pbProgress absent the message names waveDiamond.
    missingId: {
      id = R.id.rlLoadMask;
      // findChildViewById searches below rootView and returns an unchecked generic type, so a view
      // that has this id but is not a RelativeLayout fails at this assignment with a
      // ClassCastException rather than with the missing-view message.
      RelativeLayout rlLoadMask = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMask == null) {
        break missingId;
      }

      id = R.id.waveCircleOutline;
      ImageView waveCircleOutline = ViewBindings.findChildViewById(rootView, id);
      if (waveCircleOutline == null) {
        break missingId;
      }

      id = R.id.waveCircleSolid;
      ImageView waveCircleSolid = ViewBindings.findChildViewById(rootView, id);
      if (waveCircleSolid == null) {
        break missingId;
      }

      id = R.id.waveDiamond;
      ImageView waveDiamond = ViewBindings.findChildViewById(rootView, id);
      if (waveDiamond == null) {
        break missingId;
      }

      id = R.id.waveSquare;
      ImageView waveSquare = ViewBindings.findChildViewById(rootView, id);
      if (waveSquare == null) {
        break missingId;
      }

      id = R.id.waveTriangle1;
      ImageView waveTriangle1 = ViewBindings.findChildViewById(rootView, id);
      if (waveTriangle1 == null) {
        break missingId;
      }

      id = R.id.waveTriangle2;
      ImageView waveTriangle2 = ViewBindings.findChildViewById(rootView, id);
      if (waveTriangle2 == null) {
        break missingId;
      }

      id = R.id.waveTriangle3;
      ImageView waveTriangle3 = ViewBindings.findChildViewById(rootView, id);
      if (waveTriangle3 == null) {
        break missingId;
      }

      id = R.id.solarBeamView;
      SolarBeamView solarBeamView = ViewBindings.findChildViewById(rootView, id);
      if (solarBeamView == null) {
        break missingId;
      }

      id = R.id.halostarView;
      HalostarView halostarView = ViewBindings.findChildViewById(rootView, id);
      if (halostarView == null) {
        break missingId;
      }

      // starBurstFirst and starBurstSecond share a type, as do the two SweepsGrantedView fields
      // below, so the compiler will not catch them being swapped here or in the constructor call.
      id = R.id.starBurstFirst;
      StarBurstRemixView starBurstFirst = ViewBindings.findChildViewById(rootView, id);
      if (starBurstFirst == null) {
        break missingId;
      }

      id = R.id.starBurstSecond;
      StarBurstRemixView starBurstSecond = ViewBindings.findChildViewById(rootView, id);
      if (starBurstSecond == null) {
        break missingId;
      }

      id = R.id.spvProgress;
      SweepsProgressView spvProgress = ViewBindings.findChildViewById(rootView, id);
      if (spvProgress == null) {
        break missingId;
      }

      id = R.id.isdGrantedSum;
      SweepsGrantedView isdGrantedSum = ViewBindings.findChildViewById(rootView, id);
      if (isdGrantedSum == null) {
        break missingId;
      }

      id = R.id.isdGrantedMultiplier;
      SweepsGrantedView isdGrantedMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (isdGrantedMultiplier == null) {
        break missingId;
      }

      id = R.id.llLoadingText;
      LinearLayout llLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingText == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.imgLoadingLine;
      ImageView imgLoadingLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingLine == null) {
        break missingId;
      }

      id = R.id.imgLoadingLine2;
      ImageView imgLoadingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingLine2 == null) {
        break missingId;
      }

      id = R.id.imgLoadingLine3;
      ImageView imgLoadingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingLine3 == null) {
        break missingId;
      }

      id = R.id.tvProgressExplanation;
      TextView tvProgressExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressExplanation == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the return only after it succeeds.
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; runs of same-typed views, such
      // as the seven ImageViews after rlLoadMask, must keep that order, since a swap still
      // compiles. The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityProcessingAnimationBinding((RelativeLayout) rootView, rlLoadMask,
          waveCircleOutline, waveCircleSolid, waveDiamond, waveSquare, waveTriangle1, waveTriangle2,
          waveTriangle3, solarBeamView, halostarView, starBurstFirst, starBurstSecond, spvProgress,
          isdGrantedSum, isdGrantedMultiplier, llLoadingText, tvActionName, imgLoadingLine,
          imgLoadingLine2, imgLoadingLine3, tvProgressExplanation, pbProgress);
    }
    // getResourceName turns the numeric id into its package-qualified resource name in the form
    // package:type/entry, so the message names the view the layout lacks rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
