package com.sybase.util;

import java.awt.Color;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

// This class shows a tool's picture and copyright in the middle of the screen while the tool starts.
public class SplashScreen extends JFrame
{
	/**
	 * This is null after close, so a second call to close does nothing.
	 */
	private static SplashScreen _showing;

	public SplashScreen(Image picture, String copyright, String text, Image icon, String title, Color textColor, Color borderColor)
	{
		super(title);
		setUndecorated(true);
		setIconImage(icon);
		JLabel label = new JLabel(text == null ? copyright : text + " " + copyright, new ImageIcon(picture), SwingConstants.CENTER);
		label.setHorizontalTextPosition(SwingConstants.CENTER);
		label.setVerticalTextPosition(SwingConstants.BOTTOM);
		label.setForeground(textColor);
		label.setBorder(BorderFactory.createLineBorder(borderColor, 2));
		getContentPane().add(label);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		_showing = this;
	}

	public static void close()
	{
		if (_showing != null)
			_showing.dispose();
		_showing = null;
	}
}
