package pch.apps.pchslots.ui.slot_machine.paylines;

/**
 * Ends a pay line after its last burst: the last line of a spin first asks for the win's score,
 * then the line and its boxes vanish.
 */
class PayLinesEndAction implements Runnable {
    public final PayLinesAnimation$1 listener;

    public PayLinesEndAction(PayLinesAnimation$1 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        PayLinesAnimation animation = listener.animation;
        // Released animations have no pay lines left to vanish.
        if (animation.payLines == null) {
            return;
        }
        if (animation.isLast && animation.cascadeManager != null) {
            animation.cascadeManager.showScoreNumbers();
        }
        animation.vanish();
    }
}
