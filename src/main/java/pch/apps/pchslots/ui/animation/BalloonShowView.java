package pch.apps.pchslots.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;

import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.BigBalloonsShowBinding;
import pch.apps.pchslots.databinding.SmallBalloonsShowBinding;

import listeners.ArityFunctionAdapter;

/**
 * A view that will generate a win animation using {@link BalloonView}'s
 */
public class BalloonShowView extends LinearLayout {

    /**
     * A small DTO used for keeping initial configuration
     * for the animations we need to create
     */
    public static class AnimationSetup {

        /**
         * Multipliers on baseDuration. Example: baseDuration 1000 ms with delayFactor 0.09 gives a
         * 90 ms start delay.
         */
        public final float durationFactor;
        public final float delayFactor;
        /**
         * Fraction of the balloon's width, stored as its widthStretch.
         */
        public final float widthScale;

        public AnimationSetup(float durationFactor, float delayFactor, float widthScale) {
            this.durationFactor = durationFactor;
            this.delayFactor = delayFactor;
            this.widthScale = widthScale;
        }
    }

    /**
     * Draw balloons in a specific order.
     */
    public static final int[] CHILD_DRAW_ORDER = new int[]{1, 3, 4, 2, 0};

    /**
     * The container is scaled so its width is this fraction of the screen width.
     */
    private static final float DEFAULT_SCALE_FACTOR = 0.85f;

    //used to compute the animation parameters
    public Point screenSize;

    public boolean scaleApplied = false;
    public boolean measured = false;
    public float scaleFactor = DEFAULT_SCALE_FACTOR;

    /**
     * We use up to 5 Balloons
     */
    public BalloonView[] balloons = new BalloonView[5];

    /**
     * Resource id read from the view attributes
     */
    public int resourceId;

    /**
     * various factors for starting delay, animation duration, which will be determined in code
     */
    public ArrayList<AnimationSetup> setups;


    @SuppressWarnings("ResourceType")
    public BalloonShowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {

            // Attributes are read by position: index 0 is the scale and index 1 selects small
            // resources.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BalloonShowView, 0, 0);

            try {
                scaleFactor = a.getFloat(0, scaleFactor);

                boolean useSmallResources = a.getBoolean(1, false);

                if (useSmallResources) {

                    SmallBalloonsShowBinding binding = SmallBalloonsShowBinding
                        .inflate(LayoutInflater.from(getContext()), this);

                    balloons[0] = binding.firstBalloon;
                    balloons[1] = binding.secondBalloon;
                    balloons[2] = binding.thirdBalloon;
                    balloons[3] = binding.fourthBalloon;
                    balloons[4] = binding.fifthBalloon;

                } else {

                    BigBalloonsShowBinding binding = BigBalloonsShowBinding
                        .inflate(LayoutInflater.from(getContext()), this);

                    balloons[0] = binding.firstBalloon;
                    balloons[1] = binding.secondBalloon;
                    balloons[2] = binding.thirdBalloon;
                    balloons[3] = binding.fourthBalloon;
                    balloons[4] = binding.fifthBalloon;
                }

                resourceId = a.getResourceId(1, resourceId);

            } finally {
                // Recycled even if inflation throws.
                a.recycle();
            }

        } else {

            // use default big balloons

            BigBalloonsShowBinding binding = BigBalloonsShowBinding
                .inflate(LayoutInflater.from(getContext()), this);

            balloons[0] = binding.firstBalloon;
            balloons[1] = binding.secondBalloon;
            balloons[2] = binding.thirdBalloon;
            balloons[3] = binding.fourthBalloon;
            balloons[4] = binding.fifthBalloon;
        }

        // Required for getChildDrawingOrder to be consulted.
        this.setChildrenDrawingOrderEnabled(true);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        screenSize = new Point();

