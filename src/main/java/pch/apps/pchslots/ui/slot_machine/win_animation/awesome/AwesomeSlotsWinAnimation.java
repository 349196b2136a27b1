/*
 * Plays the awesome slot win sequence: a dim overlay fades in, sun-burst rays scale up while
 * rotating, a glow pulses, a star burst fires after a delay, and a center image bounces in, holds,
 * then floats up and fades away. The constructor inflates the layout and binds its views by hand
 * into a view binding, failing fast if a required view is missing. play() gathers every piece into
 * one AnimatorSet whose end calls finishAnimation(), and starts the win sound with it.
 */
package pch.apps.pchslots.ui.slot_machine.win_animation.awesome;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.SlotsWinAnimationAwesomeBinding;
import pch.apps.pchslots.ui.animation.Animation;
import pch.apps.pchslots.ui.animation.AnimationBuilder;
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener;
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener;
import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.slot_machine.win_animation.GlowingRadiationView;
import pch.apps.pchslots.ui.slot_machine.win_animation.SunBurstRaysView;

public class AwesomeSlotsWinAnimation extends Animation {

  public final SlotsWinAnimationAwesomeBinding binding;

  public AwesomeSlotsWinAnimation(@NonNull Context context, @Nullable SoundPlayer soundPlayer) {
    super(context, null, 0, soundPlayer);

    // Inflated without attaching, so root's layout params are generated for this parent, then
    // added explicitly; root must be a PercentRelativeLayout for the binding cast below.
    View root = LayoutInflater.from(getContext()).inflate(2131558770, this, false);
    addView(root);

    // Bind the layout's views; the first missing one is reported by its id
    int missingId = 2131361983;
    View dimOverlay = ViewBindings.findChildViewById(root, 2131361983);
    if (dimOverlay != null) {
      missingId = 2131362301;
      ImageView centerImage = (ImageView) ViewBindings.findChildViewById(root, 2131362301);
      if (centerImage != null) {
        missingId = 2131362966;
        GlowingRadiationView glowRadiation =
            (GlowingRadiationView) ViewBindings.findChildViewById(root, 2131362966);
        if (glowRadiation != null) {
          missingId = 2131363138;
          StarBurstRemixView starBurst =
              (StarBurstRemixView) ViewBindings.findChildViewById(root, 2131363138);
          if (starBurst != null) {
            missingId = 2131363139;
            if ((StarBurstRemixView) ViewBindings.findChildViewById(root, 2131363139) != null) {
              missingId = 2131363168;
              SunBurstRaysView sunBurstRays =
                  (SunBurstRaysView) ViewBindings.findChildViewById(root, 2131363168);
              if (sunBurstRays != null) {
                binding = new SlotsWinAnimationAwesomeBinding((PercentRelativeLayout) root,
                    dimOverlay, centerImage, glowRadiation, starBurst, sunBurstRays);
                return;
              }
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  @Override
  public int[] getSoundResourceIds() {
    return new int[]{R.raw.sound_slot_win_awesome};
  }

  @Override
  public final void play() {
    AnimatorSet mainAnimatorSet = new AnimatorSet();

    ObjectAnimator dimAnimator = ObjectAnimator.ofFloat(binding.dimOverlay, RelativeLayout
        .ALPHA, 0.f, 1.f);
    dimAnimator.setDuration(500L);
    // Visibility is switched on only when the fade starts, so the overlay first shows at alpha 0.
    dimAnimator.addListener(
        new SimpleStartAnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {
            binding.dimOverlay.setVisibility(View.VISIBLE);
          }
        }
    );
    animators.add(dimAnimator);

    //rays animation
    AnimatorSet rayAnimatorSet = new AnimatorSet();
    // The rays likewise become visible only when their set starts, at scale 0.
    rayAnimatorSet.addListener(new SimpleStartAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
        binding.sunBurstRays.setVisibility(View.VISIBLE);
      }
    });

    ObjectAnimator rotationAnimator = binding.sunBurstRays.createRotationAnimator();
    ObjectAnimator scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.sunBurstRays,
        PropertyValuesHolder.ofFloat(RelativeLayout.SCALE_X, 0f, 1f),
        PropertyValuesHolder.ofFloat(RelativeLayout.SCALE_Y, 0f, 1f));
    scaleUpAnimator.setDuration(750L);
    // Each playTogether call adds one animator with no dependencies, so rotation (2500 ms) and
    // scale-up (750 ms) both start when the rays set starts.
    rayAnimatorSet.playTogether(rotationAnimator);
    rayAnimatorSet.playTogether(scaleUpAnimator);
    animators.add(rayAnimatorSet);

    ObjectAnimator glowAnimator = binding.glowRadiation.createFadeAnimator(500L);

    // All children of mainAnimatorSet start together, and the set ends when the longest one
    // finishes; the rays rotation and the center image's exit both end at 2500 ms.
    mainAnimatorSet.playTogether(dimAnimator, rayAnimatorSet, glowAnimator);

    long centerImageBaseDuration = 650;
    long centerImagePauseDuration = 1700;

    binding.starBurst.setUpAnimation(1150L);
    AnimatorSet starBurstAnimator = binding.starBurst.getBurstAnimation();
    // The star burst is set up for 1150 ms and held back 600 ms, so it fires just before the 650
    // ms center image entrance ends.
    starBurstAnimator.setStartDelay(600L);
    AnimatorSet starSet = new AnimatorSet();
    starSet.playTogether(starBurstAnimator);
    mainAnimatorSet.playTogether(starSet);

    AnimatorSet centerImageAnimatorSet = new AnimatorSet();
    ObjectAnimator imageAnimator = createCenterImageAnimator(binding.centerImage);

    imageAnimator.setDuration(centerImageBaseDuration);
    imageAnimator.setStartDelay(0L);
    imageAnimator.addListener(new SimpleStartAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
        binding.centerImage.setVisibility(View.VISIBLE);
      }
    });
    animators.add(imageAnimator);
    centerImageAnimatorSet.playTogether(imageAnimator);

    // Created now, before the entrance runs, so it reads the laid-out Y; the entrance ends back at
    // that Y, so the exit starts where the image rests.
    ObjectAnimator imageSquishAwayAnimator = createCenterImageAwayAnimator(binding.centerImage);

    imageSquishAwayAnimator.setDuration(800L);
    // The 1700 ms delay counts from the set's start, so the image rests from 650 ms to 1700 ms,
    // then exits until 2500 ms.
    imageSquishAwayAnimator.setStartDelay(centerImagePauseDuration);
    centerImageAnimatorSet.playTogether(imageSquishAwayAnimator);

    mainAnimatorSet.playTogether(centerImageAnimatorSet);

    mainAnimatorSet.addListener(
        new SimpleEndAnimatorListener() {
          @Override
          public void onEnd(Animator animator) {
            finishAnimation();
          }
        }
    );

    animators.add(mainAnimatorSet);

    mainAnimatorSet.start();

    // The sound starts right after the animators, using the same resource that getSoundResourceIds
    // reports.
    playSound(R.raw.sound_slot_win_awesome);
  }

