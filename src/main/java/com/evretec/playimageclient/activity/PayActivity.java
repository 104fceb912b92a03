/*
 * Shows a confirmation screen for buying one product, identified by a code passed in the launching
 * intent, and takes the payment through Alipay or WeChat. The binding holds the screen's state:
 * the loaded product, the chosen address, the pay-method flags and the device colour, and the
 * payment methods read that state back from it. Alipay runs synchronously inside the Rx chain and
 * saves a local purchase record when its status signals success. WeChat only hands a request to
 * the WeChat app; the outcome is looked up on the server later, when a WX_ENTRY_RETURN event
 * arrives, using the outTradeNo stored by payWechat. On success, either path shows a toast, posts
 * BUY_PRODUCT on EventBus and closes the screen.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import app.animation.path.KeyHelper;
import app.db.entity.Address;
import app.db.entity.UnitBuyProduct;
import app.db.entity.UnitProduct;
import app.media.DateUtils;
import app.media.Logger;
import app.media.StringUtils;
import app.sync.SyncManager;
import app.network.service.PaymentService;
import app.repository.AddressRepository;
import app.repository.ProductRepository;
import app.repository.Session;

import com.alipay.sdk.app.PayTask;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.PayResult;
import com.evretec.playimageclient.databinding.ActivityPayBinding;
import com.evretec.playimageclient.network.entity.unit.RequestWechatPayResponseDto;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import org.greenrobot.eventbus.ThreadMode;
import rx.schedulers.Schedulers;

/**
 * One onClick handles every registered view, telling them apart by comparing the view reference.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the address list; onActivityResult acts only on results carrying this code.
     */
    private final int SELECT_ADDRESS = 1;
    private static final String TAG = PayActivity.class.getSimpleName();

    public ActivityPayBinding binding;

    /**
     * Extra key that startActivity writes and onCreate reads, so both sides always agree on it.
     */
    private static final String PRODUCT_CODE = "PRODUCT_CODE";
    private String _productCode;

    /**
     * Created once in onCreate and used for the install check and for sending the pay request;
     * registerApp is called later, with the appId taken from the server response.
     */
    private IWXAPI msgApi;
    /**
     * Written by payWechat and read by getWechatPayResult, so it is still null if a
     * WX_ENTRY_RETURN event arrives before any WeChat request has succeeded.
     */
    private String outTradeNo;
    /**
     * Kept so onStop can cancel a product load that is still running; loadData replaces it on
     * every onStart.
     */
    private Subscription loadSubscription;
    // A payment request that ends in an error grants nothing and says the payment failed.
    private final Action1<Throwable> payFailed = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // The three payment chains observe on the main thread, so this toast runs there.
            Logger.logVerbose(TAG, "pay failed: " + throwable);
            StringUtils.showToast(getResources().getString(R.string.pay_failed));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once here; loadData, payV2 and payWechat all use this code.
        _productCode = getIntent().getStringExtra(PRODUCT_CODE);

        binding.include.title.setText(R.string.confirm_order);

        setListeners();

        // Registration lasts until onDestroy, so the event is still delivered while the activity
        // is stopped behind the WeChat app.
        EventBus.getDefault().register(this);

        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The product is reloaded each time the screen becomes visible, paired with the cancel in
        // onStop.
        loadData();
    }

    @Override
    public void onStop() {
        // Cancels a pending load so its result never reaches a stopped screen.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        super.onStop();
    }

    private void setListeners() {
        binding.ivAlipaySelect.setOnClickListener(this);
        binding.ivWechatSelect.setOnClickListener(this);
        binding.btnPayConfirm.setOnClickListener(this);
        binding.selectAddress.setOnClickListener(this);

        // Back navigation closes the screen without starting any payment.
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two colour buttons set isPinkSelected, which both payment requests send as 1 for
        // pink and 0 otherwise.
        binding.deviceBlue.setOnClickListener(this);
        binding.devicePink.setOnClickListener(this);
    }

    private void loadData() {
        // The lookup runs on the io scheduler and the result is bound on the main thread; on error
        // it is only logged, so the product fields stay unfilled.
        loadSubscription = Observable.just(_productCode)
                .map(new Func1<String, UnitProduct>() {
                    @Override
                    public UnitProduct call(String s) {
                        return ProductRepository.getInstance().findProduct(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UnitProduct>() {
                    @Override
                    public void call(UnitProduct product) {
                        Glide.with(PayActivity.this).load(product.getShowPicturePath()).into(binding.ivProductImage);
                        binding.setProduct(product);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.logVerbose(TAG, "load product failed: " + throwable);
                    }
                });
    }

    /**
     * Resolves the chosen address code against the current user's addresses; the resulting binding
     * address is what pay() checks and both payment methods send.
     */
    private void loadAddress(String addressCode) {
        Observable.just(addressCode)
                .map(new Func1<String, Address>() {
                    @Override
                    public Address call(String addressCode) {
                        return AddressRepository.getInstance().getAddressByCode(Session.getUserId(), addressCode);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Address>() {
                    @Override
                    public void call(Address address) {
                        binding.setAddress(address);
                    }
                });
    }

    public void payV2() {
        // The server returns an order string that payV2 passes to the Alipay SDK. That call waits
        // until the Alipay flow ends, which is why it runs inside map with io scheduling rather
        // than in the main-thread subscriber.
        PaymentService.getInstance().requestPayment(Session.getUserId(), _productCode, binding.getAddress().getAddressCode(), binding.getIsPinkSelected() ? 1 : 0)
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        PayTask alipay = new PayTask(PayActivity.this);
                        Map<String, String> result = alipay.payV2(s, true);

                        result.toString();

                        PayResult payResult = new PayResult(result);

                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        boolean success = TextUtils.equals(resultStatus, "9000");
                        if (success) {
                            // 保存购买记录。
                            UnitBuyProduct buyProduct = new UnitBuyProduct();
                            buyProduct.setUserId(Session.getUserId());
                            buyProduct.setProductCode(_productCode);
                            buyProduct.setStatus("TRADE_SUCCESS");
                            // Takes the trade number from the JSON path
                            // alipay_trade_app_pay_response.out_trade_no; if that path is missing,
                            // the exception ends the chain in payFailed and no record is saved.
                            buyProduct.setTradeNo(JsonParser.parseString(resultInfo).getAsJsonObject().getAsJsonObject("alipay_trade_app_pay_response").get("out_trade_no").getAsString());

                            // Both timestamps use the same pattern, so the saved record reads like
                            // a server row.
                            buyProduct.setBuyTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                            buyProduct.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));

                            buyProduct.setAddressCode(binding.getAddress().getAddressCode());
                            buyProduct.setDeviceType(binding.getIsPinkSelected() ? 1 : 0);

                            // A status other than 9000 skips this block, returns false and saves
                            // nothing.
                            ProductRepository.getInstance().saveBuyProduct(buyProduct);
                        }
                        return success;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // true means the record was saved; BUY_PRODUCT is posted for any
                        // subscriber, and then the screen closes.
                        if (aBoolean) {
                            StringUtils.showToast(getResources().getString(R.string.pay_success));
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.BUY_PRODUCT));
                            finish();
                        } else {
                            StringUtils.showToast(getResources().getString(R.string.pay_failed));
                        }
                    }
                }, payFailed);
    }

    public void payWechat() {
        PaymentService.getInstance().requestWechatPay(Session.getUserId(), _productCode, binding.getAddress().getAddressCode(), binding.getIsPinkSelected() ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RequestWechatPayResponseDto>() {
                    @Override
                    public void call(RequestWechatPayResponseDto payResponseDto) {
                        // appId and partnerId are produced by KeyHelper from getId1 and getId2;
                        // registerApp must run before sendReq uses that appId.
                        KeyHelper keyHelper = new KeyHelper();
                        String appId = keyHelper.getKey(payResponseDto.getId1());
                        String partnerId = keyHelper.getKey(payResponseDto.getId2());

                        msgApi.registerApp(appId);

                        PayReq request = new PayReq();
                        request.appId = appId;
                        request.partnerId = partnerId;
                        request.prepayId= payResponseDto.getPrepayId();
                        // packageValue is fixed, while every other field is copied unchanged from
                        // the server response.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr= payResponseDto.getNonceStr();
                        request.timeStamp= payResponseDto.getTimeStamp();
                        request.sign= payResponseDto.getSign();

                        // Stored before sendReq because the result comes back later, through
                        // WX_ENTRY_RETURN, and the server query needs this number.
                        outTradeNo = payResponseDto.getOutTradeNo();

                        msgApi.sendReq(request);
                    }
                }, payFailed);

    }

    @Override
    public void onClick(View v) {
        // The two pay-method flags are always set as a pair, so a click leaves at most one of them
        // true.
        if (v == binding.ivAlipaySelect) {
            binding.setIsWechatSelected(false);
            binding.setIsAlipaySelected(true);
        } else if (v == binding.ivWechatSelect) {
            // If WeChat is not found, the current selection stays unchanged.
            if (isWeChatAppInstalled() == false) {
                StringUtils.showToast(R.string.wechat_is_not_installed);
                return;
            }

            binding.setIsWechatSelected(true);
            binding.setIsAlipaySelected(false);
        }
        else if (v == binding.btnPayConfirm) {
            pay();
        }
        else if (v == binding.selectAddress || v == binding.viewMoreAddress) {
            // The picked address comes back through onActivityResult.
            AddressListActivity.startActivityForResult(this, SELECT_ADDRESS);
        }
        else if (v == binding.deviceBlue) {
            binding.setIsPinkSelected(false);
        }
        else if (v == binding.devicePink) {
            binding.setIsPinkSelected(true);
        }
    }

    public boolean isWeChatAppInstalled() {
        // Asks the SDK first, then falls back to scanning installed packages for the WeChat
        // package name, ignoring case.
        if (msgApi.isWXAppInstalled()) {
            return true;
        }
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent e) {
        // Any other message is ignored, and every WX_ENTRY_RETURN triggers a query, even one that
        // follows no payWechat call.
        if (e.getMessage() == MessageEvent.Message.WX_ENTRY_RETURN) {
            // 从微信支付界面中返回访问服务查询订单状态
            getWechatPayResult();
        }
    }

    private void getWechatPayResult() {
        // 访问服务器查询订单状态
        PaymentService.getInstance().queryOrder(Session.getUserId(), outTradeNo)
                .map(new Func1<UnitBuyProduct, Boolean>() {
                    @Override
                    public Boolean call(UnitBuyProduct buyProduct) {

                        // Only TRADE_SUCCESS is saved and counts as success; any other status
                        // falls through to the failure toast.
                        if (buyProduct.getStatus().equals("TRADE_SUCCESS")) {
                            ProductRepository.getInstance().saveBuyProduct(buyProduct);
                            return true;

                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            StringUtils.showToast(getResources().getString(R.string.pay_success));
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.BUY_PRODUCT));
                            finish();
                        } else {
                            StringUtils.showToast(getResources().getString(R.string.pay_failed));
                        }
                    }
                }, payFailed);
    }

    private void pay() {
        // Checks run in order (address, pay method, network), and the first one that fails shows
        // its toast and stops.
        if (binding.getAddress() == null) {
            StringUtils.showToast(R.string.please_select_address);
            return;
        }

        if (binding.getIsWechatSelected() == false && binding.getIsAlipaySelected() == false) {
            StringUtils.showToast(R.string.select_pay_method);
            return;
        }

        if (!StringUtils.isNetworkAvailable()) {
            StringUtils.showToast(R.string.check_network);
            return;
        }

        // The token is verified before any payment request; if that fails, the user is sent to
        // login and no payment starts.
        SyncManager.verifyToken(new SyncManager.TokenCallback() {
            @Override
            public void onSuccess() {
                Logger.logVerbose(TAG, "pay check token success");
                // Alipay is checked first, so it wins if both flags were somehow true.
                if (binding.getIsAlipaySelected()) {
                    payV2();
                }
                else if (binding.getIsWechatSelected()) {
                    payWechat();
                }
            }

            @Override
            public void onFailure() {
                Logger.logVerbose(TAG, "pay check token fail");
                LoginActivity.startActivity(PayActivity.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or foreign result leaves the current address as it was.
        if (requestCode == SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            String addressCode = data.getStringExtra(AddressListActivity.ADDRESS_CODE);
            loadAddress(addressCode);
        }
    }

    /**
     * Entry point for other screens, so the extra key stays private to this class.
     */
    public static void startActivity(Activity activity, String productCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(PRODUCT_CODE, productCode);
        activity.startActivity(intent);
    }
}
