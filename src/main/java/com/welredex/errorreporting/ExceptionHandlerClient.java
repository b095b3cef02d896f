package com.welredex.errorreporting;

import java.io.PrintStream;

import javax.swing.JFrame;

// This interface is what the ExceptionHandler asks of the application whose exceptions it reports.
public interface ExceptionHandlerClient
{
	/**
	 * When false, handleException prints to System.err instead of showing a dialog.
	 */
	boolean useGUI();
	void printApplicationInformation(PrintStream out);
	String getApplicationInformation();
	/**
	 * Resolved in user.home; reports are appended to that file.
	 */
	String getDefaultFileName();
	JFrame getParent();
	String getDialogTitle();
	String getContactInformation();
	boolean showTechSupportLink();
	String getTechSupportURL();
	boolean showCheckForUpdates();
	String getCheckForUpdatesURL();
}
