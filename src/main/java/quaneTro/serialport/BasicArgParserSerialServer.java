package quaneTro.serialport;

/* -s PORT opens a serial port, -c connects the socket at start, -p NUM is the socket number. */
public class BasicArgParserSerialServer {

	public boolean connectOnStart = false;
	public int socketNum = 4444;
	public String portID = QuaneTroSerialServer.NO_PORT;
	protected String[] args;

	public BasicArgParserSerialServer(String[] args) {
		this.args = args;
	}

	public void parseAllArgs() {
		for (int i=0; i<args.length; i++) {
			if (args[i].equals("-s")) {
				portID = args[++i];
			} else if (args[i].equals("-c")) {
				connectOnStart = true;
			} else if (args[i].equals("-p")) {
				socketNum = Integer.parseInt(args[++i]);
			}
		}
	}
}
