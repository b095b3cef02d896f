package com.welredex.errorreporting;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;

import javax.swing.JOptionPane;

// This class reports an application's exceptions: to a file in the user's home folder, then in a dialog or on the error stream.
public class ExceptionHandler
{
	/**
	 * Must be set by init before any exception is handled; every step of handleException reads it.
	 */
	private static ExceptionHandlerClient _client;

	public static void init(ExceptionHandlerClient client)
	{
		_client = client;
	}

	// every exception that a thread leaves uncaught, the Swing event thread's included, comes to handleException
	public static void install()
	{
		Thread.setDefaultUncaughtExceptionHandler((thread, t) -> handleException(t));
	}

	public static void handleException(Throwable t)
	{
		StringWriter trace = new StringWriter();
		t.printStackTrace(new PrintWriter(trace));
		// Reports are appended to one file in the home folder, so earlier ones stay.
		File file = new File(System.getProperty("user.home"), _client.getDefaultFileName());
		try (Writer out = new FileWriter(file, true))
		{
			out.write(_client.getApplicationInformation() + trace + "\n");
		}
		catch (IOException e)
		{
			// A failed write is only logged; the dialog or error output still follows.
			System.err.println("Cannot write the error report " + file + ": " + e);
		}
		if (_client.useGUI())
		{
			StringBuilder message = new StringBuilder(t.toString()).append("\n\n").append(_client.getContactInformation());
			if (_client.showTechSupportLink())
				message.append("\n").append(_client.getTechSupportURL());
			if (_client.showCheckForUpdates())
				message.append("\n").append(_client.getCheckForUpdatesURL());
			message.append("\n\n").append(file.getPath());
			// Shows the exception, contact text, optional links and the report path; the dialog is
			// modal and blocks until dismissed.
			JOptionPane.showMessageDialog(_client.getParent(), message.toString(), _client.getDialogTitle(), JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			_client.printApplicationInformation(System.err);
			System.err.print(trace);
		}
	}

	// The text centred in a box of plain characters, width wide and three lines high.
	public static String printBox(String text, int width)
	{
		String edge = "+" + repeat('-', width - 2) + "+";
		// Width must be at least the text length plus two, else repeat gets a negative count and
		// throws.
		int left = (width - 2 - text.length()) / 2;
		// An odd leftover goes right: "abc" in width 10 gets two spaces left and three right.
		return edge + "\n|" + repeat(' ', left) + text + repeat(' ', width - 2 - left - text.length()) + "|\n" + edge;
	}

	public static void printBox(PrintStream out, String text, int width)
	{
		out.println(printBox(text, width));
	}

	private static String repeat(char c, int count)
	{
		char[] chars = new char[count];
		Arrays.fill(chars, c);
		return new String(chars);
	}
}
