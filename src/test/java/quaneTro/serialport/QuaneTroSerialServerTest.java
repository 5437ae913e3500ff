/*
 * Needs socat on the path to make a linked pair of ptys, ttyA and ttyB, in the working directory.
 * The app opens ttyA through -s while the test plays the device on ttyB. The test then checks that
 * a port that cannot be opened still leaves a visible window and a message.
 */
package quaneTro.serialport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import CalveNia.CalveNia_2;
import quaneTro.TncListener;

public class QuaneTroSerialServerTest {

	@Test
	public void serialPortCarriesCommandsAndLines() throws Exception {
		// raw and echo=0 pass bytes through unchanged and echo nothing back.
		Process socat = new ProcessBuilder("socat","pty,raw,echo=0,link=ttyA",
				"pty,raw,echo=0,link=ttyB").start();
		try {
			// socat creates the links after it starts, so the test waits for them.
			TncListener.waitFor(() -> new File("ttyA").exists() && new File("ttyB").exists());
			CalveNia_2 tnct = TncListener.start("-s",new File("ttyA").getAbsolutePath());
			FileInputStream in = new FileInputStream("ttyB");
			// Without -c the socket never connects, so this command can only reach ttyA.
			TncListener.onEdt(() -> tnct.send(new StringBuffer("MYCALL W1ABC")));
			// in.read blocks, so the preemptive timeout stops a hung read after 10 seconds.
			String got = assertTimeoutPreemptively(Duration.ofSeconds(10),() -> {
				StringBuilder sb = new StringBuilder();
				for (int c; (c = in.read()) != '\r';) sb.append((char) c);
				return sb.toString();
			});
			assertEquals("MYCALL W1ABC",got);
			new FileOutputStream("ttyB").write("from the port\r\n".getBytes());
			TncListener.waitFor(() -> TncListener.logArea(tnct).getText().contains("from the port"));
		} finally {
			// Destroying socat in finally removes the pty pair even when an assertion fails.
			socat.destroy();
		}
		// A device that does not exist makes openPort fail.
		CalveNia_2 tnct = TncListener.start("-s","/dev/ttyNOPE");
		assertTrue(tnct.isVisible());
		assertTrue(TncListener.messages(tnct).contains("Serial port /dev/ttyNOPE"));
	}
}
