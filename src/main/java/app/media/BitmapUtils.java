/*
 * Decodes images from files, assets and resources at reduced size, and scales, rasterizes and
 * saves bitmaps. The file and resource decoders first run a bounds-only decode. They then pass
 * those bounds and a target size to computeOptions, which picks a power-of-two inSampleSize
 * through calculateInSampleSize and sets density fields so the decoder scales the rest of the way.
 * decodeImage chooses between the file path and the asset path by inspecting the path string.
 * saveBitmap writes a PNG and then recycles the bitmap it was given.
 */
package app.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtils {
    public static final String TAG = "c.e.a.u.c";

    public static final float SMALL_SCALE_RATIO = 0.5f;
    public static final float LARGE_SCALE_RATIO = 0.8f;

    /**
     * Reads outWidth and outHeight, which a prior bounds-only decode must have filled, and returns
     * 1 or a power of two. Doubling stops once the next factor would bring either halved side to
     * or below its target, so the sampled image stays above the target on both axes. Example:
     * 4000x3000 with target 500x500 has halves 2000x1500; 1500>500 gives 2, 750>500 gives 4, and
     * 375 stops the loop, so it returns 4 and the decoded size is 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int targetWidth,
                                            int targetHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Bounds already within the target skip the loop and keep 1.
        if (height > targetHeight || width > targetWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > targetHeight && (halfWidth / inSampleSize) > targetWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Fits the bitmap inside w by h while keeping its aspect ratio, by applying the smaller axis
     * ratio to both axes; note that h comes before w. Example: 800x600 into w=400, h=400 gives
     * min(0.5, 0.667)=0.5, so the result is 400x300. The scale can exceed 1 and enlarge the image.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, boolean autoRecycle, int h, int w) {
        int curWidth = bitmap.getWidth();
        int curHeight = bitmap.getHeight();
        float scale = Math.min((float) w / curWidth, (float) h / curHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // filter=true smooths the resampled pixels.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, curWidth, curHeight, matrix, true);
        // After recycling, the caller must stop using the source bitmap.
        if (autoRecycle) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The target on each axis is the smaller of a fraction of the display and a fraction of the
     * image itself. Example: a 1080x1920 display with windowRatio 0.5 gives 540x960, and a
     * 4000x3000 image with imageRatio 0.8 gives 3200x2400, so the target is 540x960.
     */
    public static Bitmap decodeScaledFile(Context context, String filePath, float windowRatio, float imageRatio) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        int windowWidth = (int) (wm.getDefaultDisplay().getWidth() * windowRatio);
        int windowHeight = (int) (wm.getDefaultDisplay().getHeight() * windowRatio);
        int imgWidth = (int) (options.outWidth * imageRatio);
        int imgHeight = (int) (options.outHeight * imageRatio);
        return BitmapFactory.decodeFile(filePath,
                computeOptions(context, options, Math.min(windowWidth, imgWidth), Math.min(windowHeight, imgHeight)));
    }

    /**
     * Loads a resource bitmap scaled to the target size.
     */
    private static Bitmap decodeScaledResource(
            Context context, int resourceId, int targetWidth, int targetHeight) {
        // Uses the same two-pass decode as the file methods; the first pass reads only bounds.
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resourceId, decodeOptions);

        // computeOptions mutates and returns decodeOptions itself, clearing inJustDecodeBounds so
        // that the second call decodes pixels.
        final BitmapFactory.Options scaledOptions = computeOptions(context, decodeOptions, targetWidth, targetHeight);

        return BitmapFactory.decodeResource(context.getResources(), resourceId, scaledOptions);
    }

    /**
     * Targets only imageRatio of the image's own size and ignores the display. Example: 2000x1000
     * at 0.5 targets 1000x500; the half side 500 is not above 500, so the sample size is 1, and a
     * density scale of 2 halves the image.
     */
    public static Bitmap decodeFileScaled(Context context, String filePath, float imageRatio) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        return BitmapFactory.decodeFile(filePath,
                computeOptions(context, options, (int) (options.outWidth * imageRatio), (int) (options.outHeight * imageRatio)));
    }

    /**
     * Resolves the drawable once to learn its type. A bitmap drawable is decoded again from the
     * resource at its natural size, a vector drawable is rasterized at its intrinsic size, and any
     * other type throws IllegalArgumentException.
     */
    public static Bitmap decodeDrawable(final Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        } else if (drawable instanceof VectorDrawable) {
            bitmap = vectorToBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }

        return bitmap;
    }

    /**
     * Draws the vector at its intrinsic pixel size onto a new ARGB_8888 bitmap, which keeps the
     * alpha channel.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Bitmap vectorToBitmap(VectorDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Setting bounds to the whole canvas makes the vector fill the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Decodes in one pass without reading bounds first. The fresh Options still has 0x0 bounds, so
     * computeOptions yields a sample size of 1 and an inDensity of 0, which leaves the asset at
     * full size in RGB_565. A missing asset or a read error is printed and null is returned.
     */
    public static Bitmap decodeAsset(Context context, String assetPath) {
        Bitmap b = null;
        try {
            AssetManager assetManager = context.getAssets();
            BitmapFactory.Options options = computeOptions(context, new BitmapFactory.Options(), 10, 10);
            InputStream in = assetManager.open(assetPath);
            try {
                b = BitmapFactory.decodeStream(in, null, options);
            } finally {
                // Closing in finally releases the stream even if decoding throws.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }
    /**
     * Returns null for a missing file instead of letting the decode run.
     */
    private static Bitmap decodeSdFile(String filePath, Context context, float windowRatio, float imageRatio) {
        File f = new File(filePath);
        if (f.exists()) {
            return decodeScaledFile(context, filePath, windowRatio, imageRatio);
        }
        return null;
    }

    /**
     * A path that contains the external storage root or FILES_DIR anywhere in it is decoded as a
     * file using both ratios. Any other path is treated as an asset name, and the ratios are
     * ignored. filePath must be non-null.
     */
    public static Bitmap decodeImage(String filePath, Context context, float windowRatio, float imageRatio) {
        if (filePath.contains(Environment.getExternalStorageDirectory().toString()) || filePath.contains(AppConstants.StringKeys.FILES_DIR)) { //load from file
            return decodeSdFile(filePath, context, windowRatio, imageRatio);
        } else {    // load from assets
            return decodeAsset(context, filePath);
        }
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Mutates and returns the given options for a pixel decode, so options must hold bounds from a
     * bounds-only decode, and both targets should be positive. Sampling shrinks the image by a
     * power of two, and the density ratio applies the remaining scale by the larger axis ratio, so
     * the result fits inside the target.
     */
    public static BitmapFactory.Options computeOptions(Context context, BitmapFactory.Options options, int targetWidth, int targetHeight) {
        final int targetDensity = context.getResources().getDisplayMetrics().densityDpi;
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, targetWidth, targetHeight);
        double sx = options.outWidth / (double) targetWidth;
        double sy = options.outHeight / (double) targetHeight;
        // The larger ratio wins so that both sides fit, which makes this a fit rather than a fill.
        double scale = sx > sy ? sx : sy;
        options.inScaled = true;
        // Dividing by inSampleSize accounts for the shrinking that sampling already did. Example:
        // 4000x3000 to 540x960 gives sample 2 and scale 7.407; at 480 dpi, inDensity is 1777, and
        // the sampled 2000x1500 times 480/1777 is about 540x405.
        options.inDensity = (int)(targetDensity * scale / options.inSampleSize);
        options.inTargetDensity = targetDensity;
        options.inJustDecodeBounds = false;
        // RGB_565 uses two bytes per pixel and has no alpha, so transparent areas are not
        // preserved.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

    /**
     * Appends .png unless the name already contains it anywhere. A quality outside 1 to 100 falls
     * back to 80, although PNG is lossless and ignores quality. Returns the file, or null on any
     * exception.
     */
    public static File saveBitmap(String dirPath, String fileName, int quality, Bitmap bmp) {
        File f = null;
        if (!fileName.contains(".png")) {
            fileName += ".png";
        }
        try {
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            f = new File(dirPath, fileName);
            // An existing file is deleted; FileOutputStream below creates the file again in either
            // case.
            if (f.exists()) {
                f.delete();
            } else {
                f.createNewFile();
            }

            FileOutputStream fOut = new FileOutputStream(f);
            try {
                if (quality >=1 && quality <= 100) {
                    bmp.compress(Bitmap.CompressFormat.PNG, quality, fOut);
                } else {
                    bmp.compress(Bitmap.CompressFormat.PNG, 80, fOut);
                }
            } finally {
                fOut.close();
            }
            // The caller's bitmap is recycled only after a successful write and must not be used
            // afterwards.
            bmp.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }

        return f;
    }
}
