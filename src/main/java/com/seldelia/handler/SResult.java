/*
 * Carries one mutable result code. Its constants fall in two ranges: small codes from 0 to 14 with
 * a -1 sentinel, and MSR read codes at 0xF1 and above.
 */
package com.seldelia.handler;

public class SResult {
	public static final int SRESULT_UNKNOWN    = -1;
	public static final int SRESULT_ERROR_FRAME  = 0;
	public static final int SRESULT_ERROR_PARITY = 1;
	public static final int SRESULT_OK           = 2;
	public static final int SRESULT_MSR_EMPTY    = 3; /// for MSR event
	public static final int SRESULT_SCAN_FAIL    = 6; /// for barcode event
	public static final int SRESULT_POWER_ON     = 7;
	public static final int SRESULT_POWER_OFF    = 8;
	public static final int SRESULT_ERROR_CARDNO = 9;
	public static final int SRESULT_STATUS       = 10;  /// for IcCard status check
	public static final int SRESULT_LRC          = 11;
	public static final int SRESULT_ICCARD_INSERT = 12;  /// for IcCard Event
	public static final int SRESULT_ICCARD_EJECT  = 13;  /// for IcCard Event
	public static final int SRESULT_ICCARD_ERROR  = 14;  // ICC initialize error
	
	/**
	 * These read codes use 0xF1 to 0xF5 and 0xFF, clear of the 0 to 14 range, so a value from
	 * either set stays distinguishable when held in the one int field.
	 */
	public static final int MSR_READ_LRCERROR	= 0xF1;
	public static final int MSR_READ_PARITYERROR= 0xF2;
	public static final int MSR_READ_NOENDCODE	= 0xF3;
	
	public static final int MSR_READ_NOSTARTCODE = 0xF4;
	public static final int MSR_READ_NODATA = 0xF5;	
	public static final int MSR_READ_EMPTY = 0xFF;
	

	private int sResult;
	
	
	public SResult() {
		// Starts at SRESULT_UNKNOWN (-1), which lies outside both ranges.
		sResult = SRESULT_UNKNOWN;
	}
	
	public int getResult() {
		return sResult;
	}
	
	public void setResult(int result) {
		// The value is stored without a range check.
		sResult = result;
	}
}
