package melneren.shopuser.mobileapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "infradriverapp.melneren.shopuser.mobileapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "infradriverapp";
  public static final int VERSION_CODE = 76;
  public static final String VERSION_NAME = "1.49.1";
  public static final String API_SERVER_URL = "https://api.shopservice.example/";
  public static final String BILLING_NICE_URL = "https://api.shopservice.example/pg/nicepay/";
  public static final String BILLING_PAYSTORY_URL = "https://api.shopservice.example/pg/paystory/";
  public static final String BILLING_URL = "https://billing.shopservice.example/Ready.aspx";
  public static final String CARDPAY_REQ_AUTORITY_KEY = "YOUR_CARDPAY_AUTHORITY_KEY";
  public static final String CARDPAY_REQ_URL = "https://kicccard.shopservice.example/";
  public static final String HTTP_DELIVERY_URL = "https://delivery.shopservice.example";
  public static final String HTTP_SERVER_URL1 = "https://app.shopservice.example/";
  public static final String HTTP_SERVER_URL2 = "http://app.deliveryapp.example/";
  public static final String THIRDPARTY_API_URL = "https://thirdparty-api.shopservice.example/";
}
