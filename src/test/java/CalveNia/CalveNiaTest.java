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
		CalveNia_2 edt = TncListener.start("-c","-p",tnc.port());
		tnc.accept();
		assertEquals("CalveNia 3.0 06/03/2014",edt.getTitle());
		assertTrue(edt.isVisible());
		assertTrue(TncListener.messages(edt).contains("CalveNia 3.0 06/03/2014"));
	}

	@Test
	public void setTncSendsTheCheckedRows() throws Exception {
		TncListener tnc = new TncListener();
		CalveNia_2 edt = TncListener.start("-p",tnc.port());
		TNCcontrolPanel panel = (TNCcontrolPanel) TncListener.controlPanel(edt);
		assertFalse(panel.values[0].isEnabled());
		TncListener.click(edt,"Connect");
		tnc.accept();
		TncListener.onEdt(() -> panel.values[2].setText(""));
		TncListener.click(edt,"Set TNC");
		tnc.waitReceived("MYCALL N0CALL\rMONITOR\rECHO OFF\r");
	}

	@Test
	public void interpreterDrivesTheRemoteDisplays() throws Exception {
		TncListener tnc = new TncListener();
		CalveNia_2 edt = TncListener.start("-c","-p",tnc.port());
		tnc.accept();
		tnc.write("cmd:\r\nbefore\r\n*** CONNECTED to W1AW\r\nhello\r\n");
		TncListener.waitFor(() -> edt.tncOutputDisplay.getText().contains("hello"));
		assertEquals("before\n*** CONNECTED to W1AW\nhello\n",TncListener.logArea(edt).getText());
		assertEquals("*** CONNECTED to W1AW\nhello\n",edt.tncOutputDisplay.getText());
		TncListener.onEdt(() -> {
			edt.tncInputDisplay.setText("hi there");
			edt.tncInputDisplay.postActionEvent();
		});
		tnc.waitReceived("hi there\r");
		tnc.write("*** DISCONNECTED from W1AW\r\nafter\r\n");
		TncListener.waitFor(() -> TncListener.logArea(edt).getText().contains("after"));
		assertFalse(edt.tncInputDisplay.isEnabled());
		assertFalse(edt.tncOutputDisplay.getText().contains("after"));
		tnc.write("*** CONNECTED to W1AW\r\n");
		TncListener.waitFor(() -> edt.tncOutputDisplay.isEnabled());
		TncListener.click(edt,"Disconnect");
		assertFalse(edt.tncInputDisplay.isEnabled() || edt.tncOutputDisplay.isEnabled());
	}
}
