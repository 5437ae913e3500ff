package mas.swing;

import java.awt.Color;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/* Stand-in for HidePanel of the mas library, which is not to be had: only the members CalveNia calls. */
public class HidePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	protected TitledBorder border;

	public HidePanel(LayoutManager layout, String name, boolean hidden) {
		super(layout);
		border = BorderFactory.createTitledBorder(name);
		setBorder(border);
		setVisible(!hidden);
	}

	public void setNameForeground(Color c) {
		border.setTitleColor(c);
	}

	public void setBackground(Color c, boolean opaque) {
		setBackground(c);
		setOpaque(opaque);
	}
}
