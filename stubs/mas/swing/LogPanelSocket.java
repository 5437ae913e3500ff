package mas.swing;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/* Stand-in for LogPanelSocket of the mas library, which is not to be had: only the members CalveNia calls. */
public class LogPanelSocket extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	protected JTextArea textArea;
	protected JPanel buttonPanel;

	public LogPanelSocket(String title, int rows, int cols) {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		textArea = new JTextArea(rows,cols);
		textArea.setEditable(false);
		add(new JScrollPane(textArea),BorderLayout.CENTER);
		buttonPanel = new JPanel();
		JButton clearButton = new JButton("Clear");
		clearButton.addActionListener(this);
		clearButton.setActionCommand("clear");
		buttonPanel.add(clearButton);
		add(buttonPanel,BorderLayout.SOUTH);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("clear")) textArea.setText("");
	}

	public void log(String text, boolean endLine) {
		textArea.append(endLine ? text+"\n" : text);
	}

	public void addKeyListener(KeyListener l) {
		textArea.addKeyListener(l);
	}
}
