// Stand-in for the voice codec's player (io.dratetor.amr.AudioDecoder): plays a voice file with MediaPlayer.
package io.dratetor.amr;

import android.media.MediaPlayer;

import java.io.IOException;

/** Plays one file at a time; when it plays to the end, the listener set at that moment is told. */
public class AudioDecoder {

    private static final AudioDecoder INSTANCE = new AudioDecoder();

    private AudioListener listener;
    private MediaPlayer player;

    public static AudioDecoder getInstance() {
        return INSTANCE;
    }

    public void setListener(AudioListener listener) {
        this.listener = listener;
    }

    /** Stops what is playing and plays {@code path}. */
    public synchronized void start(String path) throws IOException {
        stop();
        final MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(done -> {
                synchronized (AudioDecoder.this) {
                    if (player == done) {
                        player = null;
                    }
                }
                done.release();
                AudioListener l = listener;
                if (l != null) {
                    l.end();
                }
            });
            mp.prepare();
            mp.start();
        } catch (IOException | RuntimeException e) {
            mp.release();
            throw e;
        }
        player = mp;
    }

    /** Stops playback; a stopped file does not count as played to the end. */
    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
