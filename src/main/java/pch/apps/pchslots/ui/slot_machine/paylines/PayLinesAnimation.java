package pch.apps.pchslots.ui.slot_machine.paylines;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.impl.ys;
import com.applovin.impl.zu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pch.apps.libraries.ui.utils.AnimateUtils;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchslots.ui.animation.Animation;
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener;
import pch.apps.pchslots.ui.slot_machine.CascadeAnimatorManager;
import pch.apps.pchslots.ui.slot_machine.ReelElementManager;
import pch.apps.pchslots.ui.slot_machine.SlotMachineView;
import pch.apps.pchslots.ui.slot_machine.reels.Reel;
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView;

import timber.log.Timber;

/**
 * Overlay that highlights one box per reel, draws the payline through their centers, then fades
 * both out.
 */
public class PayLinesAnimation extends Animation {
    /**
     * Right margin per box, indexed by reel; more than five reels would run past the array.
     */
    public static final float[] boxOffsets = new float[]{0.2F, 0.8F, 0.5F, 0.9F, 0.65F};
    public ArrayList<WhiteBox> boxes;
    public ArrayList<Point> points;

    public PayLines payLines;
    public ReelElementManager reelElementManager;
    public List<Reel> reels;
    public CascadeAnimatorManager cascadeManager;
    public boolean isLast;

    public PayLinesAnimation(Context context, SoundPlayer soundPlayer) {
        super(context);
        // -1 is MATCH_PARENT, so the overlay covers its parent in both directions.
        setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        boxes = new ArrayList<>();
        points = new ArrayList<>();
        isLast = false;
        loadSounds(soundPlayer, getSoundResourceIds());
    }

    // Highlights a single winning box; with end set, the burst end triggers the follow-up action.
    public static void animateBox(PayLinesAnimation animation, WhiteBox box, boolean end) {
        // After releaseResources animators is null, so a late call does nothing.
        if (animation.animators == null) {
            return;
        }
        box.setAlpha(1F);

        PayLinesAnimation$1 listener =
                end ? new PayLinesAnimation$1(animation) : null;
        box.progress = 0F;

        AnimatorSet fadeSet = new AnimatorSet();

        ValueAnimator vAnimator = ValueAnimator.ofFloat(1F, 0F);
        final int animationDuration = 350;
        // With the 350 ms base, the fade waits 35 ms and runs 192 ms, the flash runs 350 ms, and
        // the runnable below fires at 28 ms.
        vAnimator.setStartDelay((int) (animationDuration * 0.1) + 0L);
        vAnimator.setDuration((long) (animationDuration * 0.55F));
        vAnimator.addUpdateListener(new WhiteBox$1(box));

        // Flash alpha rises from 0.35 to 1.2 by mid-animation, then falls to 0.
        Keyframe scale1 = Keyframe.ofFloat(0.0F, 0.35F);
        Keyframe scale2 = Keyframe.ofFloat(0.5F, 1.2F);
        Keyframe scale3 = Keyframe.ofFloat(1.0F, 0.0F);

        PropertyValuesHolder p4 = PropertyValuesHolder.ofKeyframe(ALPHA, scale1, scale2, scale3);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(box.flashView, p4);
        objectAnimator.setDuration(animationDuration);
        fadeSet.playTogether(vAnimator, objectAnimator);

        AnimateUtils.runDelayed(box, new zu(box, (long) animationDuration, 3),
                (long) (animationDuration * 0.08F));

        // The burst runs 875 ms; only with end set does its finish trigger the follow-up listener.
        box.burstView.setUpAnimation((int) (animationDuration * 2.5));
        AnimatorSet billowAnimatorSet = box.burstView.getBurstAnimation();
        billowAnimatorSet.setStartDelay(0L);


        if (listener != null) {
            billowAnimatorSet.addListener(listener);
        }

        // Background shifts from white to green over 245 ms, starting 455 ms in.
        int duration = (int) (animationDuration * 0.7);
        ValueAnimator bgAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                Color.WHITE, Color.rgb(0, 204, 0));
        bgAnimator.setDuration(duration);
        bgAnimator.setStartDelay(455L);
        bgAnimator.addUpdateListener(new WhiteBox$2(box));

        animation.animators.add(fadeSet);
        animation.animators.add(billowAnimatorSet);
        animation.animators.add(bgAnimator);

