package app.network.service;

import app.api.UnitApi;
import app.repository.TemplateRepository;
import app.sync.callback.Callback2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's package activations on the app server (UnitApi.activateCode).
 */
public class UserService {
    private final UnitApi api = ApiClient.getInstance().createService(UnitApi.class);

    public static UserService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final UserService INSTANCE = new UserService();
    }

    /**
     * Activates a scanned code for the user and stores the activation; a refused code reaches onError.
     */
    public void fetchUserInfo(int userId, String code, Callback2<Boolean> callback) {
        Observable.defer(() -> api.activateCode(userId, code, "bearer " + ApiClient.getInstance().getToken(userId)))
                .map(new ApiClient.ResultUnwrapper<>())
                .map(activation -> {
                    TemplateRepository.getInstance().save(activation);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onNext, callback::onError, callback::onComplete);
    }
}
