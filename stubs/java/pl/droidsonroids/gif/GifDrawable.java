// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose decoder is native code for Android devices only: holds only the members this app calls.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Animated GIF drawable, decoded in Java (Glide's GIF decoder); it starts playing when created and
 * loops the given number of times (0 = forever).
 */
public class GifDrawable extends Drawable {

    private final StandardGifDecoder decoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    /**
     * Starts at 0, so this stub loops forever until setLoopCount is called; the library's
     * GifDrawable instead starts with the loop count stored in the GIF file itself.
     */
    private int loopCount;
    private int loops;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1 && loopCount > 0 && ++loops >= loopCount) {
                playing = false;
                return;
            }
            decoder.advance();
            frame = decoder.getNextFrame();
            invalidateSelf();
            handler.postDelayed(this, Math.max(decoder.getNextDelay(), 10));
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        this(read(res.openRawResource(id)));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        decoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            public void release(Bitmap bitmap) {
            }

            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            public void release(byte[] bytes) {
            }

            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            public void release(int[] array) {
            }
        });
        if (!isGif(bytes) || decoder.read(bytes) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("Not a GIF");
        }
        decoder.advance();
        frame = decoder.getNextFrame();
        start();
    }

    static boolean isGif(byte[] bytes) {
        return bytes.length > 6 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
    }

    static byte[] read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Loops to play before stopping; 0 plays forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        loops = 0;
    }

    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        handler.postDelayed(next, Math.max(decoder.getNextDelay(), 10));
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Length of one loop in milliseconds. */
    public int getDuration() {
        int sum = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            sum += decoder.getDelay(i);
        }
        return sum;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
