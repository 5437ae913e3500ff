/*
 * The device terminal window: it builds the log, control panel, socket panel and message window,
 * lays them out and can connect at start. Subclasses replace parts through the init factory
 * methods and addMenus, which the constructor calls. Outgoing commands pass through send to the
 * socket panel. Incoming text comes through readFrom, whose thread queues each line to be logged
 * on the event thread; when the stream ends, the link is marked down. setConnected carries each
 * change of link state to the controls, the log's connect type and the messages.
 */
package quaneTro;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import mas.swing.MessageWindow;
import mas.swing.TextClock;

public class QuaneTro extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * A launcher equal to this exits the JVM when the window closes; any other value only disposes
	 * the frame.
	 */
	public static final int STANDALONE = 2;

	protected BasicLog basicLog;
	protected BareBonesUserControlPanel controlPanel;
	protected BasicSocketPanel socketPanel;
	protected JMenu versionMenu;
	protected MessageWindow messageWindow;
	protected TextClock clock;
	protected int connectType;

	public QuaneTro(int launcher, int connectType, boolean startSocket,
			String hostName, int socketNum) {
		this.connectType = connectType;
		setDefaultCloseOperation(launcher == STANDALONE ? EXIT_ON_CLOSE : DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// basicLog is always set in the constructor before the window is shown, so it
				// exists when this runs.
				basicLog.closeLogfile();
			}
		});
		// The system property quaneTro.host, if set, overrides the host argument; the tests set it
		// to 127.0.0.1.
		hostName = System.getProperty("quaneTro.host",hostName);
		// BasicLog's init reads the message window and the clock
		messageWindow = new MessageWindow();
		clock = new TextClock();
		// The init methods run inside this constructor, so a subclass override runs before the
		// subclass's own field initializers and constructor body, and must not rely on them.
		basicLog = initLog();
		controlPanel = initInsetPanel(this);
		socketPanel = initSocketPanel(hostName,socketNum);

		JMenuBar menuBar = new JMenuBar();
		versionMenu = new JMenu("Version");
		menuBar.add(versionMenu);
		setJMenuBar(menuBar);
		// Runs after versionMenu and the menu bar exist, so overrides can add items to them.
		addMenus();

		add(socketPanel,BorderLayout.NORTH);
		add(basicLog,BorderLayout.CENTER);
		add(messageWindow,BorderLayout.EAST);
		add(controlPanel,BorderLayout.SOUTH);
		// Keys typed in the log go to the command field
		basicLog.addKeyListener(controlPanel);
		// The controls stay off until setConnected(true).
		controlPanel.activateControls(false);
		basicLog.startLogfile();
		pack();
		setVisible(true);
		// Connecting comes last so that every part setConnected touches already exists.
		if (startSocket) socketPanel.connect();
	}

	protected BasicLog initLog() {
		return new BasicLog("Device",this);
	}

	protected BareBonesUserControlPanel initInsetPanel(QuaneTro bt) {
		return new BareBonesUserControlPanel(bt);
	}

	protected BasicSocketPanel initSocketPanel(String hostName, int socketNum) {
		return new BasicSocketPanel(this,hostName,socketNum);
	}

	protected void addMenus() {}

	public void send(StringBuffer c) {
		// The one-argument form always ends the line; QuaneTroSerialServer overrides only the
		// two-argument form, so both forms reach the serial port there.
		send(c,true);
	}

	public void send(StringBuffer c, boolean endOfLine) {
		socketPanel.send(c,endOfLine);
	}

	public void log(String text, boolean endLine) {
		basicLog.log(text,endLine);
	}

	public void log(String text) {
		basicLog.log(text);
	}

	public void message(String text) {
		message(text,false);
	}

	public void message(String text, boolean makeBold) {
		messageWindow.message(text,makeBold);
	}

	public MessageWindow getMessageWindow() {
		return messageWindow;
	}

	public TextClock getClock() {
		return clock;
	}

	public void setConnected(boolean on) {
		controlPanel.activateControls(on);
		// The log gets the connect type only when the link comes up.
		if (on) basicLog.setConnectType(connectType);
		message(on ? "Connected" : "Disconnected");
	}

	/**
	 * Reads on a thread of its own until the stream ends; each line is logged on the event thread.
	 */
	public void readFrom(final InputStream in) {
		new Thread() {
			public void run() {
				try {
					// ISO-8859-1 maps each byte to one character, so every byte value reaches the
					// log. readLine strips "\n", "\r" or "\r\n", so "echo was OFF\r\n" is logged
					// as "echo was OFF".
					BufferedReader reader = new BufferedReader(new InputStreamReader(in,"ISO-8859-1"));
					String line;
					while ((line = reader.readLine()) != null) {
						// A final copy is needed for capture by the anonymous Runnable.
						final String text = line;
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								log(text);
							}
						});
					}
				} catch (IOException e) {}
				// A read error ends the loop just as the end of the stream does, and either way
				// the link is marked down on the event thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						setConnected(false);
					}
				});
			}
		}.start();
	}
}
