package quaneTro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import CalveNia.CalveNia_2;

public class QuaneTroTest {

	@RegisterExtension
	static GreenMailExtension mailServer = new GreenMailExtension(ServerSetupTest.SMTP);

	@Test
	public void socketLinkConnectsSendsReceivesAndDisconnects() throws Exception {
		TncListener tnc = new TncListener();
		CalveNia_2 tnct = TncListener.start("-p",tnc.port());
		TncListener.onEdt(() -> tnct.socketPanel.socketField.setText("four"));
		TncListener.click(tnct,"Connect");
		assertTrue(TncListener.messages(tnct).contains("Cannot connect: For input string: \"four\""));
		assertFalse(tnct.controlPanel.inField.isEnabled());
		TncListener.onEdt(() -> tnct.socketPanel.socketField.setText(tnc.port()));
		TncListener.click(tnct,"Connect");
		tnc.accept();
		assertTrue(tnct.controlPanel.inField.isEnabled());
		JTextArea log = TncListener.logArea(tnct);
		TncListener.onEdt(() -> {
			for (char c : "ECHO ON\n".toCharArray()) {
				log.dispatchEvent(new KeyEvent(log,KeyEvent.KEY_TYPED,0,0,KeyEvent.VK_UNDEFINED,c));
			}
		});
		tnc.waitReceived("ECHO ON\r");
		tnc.write("echo was OFF\r\n");
		TncListener.waitFor(() -> log.getText().equals("echo was OFF\n"));
		TncListener.click(tnct,"Disconnect");
		assertFalse(tnct.controlPanel.inField.isEnabled());
		TncListener.onEdt(() -> tnct.send(new StringBuffer("MYCALL")));
		assertTrue(TncListener.messages(tnct).endsWith("Not connected\n"));
	}

	@Test
	public void runScriptSendsEachLine() throws Exception {
		TncListener tnc = new TncListener();
		CalveNia_2 tnct = TncListener.start("-c","-p",tnc.port());
		tnc.accept();
		TncListener.click(tnct,"Make Scripts");
		Frame[] frames = Frame.getFrames();
		BasicScripter scripter = (BasicScripter) frames[frames.length-1];
		TncListener.onEdt(() -> scripter.scriptArea.setText("  MONITOR OFF \n\n   \nECHO ON\n"));
		TncListener.click(scripter,"Run Script");
		tnc.waitReceived("MONITOR OFF\rECHO ON\r");
	}

	@Test
	public void tncLinesAreLoggedInTheirPrintableForm() throws Exception {
		TncListener tnc = new TncListener();
		CalveNia_2 tnct = TncListener.start("-c","-p",tnc.port());
		tnc.accept();
		tnc.write("a\tb\u0007c\u00e9\r\n");
		JTextArea log = TncListener.logArea(tnct);
		TncListener.waitFor(() -> log.getText().equals("ax09 bx07 cxE9 \n"));
		TncListener.click(tnct,"Clear");
		assertEquals("",log.getText());
		TncListener.onEdt(() -> tnct.basicLog.closeLogfile());
		String file = tnct.basicLog.lfName.getText();
		assertEquals(file.substring(3,18)+"\nax09 bx07 cxE9 \n",Files.readString(Paths.get(file)));
	}

	@Test
	public void sendLogMailsTheFileOrKeepsIt() throws Exception {
		System.setProperty("mail.smtp.host","127.0.0.1");
		System.setProperty("mail.smtp.port",""+ServerSetupTest.SMTP.getPort());
		TncListener tnc = new TncListener();
		CalveNia_2 tnct = TncListener.start("-c","-p",tnc.port());
		tnc.accept();
		BasicLog basicLog = tnct.basicLog;
		tnc.write("first\r\n");
		TncListener.waitFor(() -> TncListener.logArea(tnct).getText().contains("first"));
		Thread.sleep(1100);
		String sent = basicLog.lfName.getText();
		TncListener.onEdt(() -> basicLog.lfSend.setText("ops@mail.example"));
		TncListener.click(basicLog,"Send Log");
		assertEquals(1,mailServer.getReceivedMessages().length);
		assertEquals("TNCserver <logs@mail.example>",mailServer.getReceivedMessages()[0].getFrom()[0].toString());
		assertTrue(GreenMailUtil.getBody(mailServer.getReceivedMessages()[0]).contains("first"));
		assertTrue(TncListener.messages(tnct).contains(sent+" sent to ops@mail.example"));
		assertNotEquals(sent,basicLog.lfName.getText());

		System.setProperty("mail.smtp.port","1");
		tnc.write("second\r\n");
		TncListener.waitFor(() -> TncListener.logArea(tnct).getText().contains("second"));
		TncListener.onEdt(() -> TncListener.buttons(basicLog,"Send Log").get(1).doClick());
		assertTrue(TncListener.messages(tnct).contains("Log file was NOT SENT"));
		assertEquals(BasicLog.OPEN,basicLog.lfStatus.getText());
		tnc.write("third\r\n");
		TncListener.waitFor(() -> TncListener.logArea(tnct).getText().contains("third"));
		TncListener.onEdt(() -> basicLog.closeLogfile());
		assertTrue(Files.readString(Paths.get(basicLog.lfName.getText())).endsWith("second\nthird\n"));
	}
}
