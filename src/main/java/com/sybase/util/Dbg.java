package com.sybase.util;

import java.util.Arrays;

// This class tells which kinds of debugging messages are on: the kinds an application knows that the system property debug names.
public class Dbg
{
	private static String[] _kinds = {};

	protected static void setKinds(String[] kinds)
	{
		_kinds = kinds;
	}

	public static boolean isOn(String kind)
	{
		String debug = System.getProperty("debug");
		// A kind is on only when setKinds listed it and the comma-separated debug property names
		// it; spaces around commas are ignored.
		return debug != null && Arrays.asList(_kinds).contains(kind) && Arrays.asList(debug.split("\\s*,\\s*")).contains(kind);
	}
}
