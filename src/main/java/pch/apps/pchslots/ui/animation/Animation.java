/*
 * Base view for sound-backed animations: subclasses supply play() and their sound ids, and this
 * class preloads those sounds through a SoundPlayer and holds back play() until loading finishes.
 * startWhenSoundsReady either plays at once or subscribes to soundLoadSubject, which loadSounds
 * feeds with true once pendingSoundCount reaches zero. Lifecycle calls gate playback through
 * paused and clear the Handler queue. finishAnimation notifies finish listeners, then cancels
 * animators, unloads sounds and drops subscriptions through releaseResources, and finally calls
 * the onDestroy hook.
 */
package pch.apps.pchslots.ui.animation;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * The parent class for animations
 **/

public abstract class Animation extends RelativeLayout implements LifeCycleView {

    public SoundPlayer soundPlayer = null;
    public int[] soundIds;
    /**
     * Wrapped as a synchronized list, and releaseResources also locks on the list while iterating
     * it, as traversal of a synchronizedList requires. releaseResources sets the field to null, so
     * it cannot be reused afterwards.
     */
    public List<Animator> animators = Collections.synchronizedList(new ArrayList<Animator>());

    /**
     * Created on the constructing thread's Looper. onPause and releaseResources remove every job
     * still queued here, including delayed sound jobs.
     */
    public final Handler handler = new Handler();
    public boolean paused = false;

    public ArrayList<AnimationListener> finishListeners;
    /**
     * Count of sounds still loading. The preload callback decrements it, and the step that lands
     * on zero marks soundsLoaded and emits on soundLoadSubject.
     */
    public int pendingSoundCount;
    public boolean soundsLoaded;
    /**
     * Emits true once all sounds are loaded. It is null in edit mode and after releaseResources,
     * so every emit checks it first.
     */
    public PublishSubject<Boolean> soundLoadSubject;
    public Subscription soundLoadSubscription;

    public interface AnimationListener {

        void onFinished();
    }

    public abstract void play();

    public Animation(Context context) {
        this(context, null);
    }

