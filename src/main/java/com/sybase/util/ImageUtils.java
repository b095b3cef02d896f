package com.sybase.util;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

// This class loads the pictures that the tools keep beside their classes.
public class ImageUtils
{
	public static Image loadImage(Class<?> owner, String name)
	{
		URL url = owner.getResource(name);
		// Null when no resource of that name sits beside the owner class.
		return url == null ? null : new ImageIcon(url).getImage();
	}
}