        fadeSet.start();
        billowAnimatorSet.start();
        bgAnimator.start();
    }

    /**
     * boxRows holds one row index per reel and needs at least as many entries as reels. Boxes are
     * a third of the reel height: height 300, y 100, row 2 gives offset 300 and a center y of 350.
     */
    private void setUpBoxes(List<Integer> boxRows) {
        if (boxRows != null) {
            for (int i = 0; i < reels.size(); ++i) {
                int index = boxRows.get(i);
                float rightMargin = boxOffsets[i];
                View reel = reels.get(i);
                int boxHeight = reel.getHeight() / 3;
                int offset = index * boxHeight + (int) reel.getY();
                WhiteBox box = new WhiteBox(getContext(),
                        new Point((int) reel.getX(), offset), new Point(reel.getWidth(),
                        boxHeight), reelElementManager, i, index);

                box.setRightMargin(rightMargin);
                addView(box);
                ((ViewGroup) box.getParent()).addView(box.burstView);
                boxes.add(box);

                int xc = (int) ((reel.getX() + reel.getWidth() / 2));
                int yc = offset + boxHeight / 2;
                Point point = new Point(xc, yc);
                points.add(point);
            }
        }
    }

    /**
     * Reads the points that setUpBoxes fills, so it must run after it.
     */
    private void setUpLines(String color) {
        this.payLines = new PayLines(points, this, color);
    }

    @Override
    public final void releaseResources() {
        Timber.d("cancelAndRemoveListeners");
        super.releaseResources();
        if (payLines != null) {
            if (payLines.lines != null) {
                for (int i = 0; i < payLines.lines.length; ++i) {
                    PayLine line = payLines.lines[i];
                    if (line != null) {
                        payLines.container.removeView(line);
                    }
                }
            }

            payLines = null;
        }

        reels = null;
        reelElementManager = null;
        points = null;
        if (boxes != null) {
            Iterator iterator = boxes.iterator();

            WhiteBox box;
            while (iterator.hasNext()) {
                box = (WhiteBox) iterator.next();
                if (box.burstView != null) {
                    ((ViewGroup) box.getParent()).removeView(box.burstView);
                    box.reelElementManager = null;
                }

                if (box.getHandler() != null) {
                    // Drops the delayed runnables posted on each box before it is removed.
                    box.getHandler().removeCallbacksAndMessages(null);
                }

                removeView(box);
            }

            boxes = null;
        }

        // Also drops the staggered highlight runnables posted on this view.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }

        cascadeManager = null;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public int[] getSoundResourceIds() {
        return new int[]{};
    }

    @Override
    public final boolean isLooping() {
        return !isLast;
    }

    public final void setUp(ReelContainerView reelView,
                            SlotMachineView cascadeManager, List<Integer> boxes, String color) {
        this.reelElementManager = reelView;
        this.cascadeManager = cascadeManager;
        this.reels = reelView.getReels();
        setUpBoxes(boxes);
        setUpLines(color);
    }

    @Override
    public final void play() {
        // Highlights start 122 ms apart (350 * 0.35, truncated), so box i begins at 122 * i ms;
        // the line draws over 682 ms alongside them.
        if (boxes != null && !boxes.isEmpty()) {
            int delayModifier = 0;
            // stagger the box highlights one after another
            for (int i = 0; i < boxes.size(); ++i) {
                Runnable runnable = new ys(
                        this, boxes.get(i), i == 1, 9);

                AnimateUtils.runDelayed(this, runnable, delayModifier);

                final int delay = 350;
                delayModifier += (int) (delay * 0.35);
            }

            ValueAnimator fadeAnimator = payLines.createFadeAnimator(682L, false);

            animators.add(fadeAnimator);
            fadeAnimator.start();
            playSound(2131820590);
        }
    }

    public final void vanish() {
        if (isLast) {
            // The closing sound plays only for the last payline.
            soundPlayer.playOnce(2131820589);
        }

        // Expects setUp to have run. Lines are removed over 450 ms while boxes fade in 202 ms
        // after a 67 ms delay; finishAnimation runs once both are done.
        ValueAnimator lineFadeAnimator = payLines.createFadeAnimator((long) (250 * 1.8F), true);
        ArrayList<Animator> boxAnimators = new ArrayList<>();

        for (int i = 0; i < boxes.size(); ++i) {
            WhiteBox box = boxes.get(i);
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(
                    box, ALPHA, 1F, 0F);

            fadeAnimator.setStartDelay(0L);
            fadeAnimator.setDuration(202L);

            boxAnimators.add(fadeAnimator);
        }

        AnimatorSet boxFadeSet = new AnimatorSet();
        boxFadeSet.playTogether(boxAnimators);
        boxFadeSet.setStartDelay(67L);
        AnimatorSet vanishSet = new AnimatorSet();

        vanishSet.playTogether(lineFadeAnimator, boxFadeSet);
        vanishSet.addListener(new SimpleEndAnimatorListener() {
            @Override
            public final void onEnd(Animator animation) {
                Timber.d("Vanish operation is done!");
                finishAnimation();
            }
        });

        animators.add(vanishSet);
        vanishSet.start();
    }

    public void setIsLast(boolean last) {
        isLast = last;
    }
}
