/*
 * Wraps a single mutable event code with named constants for the codes. A caller creates the
 * object, sets the code and reads it back.
 */
package com.seldelia.handler;

public class SEvent {
	/**
	 * The only negative value, so it stays apart from every real event code, all of which are zero
	 * or positive.
	 */
	public static final int SEVENT_UNKNOWN     = -1;
	public static final int SEVENT_UNPLUG      = 0;
	public static final int SEVENT_PLUG        = 1;
	public static final int SEVENT_MSR         = 2;
	public static final int SEVENT_BARCODE     = 5;
	
	public static final int SEVENT_EMV_CONTROL = 16;
	public static final int SEVENT_EMV_DATA    = 17;
	public static final int SEVENT_EMV_MSR     = 18;
	
	public static final int SEVENT_SWIPE_INFO  = 19;
	
	public static final int SEVENT_SECURED_MSR = 20;
	public static final int SEVENT_MCP_ICCARD  = 21;
	public static final int SEVENT_MCP_MSR     = 22;
	public static final int SEVENT_RSA_MSR     = 23;
	public static final int SEVENT_EMV_MSG     = 24;
	public static final int SEVENT_ICCARD_BYPASS = 25;
	
	public static final int SEVENT_FAIL 	= 160;
	

	private int sEvent;
	
	
	public SEvent() {
		// A new object reports SEVENT_UNKNOWN until setEvent is called.
		sEvent = SEVENT_UNKNOWN;
	}
	
	public int getEvent() {
		return sEvent;
	}
	
	public void setEvent(int event) {
		// Stores any int unchecked, including values that match no constant here.
		sEvent = event;
	}
}
