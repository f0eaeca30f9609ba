/*
 * Draws one line of text into the inherited buffer. updateText and applyFont store their change
 * and call refresh, which clears the cell, places the text by align, draws it in black and calls
 * the superclass refresh.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

/**
A one-line text cell, drawn into its buffer. align: 0 left, 1 centred, 2 right.
It keeps the size it was made with as its preferred size.
*/
public class CounterLabel extends BufferedCanvas {

	protected String text;
	protected int align;
	protected Dimension preferred;

	public CounterLabel(String text, int width, int height, int align) {
		super(width, height);
		this.text = text;
		this.align = align;
		preferred = new Dimension(width, height);
	}

	public void updateText(String text) {
		this.text = text;
		refresh();
	}

	public void applyFont(Font font) {
		setFont(font);
		refresh();
	}

	public Dimension getPreferredSize() {
		return new Dimension(preferred);
	}

	/**
	 * Does nothing until the buffer's graphics exist.
	 */
	public void refresh() {
		if (bufferGraphics == null) {
			return;
		}
		Dimension d = getSize();
		bufferGraphics.setColor(getBackground());
		bufferGraphics.fillRect(0, 0, d.width, d.height);
		if (text != null) {
			bufferGraphics.setFont(getFont());
			FontMetrics fm = bufferGraphics.getFontMetrics();
			int x = 0;
			// A 100-wide cell and a 40-wide text give x = 30; text wider than the cell gets a
			// negative x.
			if (align == 1) x = (d.width - fm.stringWidth(text)) / 2;
			if (align == 2) x = d.width - fm.stringWidth(text);
			bufferGraphics.setColor(Color.black);
			// Centres the glyph box: height 30, ascent 12 and descent 3 put the baseline at 19.
			bufferGraphics.drawString(text, x, (d.height + fm.getAscent() - fm.getDescent()) / 2);
		}
		super.refresh();
	}

}
