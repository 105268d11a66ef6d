// Stand-in for the KICC card-terminal app (package kr.co.kicc.ecm, activity SmartCcmsMain): it reads the credit or
// credit_cancel request from the intent's extras and sets RESULT_OK with the outcome in the result's extras.
package cardterminal;

import android.app.Activity;
import android.content.Intent;

final class KiccTerminal {
    private KiccTerminal() { }

    /** Approves the request with the given approval number, or declines it when there is none. */
    static CardTerminals.Answer answer(Intent request, String approvalNum) {
        CardTerminals.Answer a = new CardTerminals.Answer();
        a.resultCode = Activity.RESULT_OK;
        a.data = new Intent();
        for (String k : new String[]{"TRAN_NO", "TRAN_TYPE", "TOTAL_AMOUNT", "TAX", "TIP", "INSTALLMENT", "ORDER_NUM",
                "SHOP_TID", "SHOP_BIZ_NUM", "SHOP_NAME", "SHOP_OWNER", "SHOP_ADDRESS", "SHOP_TEL"}) {
            a.data.putExtra(k, request.getStringExtra(k));
        }
        a.data.putExtra("RESULT_CODE", approvalNum != null ? "0000" : "9999");
        a.data.putExtra("RESULT_MSG", approvalNum != null ? "정상승인" : "승인거절");
        if (approvalNum == null) return a;
        a.data.putExtra("CARD_NUM", CardTerminals.CARD_NUM);
        a.data.putExtra("CARD_NAME", CardTerminals.ISSUER);
        a.data.putExtra("APPROVAL_NUM", approvalNum);
        a.data.putExtra("APPROVAL_DATE", CardTerminals.now("yyMMddHHmmss"));
        a.data.putExtra("ORG_APPROVAL_NUM", request.getStringExtra("APPROVAL_NUM"));
        a.data.putExtra("ACQUIRER_CODE", CardTerminals.ISSUER_CD);
        a.data.putExtra("ACQUIRER_NAME", CardTerminals.ISSUER);
        a.data.putExtra("TRAN_SERIALNO", "K" + approvalNum);
        return a;
    }
}
