/*
 * Packs and unpacks the fixed 8-byte packet header as four shorts in the order soh, key, cmd,
 * length.
 */
package melneren.shopuser.mobileapp.protocol;

import melneren.shopuser.mobileapp.tsutility.TsUtil;

public class NETHEAD {
    public short data_soh = 0;
    public short data_key = 0;
    public short data_cmd = 0;
    public short data_len = 0;

    /**
     * Writes the header at the start of the buffer. The one-element array carries the write
     * position through the TsUtil calls. The returned value is where the body begins.
     */
    public static int makeNetBuffer(byte[] byteBuffer, short cmd, short bodyLength) {
        int[] offset = {0};

        TsUtil.setByteWithShort(byteBuffer, offset, ProtocolBase.NETHEAD_SOH);
        TsUtil.setByteWithShort(byteBuffer, offset, ProtocolBase.NETHEAD_KEY_SHOP_USER_APP);
        TsUtil.setByteWithShort(byteBuffer, offset, cmd);
        TsUtil.setByteWithShort(byteBuffer, offset, bodyLength);

        return offset[0];
    }

    public void init() {
        data_soh = 0;
        data_key = 0;
        data_cmd = 0;
        data_len = 0;
    }

    /**
     * Reads the four fields at offset, offset + 2, offset + 4 and offset + 6 without moving
     * offset, so the caller needs eight bytes from offset.
     */
    public void parsingBuffer(byte[] byteBuffer, int offset) {
        data_soh = TsUtil.shortFromByte(byteBuffer, offset);
        data_key = TsUtil.shortFromByte(byteBuffer, offset + 2);
        data_cmd = TsUtil.shortFromByte(byteBuffer, offset + 4);
        data_len = TsUtil.shortFromByte(byteBuffer, offset + 6);
    }
}
