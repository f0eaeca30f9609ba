/*
 * Shows ShapeCanvas in a frame and checks each drawing through getMode, getScore and the layout
 * that the Recording subclass captures from layoutRects. Box layouts must not overlap, and scores
 * must match what was drawn. Further tests cover ANY mode, repeating drawings from saved random
 * states, and how the grid's column count follows the canvas's proportions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class ShapeCanvasTest {

	// ShapeCanvas's modes and shape styles, private to it
	static final int BOXES = 0, SHAPE = 1, CURVE = 2, POLYGONS = 3, ANY = 4;
	static final int FIXED = 0, RANDOM = 2;

	// outer points of the shape that each styleIndex draws
	static final int[] POINTS = { 4, 0, 0, 3, 5, 4, 6 };

	// keeps the layout of the last drawing
	static class Recording extends ShapeCanvas {
		/**
		 * Null until the first drawing, then the result of the latest layoutRects call.
		 */
		RectLayout layout;

		/**
		 * Returns the parent's layout unchanged, so recording does not alter the drawing.
		 */
		protected RectLayout layoutRects(Dimension[] sizes, int n) {
			layout = super.layoutRects(sizes, n);
			return layout;
		}
	}

	/**
	 * Disposed after each test; shown replaces it, so a test that calls shown twice disposes the
	 * first frame itself.
	 */
	Frame frame;

	@After
	public void dispose() {
		if (frame != null) {
			frame.dispose();
		}
	}

	// a canvas in a shown frame, its first drawing made by setBounds
	Recording shown(int mode, int style, int w, int h) {
		Recording canvas = new Recording();
		// Mode and style are set before setBounds, since that first drawing already uses them.
		canvas.setModeRequest(mode);
		canvas.setShapeStyle(style);
		frame = new Frame();
		frame.setLayout(null);
		frame.add(canvas);
		frame.setSize(w + 40, h + 60);
		frame.setVisible(true);
		canvas.setBounds(0, 0, w, h);
		return canvas;
	}

	// the rectangles of the layout, checked to overlap none
	static Vector rects(RectLayout layout) {
		Vector seen = new Vector();
		for (RectLayout node = layout; node != null; node = node.getNext()) {
			// Each rectangle is checked against every earlier one, so each pair is compared once.
			for (int i = 0; i < seen.size(); i++) {
				assertFalse(node.getRect().intersects((Rectangle) seen.elementAt(i)));
			}
			seen.addElement(node.getRect());
		}
		return seen;
	}

	@Test
	public void randomBoxesScoreTheNumberOfShapes() {
		Recording canvas = shown(BOXES, RANDOM, 600, 300);
		assertEquals(BOXES, canvas.getMode());
		int n = rects(canvas.layout).size();
		assertTrue(n > 0);
		// An exact match with the number of boxes laid out.
		assertEquals(n, canvas.getScore(), 0);
		assertEquals(n, canvas.layout.measure());
	}

	@Test
	public void shapeScoresShapesTimesPoints() {
		Recording canvas = shown(SHAPE, RANDOM, 600, 300);
		Set styles = new HashSet();
		for (int i = 0; i < 30; i++) {
			canvas.drawFrame();
			assertEquals(SHAPE, canvas.getMode());
			styles.add(Integer.valueOf(canvas.styleIndex));
			// The score is boxes times the style's outer points: 5 boxes in style 6 score 30, and
			// styles 1 and 2 always score 0.
			assertEquals(rects(canvas.layout).size() * POINTS[canvas.styleIndex], canvas.getScore(), 0);
		}
		assertTrue(styles.size() > 1);
	}

	@Test
	public void curveScoresItsLengthInCellHeights() {
		Recording canvas = shown(CURVE, RANDOM, 600, 300);
		assertEquals(CURVE, canvas.getMode());
		// the curve spans at least half the width, 300 pixels: 5 cell heights
		assertTrue(canvas.getScore() >= 5);
		assertTrue(canvas.getScore() < 1000);
	}

	@Test
	public void polygonsScoreTheirAreaInCells() {
		Recording canvas = shown(POLYGONS, RANDOM, 600, 300);
		for (int i = 0; i < 30; i++) {
			canvas.drawFrame();
			assertEquals(POLYGONS, canvas.getMode());
			// at most the 50 cells of the canvas, 4 bands
			assertTrue(canvas.getScore() > 0 && canvas.getScore() <= 200);
		}
	}

	static Vector points(int[] xy) {
		Vector points = new Vector();
		for (int i = 0; i < xy.length; i += 2) {
			points.addElement(new Point(xy[i], xy[i + 1]));
		}
		return points;
	}

	@Test
	public void hullOfPointsOnTheStartRowOrRepeated() {
		ShapeCanvas canvas = new ShapeCanvas();
		Vector sameRow = points(new int[] { 7, 7, 7, 6, 1, 5, 0, 7, 6, 7 });
		// Three points share row 7, one lying between the other two; the hull (0,7), (1,5), (7,6),
		// (7,7) encloses 10.
		assertEquals(10, canvas.polygonArea(canvas.convexHull(sameRow)), 1e-9);
		Vector repeated = points(new int[] { 0, 4, 0, 4, 2, 7, 2, 7, 3, 7, 4, 1, 6, 1 });
		// Two points appear twice; the hull (0,4), (4,1), (6,1), (3,7), (2,7) encloses 18.
		assertEquals(18, canvas.polygonArea(canvas.convexHull(repeated)), 1e-9);
	}

	@Test
	public void anyModePicksAmongTheFourAndFixedStyleUsesOneSize() {
		Recording canvas = shown(ANY, FIXED, 600, 300);
		Set modes = new HashSet();
		for (int i = 0; i < 40; i++) {
			canvas.drawFrame();
			modes.add(Integer.valueOf(canvas.getMode()));
			if (canvas.getMode() == BOXES) {
				Vector all = rects(canvas.layout);
				for (int j = 1; j < all.size(); j++) {
					// With the fixed style, every box has the first box's size.
					assertEquals(((Rectangle) all.elementAt(0)).getSize(), ((Rectangle) all.elementAt(j)).getSize());
				}
			}
		}
		assertTrue(modes.size() > 1);
		for (int m = BOXES; m <= POLYGONS; m++) {
			modes.remove(Integer.valueOf(m));
		}
		// Once the four real modes are removed nothing is left, so ANY is never reported as the
		// mode.
		assertTrue(modes.isEmpty());
	}

	@Test
	public void savedStatesRepeatTheDrawings() {
		ShapeCanvas canvas = shown(ANY, RANDOM, 600, 300);
		int[][] states = canvas.getRngStates();
		int[] modes = new int[6];
		double[] scores = new double[6];
		for (int i = 0; i < 6; i++) {
			canvas.drawFrame();
			modes[i] = canvas.getMode();
			scores[i] = canvas.getScore();
		}
		// Restoring both saved states must give the same mode and the exact same score for each of
		// the six drawings.
		canvas.initRandom(states[0], states[1]);
		for (int i = 0; i < 6; i++) {
			canvas.drawFrame();
			assertEquals(modes[i], canvas.getMode());
			assertEquals(scores[i], canvas.getScore(), 0);
		}
	}

	static boolean blackColumn(ShapeCanvas canvas, int x) {
		BufferedImage image = (BufferedImage) canvas.buffer;
		for (int y = 0; y < image.getHeight(); y++) {
			// The alpha byte is masked off, so only black RGB counts.
			if ((image.getRGB(x, y) & 0xffffff) != 0) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void gridHasTenColumnsOnTwoToOneElseFive() {
		ShapeCanvas wide = shown(POLYGONS, FIXED, 600, 300);
		wide.redraw();
		// 600 by 300 is two to one, so ten columns of 60 pixels put lines at 60 and 540.
		assertTrue(blackColumn(wide, 60));
		assertTrue(blackColumn(wide, 540));
		frame.dispose();
		ShapeCanvas other = shown(POLYGONS, FIXED, 500, 300);
		other.redraw();
		// 500 by 300 gets five columns of 100 pixels, so 100 is a line and 50 is not.
		assertTrue(blackColumn(other, 100));
		assertFalse(blackColumn(other, 50));
	}
}
