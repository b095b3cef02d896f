package com.sybase.util;

import javax.swing.Icon;
import javax.swing.JLabel;

// This class is Swing's JLabel under the name the SQL Anywhere tools use.
public class SybLabel extends JLabel
{
	public SybLabel(String text)
	{
		// Each constructor only passes its argument to JLabel's matching constructor.
		super(text);
	}

	public SybLabel(Icon icon)
	{
		super(icon);
	}
}
