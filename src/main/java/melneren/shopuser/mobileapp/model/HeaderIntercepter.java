package melneren.shopuser.mobileapp.model;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import melneren.shopuser.mobileapp.appmain.AppCore;

/**
 * Adds the app's own headers, as the legacy REST calls send them: the app key (__ak, unless the
 * client has already set one), the login key (__lk) and its encoded flag (__et, "0" = plain).
 * Without AppCore the request goes out as it is.
 */
public class HeaderIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        AppCore appCore = AppCore.getInstance();
        if (appCore == null || appCore.getAppDoc() == null)
            return chain.proceed(original);

        Request.Builder builder = original.newBuilder()
                .header("__lk", appCore.getAppDoc().getLoginKey())
                .header("__et", "0");
        if (original.header("__ak") == null && appCore.getAppKey() != null)
            builder.header("__ak", appCore.getAppKey());
        return chain.proceed(builder.build());
    }
}
