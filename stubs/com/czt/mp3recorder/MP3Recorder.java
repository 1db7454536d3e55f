// Stand-in for the MP3Recorder library (com.czt.mp3recorder, not served): records the microphone with AudioRecord
// (44.1 kHz mono 16-bit) on a background thread into the given file, tracks the peak volume, and pauses/resumes.
// No MP3 encoder is served, so the samples are written in a WAV container (header patched on stop).
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MP3Recorder {
    private static final int RATE = 44100;
    private final File file;
    private AudioRecord record;
    private volatile boolean recording;
    private volatile boolean stop;
    private volatile int maxVolume;
    private Thread worker;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recording) return;
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        out.write(new byte[44]);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
        } catch (RuntimeException e) {
            out.close();
            throw new IOException(e);
        }
        recording = true;
        stop = false;
        worker = new Thread(() -> loop(out, size), "MP3Recorder");
        worker.start();
    }

    private void loop(RandomAccessFile out, int size) {
        short[] buf = new short[size / 2];
        byte[] bytes = new byte[size];
        try {
            while (recording) {
                int n = record.read(buf, 0, buf.length);
                if (n <= 0 || stop) {
                    if (n <= 0) Thread.sleep(20);
                    continue;
                }
                int peak = 0;
                for (int i = 0; i < n; i++) {
                    peak = Math.max(peak, Math.abs(buf[i]));
                    bytes[2 * i] = (byte) buf[i];
                    bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                }
                maxVolume = peak;
                out.write(bytes, 0, 2 * n);
            }
            writeHeader(out);
        } catch (IOException | InterruptedException ignored) {
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void writeHeader(RandomAccessFile out) throws IOException {
        long data = out.length() - 44;
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (data + 36)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(RATE));
        out.writeInt(Integer.reverseBytes(RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) data));
    }

    public void stop() {
        stop = false;
        if (!recording) return;
        recording = false;
        try {
            if (worker != null) worker.join(1000);
        } catch (InterruptedException ignored) {
        }
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
            record = null;
        }
        maxVolume = 0;
    }

    public void onPause() {
        stop = true;
    }

    public void onResume() {
        stop = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /** True while paused, or when not recording. */
    public boolean isStop() {
        return stop || !recording;
    }

    public int getMaxVolume() {
        return maxVolume;
    }
}
