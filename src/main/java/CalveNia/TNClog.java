package CalveNia;

import quaneTro.BasicInterpreter;
import quaneTro.BasicLog;
import quaneTro.QuaneTro;

public class TNClog extends BasicLog {

	private static final long serialVersionUID = 1L;

	/* Constructors:
	 * (deviceName, quaneTro, interpreter, lfs, lfn) -- with interpreter
	 * (deviceName, quaneTro, lfs, lfn)
	 * (deviceName, quaneTro, interpreter)
	 * (deviceName, quaneTro) 
	 */
	
	public TNClog(String deviceName, QuaneTro basicTerm, String lfs,
			String lfn) {
		super(deviceName, basicTerm, lfs, lfn);
	}

	public TNClog(String deviceName, QuaneTro basicTerm) {
		super(deviceName, basicTerm);
	}

	public TNClog(String deviceName, QuaneTro basicTerm,
			BasicInterpreter basicInterpreter, String lfs, String lfn) {
		super(deviceName, basicTerm, basicInterpreter, lfs, lfn);
	}
	
	public TNClog(String deviceName, QuaneTro basicTerm,
			BasicInterpreter basicInterpreter) {
		super(deviceName, basicTerm, basicInterpreter);
	}
	
	/* Log file formatting parameters */
	private StringBuffer logBuffer = new StringBuffer();
	public static final char CHAR_SPACE = ' ';  // First printable character
	public static final char CHAR_TILDE = '~'; // Last printable character
	public static final int CHAR_LINEFEED = 10; // Don't print these
	
	/**
	 * Replaces BasicLog's formatting. BasicLog.log calls it before the text reaches the panel, the
	 * interpreter and the log file, so all three get this form.
	 */
	protected String formatInputForLog(String text) { 
		// Printable ASCII characters (space through '~') are logged as they
		// are; every other character is written as "xXX " in hex, except
		// linefeeds, which are dropped.
		logBuffer.setLength(0);
		for (int i=0; i<text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= CHAR_SPACE) && (c <= CHAR_TILDE)) {
				logBuffer.append(c);
				continue;
			}
			// Our control characters will show up in the logFile
			int ci = c;
			// Line breaks in the log come from the endLine flag in BasicLog.log instead.
			if (ci == CHAR_LINEFEED) continue;
			// This gives at least two hex digits: a tab (9) becomes "x09 ", a carriage return (13)
			// becomes "x0D ", and a char 0x20AC becomes "x20AC ".
			logBuffer.append(String.format("x%02X ", ci));
		}
		return logBuffer.toString();
	}
}
