/*
 * Receives WeChat payment callbacks. It hands the launching intent, and any later one, to the
 * WeChat API, which calls back onResp. onResp logs the error code, broadcasts WX_ENTRY_RETURN on
 * the default EventBus and closes the activity.
 */
package com.evretec.playimageclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.media.Logger;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns the newest intent while it is being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.logVerbose(LOG_TAG, "onPayFinish, errCode = " + baseResp.errCode);
        // Posted for every errCode, so the event alone cannot tell success from failure.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.WX_ENTRY_RETURN));
        // Closes right after the event, so the pay_result layout shows only briefly.
        finish();
    }
}
