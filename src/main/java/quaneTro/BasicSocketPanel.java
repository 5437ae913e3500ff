/*
 * A TCP link panel with host and port fields and one button that switches between Connect and
 * Disconnect by swapping its label and action command. connect opens the socket, reports the link
 * as up to QuaneTro and hands it the input stream to read. send writes to the same socket and
 * disconnect closes it. A null socket stands for "no link", and send checks for it.
 */
package quaneTro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BasicSocketPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	protected QuaneTro quaneTro;
	protected JTextField hostField;
	protected JTextField socketField;
	protected JButton connectButton;
	protected Socket socket;

	public BasicSocketPanel(QuaneTro bt, String hostName, int socketNum) {
		this.quaneTro = bt;
		hostField = new JTextField(hostName,15);
		// The port is kept as text and parsed only at connect time. Text such as "four" makes
		// parseInt throw, and the user sees "Cannot connect: For input string: "four"".
		socketField = new JTextField(""+socketNum,6);
		connectButton = new JButton("Connect");
		connectButton.addActionListener(this);
		connectButton.setActionCommand("connect");
		add(new JLabel("Host:"));
		add(hostField);
		add(new JLabel("Socket:"));
		add(socketField);
		add(connectButton);
	}

	public void actionPerformed(ActionEvent e) {
		String actionC = e.getActionCommand();
		if (actionC.equals("connect")) {
			connect();
		} else if (actionC.equals("disconnect")) {
			disconnect();
		}
	}

	public void connect() {
		try {
			socket = new Socket(hostField.getText(),Integer.parseInt(socketField.getText()));
			quaneTro.setConnected(true);
			quaneTro.readFrom(socket.getInputStream());
			connectButton.setText("Disconnect");
			connectButton.setActionCommand("disconnect");
		} catch (Exception e) {
			// Resetting to null on any failure keeps send on its "Not connected" path.
			socket = null;
			quaneTro.message("Cannot connect: "+e.getMessage(),true);
		}
	}

	/**
	 * Expects a live socket; the button only offers Disconnect after a successful connect, and a
	 * null socket here would throw NullPointerException, which is not caught.
	 */
	public void disconnect() {
		try {
			socket.close();
		} catch (IOException e) {}
		// The state is reset even if close failed, because that IOException is ignored.
		socket = null;
		quaneTro.setConnected(false);
		connectButton.setText("Connect");
		connectButton.setActionCommand("connect");
	}

	public void send(StringBuffer command, boolean endOfLine) {
		// With no link, the command is dropped and only a plain message is shown.
		if (socket == null) {
			quaneTro.message("Not connected");
			return;
		}
		try {
			OutputStream out = socket.getOutputStream();
			// ISO-8859-1 gives one byte for each character up to U+00FF; getBytes replaces any
			// other character with '?'.
			out.write(command.toString().getBytes("ISO-8859-1"));
			// A carriage return ends the command, so "ECHO ON" arrives as "ECHO ON\r".
			if (endOfLine) out.write('\r');
			out.flush();
		} catch (IOException e) {
			// A failed write is reported in bold, but the socket is kept as it is.
			quaneTro.message("Send failed: "+e.getMessage(),true);
		}
	}
}
