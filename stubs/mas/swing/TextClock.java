package mas.swing;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/* Stand-in for TextClock of the mas library, which is not to be had: only the members CalveNia calls. */
public class TextClock {

	public static final SimpleDateFormat dfLogfile = new SimpleDateFormat("yyyyMMdd_HHmmss");

	public String getTime(DateFormat df) {
		return df.format(new Date());
	}
}
