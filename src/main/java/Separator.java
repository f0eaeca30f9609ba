import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
a thin horizontal dividing line across the width it is given
*/
public class Separator extends Canvas {

	public Dimension getPreferredSize() {
		// Width 0 leaves the width to the layout; the line is drawn at half the height.
		return new Dimension(0, 4);
	}

	public void paint(Graphics g) {
		g.setColor(Color.gray);
		g.drawLine(0, getSize().height / 2, getSize().width, getSize().height / 2);
	}

}
