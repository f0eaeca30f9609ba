/*
 * Strokes a polyline at the given width with round caps and joins, then restores the caller's
 * stroke; the Graphics must be a Graphics2D, or the cast throws.
 */
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class CurveRenderer {

	/**
	draws the polyline through the points, width pixels thick
	*/
	public static void draw(Graphics g, int[] xs, int[] ys, int width) {
		Graphics2D g2 = (Graphics2D) g;
		Stroke oldStroke = g2.getStroke();
		g2.setStroke(new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.drawPolyline(xs, ys, xs.length);
		g2.setStroke(oldStroke);
	}

}
