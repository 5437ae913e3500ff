package CalveNia;

import quaneTro.BasicInterpreter;

public class TNCinterpreter extends BasicInterpreter {

	protected CalveNia_2 tnct;

	public TNCinterpreter(CalveNia_2 tnct) {
		this.tnct = tnct;
	}

	/**
	 * The remote displays are on while a remote station is connected. Only the bare prompt is
	 * used up.
	 */
	public boolean decipherString(String text) {
		boolean connected = text.startsWith("*** CONNECTED to");
		if (connected || text.startsWith("*** DISCONNECTED")) {
			tnct.tncInputDisplay.setEnabled(connected);
			tnct.tncOutputDisplay.setEnabled(connected);
		}
		return text.equals("cmd:");
	}

	public void addText(String text, boolean endLine) {
		if (tnct.tncOutputDisplay.isEnabled()) {
			tnct.tncOutputDisplay.append(endLine ? text+"\n" : text);
		}
	}
}
