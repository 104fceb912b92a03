/*
 * Fetches units, word and sound files, app packages, app config and per-user records through
 * UnitApi, writes them into the local repositories, and stores the files they point to under app
 * directories. Most sync and download methods build one RxJava chain with the same shape: a
 * request on the io scheduler, then a loop that saves or merges rows and collects server paths
 * whose local file is missing, then one getUnitFile request per path. For each of those requests,
 * parseFileName turns the Content-Disposition header into the name used on disk. Callback2 results
 * and DownloadListener failures reach the caller on the main thread. The single shared instance
 * keeps two counters that downloadUnitPackage resets and advances and getProgress reads. When that
 * package download completes, it starts downloadResource with the same batch timestamp to fetch
 * the remaining media of the units it saved.
 */
package app.network.service;

import app.api.UnitApi;
import app.config.AppConstants;
import app.db.entity.Address;
import app.db.entity.Category;
import app.db.entity.Music;
import app.db.entity.PathActionItem;
import app.db.entity.SvgPath;
import app.db.entity.Unit;
import app.db.entity.UnitApp;
import app.db.entity.UnitBuyProduct;
import app.db.entity.UnitPackageActivation;
import app.db.entity.UnitStudyWord;
import app.db.entity.UnitUserPlay;
import app.db.entity.UserLogin;
import app.db.entity.WordEntity;
import app.media.DateUtils;
import app.media.FileUtils;
import app.media.Logger;
import app.media.StringUtils;
import app.repository.AddressRepository;
import app.repository.CategoryRepository;
import app.repository.ConfigRepository;
import app.repository.ItemRepository;
import app.repository.ProductRepository;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.TemplateRepository;
import app.repository.UnitRepository;
import app.repository.UserPlayRepository;
import app.repository.WordRepository;
import app.sync.callback.Callback2;

import com.evretec.playimageclient.network.entity.unit.GetUnitResponseDto;
import com.evretec.playimageclient.network.entity.unit.PathActionItemDto;
import com.evretec.playimageclient.network.entity.unit.UnitProductDto;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Downloads units, resources and app packages from the server, stores them locally
 * and tracks the download progress.
 */
public class UnitDownloader {
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String LOG_TAG = "g";

    /**
     * Service object built once in the constructor and shared by every method; all file bodies in
     * the class, whether packages, unit media, words or sound effects, are streamed through its
     * getUnitFile call.
     */
    private final UnitApi api;
    /**
     * Number of show pictures queued by the latest downloadUnitPackage call. It is set on the io
     * thread once that list is built, and it is a float so that getProgress divides without
     * integer truncation.
     */
    private float totalItemCount = 0;
    /**
     * Pictures finished in that same call, advanced once per onNext on the main thread. Both
     * counters belong to the shared instance, so starting another downloadUnitPackage resets
     * progress for every reader.
     */
    private float nowDownloadItem = 0;

    /**
     * Private constructor to prevent instantiation outside of singleton
     */
    private UnitDownloader() {
        // Runs once, when InstanceHolder is first initialised, so ApiClient.getInstance must
        // already be usable the first time anyone calls getInstance.
        this.api = ApiClient.getInstance().createService(UnitApi.class);
    }

    /**
     * Interface for download progress reporting
     */
    public interface DownloadListener {
        void onStart();
        /**
         * onProgress and onSuccess are invoked from the io thread inside the download step, while
         * onFailure comes from the subscriber after observeOn and so runs on the main thread. UI
         * work in the first two needs its own hand-off to the main thread.
         */
        void onProgress(int progress);
        /**
         * Receives the path returned by FileUtils.downloadWithProgress, and only after the whole
         * body has been written to it.
         */
        void onSuccess(String filePath);
        void onFailure(String errorMessage);
    }

    /**
     * Singleton instance using holder pattern for thread safety
     */
    public static class InstanceHolder {
        /**
         * Built when the JVM initialises InstanceHolder, which happens on first access. Class
         * initialisation runs once, so every caller shares this object, its service and its
         * progress counters.
         */
        private static final UnitDownloader INSTANCE = new UnitDownloader();

        private InstanceHolder() {
        }

        public static UnitDownloader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Delegates to the holder, which defers construction until this first call.
     */
    public static UnitDownloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Builds authorization header for API requests
     */
    private String buildAuthHeader(int userId) {
        // The token comes from ApiClient for this user id; the log line carries only the id, not
        // the token.
        String token = ApiClient.getInstance().getToken(userId);
        Logger.logVerbose(LOG_TAG, "token built for user " + userId);
        // The header value is the lowercase scheme word, one space and the token, so a token abc
        // gives bearer abc.
        return "bearer " + token;
    }

