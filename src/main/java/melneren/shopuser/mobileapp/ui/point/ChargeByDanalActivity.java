package melneren.shopuser.mobileapp.ui.point;

import android.content.Context;
import android.content.Intent;

import melneren.shopuser.mobileapp.BuildConfig;
import melneren.shopuser.mobileapp.appmain.AppDefine;

/**
 * 다날 카드 충전: ChargeByNiceActivity 의 화면과 JS bridge 로 BuildConfig.BILLING_URL 결제 페이지를 띄운다.
 */
public class ChargeByDanalActivity extends ChargeByNiceActivity
{
    // 주소는 서버 주소 설정을 따르고, 페이지 경로는 BILLING_URL 의 것을 쓴다.
    @Override
    protected String getBillingUrl()
    {
        String billingUrl = BuildConfig.BILLING_URL;
        int pathIndex = billingUrl.lastIndexOf('/') + 1;
        return AppDefine.serverAddress(billingUrl.substring(0, pathIndex)) + billingUrl.substring(pathIndex);
    }

    public static Intent getStartIntent(Context pContext, String chargeAmount)
    {
        return ChargeByNiceActivity.getStartIntent(pContext, chargeAmount).setClass(pContext, ChargeByDanalActivity.class);
    }
}