  @NonNull
  private ObjectAnimator createCenterImageAnimator(@NonNull ImageView centerImageView) {
    float startImageY = centerImageView.getY();
    float startImageX = centerImageView.getX();
    float imageH = centerImageView.getHeight();
    float imageW = centerImageView.getWidth();
    float viewW = getWidth();
    PropertyValuesHolder aValuesHolder = PropertyValuesHolder.ofFloat(RelativeLayout.ALPHA, .3f, 1f);
    PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(RelativeLayout.SCALE_X, .5f,
        1f);
    PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(RelativeLayout.SCALE_Y, .5f,
        1f);
    PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(RelativeLayout.X, ((viewW / 2f) -
        (imageW / 2f)), startImageX);
    PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(RelativeLayout.Y, startImageY + (
        imageH / 4f), startImageY - (imageH / 4f), startImageY);
    return ObjectAnimator.ofPropertyValuesHolder(centerImageView, aValuesHolder, scaleXHolder,
        scaleYHolder, xHolder, yHolder);
  }

  /**
   * Moves the image up by half its height while it fades out and grows to 1.4x; getHeight() / 2 is
   * integer division, so a 201 px image at Y 500 rises 100 px to 400.
   */
  private ObjectAnimator createCenterImageAwayAnimator(@NonNull ImageView imageView) {
    float startImageY = imageView.getY();
    PropertyValuesHolder aValuesHolder = PropertyValuesHolder.ofFloat(RelativeLayout.ALPHA, 1f, 0f);
    PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(RelativeLayout.SCALE_X, 1f,
        1.4f);
    PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(RelativeLayout.SCALE_Y, 1f,
        1.4f);
    PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(RelativeLayout.Y, startImageY,
        startImageY - (imageView.getHeight() / 2));
    return ObjectAnimator.ofPropertyValuesHolder(imageView, aValuesHolder, yHolder, scaleXHolder,
        scaleYHolder);
  }

  public static class Builder extends AnimationBuilder {

    @Override
    public final Animation createAnimation() {
      return new AwesomeSlotsWinAnimation(context, soundPlayer);
    }
  }
}
