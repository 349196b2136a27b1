/*
 * Picks one of four win animations from winType, builds it with the dialog's activity and sound
 * player, and on dismissal posts a DISMISSED event on a shared, lazily created event bus. The
 * event is posted only while the activity reference still resolves; otherwise only a warning is
 * logged.
 */
package pch.apps.pchslots.ui.slot_machine.win_animation;

import android.app.Activity;
import android.content.DialogInterface;

import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchslots.eventbus.slot_machine.SlotsWinDialogEventBus;
import pch.apps.pchslots.ui.animation.Animation;
import pch.apps.pchslots.ui.animation.AnimationBuilder;
import pch.apps.pchslots.ui.animation.AnimationDialog;
import pch.apps.pchslots.ui.slot_machine.win_animation.awesome.AwesomeSlotsWinAnimation;
import pch.apps.pchslots.ui.slot_machine.win_animation.big.BigSlotsWinAnimation;
import pch.apps.pchslots.ui.slot_machine.win_animation.epic.EpicSlotsWinAnimation;
import pch.apps.pchslots.ui.slot_machine.win_animation.great.GreatSlotsWinAnimation;

import timber.log.Timber;

public class SlotsWinAnimationDialog extends AnimationDialog {

  public final Animation animation;

  public SlotsWinAnimationDialog(
      Activity activity,
      DialogInterface.OnDismissListener onDismissListener,
      SoundPlayer soundPlayer,
      int winType) {
    super(activity, onDismissListener);

    AnimationBuilder builder = null;
    // winType 0 to 3 selects great, epic, awesome and big; any other value leaves builder null, so
    // the assignment below throws a NullPointerException.
    switch (winType) {
      case 0: {
        builder = new GreatSlotsWinAnimation.Builder();
        break;
      }
      case 1: {
        builder = new EpicSlotsWinAnimation.Builder();
        break;
      }
      case 2: {
        builder = new AwesomeSlotsWinAnimation.Builder();
        break;
      }
      case 3: {
        builder = new BigSlotsWinAnimation.Builder();
        break;
      }
    }

    builder.context = activityRef.get();
    builder.soundPlayer = soundPlayer;
    builder.initialized = true;
    animation = builder.build();
  }

  @Override
  public final void onDismissed() {
    if (activityRef.get() != null) {
      SlotsWinDialogEventBus bus;
      // Lazily creates the shared event bus instance
      synchronized (SlotsWinDialogEventBus.class) {
        if (SlotsWinDialogEventBus.instance == null) {
          Timber.tag("EVENT_BUS_SLOTS").d("Creating new SlotsWinDialogEventBus");
          SlotsWinDialogEventBus.instance = new SlotsWinDialogEventBus();
        }
        bus = SlotsWinDialogEventBus.instance;
      }
      SlotsWinDialogEventBus.SlotsWinDialogEvent event =
          SlotsWinDialogEventBus.SlotsWinDialogEvent.DISMISSED;
      // The requester name is used only in the log line.
      String requester = activityRef.get().getClass().getSimpleName();
      Timber.tag("EVENT_BUS_SLOTS").d("dispatchEvent %s, requester : %s", event, requester);
      bus.eventBus.post(event);
    } else {
      Timber.w("Event Bus was not notified about the Slots Win Animation dismiss! getActivity() returning NULL");
    }
  }
}
