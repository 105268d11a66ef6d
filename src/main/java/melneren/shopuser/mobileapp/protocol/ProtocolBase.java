/*
 * Header layout constants: the body size limit, the 8-byte header size, and the fixed start and
 * key values.
 */
package melneren.shopuser.mobileapp.protocol;

public class ProtocolBase {

    public static final int MAX_BODYSIZE = 4 * 1024;


    // soh + key + cmd + len
    public static final int NETHEAD_SIZE = 2 + 2 + 2 + 2;

    public static final short NETHEAD_SOH = (short) 0Xf31d;
    public static final short NETHEAD_KEY_SHOP_USER_APP = (short) 0Xb253;

}
