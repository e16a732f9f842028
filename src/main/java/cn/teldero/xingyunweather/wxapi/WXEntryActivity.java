/*
 * Handles the answer to an auth request made through the WeChat open SDK: onCreate and onNewIntent
 * pass the launching intent to the API, which calls back onReq or onResp. Both callbacks finish
 * the activity. Only a successful SendAuth response leaves a result, by writing its code into the
 * shared static AdConstants field.
 */
package cn.teldero.xingyunweather.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config.AdConstants;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调: the auth code is left in AdConstants.wechatAuthCode, where LoginActivity reads it on
 * resume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, so later reads see this
        // intent and not the first one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or failed login, or any other response type, leaves the stored code as it
        // was.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AdConstants.wechatAuthCode = ((SendAuth.Resp) resp).code;
        }
        finish();
    }
}
