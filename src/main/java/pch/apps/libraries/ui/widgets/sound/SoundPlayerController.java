package pch.apps.libraries.ui.widgets.sound;

/**
 * Where the player reads and stores whether sound is on.
 */
public interface SoundPlayerController {
    boolean isSoundEnabled();

    void setSoundEnabled(boolean enable);
}
