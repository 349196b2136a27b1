/*
 * Moves the view so it is centred on an anchor image, then plays the inherited radiation animation
 * there, with color and radius read from XML attributes. createAnchoredAnimator chains a
 * near-instant jump, which fires the caller's start callback, with a decelerating radiation
 * animator.
 */
package pch.apps.pchslots.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import pch.apps.pchslots.R;

import listeners.RadiationStartListener;
import pch.apps.libraries.ui.common.RadiationView;
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener;

public class AnchoredRadiationView extends RadiationView {

    /**
     * These defaults apply when there are no attrs or an attribute is missing; otherwise the
     * constructor reads over them.
     */
    public int radiationColor = ContextCompat.getColor(getContext(), R.color.white);
    public float radiationRadius = 4;

    public interface RadiationAnimatorListener {
    }


    public AnchoredRadiationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    pch.apps.pchslots.R.styleable.AnchoredRadiationView,
                    0,
                    0);
            try {
                // Reads by index into the AnchoredRadiationView styleable: index 1 is used as the
                // color and index 0 as the radius.
                radiationColor = a.getColor(1, radiationColor);
                radiationRadius = a.getFloat(0, radiationRadius);
            } finally {
                a.recycle();
            }
        }
        // The tint is applied once here; changing radiationColor afterwards does not retint the
        // image.
        getRadiationImageView().setColorFilter(radiationColor, PorterDuff.Mode.MULTIPLY);
    }

    public final AnimatorSet createAnchoredAnimator(long duration, long startDelay, Point anchorImageLocation, Point anchorImageSize, RadiationStartListener callback) {

        AnimatorSet animatorSet = new AnimatorSet();

        // Centres this view on the anchor. An anchor at (100, 200) sized 60×40, with this view
        // 20×20, gives (100+30-10, 200+20-10) = (120, 210). The current size is used, so call this
        // after layout.
        Point targetLocation = new Point(anchorImageLocation.x + anchorImageSize.x / 2 - getWidth() / 2, anchorImageLocation.y + anchorImageSize.y / 2 - getHeight() / 2);

        Animator locationAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.X, targetLocation.x),
                PropertyValuesHolder.ofFloat(View.Y, targetLocation.y)
        );
        // A 1 ms run makes the move a jump after startDelay. Its start is also when
        // callback.onStart runs, so callback must not be null.
        locationAnimator.setDuration(1);
        locationAnimator.setStartDelay(startDelay);
        locationAnimator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                callback.onStart();
            }
        });
        Animator radiationAnimator = createRadiationAnimator(duration, 0, radiationRadius);
        radiationAnimator.setInterpolator(new DecelerateInterpolator());
        // The sequential order means the radiation starts only once the view sits on the anchor.
        animatorSet.playSequentially(locationAnimator, radiationAnimator);
        return animatorSet;
    }
}
