/*
 * Builds a grid of TNC setting rows, each a checkbox with a value field, above a "Set TNC" button;
 * pressing it sends one command line for each checked row through the inherited send. The four
 * BASE_ arrays are read in parallel, so index i gives a row's label, command word, default value
 * and whether it starts checked. Every row widget and the button go on the enable list, so they
 * follow the link state.
 */
package CalveNia;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import quaneTro.BareBonesUserControlPanel;
import quaneTro.QuaneTro;

public class TNCcontrolPanel extends BareBonesUserControlPanel {

	private static final long serialVersionUID = 1L;

	public static String[] BASE_TNCCOMMANDLABELS = {"My call","Unproto","Monitor","Echo"};
	public static String[] BASE_TNCCOMMANDLIST = {"MYCALL","UNPROTO","MONITOR","ECHO"};
	public static String[] BASE_TNCCOMMANDDEFAULT = {"N0CALL","CQ","ON","OFF"};
	public static boolean[] BASE_TNCCHECKBOXDEFAULTS = {true,false,true,true};

	protected String[] commands;
	protected JCheckBox[] checkBoxes;
	protected JTextField[] values;

	/**
	 * labels, defaults and checkboxDefaults must be at least as long as commands, or the loop
	 * throws ArrayIndexOutOfBoundsException; extra entries are ignored.
	 */
	public TNCcontrolPanel(QuaneTro bt, String[] labels, String[] commands,
			String[] defaults, boolean[] checkboxDefaults) {
		super(bt);
		this.commands = commands;
		checkBoxes = new JCheckBox[commands.length];
		values = new JTextField[commands.length];
		// Zero rows means as many as needed, with four columns, so two command rows share a grid
		// line; four commands give eight cells on two lines.
		JPanel commandPanel = new JPanel(new GridLayout(0,4));
		for (int i=0; i<commands.length; i++) {
			checkBoxes[i] = new JCheckBox(labels[i],checkboxDefaults[i]);
			values[i] = new JTextField(defaults[i],10);
			commandPanel.add(checkBoxes[i]);
			commandPanel.add(values[i]);
			addToEnableList(checkBoxes[i]);
			addToEnableList(values[i]);
		}
		add(commandPanel,BorderLayout.CENTER);
		JButton setButton = new JButton("Set TNC");
		setButton.addActionListener(this);
		// This action command is what actionPerformed tests for; any other event is passed on to
		// the superclass.
		setButton.setActionCommand("setTNC");
		addToInsetPanel(setButton);
		addToEnableList(setButton);
	}

	/**
	 * A checked row with an empty value sends the bare command, so the TNC reports its setting.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("setTNC")) {
			for (int i=0; i<commands.length; i++) {
				if (!checkBoxes[i].isSelected()) continue;
				// Trimming makes a value of only spaces count as empty.
				String value = values[i].getText().trim();
				// With the defaults and Monitor's value cleared, the unchecked Unproto row is
				// skipped and the TNC gets "MYCALL N0CALL\rMONITOR\rECHO OFF\r".
				send(new StringBuffer(value.length() == 0 ? commands[i] : commands[i]+" "+value));
			}
		} else {
			super.actionPerformed(e);
		}
	}
}