    /**
     * Downloads an APK file with progress monitoring
     *
     * @param url       URL identifier for the APK
     * @param listener  Download progress callback
     */
    public void downloadApk(String url, DownloadListener listener) {
        // url is the server-side path of the package, and every progress and success callback in
        // this chain runs on the io thread. They are called inside map, which comes before observeOn.
        Observable.just(url)
                .flatMap(apkPath -> api.getUnitFile(apkPath)
                        .map(response -> {
                            // parseFileName throws when the header has no ';' part. That error
                            // ends in onError, which prints it and passes it to the listener's
                            // onFailure.
                            String filename = parseFileName(response.headers().get("Content-Disposition"));

                            // Streams the body into a file named from the header under
                            // DUCK_APK_DIR, using contentLength as the total that progress is
                            // measured against; the returned path is what onSuccess receives.
                            String savedPath =  FileUtils.downloadWithProgress(
                                    response.body().byteStream(),
                                    filename,
                                    AppConstants.StringKeys.DUCK_APK_DIR,
                                    response.body().contentLength(),
                                    progress -> {
                                        // The null checks let a caller pass no listener and still
                                        // have the file downloaded and saved.
                                        if (listener != null) {
                                            listener.onProgress(progress);
                                        }
                                    });
                            if (listener != null) {
                                listener.onSuccess(savedPath);
                            }
                            // The emitted value is never read: onNext below ignores it and
                            // completion makes no listener call, so onSuccess is the only success
                            // signal a caller gets.
                            return true;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures and file-write failures reach this handler too, after
                        // the switch to the main thread.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                    }
                });
    }


    /**
     * Loads configuration data from server and handles version comparison
     *
     * @param callback Callback for syncing operation
     */
    public void loadConfig(Callback2<UnitApp> callback) {
        // The config is requested without an auth header. It is passed through
        // ApiClient.ResultUnwrapper before the comparison below.
        api.getUnitApp()
                .map(new ApiClient.ResultUnwrapper<>())
                .map(app -> {
                    UnitApp oldApp = ConfigRepository.getInstance().getUnitApp();
                    // The stored record is replaced when there is none, or when the version code,
                    // file path or forced flag differs. A change on the server in any other field
                    // alone does not cause a save.
                    if(oldApp==null ||
                            oldApp.getVersionCode()!=app.getVersionCode() ||
                            !oldApp.getFilePath().equals(app.getFilePath()) ||
                            oldApp.isForced()!=app.isForced()){
                        // A changed record is saved as the server sent it; localFilePath and
                        // hasDownloadedFile from the old record are not copied onto it here.
                        ConfigRepository.getInstance().save(app);
                    }else{
                        // Returning the stored object keeps whatever local fields it holds, such
                        // as the localFilePath and hasDownloadedFile that downloadPackage sets,
                        // instead of handing back the server copy.
                        return oldApp;
                    }
                    return app;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UnitApp>() {

                    @Override
                    public void onNext(UnitApp unitApp) {
                        if(callback!=null){
                            // The caller receives the record chosen above on the main thread, and
                            // onComplete follows through the next handler.
                            callback.onNext(unitApp);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(callback!=null){
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callback!=null){
                            callback.onError(e);
                        }
                    }
                });
    }


    /**
     * Downloads an APK file with progress monitoring
     */
    public void downloadPackage(UnitApp request, DownloadListener listener) {
        // Only the file path is taken from request. The request object itself is never changed;
        // the downloaded location is written to the copy held by ConfigRepository instead.
        Observable.just(request.getFilePath())
                .flatMap(apkPath -> api.getUnitFile(apkPath)
                        .map(response -> {
                            String filename = parseFileName(response.headers().get("Content-Disposition"));

                            // Same progress streaming as downloadApk, but into APK_DIR, so the two
                            // kinds of package end up in different directories.
                            String savedPath =  FileUtils.downloadWithProgress(
                                    response.body().byteStream(),
                                    filename,
                                    AppConstants.StringKeys.APK_DIR,
                                    response.body().contentLength(),
                                    progress -> {
                                        if (listener != null) {
                                            listener.onProgress(progress);
                                        }
                                    });
                            // The stored record is read again after the download, so the path and
                            // flag are set on the current copy. If nothing is stored, the file is
                            // still kept, but no record notes where it went.
                            UnitApp cachedRequest = ConfigRepository.getInstance().getUnitApp();
                            if(cachedRequest!=null) {
                                cachedRequest.setLocalFilePath(savedPath);
                                cachedRequest.setHasDownloadedFile(true);
                                ConfigRepository.getInstance().update(cachedRequest);
                            }
                            // onSuccess fires only after the repository update, so a listener that
                            // reads ConfigRepository at that point already sees the new local path
                            // and the downloaded flag.
                            if (listener != null) {
                                listener.onSuccess(savedPath);
                            }
                            return true;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Optional: handle completion
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure during the request or the write happens before the repository
                        // update, so the stored hasDownloadedFile and localFilePath keep their
                        // earlier values.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Optional: handle next if needed
                    }
                });
    }


    /**
     * Downloads addresses and handles merging with local database
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void syncAddresses(int userId, String updateTime, Callback2<Boolean> callback) {
        // Starting from just(userId) defers the request until subscription, which happens on the
        // io scheduler; the lambda ignores id and uses userId, which holds the same value.
        Observable.just(userId)
                .flatMap(id -> api.getAddresses(userId,updateTime,buildAuthHeader(userId)))
                .map(new ApiClient.ResultUnwrapper<>())
                .doOnNext(serverAddresses -> {
                    // doOnNext passes the list on unchanged. Rows are written one at a time, so an
                    // exception part way through leaves the earlier rows stored and ends in
                    // callback.onError.
                    for (Address serverAddress : serverAddresses) {
                        // The local match key is the user id and address code taken from each
                        // server row, not the userId argument of this method.
                        Address localAddress = AddressRepository.getInstance().getAddressByCode(serverAddress.getUserId(), serverAddress.getAddressCode());
                        if (localAddress != null) {
                            // Update existing address
                            serverAddress.setId(localAddress.getId());
                            // The local id copied just above makes this update overwrite the
                            // matched row instead of adding a second one; every other field comes
                            // from the server.
                            AddressRepository.getInstance().update(serverAddress);
                        } else {
                            // Save new address
                            AddressRepository.getInstance().save(serverAddress);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Address>>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            // Success is reported only through onComplete; this method never calls
                            // the callback's onNext.
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<Address> addresses) {

                    }
                });
    }

    /**
     * Downloads categories updated after server timestamp
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void syncCategories(int userId, String updateTime, Callback2<Boolean> callback) {
        // The request carries only updateTime and no auth header; every returned category is
        // merged below.
        Observable.just(userId)
                .flatMap(id -> api.getNewerCategories(updateTime))
                .map(new ApiClient.ResultUnwrapper<>())
                .map(serverCategories -> {
                    for (Category serverCategory : serverCategories) {
                        // Categories match on code alone, with no user scoping, so one local row
                        // per code is updated.
                        Category localCategory = CategoryRepository.getInstance().findByCode(serverCategory.getCode());
                        if (localCategory != null) {
                            // Update existing category
                            serverCategory.setId(localCategory.getId());
                            // The copied local id makes this replace the existing row rather than
                            // insert a duplicate.
                            CategoryRepository.getInstance().update(serverCategory);
                        } else {
                            // Save new category
                            CategoryRepository.getInstance().save(serverCategory);
                        }
                    }
                    // map turns the processed list into a single true, which the empty onNext
                    // below discards.
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Operation succeeded
                    }
                });
    }

    /**
     * Downloads sound effects and their files
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void syncSoundEffects(int userId, String updateTime, Callback2<Boolean> callback) {
        Observable.just(userId)
                .flatMap(id -> api.getNewerMusics(updateTime))
                .map(new ApiClient.ResultUnwrapper<>())
                .flatMap(serverMusics -> {
                    List<String> musicFilePaths = new ArrayList<>();

                    for (Music serverMusic : serverMusics) {
                        // Lookup uses type plus code and runs before the file path is rewritten,
                        // so matching never depends on the path.
                        Music localMusic = ItemRepository.getInstance().findMusic(
                                serverMusic.getType(), serverMusic.getCode());

                        // The server-relative path is kept aside because it is what getUnitFile is
                        // asked for, while the stored row gets the TEMP_DIR path built next.
                        String rawFilePath = serverMusic.getFilePath();
                        // An empty server path stays empty, which also makes the download check
                        // below skip this row.
                        if (!StringUtils.isEmpty(rawFilePath)) {
                            // Store local path in database
                            serverMusic.setFilePath(FileUtils.buildFilePath(
                                    AppConstants.StringKeys.TEMP_DIR, rawFilePath));
                        }

                        // Check if file needs downloading
                        if (!StringUtils.isEmpty(serverMusic.getFilePath()) &&
                                !FileUtils.fileExists(serverMusic.getFilePath())) {
                            // Queued only when the local path is non-empty and nothing exists
                            // there yet, so a rerun does not fetch files already on disk.
                            musicFilePaths.add(rawFilePath);
                        }

                        // The stored update time is the device clock at sync time in yyyy-MM-dd
                        // HH:mm:ss form, not a value sent by the server.
                        serverMusic.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));

                        if (localMusic != null) {
                            // Update existing sound effect
                            serverMusic.setId(localMusic.getId());
                            // The local id copied just above makes this overwrite the matched
                            // sound effect row.
                            ItemRepository.getInstance().update(serverMusic);
                        } else {
                            // Save new sound effect
                            ItemRepository.getInstance().save(serverMusic);
                        }
                    }

                    // Every row is written before any file is requested. If a download fails
                    // later, the rows stay saved, and the next sync queues the missing file again
                    // because the disk is checked.
                    return Observable.from(musicFilePaths);
                })
                .flatMap(filePath -> api.getUnitFile(filePath)
                        .map(response -> {
                            // The file name on disk comes from the response header, not from the
                            // requested path, and the body is written into TEMP_DIR.
                            String filename = parseFileName(response.headers().get("Content-Disposition"));

                            FileUtils.downloadToFile(
                                    response.body().byteStream(),
                                    filename,
                                    AppConstants.StringKeys.TEMP_DIR);
                            // One true per written file. An error on any file ends the whole chain
                            // in onError, and no later result is reported.
                            return true;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            // Reached after every queued file is written, or straight after the
                            // rows are saved when nothing was missing.
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Operation succeeded
                    }
                });
    }

    /**
     * Syncs package activations of the user since last update
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void syncPackageActivations(int userId, String updateTime, Callback2<Boolean> callback) {
        // The id emitted by just is the userId argument and serves both as the request parameter
        // and for the auth header.
        Observable.just(userId)
                .flatMap(id -> api.getPackageActivations(id,updateTime,buildAuthHeader(id)))
                .map(new ApiClient.ResultUnwrapper<>())
                .doOnNext(serverActivations -> {
                    for (UnitPackageActivation serverActivation : serverActivations) {
                        // Keyed by the server row's user id and package code.
                        UnitPackageActivation localActivation = TemplateRepository.getInstance().find(
                                serverActivation.getUserId(), serverActivation.getPackageCode());
                        // Insert-only: a row already stored is left as it is, even if the server
                        // copy differs in other fields.
                        if (localActivation != null) {
                            // Already stored locally
                            continue;
                        } else {
                            // Save new activation
                            TemplateRepository.getInstance().save(serverActivation);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<UnitPackageActivation>>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<UnitPackageActivation> activations) {
                        // Operation succeeded
                    }
                });
    }

    /**
     * Downloads unit products and their files
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void downloadUnitProducts(int userId, String updateTime, Callback2<Boolean> callback) {
        Observable.just(userId)
                .flatMap(id -> api.getNewerUnitProducts(updateTime))
                .map(new ApiClient.ResultUnwrapper<>())
                .flatMap(serverProducts -> {
                    List<String> filePaths = new ArrayList<>();

                    for (UnitProductDto serverProduct : serverProducts) {
                        // Save the product and collect the files it needs
                        List<String> productFiles =
                                ProductRepository.getInstance().saveProduct(serverProduct, AppConstants.StringKeys.TEMP_DIR);
                        // Files are gathered across all products before the stream is built, so a
                        // product saved late in the loop still has its files fetched.
                        filePaths.addAll(productFiles);
                    }

                    // Every product is stored before the first file request, so a failed file
                    // leaves the product rows in place.
                    return Observable.from(filePaths);
                })
                .flatMap(filePath -> api.getUnitFile(filePath)
                        .map(response -> {
                            String filename = parseFileName(response.headers().get("Content-Disposition"));

                            FileUtils.downloadToFile(
                                    response.body().byteStream(),
                                    filename,
                                    AppConstants.StringKeys.TEMP_DIR);
                            return true;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (callback != null) {
                            // Unlike most sync methods here, each written file is passed to the
                            // caller as onNext(true); with no files only onComplete arrives.
                            callback.onNext(success);
                        }
                    }
                });
    }

    /**
     * Syncronizes user study words with server
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void syncStudyWords(int userId, String updateTime, Callback2<Boolean> callback) {
        Observable.just(userId)
                .flatMap(id -> api.getUnitStudyWords(userId,updateTime,buildAuthHeader(userId)))
                .map(new ApiClient.ResultUnwrapper<>())
                .doOnNext(serverStudyWords -> {
                    for (UnitStudyWord serverStudyWord : serverStudyWords) {
                        // Match key is the server row's user id and study code.
                        UnitStudyWord localStudyWord = StudyWordRepository.getInstance().getStudyWord(
                                serverStudyWord.getUserId(), serverStudyWord.getStudyCode());
                        // Insert-only like the activations: a study word already stored locally is
                        // never updated from the server copy.
                        if (localStudyWord != null) {
                            // Already stored locally
                            continue;
                        } else {
                            // Save new study word
                            StudyWordRepository.getInstance().insertStudyWords(serverStudyWord);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<UnitStudyWord>>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<UnitStudyWord> studyWords) {
                        // Operation succeeded
                    }
                });
    }

    /**
     * Downloads a single unit with all associated files
     *
     * @param userId     User ID
     * @param unitKey     unit code
     * @param callback   Callback for download progress
     */
    public void downloadUnit(int userId, String unitKey, Callback2<Boolean> callback) {
        // Create timestamp for file naming
        String timestamp =DateUtils.currentTime("yyyyMMddHHmmssSSS");

        // The timestamp is taken once per call and passed to saveUnit, so every row saved for this
        // unit carries the same value.
        Observable.just(unitKey)
                .flatMap(key -> {
                    UserLogin user = Session.getInstance().getUser(userId);
                    if (user == null) {
                        user = new UserLogin();
                    }
                    String authHeader = buildAuthHeader(userId);
                    // The unit is looked up by the key using this user's auth header; the
                    // unwrapped response carries the unit with its path action items and svg
                    // paths.
                    return api.getUnitByUniqueMark(key, authHeader);
                })
                .map(new ApiClient.ResultUnwrapper<>())
                .flatMap(new Func1<GetUnitResponseDto, Observable<String>>() {
                    @Override
                    public Observable<String> call(GetUnitResponseDto serverUnit) {
                        // Save unit and get list of files to download
                        UnitRepository.getInstance().saveUnit(serverUnit,
                                AppConstants.StringKeys.TEMP_DIR,
                                timestamp);

                        // Extract file paths that need downloading
                        List<PathActionItemDto> pathActions = serverUnit.getPathActionItems();
                        // Paths collected here are server-relative. Each is checked on disk
                        // through buildFilePath with TEMP_DIR and queued only when that file is
                        // absent.
                        List<String> filePaths = new ArrayList<>();

                        for (PathActionItemDto serverPathAction : pathActions) {
                            // Items without the download flag are skipped even when they carry a
                            // file path.
                            if (serverPathAction.isNeedDownloadFile()) {
                                String localPath = FileUtils.buildFilePath(
                                        AppConstants.StringKeys.TEMP_DIR,
                                        serverPathAction.getFilePath());

                                // Check using helper method
                                if (!FileUtils.fileExists(localPath)) {
                                    // Duplicates are not filtered, so a path shared by two items
                                    // is requested twice.
                                    filePaths.add(serverPathAction.getFilePath());
                                }
                            }
                        }
                        List<SvgPath> svgPaths = serverUnit.getSvgPaths();
                        // Each svg path can add up to two files, its end gif and its end-stay gif,
                        // each checked independently against TEMP_DIR.
                        for(SvgPath path : svgPaths){
                            if(!StringUtils.isEmpty(path.getEndGifFilePath())){
                                String localPath = FileUtils.buildFilePath(
                                        AppConstants.StringKeys.TEMP_DIR, path.getEndGifFilePath());
                                if (!FileUtils.fileExists(localPath)) {
                                    filePaths.add(path.getEndGifFilePath());
                                }
                            }
                            if(!StringUtils.isEmpty(path.getEndStayGifFilePath())){
                                String localPath = FileUtils.buildFilePath(
                                        AppConstants.StringKeys.TEMP_DIR, path.getEndStayGifFilePath());
                                if (!FileUtils.fileExists(localPath)) {
                                    filePaths.add(path.getEndStayGifFilePath());
                                }
                            }
                        }
                        // Add unit display image and other media if not downloaded
                        if(!StringUtils.isEmpty(serverUnit.getUnit().getShowPicturePath())) {
                            // The unit's own media follow the same rule: a non-empty server path
                            // whose TEMP_DIR location has no file yet.
                            String localPath = FileUtils.buildFilePath(
                                    AppConstants.StringKeys.TEMP_DIR, serverUnit.getUnit().getShowPicturePath());
                            if (!FileUtils.fileExists(localPath)) {
                                filePaths.add(serverUnit.getUnit().getShowPicturePath());
                            }
                        }
                        // Begin gif and background music are checked after the show picture, and
                        // in the same way.
                        if(!StringUtils.isEmpty(serverUnit.getUnit().getBeginGifFilePath())) {
                            String localPath = FileUtils.buildFilePath(
                                    AppConstants.StringKeys.TEMP_DIR, serverUnit.getUnit().getBeginGifFilePath());
                            if (!FileUtils.fileExists(localPath)) {
                                filePaths.add(serverUnit.getUnit().getBeginGifFilePath());
                            }
                        }
                        if(!StringUtils.isEmpty(serverUnit.getUnit().getBGMFilePath())) {
                            String localPath = FileUtils.buildFilePath(
                                    AppConstants.StringKeys.TEMP_DIR, serverUnit.getUnit().getBGMFilePath());
                            if (!FileUtils.fileExists(localPath)) {
                                filePaths.add(serverUnit.getUnit().getBGMFilePath());
                            }
                        }
                        // An empty list makes the next flatMap emit nothing, so the callback gets
                        // onComplete without any onNext.
                        return Observable.from(filePaths);
                    }
                })
                .flatMap(new Func1<String, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(String filePath) {
                        return api.getUnitFile(filePath)
                                .map(response -> {
                                    // The header name, not the requested path, decides where in
                                    // TEMP_DIR the body is written.
                                    String filename = parseFileName(response.headers().get("Content-Disposition"));

                                    FileUtils.downloadToFile(
                                            response.body().byteStream(),
                                            filename,
                                            AppConstants.StringKeys.TEMP_DIR);
                                    return true;
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // One onNext(true) per written file lets the caller count finished files;
                        // the total queued is never reported.
                        if (callback != null) {
                            callback.onNext(success);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the unit request, from saving or from any single file all
                        // end here, and the remaining downloads stop.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * Downloads a unit packages
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for download progress
     */
    public void downloadUnitPackage(int userId, String updateTime, Callback2<Boolean> callback) {
        // Reset counts for progress tracking
        totalItemCount = 0;
        nowDownloadItem = 0;

        // Create timestamp for file naming
        String timestamp = DateUtils.currentTime("yyyyMMddHHmmssSSS");

        // All returned units are saved in one pass under one timestamp, which later lets
        // downloadResource find this batch through getUnitsByBatchNo.
        Observable.just(userId)
                .flatMap(id -> api.getNewerUnits(updateTime))
                .map(new ApiClient.ResultUnwrapper<>())
                .flatMap(serverUnits -> {
                    List<String> mediaPaths = new ArrayList<>();

                    for (GetUnitResponseDto serverUnit : serverUnits) {
                        // Save the unit locally
                        UnitRepository.getInstance().saveUnit(serverUnit,
                                AppConstants.StringKeys.TEMP_DIR,
                                timestamp);

                        // Check if unit has display image that needs downloading
                        if (!StringUtils.isEmpty(serverUnit.getUnit().getShowPicturePath())) {
                            // Only the show picture is fetched in this phase. The other media of
                            // these units are left for downloadResource, which runs after
                            // completion.
                            String localPath = FileUtils.buildFilePath(
                                    AppConstants.StringKeys.TEMP_DIR,
                                    serverUnit.getUnit().getShowPicturePath());

                            if (!FileUtils.fileExists(localPath)) {
                                mediaPaths.add(serverUnit.getUnit().getShowPicturePath());
                            }
                        }
                    }

                    // Set before any download starts, so getProgress has a denominator. For
                    // example, 4 missing pictures and 3 onNext calls give 75.0.
                    totalItemCount = mediaPaths.size();
                    return Observable.from(mediaPaths);
                })
                .flatMap(new Func1<String, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(String filePath) {
                        return api.getUnitFile(filePath)
                                .map(response -> {
                                    String filename = parseFileName(response.headers().get("Content-Disposition"));

                                    FileUtils.downloadToFile(
                                            response.body().byteStream(),
                                            filename,
                                            AppConstants.StringKeys.TEMP_DIR);
                                    return true;
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Incremented on the main thread once a picture is written; with 4 queued
                        // it reaches 4, and getProgress then reports 100.
                        nowDownloadItem++;

                        if (callback != null) {
                            callback.onNext(success);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                        // Runs only after the caller has been told the package is complete, and
                        // only on success. An error skips this phase entirely, and its own result
                        // is never reported to the callback.
                        downloadResource(userId, timestamp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callback != null) {
                            // On failure the counters keep their values, so getProgress keeps
                            // showing the share done before the error.
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * Downloads the missing files of the units saved with the given timestamp
     * and records the download time for the user
     */
    private void downloadResource(int userId, String timestamp) {
        // Starting from the timestamp defers the repository read until subscription, which happens
        // on the io scheduler.
        Observable.just(timestamp)
                .flatMap(key -> Observable.from(UnitRepository.getInstance().getUnitsByBatchNo(timestamp)))
                .flatMap((Unit unit) -> {
                    // Reads each stored unit's child rows.
                    List<SvgPath> svgPaths = UnitRepository.getInstance().getSvgPaths(unit.getId());
                    // Path action items and svg paths are read back from the repository by unit
                    // id, not taken from the server response.
                    List<PathActionItem> pathActions = UnitRepository.getInstance().getPathActionItems(unit.getId());
                    List<String> filePaths = new ArrayList<>();

                    for (PathActionItem pathAction : pathActions) {
                        // Unlike downloadUnit, the stored path is checked as it is, without
                        // buildFilePath. The request path is the literal C:/tempFiles/ prefix
                        // followed by the file name of that stored path.
                        if (!StringUtils.isEmpty(pathAction.getFilePath()) && !FileUtils.fileExists(pathAction.getFilePath())) {
                            filePaths.add("C:/tempFiles/" + FileUtils.getFileName(pathAction.getFilePath()));
                        }
                    }
                    for (SvgPath path : svgPaths) {
                        if (!StringUtils.isEmpty(path.getEndGifFilePath()) && !FileUtils.fileExists(path.getEndGifFilePath())) {
                            // End gif and end-stay gif are handled separately, so one svg path can
                            // add zero, one or two requests.
                            filePaths.add("C:/tempFiles/" + FileUtils.getFileName(path.getEndGifFilePath()));
                        }
                        if (!StringUtils.isEmpty(path.getEndStayGifFilePath()) && !FileUtils.fileExists(path.getEndStayGifFilePath())) {
                            filePaths.add("C:/tempFiles/" + FileUtils.getFileName(path.getEndStayGifFilePath()));
                        }
                    }
                    // Unit-level media come last: show picture, begin gif and background music,
                    // each under the same missing-file rule.
                    if (!StringUtils.isEmpty(unit.getShowPicturePath()) && !FileUtils.fileExists(unit.getShowPicturePath())) {
                        filePaths.add("C:/tempFiles/" + FileUtils.getFileName(unit.getShowPicturePath()));
                    }
                    if (!StringUtils.isEmpty(unit.getBeginGifFilePath()) && !FileUtils.fileExists(unit.getBeginGifFilePath())) {
                        filePaths.add("C:/tempFiles/" + FileUtils.getFileName(unit.getBeginGifFilePath()));
                    }
                    if (!StringUtils.isEmpty(unit.getBGMFilePath()) && !FileUtils.fileExists(unit.getBGMFilePath())) {
                        filePaths.add("C:/tempFiles/" + FileUtils.getFileName(unit.getBGMFilePath()));
                    }
                    // Each unit yields its own list, and all the lists merge into one stream of
                    // file requests.
                    return Observable.from(filePaths);
                })
                .flatMap(filePath -> api.getUnitFile(filePath)
                        .map(response -> {
                            String filename = parseFileName(response.headers().get("Content-Disposition"));

                            FileUtils.downloadToFile(
                                    response.body().byteStream(),
                                    filename,
                                    AppConstants.StringKeys.TEMP_DIR);
                            return true;
                        }))
                .doOnNext(success -> {
                    // The map above only ever emits true, so every written file refreshes the
                    // user's download time. If nothing was missing, the time stays as it was.
                    if (success) {
                        // A user id with no session record is skipped without raising an error.
                        UserLogin user = Session.getInstance().getUser(userId);
                        if (user != null) {
                            user.setDownloadTime(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                            Session.getInstance().update(user);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed. No callback is told, and files after the
                        // failing one are not fetched.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean success) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Gets current download progress as a percentage
     *
     * @return Progress percentage (0-100)
     */
    public float getProgress() {
        // Logs both counters on every call, so frequent polling produces one debug line per read.
        Logger.logDebug(LOG_TAG,"quickdowntotalitem" + totalItemCount +
                "nowdownload item" + nowDownloadItem);

        // The total is zero before any package download, or when no picture was missing. Returning
        // 0 avoids a float 0/0, which would give NaN.
        if (totalItemCount == 0) {
            return 0;
        }

        // Float arithmetic: a total of 8 with 2 done gives 2/8*100 = 25.0. The result stays within
        // 0 to 100 as long as onNext calls do not exceed the queued total.
        return (nowDownloadItem / totalItemCount) * 100;
    }

    /**
     * Syncs the products bought by the user
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void syncBuyProducts(int userId, String updateTime, Callback2<Boolean> callback) {
        Observable.just(userId)
                .flatMap(id -> api.getUnitBuyPackages(userId, updateTime, buildAuthHeader(userId)))
                .map(new ApiClient.ResultUnwrapper<>())
                .doOnNext(serverProducts -> {
                    for (UnitBuyProduct serverProduct : serverProducts) {
                        // Keyed by the server row's user id and trade number.
                        UnitBuyProduct localProduct = ProductRepository.getInstance().find(
                                serverProduct.getUserId(), serverProduct.getTradeNo());
                        // Insert-only: a purchase already stored locally is left unchanged.
                        if (localProduct != null) {
                            // Already stored locally
                            continue;
                        } else {
                            // Save new product
                            ProductRepository.getInstance().saveBuyProduct(serverProduct);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<UnitBuyProduct>>() {

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<UnitBuyProduct> buyProducts) {
                        // Operation succeeded
                    }
                });
    }

    /**
     * Syncs the plays of the user
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void syncUserPlays(int userId, String updateTime, Callback2<Boolean> callback) {
        Observable.just(userId)
                .flatMap(id -> api.getUnitUserPlays(userId, updateTime, buildAuthHeader(userId)))
                .map(new ApiClient.ResultUnwrapper<>())
                .doOnNext(serverPlays -> {
                    for (UnitUserPlay serverPlay : serverPlays) {
                        // Keyed by the server row's user id and play code; a play already stored
                        // is left unchanged.
                        UnitUserPlay localPlay = UserPlayRepository.getInstance().getPlay(
                                serverPlay.getUserId(), serverPlay.getPlayCode());
                        if (localPlay != null) {
                            // Already stored locally
                            continue;
                        } else {
                            // Save new play
                            UserPlayRepository.getInstance().insertPlays(serverPlay);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<UnitUserPlay>>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<UnitUserPlay> userPlays) {
                        // Operation succeeded
                    }
                });
    }

    /**
     * Downloads dictionary words and their files
     *
     * @param userId     User ID
     * @param updateTime Last update timestamp
     * @param callback   Callback for syncing operation
     */
    public void downloadSounds(int userId, String updateTime, Callback2<Boolean> callback) {
        Observable.just(userId)
                .flatMap(id -> api.getNewerWords(updateTime))
                .map(new ApiClient.ResultUnwrapper<>())
                .flatMap(serverWords -> {
                    List<String> wordFilePaths = new ArrayList<>();

                    for (WordEntity serverWord : serverWords) {
                        // Words match on word number alone, before the file path is rewritten.
                        WordEntity localWord = WordRepository.getInstance().findWordByNum(serverWord.getWordNum());
                        // The server-relative path is kept for the request, while the row stores
                        // the WORDS_DIR path built next.
                        String rawFilePath = serverWord.getFilePath();

                        // An empty server path stays empty, so neither a local path nor a download
                        // is produced for this word.
                        if (!StringUtils.isEmpty(rawFilePath)) {
                            // Store local path in database
                            serverWord.setFilePath(FileUtils.buildFilePath(
                                    AppConstants.StringKeys.WORDS_DIR, rawFilePath));
                        }

                        // Check if file needs downloading
                        if (!StringUtils.isEmpty(serverWord.getFilePath()) &&
                                !FileUtils.fileExists(serverWord.getFilePath())) {
                            // Queued only when the local file is absent, so words already on disk
                            // are not fetched again.
                            wordFilePaths.add(rawFilePath);
                        }

                        // The update time is the device clock at sync time, the same format the
                        // sound effects use.
                        serverWord.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));

                        if (localWord != null) {
                            // Update existing word
                            serverWord.setId(localWord.getId());
                            // The copied local id makes this overwrite the matched word row.
                            WordRepository.getInstance().updateWords(serverWord);
                        } else {
                            // Save new word
                            WordRepository.getInstance().insertWords(serverWord);
                        }
                    }

                    // All word rows are saved before the first file request, so a download failure
                    // leaves them stored.
                    return Observable.from(wordFilePaths);
                })
                .flatMap(filePath -> api.getUnitFile(filePath)
                        .map(response -> {
                            String filename = parseFileName(response.headers().get("Content-Disposition"));

                            // Unlike the other unit media downloads, these files go to WORDS_DIR,
                            // the same base the stored paths were built from.
                            FileUtils.downloadToFile(
                                    response.body().byteStream(),
                                    filename,
                                    AppConstants.StringKeys.WORDS_DIR);
                            return true;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Operation succeeded
                    }
                });
    }


    /**
     * Extracts filename from Content-Disposition header
     */
    private String parseFileName(String fileName) {
        // Takes the second ;-separated part, trims it, and keeps the piece between the first = and
        // any second =. For attachment; filename*=UTF-8''a%20b.png this gives UTF-8''a%20b.png. A
        // null header, or a header with no ; or no =, throws here, and the caller's chain reports
        // it through onError.
        String subFileName = fileName.split(";")[1].trim().split("=")[1];
        // Quotes are dropped, so filename="x.png" becomes x.png.
        subFileName = subFileName.replace("\"", "");
        try {
            // Decodes the whole header, not the piece above, so %20 and + both become spaces; a
            // malformed % sequence throws IllegalArgumentException, which this catch does not
            // handle.
            String downloadFileName = URLDecoder.decode(fileName, "UTF-8");
            // Keeps the text after the last apostrophe, so the example above yields a b.png. Without
            // an apostrophe (filename=x.png) the value from the split above stays.
            if (downloadFileName.contains("'")) {
                subFileName = downloadFileName.substring(downloadFileName.lastIndexOf("'") + 1);
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java runtime, so this branch is not expected. If
            // it is reached, the split value from above is kept.
            e.printStackTrace();
        }
        // Any directory part is cut at the last / or \, so a/b/c.png becomes c.png, and the
        // returned name has no directory component when it is joined to the target directory.
        int separator = Math.max(subFileName.lastIndexOf('/'), subFileName.lastIndexOf('\\'));
        if (separator >= 0) {
            subFileName = subFileName.substring(separator + 1);
        }
        // An empty name, or one that would refer to the directory itself or its parent, is
        // refused; the exception reaches the calling chain's onError, as other parse failures do.
        if (subFileName.isEmpty() || ".".equals(subFileName) || "..".equals(subFileName)) {
            throw new IllegalArgumentException("Invalid file name in Content-Disposition header");
        }
        Logger.logVerbose(LOG_TAG,"reponseheader filename " + subFileName);
        return subFileName;
    }
}
