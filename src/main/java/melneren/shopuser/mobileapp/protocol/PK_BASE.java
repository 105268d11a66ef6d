/*
 * Builds a packet as a header carrying headCmd followed by a body. The body length comes from
 * getBodyLength, which is 0 here, so this class alone yields a bare header.
 */
package melneren.shopuser.mobileapp.protocol;

public class PK_BASE {

    public short headCmd = 0;

    public int getBodyLength(byte[] mKeepBuffer, int bodyOffset) {
        return 0;
    }

    public int makeNetBuffer(byte[] mKeepBuffer) {
        int bodyOffset = ProtocolBase.NETHEAD_SIZE;
        int bodyLength = getBodyLength(mKeepBuffer, bodyOffset);

        // Returns the header size plus the body length, for example 8 + 0 = 8 here. The length is
        // narrowed to short for the header field.
        return NETHEAD.makeNetBuffer(mKeepBuffer, headCmd, (short) bodyLength) + bodyLength;
    }

    public short getHeadCmd() {
        return headCmd;
    }

    public void setHeadCmd(short value) {
        headCmd = value;
    }
}
