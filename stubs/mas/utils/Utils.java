package mas.utils;

/* Stand-in for Utils of the mas library, which is not to be had: only the member CalveNia calls. */
public class Utils {

	public static String typewriterFont() {
		return "Monospaced";
	}
}
