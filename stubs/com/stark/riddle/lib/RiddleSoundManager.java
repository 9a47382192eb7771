// Stand-in for the riddle library (com.stark.riddle.lib), which no registry serves here.
package com.stark.riddle.lib;

/** Plain stand-in for the game's sounds: nothing is played. */
public class RiddleSoundManager {

    private static final RiddleSoundManager sInstance = new RiddleSoundManager();

    public static RiddleSoundManager getInstance() {
        return sInstance;
    }

    public void playClick() {
    }

    public void playPass() {
    }

    public void playError() {
    }
}
