package com.sybase.util;

import java.awt.Component;
import java.awt.Container;

// This class helps the tools' dialogs let go of what they held.
public class DialogUtils
{
	// Removes every component of the container, depth first.
	public static void removeComponents(Container container)
	{
		// Children are emptied first, so nested containers let go of theirs before the parent
		// drops them.
		for (Component c : container.getComponents())
			if (c instanceof Container)
				removeComponents((Container) c);
		container.removeAll();
	}
}
