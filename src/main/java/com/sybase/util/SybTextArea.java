package com.sybase.util;

import javax.swing.JTextArea;

// This class is Swing's JTextArea under the name the SQL Anywhere tools use.
public class SybTextArea extends JTextArea
{
	public SybTextArea(String text)
	{
		// Only passes the initial text to JTextArea; nothing else is added.
		super(text);
	}
}
