package com.seldelia.utils;

public class Utils {

	/** int -> 4 bytes, low byte first (reversed order). **/
	public static byte[] toBytesR(int value) {
		return new byte[] {
				(byte)(value & 0xFF),
				(byte)((value >>> 8) & 0xFF),
				(byte)((value >>> 16) & 0xFF),
				(byte)((value >>> 24) & 0xFF)
		};
	}

	/** byte -> two hex digits. **/
	public static String toHexString(byte b) {
		return String.format("%02X", b & 0xFF);
	}

	/** bytes -> hex digits, two per byte. **/
	public static String toHexString(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data) sb.append(toHexString(b));
		return sb.toString();
	}
}
