package quaneTro;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/* This is an extremely stripped down user control panel.
 * 
 * The panel consists of a text field that sends a command to the
 * QuaneTro, as well as a button that opens a "BasicScripter".
 * 
 * The control display area can be populated by adding components
 * using addToInsetPanel() or addToEnableList().
 */
public class BareBonesUserControlPanel extends JPanel implements ActionListener,
	KeyListener {
	
	protected QuaneTro quaneTro;

	/**
	 * activateControls() enables and disables these components together. The script button is not
	 * in the list, so it stays usable while the controls are off.
	 */
	protected Vector<Component> enableList;
	protected JTextField inField;
	private StringBuffer sbTemp = new StringBuffer();
	protected JPanel insetPanel;

	private static final long serialVersionUID = 1L;

	public BareBonesUserControlPanel(QuaneTro bt) {
		super(new BorderLayout());
		this.quaneTro = bt;
		
		// Extras
		enableList = new Vector<Component>();
		
		
		// Scheduler button
		JButton scriptButton = new JButton("Make Scripts");
		scriptButton.addActionListener(this);
		scriptButton.setActionCommand("script");
		
		
		// Command bar
		insetPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		inField = new JTextField(25);
		inField.addActionListener(this);
		// Pressing Enter in the field fires this action command.
		inField.setActionCommand("command");
		enableList.add(inField);
		insetPanel.add(new JLabel("Device Commands: "));
		insetPanel.add(inField);

		// Build the display panel
		JPanel tempPanel = new JPanel();
		tempPanel.add(insetPanel);
		tempPanel.add(scriptButton);
		add(tempPanel,BorderLayout.SOUTH);
	}

	/**
	 * This only shows the component. Call addToEnableList() as well if it should follow
	 * activateControls().
	 */
	public void addToInsetPanel(Component c) {
		insetPanel.add(c);
	}
	
	public void addToEnableList(Component c) {
		enableList.add(c);
	}

	public void send(StringBuffer command) {
		quaneTro.send(command);
	}
		
	public void send(StringBuffer command, boolean endOfLine) {
		quaneTro.send(command, endOfLine);
	}
	
	public void log (String text, boolean endline) {
		quaneTro.log(text, endline);
	}

	public void log (String text) {
		quaneTro.log(text);
	}

	public void message(String text) {
		quaneTro.message(text, false);
	}

	public void message(String text, boolean makeBold) {
		quaneTro.message(text, makeBold);
	}

	protected void activateControls(boolean set) {
		for (int i=0; i<enableList.size(); i++) enableList.get(i).setEnabled(set);
	}
	
	public void actionPerformed(ActionEvent e) {
		String actionC = e.getActionCommand();
		if (actionC.equals("command")) {
			sendCommandLine();
		} else if (actionC.equals("script")) {
			// Each click opens a new scripter.
			new BasicScripter(quaneTro);
		}
	}

	/**
	 * The same buffer is passed on every call and cleared at the next one, so a receiver that
	 * keeps it sees it change. Empty text is still sent.
	 */
	public void sendCommandLine() {
		sbTemp.setLength(0);
		sbTemp.append(inField.getText());
		send(sbTemp);
		inField.setText("");
	}

	// Typed keys go to the command field; Enter sends the command line
	public void keyPressed(KeyEvent event) {}
	public void keyReleased(KeyEvent event) {}
	/**
	 * Nothing happens while the field is disabled. Characters are appended at the end of the text,
	 * whatever the caret position.
	 */
	public void keyTyped(KeyEvent kEvent) {
		if (inField.isEnabled()) {
			if (kEvent.getKeyChar() == '\n') {
				sendCommandLine();
			} else {
				inField.setText(inField.getText()+kEvent.getKeyChar());
			}
		}
	}
}
