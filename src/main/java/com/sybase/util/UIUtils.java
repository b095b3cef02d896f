/*
 * Static helpers used at start-up: one installs the system look and feel, two find and apply a
 * language code, and one pulls a window fully onto its screen.
 */
package com.sybase.util;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.UIManager;

// This class sets up the look and the language of the tools' windows.
public class UIUtils
{
	public static void installLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			// Swing's own look and feel stays
		}
	}

	// The environment variable, else on Windows the value of that name under HKEY_LOCAL_MACHINE\registryKey.
	public static String getLanguageCode(String name, String registryKey)
	{
		String code = System.getenv(name);
		// Off Windows the environment is the only source, so a missing variable comes back as null
		// here.
		if (code != null || !Platform.isWindows())
			return code;
		try
		{
			Process reg = new ProcessBuilder("reg", "query", "HKEY_LOCAL_MACHINE\\" + registryKey, "/v", name).start();
			BufferedReader in = new BufferedReader(new InputStreamReader(reg.getInputStream()));
			for (String line; (line = in.readLine()) != null; )
			{
				String[] words = line.trim().split("\\s+");
				// reg query prints a value as its name, type and data separated by spaces, so only
				// a three-word line for this name is taken.
				if (words.length == 3 && words[0].equalsIgnoreCase(name))
					return words[2];
			}
		}
		catch (IOException e)
		{
			// no such value
		}
		return null;
	}

	public static void setLocale(String code)
	{
		if (code == null || code.isEmpty())
			return;
		// The code is used as a language only, with no country part.
		Locale locale = new Locale(code);
		Locale.setDefault(locale);
		JComponent.setDefaultLocale(locale);
	}

	public static void ensureWindowIsVisible(Window window)
	{
		Rectangle screen = window.getGraphicsConfiguration().getBounds();
		Rectangle r = window.getBounds();
		r.width = Math.min(r.width, screen.width);
		r.height = Math.min(r.height, screen.height);
		// Example: on a 1920x1080 screen at 0,0, a window at x 1800 with width 500 gets x = max(0,
		// min(1800, 1420)) = 1420. The width was clipped first, so this never pushes the left edge
		// off the screen.
		r.x = Math.max(screen.x, Math.min(r.x, screen.x + screen.width - r.width));
		r.y = Math.max(screen.y, Math.min(r.y, screen.y + screen.height - r.height));
		window.setBounds(r);
	}
}
