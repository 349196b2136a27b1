// Stand-in for Unity LevelPlay's ad error (com.unity3d.mediation.LevelPlayAdError).
package com.unity3d.mediation;

public final class LevelPlayAdError {
}
