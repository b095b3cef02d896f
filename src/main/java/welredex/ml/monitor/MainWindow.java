/*
 * Builds the main frame with a help menu that opens the about box. It shows the frame at the saved
 * bounds, or centred at 800x600, and on close stores its bounds in the shared settings and writes
 * them out before disposing.
 */
package welredex.ml.monitor;

import com.sybase.util.UIUtils;

import java.awt.Rectangle;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

// This class is the Message Link Monitor's main window.
class MainWindow extends JFrame
{
	MainWindow(String[] args)
	{
		Resources resources = Resources.getResources("GeneralResources");
		setTitle(resources.getMLString("01"));
		setIconImage(MLMonImages.getImage("mlmon16"));
		// A close request does nothing by itself, so close must run for the bounds to be saved.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		JMenuItem about = new JMenuItem(resources.getMLString("53"));
		about.addActionListener(e -> AboutBox.open(this));
		JMenu help = new JMenu(resources.getMLString("55"));
		help.add(about);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(help);
		setJMenuBar(menuBar);
	}

	void displayIt()
	{
		Rectangle bounds = MLMonitor.settings.getWindowBounds();
		if (bounds == null)
		{
			setSize(800, 600);
			setLocationRelativeTo(null);
		}
		else
		{
			setBounds(bounds);
		}
		// This pulls bounds that were saved on a larger or another screen back onto this one.
		UIUtils.ensureWindowIsVisible(this);
		setVisible(true);
	}

	void close()
	{
		// These are stored before saveSettings, which writes exactly these bounds.
		MLMonitor.settings.setWindowBounds(getBounds());
		try
		{
			MLMonitor.settings.saveSettings();
		}
		catch (IOException e)
		{
			System.err.println("Cannot save the settings file " + Settings.getFile() + ": " + e);
		}
		dispose();
	}
}
