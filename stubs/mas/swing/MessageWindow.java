package mas.swing;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/* Stand-in for MessageWindow of the mas library, which is not to be had: only the members CalveNia calls. */
public class MessageWindow extends JScrollPane {

	private static final long serialVersionUID = 1L;
	protected JTextPane textPane;

	public MessageWindow() {
		textPane = new JTextPane();
		textPane.setEditable(false);
		setViewportView(textPane);
		setPreferredSize(new Dimension(250,300));
	}

	public void message(String text, boolean makeBold) {
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		StyleConstants.setBold(attributes,makeBold);
		Document doc = textPane.getDocument();
		try {
			doc.insertString(doc.getLength(),text+"\n",attributes);
		} catch (BadLocationException e) {}
	}
}
