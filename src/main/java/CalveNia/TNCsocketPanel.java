/*
 * Socket panel whose disconnect also switches off both remote displays, after the base class has
 * closed the socket and marked the link down.
 */
package CalveNia;

import quaneTro.BasicSocketPanel;

public class TNCsocketPanel extends BasicSocketPanel {

	private static final long serialVersionUID = 1L;
	protected CalveNia_2 tnct;

	public TNCsocketPanel(CalveNia_2 tnct, String hostName, int socketNum) {
		super(tnct,hostName,socketNum);
		this.tnct = tnct;
	}

	/**
	 * No remote link outlives the link to the TNC.
	 */
	public void disconnect() {
		super.disconnect();
		tnct.tncInputDisplay.setEnabled(false);
		tnct.tncOutputDisplay.setEnabled(false);
	}
}