    public Animation(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    public Animation(Context context, AttributeSet attrs, int defStyle, @Nullable SoundPlayer player) {
        super(context, attrs, defStyle);

        // The subject is created before loadSounds below, so a completion reported during
        // construction can already be emitted.
        if (!isInEditMode()) {
            soundLoadSubject = PublishSubject.create();
        }

        if (player != null) {
            loadSounds(player, getSoundResourceIds());
        }
    }

    public final void loadSounds(SoundPlayer soundPlayer, int[] soundIds) {

        this.soundPlayer = soundPlayer;
        this.soundIds = soundIds;

        if (soundIds == null || soundIds.length == 0) {
            pendingSoundCount = 0;
            soundsLoaded = true;

        } else {
            soundsLoaded = false;
            // The return value is taken as the number of pending callbacks. Failed loads count
            // down too, so sounds that error still unblock play(). Example: with three ids and a
            // return of 3, callbacks take the count 3→2→1→0, and the last one emits true.
            pendingSoundCount = soundPlayer.preloadWithListener(soundIds, new SoundPlayer.SoundPreloadListener() {
                @Override
                public void onSoundLoaded(int soundId, boolean success) {

                    Timber.d("Finished loading sound %s %s", soundId, success ? "all right" : "with error");

                    if (--pendingSoundCount == 0) {

                        Timber.d("Finished loading sounds");

                        soundsLoaded = true;

                        if (soundLoadSubject != null) {
                            soundLoadSubject.onNext(true);
                        }
                    }
                }
            });

            // The callback only signals when a decrement lands exactly on zero, so a return of
            // zero is treated as already complete and signalled here.
            if (pendingSoundCount == 0) {
                // nothing left to load
                soundsLoaded = true;

                if (soundLoadSubject != null) {
                    soundLoadSubject.onNext(true);
                }
            }
        }
    }

    @Override
    @CallSuper
    public final void onResume() {
        paused = false;
    }

    @Override
    @CallSuper
    public final void onPause() {

        // While paused, playSound skips playback. Delayed jobs that are already posted are removed
        // from the handler below rather than checked.
        paused = true;

        if (soundLoadSubscription != null) {
            soundLoadSubscription.unsubscribe();
            soundLoadSubscription = null;
        }

        // A null token removes every callback and message on this handler, not only those posted
        // by one method.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @CallSuper
    public void onStop() {

        Timber.tag(getClass().getName()).d("Animation onStopped!");

        // Sounds are stopped by the ids from getSoundResourceIds(), not by the stored soundIds
        // field.
        if (soundPlayer != null) {
            // stop the sounds of this animation
            soundPlayer.stopSounds(getSoundResourceIds());
        }

        releaseResources();

        if (finishListeners != null) {
            finishListeners.clear();
            finishListeners = null;
        }
    }

    @Override
    public final void onStarted() {}

    @Override
    public void onDestroy() {}

    /**
     * Initialize this animation with a sound player so it can play the necessary sounds
     *
     * @param soundPlayer the sound player
     */
    public void setSoundPlayer(SoundPlayer soundPlayer) {
        loadSounds(soundPlayer, getSoundResourceIds());
    }

    /**
     * Sounds stay loaded when isLooping() returns true. Afterwards animators and soundLoadSubject
     * are null, and any waiting sound-load subscription is gone.
     */
    public void releaseResources() {

        // cleanup animators
        if (animators != null) {
            // first cancel all of them
            synchronized (animators) {

                for (Animator anim : animators) {

                    if (anim != null) {
                        anim.removeAllListeners();
                        // Listeners are removed before cancel(), so cancelling does not trigger
                        // their cancel or end callbacks.
                        anim.cancel();
                    }
                }

                // clear them
                animators.clear();
            }
        }

        // cleanup sounds
        if (soundPlayer != null) {
            if (soundIds != null && soundIds.length > 0 && !isLooping()) {
                soundPlayer.unloadSounds(soundIds);
            }
        }

        // clear any pending play requests
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (soundLoadSubscription != null) {
            soundLoadSubscription.unsubscribe();

            soundLoadSubscription = null;
        }

        soundLoadSubject = null;

        animators = null;
    }

    /**
     * A subclass that returns true keeps its sounds loaded through releaseResources.
     */
    public boolean isLooping() {
        return false;
    }

    /**
     * Requires an earlier loadSounds, from the constructor player or setSoundPlayer; without it
     * soundsLoaded stays false, nothing emits on the subject, and play() never runs.
     */
    public final void startWhenSoundsReady() {

        if (soundsLoaded) {
            play();

        } else {

            if (soundLoadSubject != null) {
                // The predicate passes only true values. Both the next and the error action
                // unsubscribe and then call play(), so each subscription leads to at most one
                // play().
                soundLoadSubscription = soundLoadSubject.filter(getSoundLoadPredicate())
                        .subscribe(getSoundLoadSubjectOnNextAction(), getSoundLoadSubjectOnErrorAction());
            }
        }
    }

    /**
     * Get the sound resources to be loaded
     *
     * @return an array of sound resources ids for this animation
     */
    public abstract int[] getSoundResourceIds();

    /**
     * Throws if no player is set. While paused, the sound is dropped silently instead of being
     * queued.
     */
    public final void playSound(int resId) {
        if (soundPlayer != null) {

            if (!paused) {
                soundPlayer.playOnce(resId);
            }
        } else {
            throw new RuntimeException("Sound player not set!");
        }
    }

    public final void playSoundDelayed(int resId, long delay) {

        if (soundPlayer != null) {

            // Uses a fixed 0.5f argument for the runnable. paused is not checked when the job
            // runs; instead, onPause removes queued jobs.
            final Runnable job = soundPlayer.createRunnable(0.5f, resId);

            handler.postDelayed(job, delay);

        } else {
            throw new RuntimeException("Sound player not set!");
        }
    }

    @NonNull
    public Func1<Boolean, Boolean> getSoundLoadPredicate() {
        return new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        };
    }

    @NonNull
    public Action1<Throwable> getSoundLoadSubjectOnErrorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                if (soundLoadSubscription != null) {
                    soundLoadSubscription.unsubscribe();
                    soundLoadSubscription = null;
                }

                Timber.d(throwable, "Error on sound loading subscription");
                play();
            }
        };
    }

    @NonNull
    public Action1<Boolean> getSoundLoadSubjectOnNextAction() {
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {

                if (soundLoadSubscription != null) {
                    soundLoadSubscription.unsubscribe();
                    soundLoadSubscription = null;
                }

                play();
            }
        };
    }

    /**
     * The list is created lazily. finishAnimation and onStop clear it and set it to null, so a
     * later add starts a new list.
     */
    public final void addFinishListener(AnimationFinishListener l) {

        if (finishListeners == null) {
            finishListeners = new ArrayList<>();
        }

        finishListeners.add(l);
    }

    /**
     * Listeners run before releaseResources and are cleared afterwards; onDestroy is called last.
     */
    public final void finishAnimation() {

        Timber.tag(getClass().getName()).d("Animation finished!");

        if (finishListeners != null) {
            for (AnimationListener l : finishListeners) {
                l.onFinished();
            }
        }

        releaseResources();

        // clear listeners
        if (finishListeners != null) {
            finishListeners.clear();
            finishListeners = null;
        }

        onDestroy();
    }
}
