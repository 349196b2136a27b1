/*
 * Builds a grid of StarView children across the view's width and returns an AnimatorSet in which
 * each star spins, fades out and falls. createShowAnimator first rebuilds the children and the
 * stars list. It then creates one animator per star, staggered in 400 ms groups plus a random
 * offset, and makes the whole layout visible when the set starts. Each star starts invisible and
 * appears when its own spin starts. Call it after layout, since it reads getWidth and getHeight.
 */
package pch.apps.pchslots.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.StarView;

public class StarShower extends FrameLayout {

    /**
     * Holds the same StarView objects that are added as children; both are cleared together at the
     * start of each build.
     */
    public ArrayList<StarView> stars = new ArrayList<>();
    public Random random = new Random();

    public StarShower(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets stars that are rotated or moved past this layout's bounds still be drawn.
        setClipChildren(false);
    }

    public final AnimatorSet createShowAnimator(long duration, long delay) {

        // One group per full 400 ms, so 2000 ms gives 5 groups; a duration under 400 ms gives zero
        // groups and so no stars.
        int animatedStarGroups = (int) (duration / 400L);

        removeAllViews();
        stars.clear();

        int width = getWidth();
        int availableWidth = width;

        final int spaceWidth = getResources().getDimensionPixelOffset(R.dimen.fab_star_spread);
        // Integer division: a width of 1000 with a spread of 100 gives 10 columns, so 2000 ms
        // yields 50 stars. A width narrower than one spread gives zero columns and no stars.
        int columnCount = availableWidth / spaceWidth;

        for (int index = 0; index < animatedStarGroups * columnCount; index++) {
            // Stars wrap across the columns: index 23 with 10 columns lands in column 3, at x =
            // 300.
            float xPos = index % columnCount * spaceWidth;

            int color = ContextCompat.getColor(getContext(), R.color.color_star2_400);
            StarView starView = new StarView(getContext());
            starView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            starView.setY(0);
            starView.setX(xPos);
            starView.setColor(color);
            starView.setVisibility(View.INVISIBLE);
            addView(starView);
            stars.add(starView);
        }


        AnimatorSet showAnimator = new AnimatorSet();
        showAnimator.setStartDelay(delay);
        for (int index = 0; index < stars.size(); index++) {

            // The division is integer, so index / starsPerGroup is already floored. With 50 stars
            // in 5 groups there are 10 per group, and index 23 falls in group 2 with an 800 ms
            // base delay.
            int starsPerGroup = stars.size() / animatedStarGroups;
            int groupDelay = 400 * ((int) Math.floor(index / starsPerGroup));
            int randomDelay = random.nextInt(400);
            long delayMS = groupDelay + randomDelay;

            // A star runs for 2000 ms unless that would pass the total duration, in which case it
            // is trimmed to end on time. With a duration of 2000 and a delay of 950 (800 plus a
            // random 150), 2000 <= 2950, so the star runs 1050 ms.
            long starAnimatedDuration = duration <= delayMS + 2000L ? duration - delayMS : 2000L;
            // Shorter runs travel proportionally less: a 1050 ms run gives 0.525, so the star ends
            // at 0.525 × 0.75 × height, about 39% of the height down.
            final float fractionBasedOnDuration = starAnimatedDuration / 2000.0f;

            final StarView star = stars.get(index);

            AnimatorSet compositeStarAnimator = new AnimatorSet();
            compositeStarAnimator.setStartDelay(delayMS);

            // Spin around both axes from a random start angle
            Random rotationRandom = new Random();
            float startRotationY = rotationRandom.nextInt(360);
            // Each axis turns one full revolution from its random start, reaching its end angle at
            // 90% of the run.
            Keyframe[] rotationYFrames = {Keyframe.ofFloat(0.0f, startRotationY),
                    Keyframe.ofFloat(0.5f, startRotationY + 180.0f),
                    Keyframe.ofFloat(0.9f, startRotationY + 360.0f)};
            PropertyValuesHolder rotationY = PropertyValuesHolder.ofKeyframe(View.ROTATION_Y, rotationYFrames);
            float startRotationX = rotationRandom.nextInt(360);
            Keyframe[] rotationXFrames = {Keyframe.ofFloat(0.0f, startRotationX),
                    Keyframe.ofFloat(0.5f, startRotationX + 180.0f),
                    Keyframe.ofFloat(0.9f, startRotationX + 360.0f)};
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(star,
                    PropertyValuesHolder.ofKeyframe(View.ROTATION_X, rotationXFrames), rotationY);
            animator.setDuration(starAnimatedDuration);
            animator.setStartDelay(0L);
            // Visibility is switched here rather than in the first loop, so each star stays hidden
            // through its start delay.
            animator.addListener(new SimpleStartAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    star.setVisibility(View.VISIBLE);
                }
            });
            compositeStarAnimator.playTogether(animator);

            // Each star starts a tenth of the height above the top and fades from opaque to clear
            // over the same run as its spin.
            ObjectAnimator alphaTranslationAnimator = ObjectAnimator.ofPropertyValuesHolder(star,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, getHeight() * -0.1f,
                            fractionBasedOnDuration * 0.75f * getHeight()));
            alphaTranslationAnimator.setDuration(starAnimatedDuration);
            compositeStarAnimator.playTogether(alphaTranslationAnimator);

            // Each call adds to the outer set, so every star's animator runs under the outer delay
            // plus its own delay.
            showAnimator.playTogether(compositeStarAnimator);
        }


        showAnimator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(View.VISIBLE);
            }
        });

        return showAnimator;
    }
}
