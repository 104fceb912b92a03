/*
 * Singleton that owns three MediaPlayers (a looping background effect, music with completion
 * callbacks, and a short click sound) plus a microphone level meter. playMusic interrupts any
 * running request through finishPlayback, resets the player and prepares the new source; playback
 * starts in onPrepared. playEffect hands back a timestamp token that stopEffect must match before
 * it stops anything. startRecording runs a worker thread that reads PCM frames and updates
 * meanVolume until stopRecording clears the recording flag.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import app.media.DateUtils;
import app.media.Logger;
import app.media.StringUtils;
import app.settings.AppSettings;

import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;

import java.io.IOException;

//Music Player Controller
public class AudioController {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile AudioController instance;
    public final MediaPlayer musicPlayer = new MediaPlayer();
    public final MediaPlayer effectPlayer = new MediaPlayer();
    /**
     * Built from a raw resource, so it comes already prepared and playClick can start it directly.
     */
    public final MediaPlayer clickPlayer = MediaPlayer.create(MyApplication.getInstance(), R.raw.click);
    /**
     * Token from the latest playEffect call; stopEffect ignores any older token.
     */
    public String currentUrl;
    private String tag = AudioController.class.getName();
    private AudioRecord audioRecord;
    /**
     * Written on the caller's thread and read by the worker loop, hence volatile.
     */
    private volatile boolean recording;
    private float meanVolume;
    /**
     * Turns true in onPrepared and false on completion, on an IOException or in finishPlayback;
     * NOT_PLAY_WHEN_PLAYING checks it.
     */
    private volatile boolean playing;
    /**
     * Callback of the music request in progress, told onInterrupted when finishPlayback cuts it
     * short.
     */
    private PlayCallback currentCallback;
    public class PlayRequest {
        public String path;
        public PlayCallback callback;
        public boolean loop;
        public PlayRequest(String path, PlayCallback playCallback, boolean loop) {
            this.path = path;
            this.callback = playCallback;
            this.loop = loop;
        }
    }
    public interface PlayCallback {
        void onInterrupted();
        void onCompleted();
    }
    public enum PlayMode {
        NOT_PLAY_WHEN_PLAYING,//when playing, the new request has no effect
        STOP_PLAYING_AND_THEN_PLAY//when playing, stop it and play the new source
    }

    public static final float DEFAULT_THRESHOLD = 22.5f;

    private AudioController() {
    }

    /**
     * Reads little-endian 16-bit samples and folds values at or above 0x8000 into magnitudes. For
     * example, bytes 0xFE,0xFF give 0xFFFE, which folds to 1. It returns 10*log10(1+average), so
     * an average of 99 gives 20 and silence gives 0.
     */
    private double computeDecibel(byte[] buf) {
        // buf保存了采集到的音频数据，接着要对每bit位的数值做处理
        double vol = 0;
        for (int i = 0; i < buf.length; i += 2) {
            // 每16bit形成一个数值
            int temp = (buf[i] & 0xff) + ((buf[i + 1] & 0xff) << 8);
            // 绝对值
            if (temp >= 0x8000)
                temp = 0xffff - temp;
            vol += Math.abs(temp);
        }
        // 平均振幅
        double avrVol = vol / (buf.length / 2);
        return 10 * Math.log10(1 + avrVol);
    }

    public static AudioController getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each constructing an instance.
            synchronized (Ble.class) {
                if (instance == null)
                    instance = new AudioController();
            }
        }
        return instance;
    }

    private void stopMusic() {
        if (musicPlayer.isPlaying())
            Logger.logDebug(tag, "stop player");
        musicPlayer.stop();
    }

    public float getAverageVolume() {
        return meanVolume;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Plays only while the background volume is above zero, looping at that volume. An empty
     * stream returns "" and leaves the token unchanged; an IOException is printed and a new token
     * is still issued.
     */
    public String playEffect(String stream) {
        //stop playings
        if (effectPlayer.isPlaying()) {
            stopEffect(currentUrl);
        }
        // Reset returns the player to idle so setDataSource is allowed after a stop or an earlier
        // source.
        effectPlayer.reset();
        float bgmVolume = AppSettings.getBgmVolume();
        if (bgmVolume > 0) {
            try {
                if (stream == null || stream.isEmpty()) return "";
                effectPlayer.setDataSource(stream);
                effectPlayer.prepare();
                effectPlayer.setLooping(true);
                effectPlayer.setVolume(bgmVolume, bgmVolume);
                effectPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return currentUrl = DateUtils.currentTimestamp();
    }

    public void playMusic(String path, final PlayCallback callback, PlayMode mode) {
        if (StringUtils.isEmpty(path)) {
            //callback completed
            if (callback != null)
                callback.onCompleted();
            return;
        }
        // The request is dropped silently here, and its callback is not called.
        if (mode == PlayMode.NOT_PLAY_WHEN_PLAYING && playing) return;

        // Must run before currentCallback is replaced, so the interrupt reaches the previous
        // request's callback.
        finishPlayback();
        musicPlayer.reset();

        currentCallback = callback;
        try {
            Logger.logVerbose(tag, "PlayUnitTask" + path);
            musicPlayer.setDataSource(path);

            musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    playing = true;
                    musicPlayer.start();
                }
            });
            musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    // Uses the callback captured for this request rather than the shared field.
                    if (callback != null) {
                        callback.onCompleted();
                    }
                    playing = false;
                }
            });
            // Prepared only now: the prepared event goes to the main thread's looper, which a caller
            // on another thread could otherwise let run before the listeners are set.
            musicPlayer.prepare();
            Logger.logVerbose(tag, "real begin play music");
        } catch (IOException e) {
            // On failure the caller hears onInterrupted instead of onCompleted.
            playing = false;
            e.printStackTrace();
            if (callback != null)
                callback.onInterrupted();
        }
    }

    public void playClick() {
        // Rewinding restarts the sound when clicks come fast, instead of layering a second copy.
        if (clickPlayer.isPlaying()) {
            clickPlayer.seekTo(0);
        }
        clickPlayer.start();
    }

    public void startRecording() {
        // A second call restarts the meter with a fresh recorder.
        if (recording)
            stopRecording();
        final int frequence = 8000;

        final int channelInConfig = AudioFormat.CHANNEL_IN_MONO;

        final int audioBitRate = AudioFormat.ENCODING_PCM_16BIT;
        // Sized to the platform minimum for 8 kHz mono 16-bit PCM; each read fills this one
        // buffer.
        final int bufferSize = AudioRecord.getMinBufferSize(frequence, channelInConfig, audioBitRate);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequence, channelInConfig, audioBitRate, bufferSize);

        final byte[] buffer = new byte[bufferSize];

        audioRecord.startRecording();
        // The worker keeps its own reference: stopRecording nulls the field while it may still read.
        final AudioRecord record = audioRecord;

        // Set before the thread starts so the loop's first check sees true.
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only frames above 20 dB count. Readings of 30, 10 and 40 give a count of 2 and a
                // mean of 35.
                float meanVolume = 0;
                int stayCount = 0;
                while (recording) {
                    record.read(buffer, 0, bufferSize);
                    double v = computeDecibel(buffer);
                    if (v > 20) {
                        meanVolume += v;
                        stayCount++;
                        Logger.logVerbose(tag, "分贝值:" + v);
                    }
                    // Published after every read so callers see the running mean; it stays 0 until
                    // a frame passes the threshold.
                    AudioController.this.meanVolume = stayCount > 0 ? meanVolume / stayCount : 0;
                }
                Logger.logVerbose(tag, "mean volume" + AudioController.this.meanVolume);
            }
        }).start();
    }

    /**
     * Does nothing unless music is playing. The callback is cleared so it cannot be told twice.
     */
    public void finishPlayback() {
        if (!playing) return;
        stopMusic();
        playing = false;
        if (currentCallback != null) {
            currentCallback.onInterrupted();
        }
        currentCallback = null;
    }

    public void stopEffect(String url) {
        // A stale token from an earlier effect leaves a newer effect playing.
        if (!TextUtils.equals(url, currentUrl)) {
            return;
        }
        if (effectPlayer.isPlaying()) {
            effectPlayer.stop();
        }
    }

    public void stopRecording() {
        if (!recording) return;
        // Clearing the flag ends the worker loop after its current read.
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
