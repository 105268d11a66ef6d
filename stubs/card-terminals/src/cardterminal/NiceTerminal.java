// Stand-in for the NICE card-terminal app (package kr.co.nicevan.apppos, deep link apppos://pay): it reads the pay
// (gubun 0100) or cancel (gubun 0400) request from the link's query and opens the request's returnURI with the
// outcome in its query; its own activity result carries nothing.
package cardterminal;

import android.content.Intent;
import android.net.Uri;

final class NiceTerminal {
    private NiceTerminal() { }

    /** Approves the request with the given approval number, or declines it when there is none. */
    static CardTerminals.Answer answer(Uri request, String approvalNum) {
        boolean cancel = "0400".equals(request.getQueryParameter("gubun"));
        Uri.Builder r = Uri.parse(request.getQueryParameter("returnURI")).buildUpon()
                .appendQueryParameter("gubun", cancel ? "0401" : "0101")
                .appendQueryParameter("resultCode", approvalNum != null ? "0000" : "9999")
                .appendQueryParameter("oid", request.getQueryParameter("oid"))
                .appendQueryParameter("appPrice", request.getQueryParameter("price"))
                .appendQueryParameter("appCatid", request.getQueryParameter("appCatid"));
        if (request.getQueryParameter("merchantReserved2") != null) r.appendQueryParameter("merchantReserved2", request.getQueryParameter("merchantReserved2"));
        if (request.getQueryParameter("intMon") != null) r.appendQueryParameter("intMon", request.getQueryParameter("intMon"));
        if (approvalNum != null) {
            String date = CardTerminals.now("yyMMddHHmmss");
            r.appendQueryParameter("appNo", approvalNum)
                    .appendQueryParameter(cancel ? "cancelDt" : "appDt", date)
                    .appendQueryParameter("cardNo", CardTerminals.CARD_NUM.substring(0, 6) + "******" + CardTerminals.CARD_NUM.substring(12))
                    .appendQueryParameter("issuerCd", CardTerminals.ISSUER_CD)
                    .appendQueryParameter("acquirerCd", CardTerminals.ISSUER_CD)
                    .appendQueryParameter("niceSerialNo", "N" + approvalNum);
            if (cancel) r.appendQueryParameter("appDt", request.getQueryParameter("appDt"));
        }
        CardTerminals.Answer a = new CardTerminals.Answer();
        a.link = new Intent(Intent.ACTION_VIEW, r.build());
        return a;
    }
}
