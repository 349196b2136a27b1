// Stand-in for Unity LevelPlay's ad description (com.unity3d.mediation.LevelPlayAdInfo); no
// LevelPlay ad is ever loaded.
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
}
