import java.util.Vector;

/**
A line of text split into one span per character drawn. A '_' switches lowered
text on and off, a '^' raised text; neither is drawn.
*/
public class TextLine {

	private static final int LOWERED = -1;
	private static final int RAISED = -2;
	private static final int NORMAL = -3;

	private TextSpan[] spans;

	// the state at the line's end
	private int spacing;

	public TextLine(String line, int spacing) {
		Vector v = new Vector();
		for (int i = 0; i < line.length(); i++) {
			char ch = line.charAt(i);
			if (ch == '_') {
				// A marker given while in the other state switches straight over: "_a^b" lowers a
				// and raises b.
				spacing = (spacing == LOWERED) ? NORMAL : LOWERED;
			} else if (ch == '^') {
				spacing = (spacing == RAISED) ? NORMAL : RAISED;
			} else {
				v.addElement(new TextSpan(ch, spacing));
			}
		}
		spans = new TextSpan[v.size()];
		v.copyInto(spans);
		// The spacing argument has been changed by the markers, so an unclosed run carries into
		// the line built from nextSpacing.
		this.spacing = spacing;
	}

	public TextSpan[] getSpans() {
		// The array itself is returned, not a copy.
		return spans;
	}

	/**
	the state the next line starts in
	*/
	public int nextSpacing() {
		return spacing;
	}

}
