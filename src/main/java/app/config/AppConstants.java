package app.config;

import com.evretec.playimageclient.MyApplication;

import java.io.File;

/**
 * App-wide constants: the folders under the app's files dir where downloads and pictures are kept,
 * and the unit drawable names.
 */
public class AppConstants {

    public static class StringKeys {
        /**
         * The app's files dir; BitmapUtils reads paths containing it as files.
         */
        public static final String FILES_DIR = MyApplication.getInstance().getFilesDir().getAbsolutePath();
        public static final String TEMP_DIR = FILES_DIR + File.separator + "tempFiles";
        public static final String WORDS_DIR = FILES_DIR + File.separator + "words";
        public static final String APK_DIR = FILES_DIR + File.separator + "apk";
        public static final String DUCK_APK_DIR = FILES_DIR + File.separator + "duckApk";
        public static final String SKETCH_PHOTO_DIR = FILES_DIR + File.separator + "sketchPhotos";
        /**
         * Drawable names of unit pictures; the first is the placeholder shown before a unit loads.
         */
        public static final String[] ANIMATOR_NAMES = {"default_animator"};
    }
}
