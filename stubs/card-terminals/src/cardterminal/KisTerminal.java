// Stand-in for the KIS card-terminal app (package kr.co.kisvan.mobile.konpay, action co.kr.kisvan.konpay.request):
// it reads the pay or cancel request from the intent's extras and broadcasts co.kr.kisvan.konpay.result to the
// agency app with the outcome as the "result" map; it sets no result of its own.
package cardterminal;

import android.content.Intent;

import java.util.HashMap;

final class KisTerminal {
    private KisTerminal() { }

    /** Approves the request with the given approval number, or declines it when there is none. */
    static CardTerminals.Answer answer(Intent request, String approvalNum) {
        HashMap<String, String> r = new HashMap<>();
        int amount = request.getIntExtra("amount", 0), fee = request.getIntExtra("fee", 0);
        r.put("uuid", request.getStringExtra("uuid"));
        r.put("mode", request.getStringExtra("mode"));
        r.put("inTranAmt", String.valueOf(amount));
        r.put("inVatAmt", String.valueOf((amount - request.getIntExtra("taxFree", 0)) / 11));
        r.put("inSvcAmt", String.valueOf(fee));
        r.put("installment", String.format("%02d", request.getIntExtra("installment", 0)));
        r.put("inCatId", request.getStringExtra("serialNo"));
        r.put("outReplyCode", approvalNum != null ? "0000" : "9999");
        r.put("outDisplayMsg", approvalNum != null ? "정상승인" : "승인거절");
        r.put("outAuthDate", CardTerminals.now("yyyyMMdd"));
        r.put("outAuthTime", CardTerminals.now("HHmmss"));
        if (approvalNum != null) {
            r.put("cardBinNo", CardTerminals.CARD_NUM.substring(0, 6));
            r.put("outIssuerName", CardTerminals.ISSUER);
            r.put("outAuthNo", approvalNum);
            r.put("outAccepterCode", CardTerminals.ISSUER_CD);
            r.put("outAccepterName", CardTerminals.ISSUER);
        }
        CardTerminals.Answer a = new CardTerminals.Answer();
        a.broadcast = new Intent("co.kr.kisvan.konpay.result").setPackage(request.getStringExtra("agencyApp")).putExtra("result", r);
        return a;
    }
}
