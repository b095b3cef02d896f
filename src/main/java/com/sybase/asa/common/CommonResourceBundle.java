package com.sybase.asa.common;

import java.util.ListResourceBundle;

// This class holds the texts that all the SQL Anywhere tools share.
public class CommonResourceBundle extends ListResourceBundle
{
	/**
	 * Each row pairs a key with its text; ResourceBundle.getBundle finds this class by its full
	 * name.
	 */
	protected Object[][] getContents()
	{
		return new Object[][] {
			{ "SHORT_COPYRIGHT", "Copyright (c) 2001-2012, welreDex. All rights reserved." },
			{ "FULL_COPYRIGHT", "Copyright (c) 2001-2012, welreDex.\nAll rights reserved.\nUse of this software is governed by the welreDex license agreement." },
		};
	}
}
