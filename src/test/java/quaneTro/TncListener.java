/*
 * Plays the TNC with a ServerSocket on a free local port: it records every byte the app sends and
 * writes bytes back. Static helpers start the app, poll for conditions, find widgets by walking
 * the Swing tree and run actions on the event thread. accept must come before write, and a reader
 * thread fills received, so tests check it through waitReceived.
 */
package quaneTro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import CalveNia.CalveNia_2;

/* Plays the TNC on a socket of this machine, and reads the window the way its user does. */
public class TncListener {

	protected ServerSocket server;
	protected Socket link;
	/**
	 * StringBuffer is synchronized, which suits a buffer appended by the reader thread and read by
	 * the test thread.
	 */
	protected StringBuffer received = new StringBuffer();

	public TncListener() throws IOException {
		// Port 0 lets the system choose a free port. The 10-second timeout makes accept throw
		// SocketTimeoutException instead of waiting forever if the app never connects.
		server = new ServerSocket(0);
		server.setSoTimeout(10000);
		// QuaneTro reads this property in its constructor, so the listener must be made before
		// start.
		System.setProperty("quaneTro.host","127.0.0.1");
	}

	public String port() {
		return ""+server.getLocalPort();
	}

	public void accept() throws IOException {
		link = server.accept();
		final InputStream in = link.getInputStream();
		new Thread() {
			public void run() {
				try {
					// Each byte becomes one character, and the loop ends at the end of the stream
					// or on a read error.
					for (int c; (c = in.read()) >= 0;) received.append((char) c);
				} catch (IOException e) {}
			}
		}.start();
	}

	public void write(String text) throws IOException {
		// link is null until accept has run.
		link.getOutputStream().write(text.getBytes(StandardCharsets.ISO_8859_1));
	}

	public void waitReceived(String text) throws InterruptedException {
		// The whole of received must be equal to text, so one extra or missing byte ends in a
		// timeout.
		waitFor(() -> received.toString().equals(text));
	}

	public static CalveNia_2 start(String... args) throws IOException {
		CalveNia_2.main(args);
		Frame[] frames = Frame.getFrames();
		// The last frame from Frame.getFrames() is taken as the window main just made.
		return (CalveNia_2) frames[frames.length-1];
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 20 ms for up to 10 seconds, then fails with "timed out".
		long end = System.currentTimeMillis()+10000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end,"timed out");
			Thread.sleep(20);
		}
	}

	public static BareBonesUserControlPanel controlPanel(QuaneTro q) {
		return q.controlPanel;
	}

	public static JTextArea logArea(QuaneTro q) {
		// Relies on the log's first child being a scroll pane around the text area.
		return (JTextArea) ((JScrollPane) q.basicLog.getComponent(0)).getViewport().getView();
	}

	public static String messages(QuaneTro q) {
		return ((JTextPane) q.messageWindow.getViewport().getView()).getText();
	}

	/**
	 * Searches depth first and returns the matches in component order, so a caller can pick the
	 * second "Send Log" with get(1). A matching button is not searched inside.
	 */
	public static List<AbstractButton> buttons(Container c, String label) {
		List<AbstractButton> found = new ArrayList<AbstractButton>();
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText())) {
				found.add((AbstractButton) child);
			} else if (child instanceof Container) {
				found.addAll(buttons((Container) child,label));
			}
		}
		return found;
	}

	public static void onEdt(Runnable r) throws Exception {
		// invokeAndWait blocks until r has run, wraps anything r throws in an
		// InvocationTargetException, and throws an Error if called on the event thread.
		SwingUtilities.invokeAndWait(r);
	}

	public static void click(Container c, String label) throws Exception {
		// Clicks the first match; with no match, get(0) throws IndexOutOfBoundsException.
		onEdt(() -> buttons(c,label).get(0).doClick());
	}
}
