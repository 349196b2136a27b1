/*
 * Shows an Animation inside a full-screen, non-cancelable AlertDialog for an Activity that is held
 * weakly. show() builds the dialog once, starts the animation from the dialog's show callback, and
 * dismisses the dialog when the animation reports it has finished. Pause, resume and stop are
 * passed through to the animation, and onStop also dismisses the dialog. The animation is read
 * from the SlotsWinAnimationDialog subclass field.
 */
package pch.apps.pchslots.ui.animation;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.pchslots.ui.slot_machine.win_animation.SlotsWinAnimationDialog;

import timber.log.Timber;

/**
 * A parent class for the Animation dialog that holds an {@link androidx.appcompat.app.AlertDialog}
 * and a {@link pch.apps.pchslots.ui.animation.Animation} class aka the animation(win animation) that will
 * be shown in the Dialog
 * @see pch.apps.pchslots.ui.slot_machine.win_animation.SlotsWinAnimationDialog
 */

public abstract class AnimationDialog implements LifeCycleView {

    /**
     * A weak reference so the dialog does not keep the Activity reachable; every use checks get()
     * for null.
     */
    public final WeakReference<Activity> activityRef;

    public AlertDialog dialog;

    public DialogInterface.OnDismissListener dismissListener;

    public AnimationDialog(Activity activity, DialogInterface.OnDismissListener dialogDismissListener){
        activityRef = new WeakReference<>(activity);
        dismissListener = dialogDismissListener;
    }

    /**
     * When the dialog is showing, the flag decides whether the dismiss listener is detached. When
     * it is not showing, the listener is always dropped. Any exception is caught and only logged.
     */
    public final void dismiss(boolean removeOnDismismListener) {
        try {

            if (dialog != null && dialog.isShowing()) {

                // Dismissal is skipped for a collected or finishing activity, and onDismissed runs
                // only after an actual dismiss.
                if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                    dialog.dismiss();
                    onDismissed();
                }

                if (removeOnDismismListener) {

                    dialog.setOnDismissListener(null);
                    dismissListener = null;
                }

            } else {
                if (dialog != null) {
                    dialog.setOnDismissListener(null);
                }

                dismissListener = null;
            }

        } catch (Exception e) {
            Timber.e("There was an error while dismissing the dialog.");
        }
    }


    public final void show(){

        // Built only on the first call; later calls reuse the same dialog and just show it again.
        if(dialog == null){

            Animation animation = ((SlotsWinAnimationDialog) this).animation;

            AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get(),
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                    .setView(animation)
                    .setCancelable(false);

            dialog = builder.create();

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            animation.addFinishListener(new AnimationFinishListener() {
                @Override
                public void onAnimationFinished() {

                    // Passes false so the dismiss listener stays attached and fires for this
                    // dismissal.
                    dismiss(false);

                    Timber.d("Animation finished!");
                }
            });

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {

                    Timber.d("Starting Animation!");

                    ((SlotsWinAnimationDialog) AnimationDialog.this).animation.startWhenSoundsReady();

                    // Cleared after the first show so that showing the dialog again does not
                    // restart the animation.
                    dialog.setOnShowListener(null);
                }
            });

            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        }

        // Prevents showing on a collected or finishing activity and prevents a double show.
        if ((activityRef.get() != null) && !activityRef.get().isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public abstract void    onDismissed();

    @Override
    public final void onPause() {
        Animation animation = ((SlotsWinAnimationDialog) this).animation;
        if (animation != null) {
            animation.onPause();
        }
    }

    @Override
    public final void onResume() {
        Animation animation = ((SlotsWinAnimationDialog) this).animation;
        if (animation != null) {
            animation.onResume();
        }
    }

    @Override
    public final void onStarted() {

    }

    @CallSuper
    @Override
    public final void onStop() {
        // The animation is stopped first; the dismiss(false) below then keeps the dismiss listener
        // attached for its callback.
        Animation animation = ((SlotsWinAnimationDialog) this).animation;
        if (animation != null) {
            animation.onStop();
        }

        // cleanup any resources bound to the dialog
        dismiss(false);
    }

    @Override
    public final void onDestroy() {

    }
}
