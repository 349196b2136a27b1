package pch.apps.pchslots.ui.animation;

/**
 * a custom Animation Listener for executing logic when the Animation is finished
 * subclass this and call finishAnimation when you want the trigger the callback.
 * @see Animation.AnimationListener
 **/
public abstract class AnimationFinishListener implements Animation.AnimationListener{

    public abstract void onAnimationFinished();

    /**
     * Final bridge: subclasses implement only onAnimationFinished.
     */
    @Override
    public final void onFinished() {
        onAnimationFinished();
    }
}
