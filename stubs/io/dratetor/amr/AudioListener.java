// Stand-in for the voice codec's listener (io.dratetor.amr.AudioListener).
package io.dratetor.amr;

/** Told on the main thread when recording stops by itself or playback reaches the end. */
public interface AudioListener {

    void end();
}
