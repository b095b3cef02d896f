/*
 * Keeps the main window's bounds as four integer properties in a file in the user's home folder.
 * openSettings fills them at start, the window reads and replaces them, and saveSettings writes
 * them back.
 */
package welredex.ml.monitor;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

// This class holds the Message Link Monitor's settings, kept between runs in a file in the user's home folder.
class Settings
{
	/**
	 * This stays null until the file is read or the window sets it, and saveSettings needs it set.
	 */
	private Rectangle _windowBounds;

	static File getFile()
	{
		return new File(System.getProperty("user.home"), ".mlmonitor.properties");
	}

	boolean openSettings()
	{
		File file = getFile();
		// A missing file, as on a first run, is no error, and the bounds stay null.
		if (!file.exists())
			return true;
		// A directory at this path passes exists but fails to open here, which gives false.
		try (InputStream in = new FileInputStream(file))
		{
			Properties p = new Properties();
			p.load(in);
			// A missing key reaches parseInt as null and throws NumberFormatException, so it fails
			// the read just as an unreadable file does.
			_windowBounds = new Rectangle(Integer.parseInt(p.getProperty("x")), Integer.parseInt(p.getProperty("y")),
					Integer.parseInt(p.getProperty("width")), Integer.parseInt(p.getProperty("height")));
			return true;
		}
		catch (IOException | RuntimeException e)
		{
			System.err.println("Cannot read the settings file " + file + ": " + e);
			return false;
		}
	}

	void saveSettings() throws IOException
	{
		Properties p = new Properties();
		p.setProperty("x", Integer.toString(_windowBounds.x));
		p.setProperty("y", Integer.toString(_windowBounds.y));
		p.setProperty("width", Integer.toString(_windowBounds.width));
		p.setProperty("height", Integer.toString(_windowBounds.height));
		try (OutputStream out = new FileOutputStream(getFile()))
		{
			p.store(out, "Message Link Monitor settings");
		}
	}

	Rectangle getWindowBounds()
	{
		return _windowBounds;
	}

	void setWindowBounds(Rectangle bounds)
	{
		_windowBounds = bounds;
	}
}
