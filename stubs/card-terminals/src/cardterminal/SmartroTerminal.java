// Stand-in for the Smartro FreePay card-terminal app (package com.smartro.secapps.freepay, deep link
// smartroapp://freepaylink): it reads the card or card_cancel request from the link's query and closes with
// RESULT_CANCELED and the outcome in the result's extras, the way the app reads this terminal's answer.
package cardterminal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class SmartroTerminal {
    private SmartroTerminal() { }

    /** Approves the request with the given approval number, or declines it when there is none. */
    static CardTerminals.Answer answer(Uri request, String approvalNum) {
        CardTerminals.Answer a = new CardTerminals.Answer();
        a.resultCode = Activity.RESULT_CANCELED;
        a.data = new Intent()
                .putExtra("resultval", approvalNum != null ? "0000" : "9999")
                .putExtra("outmessage", approvalNum != null ? "정상승인" : "승인거절")
                .putExtra("tranuniqe", request.getQueryParameter("tranno"))
                .putExtra("trantype", request.getQueryParameter("trantype"))
                .putExtra("totalamount", request.getQueryParameter("totalamount"))
                .putExtra("surtax", request.getQueryParameter("surtax"))
                .putExtra("servicetip", request.getQueryParameter("survicetip"))
                .putExtra("installment", request.getQueryParameter("installment"))
                .putExtra("businessno", request.getQueryParameter("businessno"));
        if (approvalNum != null) {
            a.data.putExtra("approvalno", approvalNum)
                    .putExtra("approvaldate", CardTerminals.now("yyMMddHHmmss"))
                    .putExtra("acquiercode", CardTerminals.ISSUER_CD)
                    .putExtra("acquiername", CardTerminals.ISSUER)
                    .putExtra("issuername", CardTerminals.ISSUER)
                    .putExtra("cardno", CardTerminals.CARD_NUM);
        }
        return a;
    }
}
