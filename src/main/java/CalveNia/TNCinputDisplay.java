/*
 * A one-line field titled "To remote" whose Enter key fires its own action, which sends the text
 * through CalveNia_2.send and empties the field.
 */
package CalveNia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/* Text for the connected remote station: Enter sends it. */
public class TNCinputDisplay extends JTextField implements ActionListener {

	private static final long serialVersionUID = 1L;
	protected CalveNia_2 tnct;

	public TNCinputDisplay(CalveNia_2 tnct) {
		super(30);
		this.tnct = tnct;
		setBorder(BorderFactory.createTitledBorder("To remote"));
		addActionListener(this);
		setActionCommand("toRemote");
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("toRemote")) {
			// The one-argument send ends the line, so "hi there" goes out as "hi there\r"; an
			// empty field still sends the bare carriage return.
			tnct.send(new StringBuffer(getText()));
			setText("");
		}
	}
}
