// Stand-in for Unity LevelPlay's banner listener
// (com.unity3d.mediation.banner.LevelPlayBannerAdViewListener); no LevelPlay banner is shown.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
