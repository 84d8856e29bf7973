// Stand-in for the voice codec's recorder (io.dratetor.amr.AudioEncoder); an AMR encoder is not rebuilt.
package io.dratetor.amr;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone through AudioRecord (16 kHz, 16-bit mono PCM) into the named file, kept
 * in a WAV container that MediaPlayer and {@link AudioDecoder} play. Recording stops by itself
 * after {@link #MAX_SECONDS}, and then the listener is told.
 */
public class AudioEncoder {

    public static final int SAMPLE_RATE = 16000;
    public static final int MAX_SECONDS = 60;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    private static final AudioEncoder INSTANCE = new AudioEncoder();

    private final Handler main = new Handler(Looper.getMainLooper());
    private AudioListener listener;
    private volatile boolean recording;
    private Thread worker;
    private long dataBytes;

    public static AudioEncoder getInstance() {
        return INSTANCE;
    }

    public void setListener(AudioListener listener) {
        this.listener = listener;
    }

    /** Starts recording into {@code path}, ending a recording still running. */
    public synchronized void start(String path) throws IOException {
        stop();
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(min, BYTES_PER_SECOND / 10);
        final RandomAccessFile file = new RandomAccessFile(path, "rw");
        file.setLength(0);
        file.write(new byte[44]);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            file.close();
            throw new IOException("microphone not available");
        }
        dataBytes = 0;
        recording = true;
        record.startRecording();
        final byte[] buffer = new byte[bufferSize];
        worker = new Thread(() -> {
            long begin = System.nanoTime();
            boolean full = false;
            try {
                while (recording) {
                    int n = record.read(buffer, 0, buffer.length);
                    if (n < 0) {
                        break;
                    }
                    n = (int) Math.min(n, (long) MAX_SECONDS * BYTES_PER_SECOND - dataBytes);
                    file.write(buffer, 0, n);
                    dataBytes += n;
                    if (dataBytes >= (long) MAX_SECONDS * BYTES_PER_SECOND) {
                        full = true;
                        break;
                    }
                    // Keep to the microphone's pace where a read does not wait for sound.
                    long ahead = dataBytes * 1000 / BYTES_PER_SECOND - (System.nanoTime() - begin) / 1000000;
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                }
            } catch (IOException | InterruptedException e) {
                Log.w("AudioEncoder", "recording ended: " + e);
            } finally {
                record.stop();
                record.release();
                finish(file, dataBytes);
            }
            if (full) {
                recording = false;
                final AudioListener l = listener;
                if (l != null) {
                    main.post(l::end);
                }
            }
        }, "voice-record");
        worker.start();
    }

    /** Ends the recording and returns its length in whole seconds (rounded up); 0 when none ran. */
    public synchronized int stop() {
        Thread running = worker;
        if (running == null) {
            return 0;
        }
        recording = false;
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        worker = null;
        return (int) ((dataBytes + BYTES_PER_SECOND - 1) / BYTES_PER_SECOND);
    }

    /** Writes the WAV header for {@code data} bytes of PCM and closes the file. */
    private static void finish(RandomAccessFile file, long data) {
        try {
            file.seek(0);
            file.writeBytes("RIFF");
            file.writeInt(Integer.reverseBytes((int) (36 + data)));
            file.writeBytes("WAVEfmt ");
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            file.writeInt(Integer.reverseBytes(BYTES_PER_SECOND));
            file.writeShort(Short.reverseBytes((short) 2));
            file.writeShort(Short.reverseBytes((short) 16));
            file.writeBytes("data");
            file.writeInt(Integer.reverseBytes((int) data));
            file.close();
        } catch (IOException e) {
            Log.w("AudioEncoder", "cannot finish the file: " + e);
        }
    }
}
