package welredex.ml.monitor;

import com.sybase.util.ImageUtils;

import java.awt.Image;

import javax.swing.ImageIcon;

// This class loads the Message Link Monitor's pictures, kept beside its classes.
class MLMonImages
{
	static Image getImage(String name)
	{
		// A missing .png is added, so "mlmon16" and "mlmon16.png" load the same file.
		return ImageUtils.loadImage(MLMonImages.class, name.endsWith(".png") ? name : name + ".png");
	}

	static ImageIcon getImageIcon(String name)
	{
		return new ImageIcon(getImage(name));
	}
}
