/*
 * Names the four states SoundTryViewModel.updateState publishes for a sound.
 */
package app.sound2;

public enum SoundApplyState {

    APPLIED,
    APPLY,
    DOWNLOAD,
    DOWNLOADING;


    SoundApplyState() {}
}
