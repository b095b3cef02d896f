package com.sybase.util;

// This class works round known problems of the Java runtime on each platform.
public class Platform
{
	public static boolean isWindows()
	{
		return System.getProperty("os.name").startsWith("Windows");
	}

	public static void installJREFixes()
	{
		// On Windows Direct3D drawing is turned off; elsewhere Swing text is antialiased. Both
		// yield to values already set.
		if (isWindows())
			setDefault("sun.java2d.d3d", "false");
		else
			setDefault("awt.useSystemAAFontSettings", "on");
	}

	// a value that the user gave with -D stays
	private static void setDefault(String key, String value)
	{
		if (System.getProperty(key) == null)
			System.setProperty(key, value);
	}
}
