/*
 * Opens a "Script" window at once, with a text area and a Run Script button. Running splits the
 * text into lines, trims each one and sends each non-blank line as its own command through
 * QuaneTro.send, which ends it with a carriage return.
 */
package quaneTro;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/* A script is one device command a line. */
public class BasicScripter extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	protected QuaneTro quaneTro;
	protected JTextArea scriptArea;

	public BasicScripter(QuaneTro bt) {
		super("Script");
		this.quaneTro = bt;
		scriptArea = new JTextArea(15,40);
		JButton runButton = new JButton("Run Script");
		runButton.addActionListener(this);
		runButton.setActionCommand("run");
		add(new JScrollPane(scriptArea),BorderLayout.CENTER);
		add(runButton,BorderLayout.SOUTH);
		// Closing the script window disposes only this frame, not the application.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("run")) {
			// A "\r" left by "\r\n" endings is removed by trim. For example, "  MONITOR OFF \n\n
			// \nECHO ON\n" sends "MONITOR OFF" and then "ECHO ON".
			String[] lines = scriptArea.getText().split("\n");
			for (int i=0; i<lines.length; i++) {
				String line = lines[i].trim();
				if (line.length() > 0) quaneTro.send(new StringBuffer(line));
			}
		}
	}
}
