/*
 * Starts the monitor through its main method and checks what a user sees, finding windows by
 * polling for ones that are showing. Each test points user.home at a fresh temporary folder so
 * settings and error reports land there, and captures standard output. Everything changed is
 * restored or disposed afterwards so tests do not see each other's windows.
 */
package welredex.ml.monitor;

import static org.junit.Assert.*;

import com.sybase.asa.common.CommonResourceBundle;
import com.sybase.util.SplashScreen;
import com.welredex.errorreporting.ExceptionHandler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ResourceBundle;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Tests of the Message Link Monitor, started through MLMonitor.main as a user starts it.
public class MLMonitorTest
{
	/**
	 * This gives a new folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder _home = new TemporaryFolder();

	private PrintStream _out = System.out;
	/**
	 * Collects what the code prints, flushed on every line, so tests can check the output or that
	 * there was none.
	 */
	private ByteArrayOutputStream _printed = new ByteArrayOutputStream();

	@Before
	public void setUp()
	{
		// This must come before main, since the settings and error files are resolved from this
		// property.
		System.setProperty("user.home", _home.getRoot().getPath());
		System.setOut(new PrintStream(_printed, true));
	}

	@After
	public void tearDown()
	{
		System.setOut(_out);
		// Clearing this keeps one test's debug kinds from reaching the next.
		System.clearProperty("debug");
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void startShowsMainWindowAndTimesItWhenAsked() throws Exception
	{
		// This is set before main so timing is on during start-up.
		System.setProperty("debug", "StartupTiming");
		MLMonitor.main(new String[0]);
		assertEquals("Message Link Monitor", waitFor(MainWindow.class, w -> true).getTitle());
		for (Window w : Window.getWindows())
			assertFalse(w instanceof SplashScreen && w.isShowing());
		assertTrue(_printed.toString().contains("Startup timing:"));
		assertTrue(_printed.toString().contains("ms): main window shown"));
	}

	@Test
	public void closeSavesPlaceAndSizeForTheNextStart() throws Exception
	{
		MLMonitor.main(new String[0]);
		MainWindow first = waitFor(MainWindow.class, w -> true);
		// waitForIdle lets queued events finish, so the show completes before the resize and the
		// resize settles before the close.
		Robot robot = new Robot();
		robot.waitForIdle();
		first.setBounds(30, 40, 500, 300);
		robot.waitForIdle();
		// dispatchEvent runs synchronously, so the window is already disposed on the next line.
		first.dispatchEvent(new WindowEvent(first, WindowEvent.WINDOW_CLOSING));
		assertFalse(first.isDisplayable());
		MLMonitor.main(new String[0]);
		// The second start must reuse the bounds written by the first close, and the predicate
		// skips the old frame.
		assertEquals(new Rectangle(30, 40, 500, 300), waitFor(MainWindow.class, w -> w != first).getBounds());
		// Nothing may be printed: no save error, and no timing while debug is unset.
		assertEquals("", _printed.toString());
	}

	@Test
	public void unreadableSettingsStopTheStart()
	{
		// A directory at the settings path makes openSettings fail, and the start is expected to
		// report false.
		assertTrue(Settings.getFile().mkdir());
		assertFalse(new MLMonitor().initialize(new String[0]));
	}

	@Test
	public void helpMenuOpensAboutBox() throws Exception
	{
		MLMonitor.main(new String[0]);
		MainWindow window = waitFor(MainWindow.class, w -> true);
		// invokeLater runs the click on the event thread without the test thread waiting for it.
		SwingUtilities.invokeLater(window.getJMenuBar().getMenu(0).getItem(0)::doClick);
		AboutBox box = waitFor(AboutBox.class, d -> true);
		assertEquals("About Message Link Monitor", box.getTitle());
		String texts = texts(box);
		assertTrue(texts, texts.contains("Version 12.0.1 Build 4086"));
		assertTrue(texts.contains(ResourceBundle.getBundle(CommonResourceBundle.class.getName()).getString("FULL_COPYRIGHT")));
		SwingUtilities.invokeAndWait(box.getRootPane().getDefaultButton()::doClick);
		// An empty task waits until events posted by the click have run.
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(box.isShowing());
		// The closed box must also have dropped all its components.
		assertEquals(0, box.getComponentCount());
	}

	@Test
	public void exceptionOnEventThreadIsReported() throws Exception
	{
		MLMonitor.main(new String[0]);
		SwingUtilities.invokeLater(() -> { throw new IllegalStateException("lost connection"); });
		JDialog dialog = waitFor(JDialog.class, d -> d.getTitle().equals("Message Link Monitor Error"));
		// The option pane is the content pane's first component in a dialog made by
		// showMessageDialog.
		String message = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage().toString();
		// This is disposed on the event thread. The report file already exists, since
		// handleException writes it before showing the dialog.
		SwingUtilities.invokeAndWait(dialog::dispose);
		assertTrue(message.contains("IllegalStateException: lost connection"));
		assertTrue(message.contains("ml_mon_errors.txt"));
		String report = new String(Files.readAllBytes(new File(_home.getRoot(), "ml_mon_errors.txt").toPath()));
		assertTrue(report.contains(ExceptionHandler.printBox("Message Link Monitor", 80)));
		assertTrue(report.contains("Version = 12.0.1.4086"));
		assertTrue(report.contains("IllegalStateException: lost connection"));
	}

	@Test
	public void printBoxFramesTheTextCentred()
	{
		// Width 10 leaves 8 inner columns: left = (8 - 3) / 2 = 2 spaces, right = 8 - 2 - 3 = 3.
		assertEquals("+--------+\n|  abc   |\n+--------+", ExceptionHandler.printBox("abc", 10));
	}

	@Test
	public void debugKindsMustBeKnownAndNamed()
	{
		// Kinds are registered first, and the listed names are separated by a comma and a space.
		Dbg.initMonitorDebugMessageKinds();
		System.setProperty("debug", "ReadEvents, Unknown");
		assertTrue(Dbg.isOn(Dbg.READ_EVENTS));
		assertFalse(Dbg.isOn(Dbg.STARTUP_TIMING));
		assertFalse(Dbg.isOn("Unknown"));
	}

	@Test
	public void lastConnectKeepsHostAndPort()
	{
		// Host and port are joined by a colon. Without a port only the host remains, and without a
		// host localhost is used.
		MLMonitor.setLastConnect("eng=ml;host=server1;port=2439");
		assertEquals("server1:2439", MLMonitor.getLastConnect());
		MLMonitor.setLastConnect("host=server1");
		assertEquals("server1", MLMonitor.getLastConnect());
		MLMonitor.setLastConnect("port=2439");
		assertEquals("localhost:2439", MLMonitor.getLastConnect());
		MLMonitor.clearLastConnect();
		assertNull(MLMonitor.getLastConnect());
	}

	@Test
	public void byteToHexTakesTheHighBitAsItIs()
	{
		// The byte is -100 as a signed value, and it must not come out sign-extended.
		assertEquals("0x9C", Dbg.byteToHex((byte) 0x9C));
	}

	/**
	 * Polls up to 100 times, 100 ms apart, for about ten seconds. Only showing windows count, so
	 * disposed ones from earlier steps are ignored.
	 */
	private static <T extends Window> T waitFor(Class<T> type, Predicate<T> test) throws InterruptedException
	{
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w)))
					return type.cast(w);
		throw new AssertionError("no " + type.getSimpleName() + " showing");
	}

	/**
	 * Collects label and text-component texts depth first, one per line, from all nested
	 * containers.
	 */
	private static String texts(Container container)
	{
		StringBuilder texts = new StringBuilder();
		for (Component c : container.getComponents())
			texts.append(c instanceof JLabel ? ((JLabel) c).getText() + "\n" : c instanceof JTextComponent ? ((JTextComponent) c).getText() + "\n" : "")
					.append(c instanceof Container ? texts((Container) c) : "");
		return texts.toString();
	}
}