        // Without a WindowManager, screenSize stays at 0,0, so the travel distance and scale
        // collapse.
        if (wm != null) {
            wm.getDefaultDisplay().getSize(screenSize);
        }
    }

    /**
     * Create an animator that will get all the Balloons involved in the animation
     *
     * @param initialDelay              the delay applied for the Animator set
     * @param balloonsAnimatorListener  notified when the animation of the first balloon starts
     */
    public final AnimatorSet createShowAnimator(long baseDuration,
                                          long initialDelay,
                                          final ArityFunctionAdapter balloonsAnimatorListener) {

        //the distance to move the balloons upwards
        float startPosition = getHeight() + screenSize.y * 0.5f;
        // Travel runs from half a screen below the view to half a screen above zero. Example: 1920
        // px screen and a 600 px view give 1560 to -960.
        float endPosition = -(screenSize.y * 0.5f);

        // Scale is applied before sizes are used. It does nothing after the first success.
        applyScale();

        AnimatorSet setAnim = new AnimatorSet();
        final ArrayList<Animator> balloonsAnim = new ArrayList<Animator>();


        // Needs onMeasure to have run first: setups is created there and read by index for all
        // five balloons.
        for (int i = 0; i < balloons.length; i++) {

            //each balloon has a particular setup

            AnimationSetup setup = setups.get(i);

            //adjust series with a particular setup for delay
            long startDelay = Math.round(baseDuration * setup.delayFactor);

            //adjust series with a particular setup for duration
            long totalDuration = Math.round(baseDuration * setup.durationFactor);

            // Pivot and width come from the laid-out balloon. Zero sizes give no stretch.
            final BalloonView balloon = balloons[i];

            //make sure the original position is configured

            balloon.setPivotY(balloon.getHeight() * 0.35f);
            balloon.setPivotX(balloon.getWidth() * 0.5f);

            AnimatorSet singleBalloonAnimator = new AnimatorSet();

            //translate the view up on Y axis
            PropertyValuesHolder translate = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                startPosition,
                endPosition);

            //make alpha vary over time
            Keyframe[] alphaValues = {
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.2f, 1.0f),
                Keyframe.ofFloat(0.85f, 1.0f),
                Keyframe.ofFloat(1.0f, 0.0f)
            };

            // Fades in over the first 20%, holds until 85%, then fades out.
            PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, alphaValues);

            ObjectAnimator translateAnim = ObjectAnimator.ofPropertyValuesHolder(balloon, translate, alpha);

            //decelerate the animation
            translateAnim.setInterpolator(new DecelerateInterpolator());

            translateAnim.addListener(new BalloonView.BalloonAlphaAnimatorListener(balloon));

            //make the animation change the width over time
            float initialWidth = balloon.getWidth();
            // Example: a 200 px balloon with widthScale 0.35 stretches by 70 px.
            float widthStretch = initialWidth * setup.widthScale;
            balloon.setWidthStretch(widthStretch);

            // Runs from -1 to 1, with its duration overridden by the set below.
            ValueAnimator cycleWidth = ValueAnimator.ofFloat(-1, 1);
            cycleWidth.setStartDelay(startDelay);

            cycleWidth.addUpdateListener(new BalloonView.BalloonWidthAnimatorListener(balloon));

            cycleWidth.addListener(new BalloonView.BalloonWidthStopAnimatorListener());

            // An AnimatorSet duration overrides the durations of both child animators.
            singleBalloonAnimator.setDuration(totalDuration);
            singleBalloonAnimator.setStartDelay(startDelay);
            singleBalloonAnimator.playTogether(translateAnim, cycleWidth);

            balloonsAnim.add(singleBalloonAnimator);

            // Only the first balloon reports its start to the listener.
            if (i == 0 && balloonsAnimatorListener != null) {
                //the first animation also notifies the listener

                // add a callback for start
                balloonsAnim.get(i).addListener(new SimpleStartAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        balloonsAnimatorListener.onBalloonsStart();
                    }
                });
            }
        }

        setAnim.playTogether(balloonsAnim);
        // initialDelay applies to the whole set, on top of each balloon's own delay.
        setAnim.setStartDelay(initialDelay);

        return setAnim;
    }

    public final void applyScale() {
        //scale the container so that its width matches the set width
        if (!isInEditMode() && getWidth() != 0 && !scaleApplied) {
            // Set before scaling and never reset, so later size changes are not rescaled.
            scaleApplied = true;

            // Example: 1080 px screen, factor 0.85 and width 900 give 1.02 on both axes, keeping
            // the aspect ratio.
            float s = (screenSize.x * scaleFactor) / getWidth();

            setScaleX(s);
            setScaleY(s);
        }
    }

    /**
     * Child 1 is drawn first (back) and child 0 last (front). This holds only for at most five
     * children, since a higher i indexes past the array.
     */
    @Override
    public final int getChildDrawingOrder(int childCount, int i) {
        //draw in a specific order for 5 balloons
        return CHILD_DRAW_ORDER[i];
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Built once, one setup per balloon, with indexes matching balloons[].
        if (!measured) {

            measured = true;

            setups = new ArrayList<AnimationSetup>();

            setups.add(new AnimationSetup(0.77f, 0.09f, 0.35f));
            setups.add(new AnimationSetup(0.82f, 0.16f, 0.5f));
            setups.add(new AnimationSetup(0.91f, 0.02f, 0.45f));
            setups.add(new AnimationSetup(0.86f, 0.0f, 0.4f));
            setups.add(new AnimationSetup(0.86f, 0.09f, 0.1f));
        }

        // Retried on every measure until the width is non-zero.
        applyScale();
    }

    public interface BalloonsAnimatorListener {

    }
}
