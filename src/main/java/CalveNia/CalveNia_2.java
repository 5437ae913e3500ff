/*
 * Builds a TNC serial server window on top of QuaneTroSerialServer. Each constructor hands the
 * launcher, a count of 1, the connection settings and an empty buffer to the superclass, then runs
 * init to set the title, post the version, build the interpreter and give it to the log. The
 * protected factory methods supply the TNC log, the TNC socket panel and a control panel that
 * carries the input and output displays.
 */
package CalveNia;

import quaneTro.BasicLog;
import quaneTro.BasicSocketPanel;
import quaneTro.QuaneTro;
import quaneTro.serialport.BasicArgParserSerialServer;
import quaneTro.serialport.QuaneTroSerialServer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class CalveNia_2 extends QuaneTroSerialServer {

	private static final long serialVersionUID = 1L;
	
	// PROJECT PARAMETERS
	public static final String version = "CalveNia 3.0 "+"06/03/2014";

	public static String helpMessage = "Usage:  CalveNia [-s serialPortNum]";

	protected TNCinterpreter interpreter;

	// DISPLAYPANELS
	protected TNCinputDisplay tncInputDisplay;
	protected TNCoutputDisplay tncOutputDisplay;

	public static void main(String[] args) throws IOException {
		BasicArgParserSerialServer bap = new BasicArgParserSerialServer(args);
		
		bap.parseAllArgs();
		// The launcher is always STANDALONE here. Connect-on-start, the socket number and the serial port
		// come from the command line, while this constructor fixes the host.
		CalveNia_2 tnct = new CalveNia_2(bap.connectOnStart,bap.socketNum,STANDALONE,bap.portID);
		// This runs after init has already called pack, so the fixed 750x700 size replaces the
		// packed size.
		tnct.setSize(new Dimension(750,700));
	}

	/**
	 * Uses the default socket 4444 and passes NO_PORT instead of a serial port id.
	 */
	public CalveNia_2(boolean startSocket, int launcher) {
		super(launcher,1,startSocket,
				"203.0.113.10",4444,NO_PORT,new StringBuffer(""));
		init();
	}

	public CalveNia_2(boolean startSocket, int newSocket, int launcher,
			String openWithThisPort) {
		super(launcher,1,startSocket,
				"203.0.113.10",newSocket,openWithThisPort,new StringBuffer(""));
		init();
	}
	
	public CalveNia_2(boolean startSocket, String newHost, int newSocket, 
			int launcher, int newType) {
		super(launcher,1,startSocket,newHost,newSocket,
				NO_PORT,new StringBuffer(""));
		init();
	}

	protected void addMenus() {
		JMenuItem versionMenuItem = new JMenuItem(version);
		versionMenu.add(versionMenuItem);
	}

	private void init() {
		setTitle(version);
		message(version);
		// This runs after the super constructor returns, and the interpreter reaches basicLog only
		// in the next step.
		interpreter = getInterpreter(this);
		basicLog.setInterpreter(interpreter);
		pack();
	}
	
	protected BasicLog initLog() {
		return new TNClog("TNC Log",this);
	}
	
	/**
	 * Overriding this changes which interpreter init creates and installs.
	 */
	protected TNCinterpreter getInterpreter(CalveNia_2 tnct) {
		return new TNCinterpreter(tnct);
	}
	
	protected TNCcontrolPanel initInsetPanel(QuaneTro bt) {
		TNCcontrolPanel tcp = new TNCcontrolPanel(bt, getTNCCommandLabels(), 
				getTNCCommandList(), getTNCCommandDefaults(),getTNCCheckboxDefaults());
		// Add a nice little display with the input and output buffers
		JPanel remotesPanel = new JPanel();
		// The displays are kept in fields as well as placed in the panel, and both start disabled.
		tncInputDisplay = initInputDisplay();
		tncOutputDisplay = initOutputDisplay();
		// Add these to the inset panel
		remotesPanel.add(tncInputDisplay);
		remotesPanel.add(tncOutputDisplay);
		tcp.add(remotesPanel, BorderLayout.NORTH);
		return tcp;
	}

	/**
	 * The shared static array itself is returned, so a caller that edits it changes the defaults
	 * for every user of that array.
	 */
	protected String[] getTNCCommandDefaults() {
		return TNCcontrolPanel.BASE_TNCCOMMANDDEFAULT;
	}

	protected boolean[] getTNCCheckboxDefaults() {
		return TNCcontrolPanel.BASE_TNCCHECKBOXDEFAULTS;
	}

	protected String[] getTNCCommandLabels() {
		return TNCcontrolPanel.BASE_TNCCOMMANDLABELS;
	}

	protected String[] getTNCCommandList() {
		return TNCcontrolPanel.BASE_TNCCOMMANDLIST;
	}

	protected TNCinputDisplay initInputDisplay() {
		TNCinputDisplay tin = new TNCinputDisplay(this);
		tin.setEnabled(false);
		return tin;
	}

	protected TNCoutputDisplay initOutputDisplay() {
		TNCoutputDisplay tout = new TNCoutputDisplay();
		tout.setEnabled(false);
		return tout;
	}

	protected BasicSocketPanel initSocketPanel(String hostName, int socketNum) {
		return new TNCsocketPanel(this,hostName,socketNum);
	}
}
