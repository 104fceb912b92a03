package app.network.service;

import app.api.UnitApi;
import app.db.entity.UnitBuyProduct;

import com.evretec.playimageclient.network.entity.unit.RequestWechatPayResponseDto;

import rx.Observable;

/**
 * Orders on the app server (UnitApi getSign, requestWechatPay, getWechatPayResult), unwrapped; the caller
 * chooses the schedulers.
 */
public class PaymentService {
    private final UnitApi api = ApiClient.getInstance().createService(UnitApi.class);

    public static PaymentService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final PaymentService INSTANCE = new PaymentService();
    }

    /**
     * The signed Alipay order string for PayTask.payV2.
     */
    public Observable<String> requestPayment(int userId, String productCode, String addressCode, int deviceType) {
        return Observable.defer(() -> api.getSign(userId, productCode, addressCode, deviceType, token(userId)))
                .map(new ApiClient.ResultUnwrapper<>());
    }

    public Observable<RequestWechatPayResponseDto> requestWechatPay(int userId, String productCode, String addressCode, int deviceType) {
        return Observable.defer(() -> api.requestWechatPay(userId, productCode, addressCode, deviceType, token(userId)))
                .map(new ApiClient.ResultUnwrapper<>());
    }

    /**
     * The order as the server knows it; its status is TRADE_SUCCESS once paid.
     */
    public Observable<UnitBuyProduct> queryOrder(int userId, String outTradeNo) {
        return Observable.defer(() -> api.getWechatPayResult(userId, outTradeNo, token(userId)))
                .map(new ApiClient.ResultUnwrapper<>());
    }

    private static String token(int userId) {
        return "bearer " + ApiClient.getInstance().getToken(userId);
    }
}
