/*
 * A read-only four-row area titled "From remote", which TNCinterpreter appends to only while it is
 * enabled.
 */
package CalveNia;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

public class TNCoutputDisplay extends JTextArea {

	private static final long serialVersionUID = 1L;

	public TNCoutputDisplay() {
		super(4,30);
		setEditable(false);
		setBorder(BorderFactory.createTitledBorder("From remote"));
	}
}
