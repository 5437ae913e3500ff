package quaneTro;

public abstract class BasicInterpreter {

	protected int connectType;

	/**
	 * Returns true when the text is used up and is to be logged nowhere.
	 */
	public abstract boolean decipherString(String text);

	public abstract void addText(String text, boolean endLine);

	public void setConnectType(int type) {
		connectType = type;
	}
}
