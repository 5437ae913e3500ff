/*
 * End-to-end tests of the CalveNia_2 window against a TncListener that plays the TNC on a local
 * socket. They cover startup with -c, the Set TNC rows, and how the interpreter handles connect
 * and disconnect banners. Each test starts a new window through main and calls tnc.accept() once
 * the app has connected, before it writes or waits for bytes.
 */
package CalveNia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import quaneTro.TncListener;

public class CalveNiaTest {

	@Test
	public void startOpensTheWindowAndConnects() throws Exception {
		TncListener tnc = new TncListener();
		// -c connects at start and -p gives the listener's port; the host comes from the
		// quaneTro.host property that the TncListener constructor set.
		CalveNia_2 tnct = TncListener.start("-c","-p",tnc.port());
		tnc.accept();
		assertEquals("CalveNia 3.0 06/03/2014",tnct.getTitle());
		assertTrue(tnct.isVisible());
		assertTrue(TncListener.messages(tnct).contains("CalveNia 3.0 06/03/2014"));
	}

	@Test
	public void setTncSendsTheCheckedRows() throws Exception {
		TncListener tnc = new TncListener();
		CalveNia_2 tnct = TncListener.start("-p",tnc.port());
		TNCcontrolPanel panel = (TNCcontrolPanel) TncListener.controlPanel(tnct);
		// Before Connect, the row fields are disabled.
		assertFalse(panel.values[0].isEnabled());
		TncListener.click(tnct,"Connect");
		tnc.accept();
		// Clearing Monitor's value makes that row send the bare "MONITOR".
		TncListener.onEdt(() -> panel.values[2].setText(""));
		TncListener.click(tnct,"Set TNC");
		tnc.waitReceived("MYCALL N0CALL\rMONITOR\rECHO OFF\r");
	}

	@Test
	public void interpreterDrivesTheRemoteDisplays() throws Exception {
		TncListener tnc = new TncListener();
		CalveNia_2 tnct = TncListener.start("-c","-p",tnc.port());
		tnc.accept();
		// The bare "cmd:" prompt is expected in neither the log nor the remote display. "before"
		// arrives while the displays are off, so only the log gets it.
		tnc.write("cmd:\r\nbefore\r\n*** CONNECTED to W1AW\r\nhello\r\n");
		TncListener.waitFor(() -> tnct.tncOutputDisplay.getText().contains("hello"));
		assertEquals("before\n*** CONNECTED to W1AW\nhello\n",TncListener.logArea(tnct).getText());
		// The banner line itself is expected in the remote display, so the display is enabled
		// before that line is added.
		assertEquals("*** CONNECTED to W1AW\nhello\n",tnct.tncOutputDisplay.getText());
		TncListener.onEdt(() -> {
			tnct.tncInputDisplay.setText("hi there");
			// postActionEvent stands in for pressing Enter in the field.
			tnct.tncInputDisplay.postActionEvent();
		});
		tnc.waitReceived("hi there\r");
		tnc.write("*** DISCONNECTED from W1AW\r\nafter\r\n");
		TncListener.waitFor(() -> TncListener.logArea(tnct).getText().contains("after"));
		assertFalse(tnct.tncInputDisplay.isEnabled());
		// After the DISCONNECTED banner, "after" is logged but kept out of the remote display.
		assertFalse(tnct.tncOutputDisplay.getText().contains("after"));
		tnc.write("*** CONNECTED to W1AW\r\n");
		TncListener.waitFor(() -> tnct.tncOutputDisplay.isEnabled());
		TncListener.click(tnct,"Disconnect");
		// click runs through invokeAndWait, so the Disconnect has finished by the time this is
		// checked, with no polling.
		assertFalse(tnct.tncInputDisplay.isEnabled() || tnct.tncOutputDisplay.isEnabled());
	}
}
