package com.sybase.util;

import javax.swing.JButton;

// This class is Swing's JButton under the name the SQL Anywhere tools use.
public class SybButton extends JButton
{
	public SybButton(String text)
	{
		// Behaves exactly as JButton(text); no state or behaviour is added.
		super(text);
	}
}
