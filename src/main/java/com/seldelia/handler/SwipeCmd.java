/*
 * Holds one mutable command code and groups the constant sets that go with it: byte command codes,
 * short read mask bits, long log mask bits and two power mode values. Each mask constant is a
 * single bit, so values combine with bitwise OR, as LOG_DEFAULT does, and are tested with AND. The
 * class stores only the command code; the masks are plain constants.
 */
package com.seldelia.handler;

public class SwipeCmd {
	/**
	 * Command codes run 0 to 13, then 16, 17 and 32 to 35. All fit in a byte and widen to int on
	 * the way through setChipCmd and getChipCmd.
	 */
	public static final byte SCMD_NONE    = 0;
	public static final byte SCMD_READ    = 1;
	public static final byte SCMD_AMOUNT  = 2;
	public static final byte SCMD_PIN     = 3;
	public static final byte SCMD_CMD     = 4;
	public static final byte SCMD_APPROVE = 5;
	public static final byte SCMD_DECLINE = 6;
	public static final byte SCMD_POWEROFF = 7;
	
	public static final byte SCMD_ADPU    = 8;
	public static final byte SCMD_SALE    = 9;
	public static final byte SCMD_CANCEL  = 10;
	public static final byte SCMD_AID_SEL = 11;
	public static final byte SCMD_EXIT    = 12;
	public static final byte SCMD_REFERRAL = 13;
	
	
	public static final byte SCMD_BYPASS  = 16;  // for IC bypass event		
	public static final byte SCMD_STATUS  = 17; /// for IC card status check
	public static final byte SCMD_CONF	  = 32;
	public static final byte SCMD_LOGMASK = 33;
	public static final byte SCMD_POWERMODE = 34;
	public static final byte SCMD_ISO8583 = 35;
	
	
	
	/// Read Define Mask
	public static final short DMASK_CLEAR             = 0x00;
	/**
	 * Each read mask value is one bit. For example, DMASK_EVENT | DMASK_DATA gives 0x21 and keeps
	 * both flags.
	 */
	public static final short DMASK_EVENT             = 0x01;
	public static final short DMASK_DURATION          = 0x02;	// RC duration
	public static final short DMASK_DECODE            = 0x04;	// RC DecodeResult
	public static final short DMASK_INFO              = 0x08;	// MSR LRC/Parity etc...
	
	public static final short DMASK_READ			  = 0x10;
	
	public static final short DMASK_DATA              = 0x20;
	public static final short DMASK_MSRDATA           = 0x40;
	public static final short DMASK_CARRIER           = 0x80;

	/**
	 * 0x1000 is 4096, still below the short maximum of 32767, so it needs no cast.
	 */
	public static final short DMASK_AES              =  0x1000;  // 4096	
	
	public static final short DMASK_RXDUMP			  =	0x100;
	
	
	/**
	 * As a short, -1 has all 16 bits set, so it includes every DMASK flag above.
	 */
	public static final short DMASK_ALL               = -1;
	
	
	/** Log Mask */
	public static final long LOG_CLEAR                 = (long)0x00;
	/**
	 * Log mask flags are single bits in a long, combined and tested bitwise.
	 */
	public static final long LOG_DUMP_IFM              = (long)0x01;
	public static final long LOG_DUMP_HOST             = (long)0x02;
	public static final long LOG_DUMP_EAR              = (long)0x04;
	public static final long LOG_DUMP_MSR              = (long)0x08;
	public static final long LOG_DUMP_MIC              = (long)0x10;
	public static final long LOG_DUMP_EMV_AUTH         = (long)0x20;
	public static final long LOG_DUMP_EMV_REC          = (long)0x40;	
	public static final long LOG_DUMP_EMV_TAG          = (long)0x80;	
	public static final long LOG_DUMP_ERROR            = (long)0x100;
	
	public static final long LOG_IFM_PACKET            = (long)0x800;
	public static final long LOG_LCD_MSG               = (long)0x1000;
	public static final long LOG_EMV_ERROR             = (long)0x2000;
	public static final long LOG_EMV_LCD               = (long)0x4000;
	public static final long LOG_EMV_STAGE             = (long)0x8000;
	public static final long LOG_EMV_DATA              = (long)0x10000;
	
	public static final long LOG_EMV_PRINT           = (long)0x20000;	
	public static final long LOG_EMV_FUNC            = (long)0x40000;	
	
	public static final long LOG_EMV_HOST            = (long)0x100000; 
	
	/**
	 * Declared after LOG_EMV_HOST, but its bit 0x80000 sits between LOG_EMV_FUNC (0x40000) and
	 * LOG_EMV_HOST (0x100000).
	 */
	public static final long LOG_EMV_AID            = (long)0x80000; 
		
	
	public static final long LOG_EMV_AUTH           = (long)0x200000;
	public static final long LOG_EMV_PROC           = (long)0x400000;
	
	public static final long LOG_EMV_TAG            =  (long)0x800000;
	
	
	
	
	
	
	public static final long LOG_TASK                  = (long)0x08000000;
	public static final long LOG_HW_FATAL              = (long)0x10000000;
	public static final long LOG_HW_NORMAL             = (long)0x20000000;
	public static final long LOG_HW_MSR                = (long)0x40000000;
	/**
	 * The L suffix makes 0x80000000 a positive long. As an int literal it would be negative, and
	 * the cast would sign-extend into the upper 32 bits.
	 */
	public static final long LOG_HW_EAR                = (long)0x80000000L;
	/**
	 * Worked value: 0x80000000 | 0x08000000 | 0x10000 = 0x88010000.
	 */
	public static final long LOG_DEFAULT               = (long)(LOG_HW_EAR | LOG_TASK | LOG_EMV_DATA);
	/**
	 * The int literal 0xFFFFFFFF is -1, so the cast sign-extends and the result has all 64 bits
	 * set, not just the low 32.
	 */
	public static final long LOG_ALL                   = (long)0xFFFFFFFF;

	public static final long POWER_MODE_AUTO            = (long)0;
	public static final long POWER_MODE_ON              = (long)1;

	
	/**
	 * Stored as an int although the command constants are bytes, so setChipCmd takes any int
	 * without narrowing.
	 */
	private int sCmd;
	
	
	public SwipeCmd() {
		// A new object holds SCMD_NONE (0) until setChipCmd is called.
		sCmd = SCMD_NONE;
	}
	
	public int getChipCmd() {
		return sCmd;
	}
	
	public void setChipCmd(int cmd) {
		sCmd = cmd;
	}
}
