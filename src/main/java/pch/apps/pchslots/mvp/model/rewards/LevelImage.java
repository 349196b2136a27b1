/*
 * Maps a level's images JSON object, whose keys are size labels such as 64x64, onto string fields.
 * Those keys start with digits and cannot be Java field names, so each field needs @SerializedName
 * to bind.
 */
package pch.apps.pchslots.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class LevelImage {


    @SerializedName("64x64")
    private String res64x64;

    @SerializedName("192x192-glow")
    private String res192x192Glow;

    @SerializedName("192x192")
    private String res192x192;

    @SerializedName("162x162")
    private String res162x162;

    @SerializedName("107x107")
    private String res107x107;

    @SerializedName("53x53")
    private String res53x53;

    @SerializedName("35x35")
    private String res35x35;


}
