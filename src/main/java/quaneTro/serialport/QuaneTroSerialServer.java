/*
 * A QuaneTro that can also talk through a serial port opened with jSerialComm. When the port name
 * is not NO_PORT and the port opens, its input is read like the socket's, the link is marked up
 * and the initial commands are sent. send then writes to the port; without an open port it falls
 * back to the socket panel.
 */
package quaneTro.serialport;

import java.nio.charset.StandardCharsets;

import quaneTro.QuaneTro;

import com.fazecast.jSerialComm.SerialPort;

public class QuaneTroSerialServer extends QuaneTro {

	private static final long serialVersionUID = 1L;
	public static final String NO_PORT = "noPort";

	protected SerialPort serialPort;

	public QuaneTroSerialServer(int launcher, int connectType, boolean startSocket,
			String hostName, int socketNum, String portName, StringBuffer initCommands) {
		// The superclass builds the window, and may connect the socket, before the port is tried;
		// until then serialPort is null, so any send goes to the socket.
		super(launcher,connectType,startSocket,hostName,socketNum);
		if (portName.equals(NO_PORT)) return;
		try {
			SerialPort port = SerialPort.getCommPort(portName);
			// Plain blocking reads hang on a pty
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING,0,0);
			// openPort reports failure by returning false, so it is turned into an exception to
			// share the message path; "/dev/ttyNOPE" gives a bold "Serial port /dev/ttyNOPE: it
			// will not open".
			if (!port.openPort()) throw new Exception("it will not open");
			// The field is set only after a successful open, so a failure leaves send on the
			// socket.
			serialPort = port;
		} catch (Exception e) {
			message("Serial port "+portName+": "+e.getMessage(),true);
			return;
		}
		readFrom(serialPort.getInputStream());
		setConnected(true);
		// An empty buffer sends nothing; otherwise the whole buffer goes out as one command ending
		// with a carriage return.
		if (initCommands.length() > 0) send(initCommands);
	}

	public void send(StringBuffer c, boolean endOfLine) {
		if (serialPort == null) {
			super.send(c,endOfLine);
			return;
		}
		// The command and its optional carriage return go out in a single write, for example
		// "MYCALL W1ABC\r".
		byte[] bytes = (c+(endOfLine ? "\r" : "")).getBytes(StandardCharsets.ISO_8859_1);
		serialPort.writeBytes(bytes,bytes.length);
	}
}
