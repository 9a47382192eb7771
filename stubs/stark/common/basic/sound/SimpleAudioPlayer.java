// Stand-in for the stark.common.basic library, which no registry serves here.
package stark.common.basic.sound;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

/**
 * Plays one sound at a time through a MediaPlayer and tells its listener when playback starts,
 * ends or fails.
 */
public class SimpleAudioPlayer {

    public interface IListener {
        void onPlayStart();

        void onPlayEnd();

        void onPlayErr();
    }

    /** Sets the data source of the player that is about to play. */
    public interface ISourceLoader {
        void onLoadSource(@NonNull MediaPlayer mediaPlayer);
    }

    private MediaPlayer mPlayer;
    private IListener mListener;

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /** Stops what plays, then plays the source the loader sets. */
    public void play(@NonNull ISourceLoader loader) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnCompletionListener(mp -> {
            stop();
            if (mListener != null) mListener.onPlayEnd();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail();
            return true;
        });
        try {
            loader.onLoadSource(player);
            player.prepare();
            player.start();
        } catch (Exception e) {
            fail();
            return;
        }
        if (mListener != null) mListener.onPlayStart();
    }

    private void fail() {
        stop();
        if (mListener != null) mListener.onPlayErr();
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void release() {
        stop();
        mListener = null;
    }
}
