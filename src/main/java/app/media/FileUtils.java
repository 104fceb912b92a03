/*
 * Creates, locates, lists, copies and downloads files. Cache locations come from getDiskCacheDir,
 * which prefers the external app cache when storage is mounted and write permission is granted,
 * and otherwise falls back to internal paths; createImageFile, getCacheDirectory and
 * getSubDirectory build on it. Copies and downloads stream through a fixed buffer and close their
 * streams in finally blocks with closeQuietly. The download methods turn I/O failures into
 * ApiException, while the other methods mostly print or log exceptions and continue.
 */
package app.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;

import app.config.AppConstants;

import com.evretec.playimageclient.network.entity.ApiException;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {
    private static final String TAG = "e";
    private static final String IMAGE_FILE_PREFIX = "IMG_";
    private static final String JPG_EXTENSION = ".jpg";
    private static final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Copies byte for byte through a 1 KB buffer and replaces any existing target. An IOException
     * is printed and swallowed, so the method returns normally whether or not the copy succeeded.
     */
    public static void copyFile(String srcFileName, String targetFileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try  {
            File wavFile = new File (targetFileName);
            // Creating the target path as directories also creates any missing parents; the target
            // itself is removed below so that it can be opened as a file.
            if(!wavFile.mkdirs()) {
                Logger.logDebug(TAG, "wavFile Directory not created");
            }
            if (wavFile.exists()) {
                wavFile.delete();
            }
            inputStream = new FileInputStream(srcFileName);
            outputStream = new FileOutputStream(targetFileName);
            byte[] buffer = new byte[1024];
            int length = inputStream.read(buffer);
            // The loop ends at end of stream, when read returns -1.
            while (length >0){
                outputStream.write(buffer, 0, length);
                length = inputStream.read(buffer);
            }

            // Closing here and again in finally is harmless; closeQuietly covers the paths where
            // an exception skips these lines.
            outputStream.flush();
            inputStream.close();
            outputStream.close();
        }
        catch(IOException e){
            e.printStackTrace();
        }
        finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Creates an empty IMG_*.jpg with a unique name. It uses public DCIM, then DCIM/Camera when
     * DCIM is missing, then the disk cache directory when neither exists or storage is not
     * mounted. createTempFile throws IOException if the directory cannot be written.
     */
    public static File createImageFile(Context context) throws IOException {
        File storageDir;

        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!storageDir.exists()) {
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!storageDir.exists()) {
                    storageDir = getDiskCacheDir(context, true);
                }
            }
        } else {
            storageDir = getDiskCacheDir(context, true);
        }
        return File.createTempFile(IMAGE_FILE_PREFIX, JPG_EXTENSION, storageDir);
    }

    /**
     * Returns a new empty file in TEMP_DIR, deleting and recreating any file of the same name.
     */
    public static File createFileInDir(Context context, String fileName) throws IOException {
        File storageDir = new File(AppConstants.StringKeys.TEMP_DIR);
        if (!storageDir.exists()) {
            boolean notCreate = storageDir.mkdirs();
            // The logged value is the mkdirs result, which is true when the directory was created.
            Logger.logVerbose(TAG, "not exists" + notCreate);
        }
        File file = new File(storageDir.getAbsolutePath(), fileName);
        if(file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    public static boolean fileExists(String filePath) {
        File f = new File(filePath);
        return f.exists();
    }

    public static File getCacheDirectory(Context context) {
        return getDiskCacheDir(context, true);
    }

    /**
     * Tries three locations in order and never returns null. First comes the external
     * Android/data/<package>/cache directory, when preferExternal is set, storage is mounted and
     * write permission is held. Next comes Context.getCacheDir(), and last a fixed /data/data
     * path.
     */
    public static File getDiskCacheDir(Context context, boolean preferExternal) {
        String externalStorageState = "";
        try {
            // If either error is thrown, the state stays empty and fails the mounted check below.
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
        }
        File appCacheDir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasWritePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Returns null when the directory cannot be created, so the caller falls back to internal
     * storage. A newly created directory gets a .nomedia file, which keeps the media scanner out
     * of it; failure to create that file is ignored.
     */
    private static File getExternalCacheDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException ignored) {
            }
        }
        return appCacheDir;
    }

    /**
     * Lists the non-hidden entries of path whose extension appears in exts. Directories come
     * first, and only when withDir is set, followed by files; each group is sorted by name
     * ignoring case. If path cannot be listed, the external storage root is listed instead. The
     * result is never null and is empty when nothing matches.
     */
    public static List<File> listFilesByExtension(String path, boolean withDir, final String[] exts) {
        final String availableExts = String.join(", ", exts);
        List<File> files = new ArrayList<>();
        FileFilter filter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                // A name with no dot is tested whole, because lastIndexOf returns -1 and the
                // substring then starts at 0.
                String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                return file.isDirectory() || availableExts.contains(extension);
            }
        };
        File[] myFiles = new File(path).listFiles(filter);
        if (myFiles == null) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
            myFiles = new File(path).listFiles(filter);
        }

        if (myFiles != null && myFiles.length > 0) {
            List<File> myDirectories = new ArrayList<>();
            List<File> myFilesExcludeDir = new ArrayList<>();
            for(File f: myFiles) {
                if (f.isFile()) {
                    if(!f.getName().startsWith(".")) {
                        myFilesExcludeDir.add(f);
                    }
                } else {    // not file, should be directory
                    if(!f.getName().startsWith(".")) {
                        myDirectories.add(f);
                    }
                }
            }

            Collections.sort(myDirectories, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });

            Collections.sort(myFilesExcludeDir, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });

            if (withDir) {
                files.addAll(myDirectories);
            }
            files.addAll(myFilesExcludeDir);
        }

        return files;

    }

    /**
     * Returns the text after the last slash; for example, a/b/c.png gives c.png. Null input or a
     * path without a slash gives null, and a path ending in a slash gives an empty string.
     */
    public static String getFileName(String filePath) {
        if (filePath == null) return null;
        int lastSlash = filePath.lastIndexOf("/");
        if (lastSlash != -1) {
            return filePath.substring(lastSlash + 1);
        }
        return null;
    }

    /**
     * Creates a one-level child named productId under the cache directory. If mkdir fails, the
     * cache directory itself is returned, so files then land in the parent.
     */
    public static File getSubDirectory(Context context, String productId) {
        File parent = FileUtils.getCacheDirectory(context);
        File child = new File(parent, productId);
        if (!child.exists()) {
            if (!child.mkdir()) {
                child = parent;
            }
        }
        return child;
    }

    /**
     * Inserts the current timestamp before every dot; for example, IMG.png becomes
     * IMG<timestamp>.png. Because String.replace swaps all dots, a.b.png gets the stamp twice. A
     * name with no dot is returned unchanged.
     */
    public static String appendTimestamp(String imageName) {
        if (imageName != null) {
            String ts = DateUtils.currentTimestamp();
            String append = ts + ".";
            return imageName.replace(".", append);
        }
        return null;
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE for this process or for the binder caller currently being
     * served.
     */
    private static boolean hasWritePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Closes without throwing: a null argument is skipped and IOException is discarded, so it can
     * run in finally blocks.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Creates only the last path element, so missing parents leave it uncreated; the File is
     * returned whether or not it exists.
     */
    private File ensureDirectory(String path) {
        File dir = null;
        try {
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
            Logger.logDebug(TAG, e.getMessage());
            e.printStackTrace();
        }

        return dir;
    }

    /**
     * Reads the asset with the default charset. readLine drops line separators, so lines are
     * joined without newlines. On error, the text read so far is returned, which may be empty.
     */
    public static String readAssetAsString(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            Resources res = context.getResources();
            InputStream in = res.getAssets().open(fileName);
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(isr);
            try {
                String line = null;
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
            } finally {
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    public static String buildFilePath(String folderName, String fileUrl) {
        if (StringUtils.isEmpty(fileUrl)) return null;
        // Takes the text after the last backslash as the name, so dir\a.jpg gives a.jpg. With no
        // backslash, lastIndexOf gives -1 and the whole string is used, including any slashes,
        // which File treats as subdirectories.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("\\") + 1);
        return new File(folderName, fileName).getAbsolutePath();
    }

    /**
     * Streams inputStream into saveDir/fileName in 2 KB chunks, overwriting existing content, and
     * returns the absolute path. It takes ownership of inputStream and closes it.
     * FileNotFoundException and other IOExceptions become unchecked ApiException.
     */
    public static String downloadToFile(InputStream inputStream, String fileName, String saveDir) {
        Logger.logDebug(TAG, "begin download data");
        String realFilePath = null;
        try {
            File file = new File(saveDir);
            if (!file.exists()) {
                file.mkdirs();

            }
            file = new File(file, fileName);
            if (!file.exists()) {
                try {
                    // A createNewFile failure is only printed; the FileOutputStream below then
                    // fails with FileNotFoundException.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                int read = 0;
                byte[] bytes = new byte[2048];
                while ((read = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, read);
                }
                inputStream.close();
                fileOutputStream.close();
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fileOutputStream);
            }

            realFilePath = file.getAbsolutePath();

        } catch (FileNotFoundException e) {
            closeQuietly(inputStream);
            throw new ApiException("FileNotFoundException");
        } catch (IOException e) {
            throw new ApiException("IOException");

        }
        Logger.logDebug(TAG, "end download data");
        return realFilePath;
    }


    // 带进度的文件
    public static String downloadWithProgress(InputStream inputStream, String fileName, String saveDir, long total, ProgressListener listener) {

        // Performs the same copy as downloadToFile with a 1 KB buffer, reporting a percentage to
        // listener after every chunk written.
        String realFilePath = null;
        try {
            File file = new File(saveDir);
            if (!file.exists()) {
                file.mkdirs();

            }
            file = new File(file, fileName);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                int read = 0;
                long progress = 0L;
                byte[] bytes = new byte[1024];
                while ((read = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, read);
                    progress+=read;
                    if(listener!=null) {
                        // The percentage uses long arithmetic before the int cast: 512 of 2048
                        // bytes gives 51200/2048=25. total must be positive, because zero throws
                        // ArithmeticException, and a total smaller than the stream gives values
                        // above 100.
                        int iProgress = (int) (progress*100/total);
                        listener.onProgress(iProgress);
                    }
                }
                inputStream.close();
                fileOutputStream.close();
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fileOutputStream);
            }

            realFilePath = file.getAbsolutePath();

        } catch (FileNotFoundException e) {
            closeQuietly(inputStream);
            throw new ApiException("FileNotFoundException");
        } catch (IOException e) {
            throw new ApiException("IOException");

        }
        return realFilePath;
    }

    //进度回调接口
    public interface ProgressListener{
        /**
         * Called on the copying thread with the percentage computed after each chunk.
         */
        void onProgress(int progress);
    }
}
