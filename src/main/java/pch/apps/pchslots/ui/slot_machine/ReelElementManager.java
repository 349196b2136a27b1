/*
 * Exposes the reel list and takes a timed animate request for one element of one reel.
 */
package pch.apps.pchslots.ui.slot_machine;

import java.util.List;

import pch.apps.pchslots.ui.slot_machine.reels.Reel;

public interface ReelElementManager {
  void onReelAnimate(int reelIndex, int index, long duration);

  List<Reel> getReels();
}
