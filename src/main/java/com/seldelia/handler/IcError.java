/*
 * Holds one mutable integer error code, read and written through a plain getter and setter, with
 * named constants for the codes it may hold.
 */
package com.seldelia.handler;

public class IcError {
	public static final int SWIFM_CMD_SUCCESS      = 0x00;
	public static final int SWIFM_CMD_FAILED       = 0x01;
	public static final int SWIFM_NO_AID           = 0x04;
	public static final int SWIFM_BYTE_CONFLICT    = 0xF4;
	public static final int SWIFM_NOT_SUPPORTED    = 0xF6;
	public static final int SWIFM_BAD_ATR_TS       = 0xF8;
	public static final int SWIFM_BAD_ATR_TCK      = 0xF7;
	public static final int SWIFM_HW_ERROR         = 0xFB;
	public static final int SWIFM_XFR_PARITY_ERROR = 0xFD;
	public static final int SWIFM_ICC_MUTE         = 0xFE;
	public static final int SWIFM_CMD_ABORTED      = 0xFF;
	
	private int errorCode;
	
	public IcError() {
		// Starts at 0, the same value as SWIFM_CMD_SUCCESS, so a fresh object reads as success
		// until set.
		errorCode = 0;
	}
	
	public int getIcError() {
		return errorCode;
	}
	
	public void setIcError(int error) {
		// Any int is stored as given; no check that it matches a constant above.
		errorCode = error;
	}
}
