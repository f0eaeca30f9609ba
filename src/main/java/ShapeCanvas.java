/*
 * Draws one randomly generated picture into an off-screen image, computes a numeric score for it,
 * and copies the image to the screen in paint. The picture is a field of packed shapes, a smooth
 * curve, or a polygon that may have a hole. setBounds sizes the grid and the buffer and triggers
 * the first drawFrame. drawFrame picks a mode and hands off to one drawer, which clears the
 * buffer, draws, and stores score and colorIndex. rng drives geometry and altRng drives mode,
 * color, style and band choices; saving both states with getRngStates and passing them to
 * initRandom repeats the same drawings.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.util.Enumeration;
import java.util.Vector;

public class ShapeCanvas extends Canvas {
	// A canvas that draws random shapes, curves or polygons into an
	//   off-screen buffer.
	// Set the bounds just once.
	// Call drawFrame to make a new drawing, then getMode to find the
	//   type of drawing produced and getScore to get its measure.
	// Call initRandom with saved states to repeat the same drawings.

	// Modes for the canvas, which describe what drawing the canvas is doing.
	private static final int N_MODES = 4;
	/**
	 * Real modes run from 0 to N_MODES - 1, so altRng.nextInt(N_MODES) in drawFrame can land on
	 * any of them, and MODE_ANY sits just past the range.
	 */
	private static final int MODE_RANDOM_BOXES = 0;
	private static final int MODE_SHAPE = 1;
	private static final int MODE_CURVE = 2;
	private static final int MODE_POLYGONS = 3;
	// Mode request that picks one of the modes at random.
	private static final int MODE_ANY = 4;
	/**
	 * Point size for the text that drawFrame shows on screen and for the band labels written into
	 * the buffer.
	 */
	public final int fontSize = 20;

	// Shape styles.
	private static final int SHAPES_FIXED = 0;
	/**
	 * chooseSizes treats this exactly like SHAPES_FIXED; only drawCurve tells them apart, through
	 * the number of control points.
	 */
	private static final int SHAPES_SPLITTABLE = 1;
	/**
	 * The only style for which chooseSizes keeps all three box sizes and drawPolygons cuts a hole.
	 */
	private static final int SHAPES_RANDOM = 2;

	// Shapes can be in various styles.
	protected static final String[] shapeNames;
	/**
	 * Values are drawShape style indexes; position i pairs with scales[i], so both arrays must
	 * keep the same length and order.
	 */
	protected static final int[] selectableStyles;
	protected static final String[] hints;
	protected static final int[] scales;

	/**
	 * Looked up by fixed index: entry 2 as a font family name, 6 as the text shown while a frame
	 * is built, 3, 4 and 13 inside band labels, 7 to 10 as captions, and the rest as messages
	 * printed to standard error when a switch meets an unknown value.
	 */
	private static final String[] strings = {
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")),
		decrypt(xorChars("")) };

	/**
	 * colorIndex is always drawn with altRng.nextInt(colors.length), so adding an entry widens the
	 * choice without other changes.
	 */
	protected final Color[] colors =
	{ Color.red, Color.blue, new Color( 0, 128, 0 ),
	  new Color( 255, 128, 64 ) };
	protected final String[] captions = { strings[8], strings[9],
			strings[10], strings[7] };
	/**
	 * Stays at 5; it sets the horizontal grid lines, the curve's upper limit in drawCurve, and the
	 * cell size used for scores.
	 */
	protected int gridRows = 5;
	/**
	 * Starting value only; setBounds recomputes it from the canvas shape.
	 */
	protected int gridCols = gridRows * 2;
	/**
	 * Written by drawFrame and read by redraw and getMode.
	 */
	protected int mode = MODE_RANDOM_BOXES;
	/**
	 * MODE_ANY lets altRng choose each frame; any other value is used as is, and values outside 0
	 * to 3 only print a message in drawFrame.
	 */
	protected int modeRequest = MODE_ANY;
	protected int shapeStyle = SHAPES_RANDOM;
	/**
	 * Chosen by the drawer before drawShape runs, because drawShape reads it rather than taking it
	 * as an argument.
	 */
	protected int colorIndex;
	/**
	 * Shared the same way as colorIndex: set by drawRandomBoxes or drawSelectedShape, then read on
	 * every step of drawShape's recursion.
	 */
	protected int styleIndex;
	protected double score;
	protected RandomSource rng;
	protected RandomSource altRng;
	/**
	 * Off-screen image the size of the component; it stays null until setBounds gets a non-zero
	 * size and createImage succeeds.
	 */
	protected Image buffer;
	/**
	 * Target of all drawing code; drawFrame returns at once while it is null.
	 */
	protected Graphics bufferGraphics;
	protected boolean ready = false;

	/**
	 * Both random sources start unseeded; nothing is drawn until setBounds gives the canvas a
	 * size.
	 */
	public ShapeCanvas() {
		initRandom(null, null);
	}

	/**
	 * Each argument is handled on its own: null gives a fresh unseeded source, and an array, such
	 * as one row from getRngStates, seeds the source from that state.
	 */
	public void initRandom(int[] seed, int[] seed2) {
		// This lets you lock in the same set of drawings.
		if (seed == null) {
			rng = new RandomSource();
		} else {
			rng = new RandomSource(seed);
		}
		if (seed2 == null) {
			altRng = new RandomSource();
		} else {
			altRng = new RandomSource(seed2);
		}
	}

	/**
	 * Row 0 is rng and row 1 is altRng, the same order in which initRandom takes its arguments.
	 */
	public int[][] getRngStates() {
		int states[][] = { rng.getState(), altRng.getState() };
		return states;
	}

	/**
	 * A canvas exactly twice as wide as it is high gets square cells. For example, 800x400 gives
	 * 10 columns and 5 rows of 80x80. Any other shape gets 5x5 cells.
	 */
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		// A 2:1 canvas gets twice as many columns as rows.
		if (w == 2 * h) {
			gridCols = 2 * gridRows;
		} else {
			gridCols = gridRows;
		}

		// Set up our buffer.
		if (buffer != null) {
			// The buffer is rebuilt only when the size really changes, so calling setBounds again
			// with the same size keeps the current drawing.
			if ( buffer.getWidth( this ) != w ||
			     buffer.getHeight( this ) != h ) {
				// Canvas size has changed.
				// Release the old buffer's graphics and break the link.
				bufferGraphics.dispose();
				buffer = null;
				bufferGraphics = null;
			}
		}
		// A zero width or height skips creation. createImage returns null while the component is
		// not displayable, so in that case nothing is drawn, and a later setBounds tries again.
		if (w != 0 && h != 0 && buffer == null) {
			// Buffer doesn't exist, make it.
			buffer = createImage(w, h);
			if (buffer != null) {
				// Buffer page is available.
				// Get a link to that page.
				bufferGraphics = buffer.getGraphics();
				// The frame is drawn before the resize event is delivered, so listeners that call
				// getMode or getScore see values for the new buffer.
				drawFrame();
				processComponentEvent(new ComponentEvent(this,
				    ComponentEvent.COMPONENT_RESIZED));
			}
		}
	}

	/**
	 * Takes effect at the next drawFrame. An unknown value makes chooseSizes return a count of -1,
	 * so the box modes draw nothing, and drawCurve falls back to the fixed settings.
	 */
	public void setShapeStyle(int style) {
		shapeStyle = style;
	}

	public void setModeRequest(int modeReq) {
		this.modeRequest = modeReq;
	}

	public int getMode() {
		return mode;
	}

	public double getScore() {
		return score;
	}

	/**
	 * Only overlays grid lines on whatever the buffer already holds; it does not make a new
	 * drawing, and every valid mode gives the same result.
	 */
	public void redraw() {
		switch (mode) {
			case MODE_RANDOM_BOXES:
			case MODE_SHAPE:
			case MODE_CURVE:
			case MODE_POLYGONS:
				drawGrid();
				break;
			default:
				System.err.println(strings[11]);
		}
		repaint();
	}

	/**
	 * Line i of the columns sits at round(i * width / c). For width 800 and c 10 that is x = 80,
	 * 160, ... 720. The loops start at 1, so the outer edges are left to the border drawn in
	 * paint.
	 */
	protected void drawGrid() {
		int x1 = 0;
		int x2 = getSize().width - 1;
		int y1 = 0;
		int y2 = getSize().height - 1;
		int r = gridRows;
		int c = gridCols;

		bufferGraphics.setColor(Color.black);
		// Draw the columns.
		for (int i = 1; i < c; i++) {
			int b = (int) Math.round((double) i * ((double) getSize().width / c));
			bufferGraphics.drawLine(b, y1, b, y2);
		}
		// Draw the rows.
		for (int i = 1; i < r; i++) {
			int b = (int) Math.round((double) i * ((double) getSize().height / r));
			bufferGraphics.drawLine(x1, b, x2, b);
		}
	}

	/**
	 * While the chosen drawer runs, the ready text is painted straight onto the screen, not into
	 * the buffer. The drawer's repaint then replaces it with the buffer.
	 */
	public void drawFrame() {
		int xSize;

		String READY = strings[6];
		Graphics ourGraphics;

		ourGraphics = getGraphics();

		if (bufferGraphics == null)
			return;
		if (modeRequest == MODE_ANY) {
			// The mode is taken from altRng before any drawer runs, so a replay from saved states
			// must keep this order of calls.
			mode = altRng.nextInt(N_MODES);
		} else {
			mode = modeRequest;
		}
		ourGraphics.setFont(new Font(strings[2], Font.PLAIN, fontSize));
		FontMetrics metrics = ourGraphics.getFontMetrics();
		// The text is centered horizontally with its baseline at half height. For example, width
		// 800 and a text width of 120 give x = 340.
		xSize = metrics.stringWidth(READY);

		ourGraphics.setColor(Color.white);
		ourGraphics.fillRect(0, 0, getSize().width, getSize().height);
		ourGraphics.setColor(Color.black);
		ourGraphics.drawString(READY,
				(getSize().width - xSize) / 2,
				getSize().height / 2);
		// A Graphics from getGraphics must be released after use; bufferGraphics is kept for the
		// life of the buffer.
		ourGraphics.dispose();

		switch (mode) {
			case MODE_RANDOM_BOXES:
				drawRandomBoxes();
				return;
			case MODE_SHAPE:
				drawSelectedShape();
				return;
			case MODE_CURVE:
				drawCurve();
				return;
			case MODE_POLYGONS:
				drawPolygons();
				return;
			default:
				System.err.println(strings[5]);
		}
	}

	/**
	 * Box sides are 1/30, 1/20 and 1/10 of the shorter canvas side; a 400 pixel side gives squares
	 * of 13, 20 and 40. chooseSizes puts the count in the width of element 0 and the usable sizes
	 * after it. A count of -1 means an unknown shape style, and the frame is left unchanged.
	 */
	protected void drawRandomBoxes() {
		// Get a layout for our boxes.
		Dimension[] boxSizes = new Dimension[3];
		int min = Math.min(getSize().width, getSize().height);
		boxSizes[0] = new Dimension(min / 30, min / 30);
		boxSizes[1] = new Dimension(min / 20, min / 20);
		boxSizes[2] = new Dimension(min / 10, min / 10);
		Dimension[] sizes = chooseSizes(boxSizes);
		int numberOfRects = sizes[0].width;
		Dimension[] rectSizes = new Dimension[sizes.length - 1];
		for (int i = 0; i < rectSizes.length; i++) {
			rectSizes[i] = sizes[i + 1];
		}
		if (numberOfRects == -1) {
			return;
		} else {
			RectLayout boxes = layoutRects(rectSizes, numberOfRects);

			// Draw the boxes.
			bufferGraphics.setColor(Color.white);
			bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
			// One color and one of the seven styles in shapeNames, covering drawShape cases 0 to
			// 6, are used for every box in the frame.
			colorIndex = altRng.nextInt(colors.length);
			styleIndex = altRng.nextInt(shapeNames.length);
			drawShape(boxes);

			// Determine and save our score.
			score = boxes.measure();
			repaint();
		}
	}

	/**
	 * Fixed and splittable styles use one of the two smaller sizes, since altRng.nextInt(2) never
	 * picks index 2. Take 800x400 with 13x13 boxes: avgArea = 320000/169 = 1893, so the count is
	 * 236 + nextInt(605), giving 236 to 840. The random style averages all three areas,
	 * (169+400+1600)/3 = 723, so avgNum = 443 and the count is 147 + nextInt(74).
	 */
	protected Dimension[] chooseSizes(Dimension[] sizes) {
		int numberOfShapes = -1; // Note: These initial values should not
		Dimension[] sizesToUse = new Dimension[0]; // be used by anybody.

		switch (shapeStyle) {
			case SHAPES_FIXED:
			case SHAPES_SPLITTABLE:
				sizesToUse = new Dimension[1];
				sizesToUse[0] = sizes[altRng.nextInt(2)];
				int avgArea = (int) Math.round((double) (getSize().width * getSize().height) / (sizesToUse[0].width * sizesToUse[0].height));
				numberOfShapes = avgArea / 8 + rng.nextInt(4 * avgArea / 9 - avgArea / 8);
				break;
			case SHAPES_RANDOM:
				sizesToUse = new Dimension[sizes.length];
				int totalArea = 0;
				for (int i = 0; i < sizesToUse.length; i++) {
					sizesToUse[i] = sizes[i];
					totalArea += (sizesToUse[i].width * sizesToUse[i].height);
				}

				totalArea /= sizesToUse.length; // total -> avg

				double canvasArea = getSize().width * getSize().height;
				int avgNum = (int) Math.round(canvasArea / totalArea);
				numberOfShapes = avgNum / 3 + rng.nextInt(avgNum / 2 - avgNum / 3);
				break;
			default:
				System.err.println(strings[1]);
		}

		Dimension[] retVal = new Dimension[sizesToUse.length + 1];
		// The count travels in the width of a Dimension so that the count and the sizes come back
		// in one array; the height is unused.
		retVal[0] = new Dimension(numberOfShapes, 0);
		for (int i = 0; i < sizesToUse.length; i++) {
			retVal[i + 1] = sizesToUse[i];
		}
		return retVal;
	}

	/**
	 * Each rectangle gets a random size from the list and a top-left corner that keeps it inside
	 * the canvas. For example, a 40-wide box on an 800-wide canvas gets x in 0 to 759. The draw is
	 * repeated until tryAdd accepts it, and the accepted rectangles are collected in one
	 * RectLayout.
	 */
	protected RectLayout layoutRects(Dimension[] sizes, int n) {
		RectLayout rects = new RectLayout();

		for (int i = 0; i < n; i++) {
			for (; ; ) {
				Dimension size = new Dimension(sizes[rng.nextInt(sizes.length)]);
				Point upper = new Point(rng.nextInt(getSize().width - size.width),
						rng.nextInt(getSize().height - size.height));
				Rectangle rect = new Rectangle(upper, size);

				if (rects.tryAdd(rect)) {
					break;
				}
			}
		}

		return rects;
	}

	/**
	 * Paints the current rectangle, then recurses through getNext until a null layout ends the
	 * chain. Every rectangle gets the shared color and style and a gray outline. Outlines use
	 * width - 1 and height - 1 because AWT's drawRect and drawOval cover one pixel more than the
	 * matching fill.
	 */
	protected void drawShape(RectLayout shape) {
		Color color = colors[colorIndex];
		if (shape == null) {
			return;
		}
		Rectangle boundary = shape.getRect();
		switch (styleIndex) {
			case 0:
				// Rectangle box.
				// Fill box.
				bufferGraphics.setColor(color);
				bufferGraphics.fillRect(boundary.x, boundary.y,
						boundary.width, boundary.height);

				// Draw border. This is for the missing last columns of pixels.
				bufferGraphics.setColor(Color.gray);
				bufferGraphics.drawRect(boundary.x, boundary.y,
						boundary.width - 1, boundary.height - 1);
				break;
			case 1:
				bufferGraphics.setColor(color);
				bufferGraphics.fillOval(boundary.x, boundary.y,
						boundary.width, boundary.height);

				// Draw border. This is for the missing last columns of pixels.
				bufferGraphics.setColor(Color.gray);
				bufferGraphics.drawOval(boundary.x, boundary.y,
						boundary.width - 1, boundary.height - 1);
				break;
			case 2:
				// Concentric circles.
				// Fill the color circle. Fill it as if it were a regular oval.
				bufferGraphics.setColor(color);
				bufferGraphics.fillOval(boundary.x, boundary.y,
						boundary.width, boundary.height);

				// Subtract the inner portion of the circle.
				// Determine dimensions of inner circle.
				int xOffset = boundary.width / 4;
				// Draw inner white circle.
				bufferGraphics.setColor(Color.white);
				bufferGraphics.fillOval(boundary.x + xOffset, boundary.y + xOffset,
						boundary.width - 2 * xOffset,
						boundary.height - 2 * xOffset);

				// Draw circle borders.
				// Outer circle.
				bufferGraphics.setColor(Color.gray);
				bufferGraphics.drawOval(boundary.x, boundary.y,
						boundary.width - 1, boundary.height - 1);
				// Inner circle.
				bufferGraphics.drawOval(boundary.x + xOffset, boundary.y + xOffset,
						boundary.width - 2 * xOffset - 1, boundary.height - 2 * xOffset - 1);
				break;
			case 3:
				// Triangle.
				int[] xPts = new int[3];
				int[] yPts = new int[3];

				// Triangle borders.
				xPts[0] = boundary.x;
				yPts[0] = boundary.y + boundary.height;
				xPts[1] = boundary.x + boundary.width;
				yPts[1] = boundary.y + boundary.height;
				xPts[2] = boundary.x + boundary.width / 2;
				// Apex at root3/2 of the height above the base.
				yPts[2] = boundary.y + (int) Math.round(boundary.height * (1 - Math.sqrt(3) / 2));

				bufferGraphics.setColor(color);
				bufferGraphics.fillPolygon(xPts, yPts, xPts.length);
				bufferGraphics.setColor(Color.gray);
				bufferGraphics.drawPolygon(xPts, yPts, xPts.length);
				break;
			case 4:
				// Star.
				int NUM_POINTS = 10;
				int[] xStar = new int[NUM_POINTS];
				int[] yStar = new int[NUM_POINTS];
				// Outer points of the pentagram.
				double accPentagram =
						Math.tan((NUM_POINTS / 5 * 2 * Math.PI) / (NUM_POINTS * 2));
				// Also figure out the interior pentagon.
				double inPentagram =
						Math.tan(2 * Math.PI / 20);
				xStar[0] = boundary.x + boundary.width / 2;
				yStar[0] = boundary.y;
				xStar[2] = boundary.x;
				yStar[2] = boundary.y +
						(int) Math.round(accPentagram / 2 * boundary.height);
				// For a 40 pixel box at the origin, this gives xStar[4] = round(0.637 * 0.325 *
				// 40) = 8, and yStar[2] above is round(0.363 * 40) = 15.
				xStar[4] = boundary.x +
						(int) Math.round((1 - accPentagram / 2) * inPentagram * boundary.width);
				yStar[4] = boundary.y + boundary.height;
				// Mirrors xStar[4] across the box's vertical center line, x + width/2, so the two
				// lower points are symmetric: 40 - 8 = 32.
				xStar[6] = 2 * boundary.x + boundary.width - xStar[4];
				yStar[6] = boundary.y + boundary.height;
				xStar[8] = boundary.x + boundary.width;
				yStar[8] = yStar[2];

				boundary.x += boundary.width / 4;
				boundary.width -= 2 * (boundary.width / 4);
				boundary.y += boundary.height / 4;
				boundary.height -= 2 * (boundary.height / 4);

				xStar[1] = boundary.x +
						(int) Math.round((1 - accPentagram / 2) * inPentagram * boundary.width);
				yStar[1] = boundary.y;
				xStar[3] = boundary.x;
				yStar[3] = boundary.y + boundary.height -
						(int) Math.round(accPentagram / 2 * boundary.height);
				xStar[5] = boundary.x + boundary.width / 2;
				yStar[5] = boundary.y + boundary.height;
				xStar[7] = boundary.x + boundary.width;
				yStar[7] = yStar[3];
				xStar[9] = boundary.x +
						(int) Math.round((1 - (1 - accPentagram / 2) * inPentagram) * boundary.width);
				yStar[9] = boundary.y;

				bufferGraphics.setColor(color);
				bufferGraphics.fillPolygon(xStar, yStar, xStar.length);
				bufferGraphics.setColor(Color.gray);
				bufferGraphics.drawPolygon(xStar, yStar, xStar.length);
				break;
			case 5:
				// Diamond.
				NUM_POINTS = 8;
				int[] xDiamond = new int[NUM_POINTS];
				int[] yDiamond = new int[NUM_POINTS];

				// Even points are the midpoints of the top, left, bottom and right edges. Odd
				// points are the corners of the middle-third box. A 40 pixel box gives an offset
				// of 13 and an inner width of 14, so the polygon alternates tip and inner corner
				// around eight points.
				xDiamond[0] = boundary.x + boundary.width / 2;
				yDiamond[0] = boundary.y;
				xDiamond[2] = boundary.x;
				yDiamond[2] = boundary.y + boundary.height / 2;
				xDiamond[4] = 2 * boundary.x + boundary.width - xDiamond[0];
				yDiamond[4] = boundary.y + boundary.height;
				xDiamond[6] = boundary.x + boundary.width;
				yDiamond[6] = yDiamond[2];

				boundary.x += boundary.width / 3;
				boundary.width -= 2 * (boundary.width / 3);
				boundary.y += boundary.height / 3;
				boundary.height -= 2 * (boundary.height / 3);

				xDiamond[1] = boundary.x;
				yDiamond[1] = boundary.y;
				xDiamond[3] = xDiamond[1];
				yDiamond[3] = boundary.y + boundary.height;
				xDiamond[5] = boundary.x + boundary.width;
				yDiamond[5] = yDiamond[3];
				xDiamond[7] = xDiamond[5];
				yDiamond[7] = yDiamond[1];

				bufferGraphics.setColor(color);
				bufferGraphics.fillPolygon(xDiamond, yDiamond, xDiamond.length);
				bufferGraphics.setColor(Color.gray);
				bufferGraphics.drawPolygon(xDiamond, yDiamond, xDiamond.length);
				break;
			case 6:
				// Hexagon.
				NUM_POINTS = 12;
				int[] xHex = new int[NUM_POINTS];
				int[] yHex = new int[NUM_POINTS];

				// Even points are the vertices of a regular hexagon: x at 0.5 ± sqrt(3)/4 of the
				// width, about 0.067 and 0.933, and y at a quarter and three quarters of the
				// height. A 40 pixel box gives x + 3 and x + 37. Odd points lie on the box shrunk
				// by a quarter, giving a twelve-point outline.
				xHex[0] = boundary.x + boundary.width / 2;
				yHex[0] = boundary.y;
				xHex[2] = boundary.x +
						(int) Math.round(boundary.width * (0.5 - Math.sqrt(3.0) / 4));
				yHex[2] = boundary.y + boundary.height / 4;
				xHex[4] = xHex[2];
				yHex[4] = boundary.y + 3 * boundary.height / 4;
				xHex[6] = xHex[0];
				yHex[6] = boundary.y + boundary.height;
				xHex[8] = boundary.x +
						(int) Math.round(boundary.width * (0.5 + Math.sqrt(3.0) / 4));
				yHex[8] = yHex[4];
				xHex[10] = xHex[8];
				yHex[10] = yHex[2];

				boundary.x += boundary.width / 4;
				boundary.width -= 2 * (boundary.width / 4);
				boundary.y += boundary.height / 4;
				boundary.height -= 2 * (boundary.height / 4);

				xHex[1] = boundary.x + boundary.width / 4;
				yHex[1] = boundary.y +
						(int) Math.round(boundary.height * (0.5 - Math.sqrt(3.0) / 4));
				xHex[3] = boundary.x;
				yHex[3] = boundary.y + boundary.height / 2;
				xHex[5] = xHex[1];
				yHex[5] = boundary.y +
						(int) Math.round(boundary.height * (0.5 + Math.sqrt(3.0) / 4));
				xHex[7] = boundary.x + 3 * boundary.width / 4;
				yHex[7] = yHex[5];
				xHex[9] = boundary.x + boundary.width;
				yHex[9] = yHex[3];
				xHex[11] = xHex[7];
				yHex[11] = yHex[1];

				bufferGraphics.setColor(color);
				bufferGraphics.fillPolygon(xHex, yHex, xHex.length);
				bufferGraphics.setColor(Color.gray);
				bufferGraphics.drawPolygon(xHex, yHex, xHex.length);
				break;
			default:
				// An unknown style prints a message and skips only this rectangle; the recursion
				// below still visits the rest.
				System.err.println(strings[0]);
		}

		// Draw the rest of the layout.
		drawShape(shape.getNext());
	}

	/**
	 * Uses the same layout steps as drawRandomBoxes, but the style comes only from
	 * selectableStyles, so styles 1 and 2 never appear, and the score is weighted. For example,
	 * choice 2 gives style 4 with weight 5. altRng is called for the style before the color here,
	 * which is the reverse of drawRandomBoxes.
	 */
	protected void drawSelectedShape() {
		// Draw one of the polygonal shapes.

		// Get a layout for our boxes.
		Dimension[] boxSizes = new Dimension[3];
		int min = Math.min(getSize().width, getSize().height);
		boxSizes[0] = new Dimension(min / 30, min / 30);
		boxSizes[1] = new Dimension(min / 20, min / 20);
		boxSizes[2] = new Dimension(min / 10, min / 10);
		Dimension[] sizes = chooseSizes(boxSizes);
		int numberOfRects = sizes[0].width;
		Dimension[] rectSizes = new Dimension[sizes.length - 1];
		for (int i = 0; i < rectSizes.length; i++) {
			rectSizes[i] = sizes[i + 1];
		}
		if (numberOfRects == -1) {
			return;
		} else {
			RectLayout boxes = layoutRects(rectSizes, numberOfRects);

			// Draw the boxes.
			bufferGraphics.setColor(Color.white);
			bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);

			int choice = altRng.nextInt(selectableStyles.length);
			styleIndex = selectableStyles[choice];
			colorIndex = altRng.nextInt(colors.length);
			drawShape(boxes);

			// Determine and save our score.
			score = boxes.measure() * scales[choice];
			repaint();
		}
	}

	/**
	 * The curve spans a random width from half to nearly all of the canvas, centered, with y
	 * limited to the middle half. For 800x400, y runs from 100 to 300, and a span of 600 gives x
	 * from 100 to 700. yMin is 400/5 = 80.
	 */
	protected void drawCurve() {
		int controlYRange = getSize().height / 2;
		int xControlRange = (getSize().width / 2) +
				rng.nextInt(getSize().width / 2);
		int yStart = (getSize().height - controlYRange) / 2;
		int yEnd = yStart + controlYRange;
		int xStart = (getSize().width - xControlRange) / 2;
		int xEnd = xStart + xControlRange;
		int yMin = (int) Math.round((double) getSize().height / gridRows);
		int numControlPts = 0;
		int xControlSpacing = 0;
		// The default case comes first and has no break, so an unknown style prints its message
		// and then takes the SHAPES_FIXED settings.
		switch (shapeStyle) {
			default:
				System.err.println(strings[12]);
			case SHAPES_FIXED:
				numControlPts = 12;
				xControlSpacing = 20;
				break;
			case SHAPES_SPLITTABLE:
				numControlPts = 14;
				xControlSpacing = 20;
				break;
			case SHAPES_RANDOM:
				numControlPts = 20;
				xControlSpacing = 10;
				break;
		}

		// The random style gives 10 + nextInt(10), that is 10 to 19 points; the fixed style gives
		// 6 to 11.
		int numPoints = numControlPts / 2 +
				rng.nextInt(numControlPts / 2);

		// We'll interpolate to get a set of y values.
		int[] xValues = new int[(xEnd - xStart) / 10 + 1];
		for (int i = 0; i < xValues.length - 1; i++) {
			xValues[i] = xStart + i * 10;
		}
		xValues[xValues.length - 1] = xEnd;

		// Stop searching when we've found some acceptable points.
		int[] yValues;
		// The whole set of control points is drawn again until the resulting curve passes the
		// range check.
		while (true) {
			Vector controlPoints = new Vector(numPoints);
			// The two end points are pinned to xStart and xEnd so that the spline covers every
			// sample; interpolateSpline needs the last control x to be at least the last sample.
			controlPoints.addElement(new Point(xStart,
					yStart + rng.nextInt(yEnd - yStart)));
			for (int i = 1; i < numPoints - 1; i++) {
				controlPoints.addElement(
					new Point(xStart + rng.nextInt(xEnd - xStart),
						yStart + rng.nextInt(yEnd - yStart)));
			}
			controlPoints.addElement(new Point(xEnd,
					yStart + rng.nextInt(yEnd - yStart)));

			Point[] controlPointArray = toPointArray(controlPoints);
			// Sort the control points by their x values.
			PointSorter.sort(controlPointArray,
					new PointOrder());

			// Eliminate one of any set of too closely spaced control points.
			Vector sortedPoints = toVector(controlPointArray);
			// Interior points closer in x than xControlSpacing to the last kept point are dropped;
			// this also removes equal x values, which would make h zero in interpolateSpline. The
			// end points are never dropped. With spacing 20, x values 100, 112, 130, 690, 700 lose
			// 112 in the loop, then lose 690 because it is only 10 before 700.
			if (sortedPoints.size() > 1) {
				Object oldPoint = sortedPoints.firstElement();
				int i = 1;
				while (i < sortedPoints.size() - 1) {
					Object point = sortedPoints.elementAt(i);

					if (((Point) point).x - ((Point) oldPoint).x < xControlSpacing) {
						sortedPoints.removeElement(point);
						continue;
					}
					oldPoint = point;
					i++;
				}
				// Last point.
				if (((Point) sortedPoints.lastElement()).x -
						((Point) sortedPoints.elementAt(sortedPoints.size() - 2)).x <
						xControlSpacing) {
					// Too close together. Eliminate it.
					sortedPoints.removeElementAt(sortedPoints.size() - 2);
				}
			}

			yValues = interpolateSpline(sortedPoints, xValues);

			// The curve must stay below the top row and inside the canvas.
			boolean validCurve = true;
			for (int i = 0; i < yValues.length; i++) {
				// The top row is kept clear because the band label and marker are drawn there.
				if (yValues[i] < yMin || yValues[i] > getSize().height) {
					validCurve = false;
				}
			}

			if (validCurve) {
				break;
			}
		}

		// Determine the length of the total curve.
		score = 0;
		for (int i = 0; i < xValues.length - 1; i++) {
			score += distance(xValues[i], yValues[i],
					xValues[i + 1], yValues[i + 1]);
		}
		double avgHeight = Math.round((double) getSize().height / gridRows);
		int bandsIn = 1 + altRng.nextInt(4);
		score = score / avgHeight * bandsIn;

		// Draw curve in random color on white.
		bufferGraphics.setColor(Color.white);
		bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
		colorIndex = altRng.nextInt(colors.length);
		bufferGraphics.setColor(colors[colorIndex]);
		CurveRenderer.draw(bufferGraphics, xValues, yValues, 3);

		// Draw calibration data.
		int xGrid = (int) Math.round((double) getSize().width / gridCols);
		int yGrid = (int) Math.round((double) getSize().height / gridRows);
		String bands = strings[3] + bandsIn + strings[13] +
			((bandsIn == 1) ? ("") : (""));
		bufferGraphics.setColor(colors[colorIndex]);
		// Four one-pixel lines, from xGrid - 2 to xGrid + 1, form a marker bar across the top row
		// at the first column boundary. For xGrid 80 that is x = 78 to 81.
		for (int i = 0; i < 4; i++) {
			bufferGraphics.drawLine(xGrid + i - 2, 0,
					xGrid + i - 2, yGrid);
		}
		bufferGraphics.setColor(Color.black);
		bufferGraphics.setFont(new Font(strings[2], Font.PLAIN, fontSize));
		FontMetrics metrics = bufferGraphics.getFontMetrics();
		// The baseline at (yGrid + ascent) / 2 roughly centers the text vertically in the top row,
		// just right of the marker bar.
		bufferGraphics.drawString(" " + bands, xGrid + 3,
				(yGrid + metrics.getAscent()) / 2);
		repaint();
	}

	/**
	 * Each element is cast to Point, so a Vector holding anything else throws ClassCastException.
	 */
	protected Point[] toPointArray(Vector points) {
		Point[] controlPointArray = new Point[points.size()];
		for (int i = 0; i < points.size(); i++) {
			controlPointArray[i] = (Point) points.elementAt(i);
		}
		return controlPointArray;
	}

	protected Vector toVector(Object[] objects) {
		Vector vector = new Vector(objects.length);
		for (int i = 0; i < objects.length; i++) {
			vector.addElement(objects[i]);
		}
		return vector;
	}

	/**
	 * Computes a natural cubic spline. The first pass is a tridiagonal sweep that builds the
	 * second derivatives y2, with both ends fixed at 0, and back substitution finishes them. Each
	 * sample is then evaluated on the interval around it. Control x values must be strictly
	 * increasing and must cover all samples, or h is zero or nextIndex runs past the arrays.
	 */
	protected int[] interpolateSpline(Vector controlPoints, int[] xValues) {
		int[] retVal = new int[xValues.length];

		double[] xPoints;
		double[] yPoints;
		xPoints = new double[controlPoints.size()];
		yPoints = new double[controlPoints.size()];
		for (int i = 0; i < controlPoints.size(); i++) {
			Point p = (Point) controlPoints.elementAt(i);
			xPoints[i] = p.x;
			yPoints[i] = p.y;
		}

		// Cubic spline with natural boundaries, so y2[0] = y2[n-1] = 0.
		double[] y2 = new double[xPoints.length];
		double[] u = new double[xPoints.length];
		int n = xPoints.length;

		y2[0] = u[0] = 0.0;
		for (int i = 1; i < n - 1; i++) {
			double sig = (xPoints[i] - xPoints[i - 1]) / (xPoints[i + 1] - xPoints[i - 1]);
			double p = sig * y2[i - 1] + 2.0;
			y2[i] = (sig - 1.0) / p;
			u[i] = (yPoints[i + 1] - yPoints[i]) / (xPoints[i + 1] - xPoints[i]) -
					(yPoints[i] - yPoints[i - 1]) / (xPoints[i] - xPoints[i - 1]);
			// Forward sweep of the tridiagonal solve; u[i] carries the difference of the
			// neighboring slopes, scaled and corrected by the earlier row.
			u[i] = (6.0 * u[i] / (xPoints[i + 1] - xPoints[i - 1]) - sig * u[i - 1]) / p;
		}
		y2[n - 1] = 0.0;
		// The loop reaches i = 0, where y2[0] stays 0 because both of its factors start at 0.
		for (int i = n - 2; i > -1; i--) {
			y2[i] = y2[i] * y2[i + 1] + u[i];
		}

		int lastIndex = 0;
		int nextIndex = 1;
		for (int i = 0; i < xValues.length; i++) {
			// Samples are in ascending order, so the interval only moves forward. A sample equal
			// to a control x stays in the earlier interval with b = 1.
			while (xValues[i] > xPoints[nextIndex]) {
				lastIndex++;
				nextIndex++;
			}
			double h = xPoints[nextIndex] - xPoints[lastIndex];
			double a = (xPoints[nextIndex] - xValues[i]) / h;
			double b = (xValues[i] - xPoints[lastIndex]) / h;
			// a and b are linear weights that sum to 1, and the cubic terms bend the line by y2.
			// At a control point a or b is 0 or 1, where a^3 - a and b^3 - b vanish, so the curve
			// passes exactly through the points.
			retVal[i] = (int) Math.round(
					a * yPoints[lastIndex] +
					b * yPoints[nextIndex] +
					((a * a * a - a) * y2[lastIndex] +
					(b * b * b - b) * y2[nextIndex]) *
					h * h / 6.0);
		}

		return retVal;
	}

	protected double distance(int x1, int y1, int x2, int y2) {
		// The differences are taken in double, so the squares cannot overflow int.
		return Math.sqrt(((double) x1 - x2) * ((double) x1 - x2) +
				((double) y1 - y2) * ((double) y1 - y2));
	}

	/**
	 * numberOfPoints is 6 + nextInt(10). Halving it gives 3 to 7 pairs, that is 6 to 14 vertices.
	 * Each pair is a point in the upper-left half of the area outside the first row and column,
	 * plus a point offset from it down and right by up to the same half range. So all points stay
	 * inside the canvas. For 800x400, x runs from 80 to 798 and y from 80 to 398.
	 */
	protected void drawPolygons() {
		final int MIN_POLYGONS = 6;
		final int MAX_POLYGONS = 16;
		final int MIN_POLYGON_SIZE = getSize().height / 8;
		final int MIN_CIRCLE_SIZE = getSize().width / 8;
		int numberOfPoints = MIN_POLYGONS +
				rng.nextInt(MAX_POLYGONS - MIN_POLYGONS);
		// First put down points, for a polygon.
		Vector vertexPoints = new Vector();
		Vector circlePoints = new Vector();
		int MIN_HEIGHT = (int) Math.round((double) getSize().height / gridRows);
		int MAX_HEIGHT = getSize().height;
		int MIN_WIDTH = (int) Math.round((double) getSize().width / gridCols);
		int MAX_WIDTH = getSize().width;
		for (int i = 0; i < numberOfPoints / 2; i++) {
			// A point outside the first row and column.
			int x = MIN_WIDTH + rng.nextInt((MAX_WIDTH - MIN_WIDTH) / 2);
			int y = MIN_HEIGHT + rng.nextInt((MAX_HEIGHT - MIN_HEIGHT) / 2);
			vertexPoints.addElement(new Point(x, y));
			// A second point below and right of it.
			int x2 = x + rng.nextInt((MAX_WIDTH - MIN_WIDTH) / 2);
			int y2 = y + rng.nextInt((MAX_HEIGHT - MIN_HEIGHT) / 2);
			vertexPoints.addElement(new Point(x2, y2));
		}

		// The polygon is the convex hull of the points.
		Vector convexHull = convexHull(vertexPoints);
		int[] x = new int[convexHull.size()];
		int[] y = new int[convexHull.size()];
		for (int i = 0; i < x.length; i++) {
			Point point = (Point) convexHull.elementAt(i);
			x[i] = point.x;
			y[i] = point.y;
		}
		Polygon polygon = new Polygon(x, y, x.length);
		Polygon polygon2;

		// The hole uses 3 to 6 points found by rejection inside the polygon's bounds. convexHull
		// returns fewer than 4 points unchanged, so three points make a triangle. Other styles
		// leave circlePoints empty, so the hole's area is 0 and its Polygon draws nothing.
		if (shapeStyle == SHAPES_RANDOM) {
			// Cut a hole from random points inside the polygon.
			Rectangle bounds = polygon.getBounds();
			int numBranches = 3 + rng.nextInt(4);
			for (int i = 0; i < numBranches; i++) {
				int px;
				int py;
				for (; ; ) {
					px = bounds.x + rng.nextInt(bounds.width);
					py = bounds.y + rng.nextInt(bounds.height);
					if (polygon.contains(px, py)) {
						break;
					}
				}
				circlePoints.addElement(new Point(px, py));
			}
			circlePoints = convexHull(circlePoints);
			x = new int[circlePoints.size()];
			y = new int[circlePoints.size()];
			for (int i = 0; i < circlePoints.size(); i++) {
				Point point = (Point) circlePoints.elementAt(i);
				x[i] = point.x;
				y[i] = point.y;
			}
			polygon2 = new Polygon(x, y, x.length);
		} else {
			polygon2 = new Polygon();
		}

		// Score is the area without the hole, in grid cells.
		double tileArea = ((double) getSize().height / gridRows) *
				((double) getSize().width / gridCols);
		int bandsIn = 1 + altRng.nextInt(4);
		score = (polygonArea(convexHull) -
				polygonArea(circlePoints)) /
				tileArea * bandsIn;

		// Draw the polygon with its hole.
		bufferGraphics.setColor(Color.white);
		bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
		colorIndex = altRng.nextInt(colors.length);
		bufferGraphics.setColor(colors[colorIndex]);
		// The hole is filled in white after the polygon so that it covers it, and both outlines
		// come last so that they stay visible.
		bufferGraphics.fillPolygon(polygon);
		bufferGraphics.setColor(Color.white);
		bufferGraphics.fillPolygon(polygon2);
		bufferGraphics.setColor(Color.darkGray);
		bufferGraphics.drawPolygon(polygon);
		bufferGraphics.drawPolygon(polygon2);

		// Draw calibration data.
		int XTILE = 0;
		int YTILE = 0;
		int xGrid = (int) Math.round((double) getSize().width / gridCols);
		int yGrid = (int) Math.round((double) getSize().height / gridRows);
		bufferGraphics.setColor(colors[colorIndex]);
		// The calibration tile fills the top-left cell. Polygon points never lie in the first row
		// or column, so the tile never touches the polygon.
		bufferGraphics.fillRect(XTILE, YTILE, xGrid, yGrid);
		bufferGraphics.setColor(Color.black);
		bufferGraphics.setFont(new Font(strings[2], Font.PLAIN, fontSize));
		String bands = strings[3] + bandsIn + strings[4] +
			((bandsIn == 1) ? ("") : (""));
		bufferGraphics.drawString(bands, xGrid, (yGrid +
				bufferGraphics.getFontMetrics().getAscent()) / 2);
		repaint();
	}

	/**
	 * Takes as start the point with the largest y, breaking ties by the largest x. The rest are
	 * ordered by angleTo from the start, using repeated selection. A stack walk then keeps the
	 * hull points, testing each new point with angleBetween. Fewer than 4 points are returned as
	 * the same Vector, in their given order.
	 */
	protected Vector convexHull(Vector points) {
		Vector hull = new Vector(points.size());
		// Don't ruin our collection of points.
		Vector remaining = (Vector) points.clone();
		Vector rightThenLeft = new Vector(points.size() - 1);
		int n = points.size();

		// Avoid annoying special cases.
		if (n < 4) {
			return points;
		}

		// Find the rightmost, bottom starting point.
		double maxY = ((Point) remaining.elementAt(0)).y;
		int index = 0;
		for (int i = 0; i < n; i++) {
			double value = ((Point) remaining.elementAt(i)).y;
			if (value > maxY) {
				maxY = value;
				index = i;
			} else if (value == maxY) {
				if (((Point) remaining.elementAt(i)).x >
					((Point) remaining.elementAt(index)).x) {
					maxY = value;
					index = i;
				}
			}
		}
		Point startPoint = (Point) remaining.elementAt(index);
		hull.addElement(startPoint);
		remaining.removeElementAt(index);

		// Sort the rest based on the angle to the start point.
		double[] angles = new double[n - 1];
		for (int i = 0; i < remaining.size(); i++) {
			angles[i] = angleTo(startPoint, (Point) remaining.elementAt(i));
		}
		double min = 2 * Math.PI;
		int nextIndex = 0;
		// Every angle from angleTo lies in [0, 2π), so resetting min to 2π lets each pass find an
		// unused point, and marking used ones with 3π keeps them from being chosen again.
		for (int i = 0; i < n - 1; i++) {
			for (int j = 0; j < n - 1; j++) {
				if (angles[j] < min) {
					min = angles[j];
					nextIndex = j;
				}
			}
			rightThenLeft.addElement(remaining.elementAt(nextIndex));
			angles[nextIndex] = 3 * Math.PI;
			min = 2 * Math.PI;
		}

		// Now sort out the ccw hull. Note that rightThenLeft is "backwards".
		int hand1Index = 0;
		int hand2Index = 1;
		hull.addElement(rightThenLeft.elementAt(0));
		rightThenLeft.removeElementAt(0);
		for (int i = 0; i < rightThenLeft.size(); i++) {
			double angle = angleBetween((Point) hull.elementAt(hand1Index),
					(Point) hull.elementAt(hand2Index),
					(Point) rightThenLeft.elementAt(i));
			// While the turn at the top two hull points is below π, the top point is popped and
			// the test is repeated. The start point is never popped.
			while (angle < Math.PI && hand1Index > 0) {
				// It made a right, so find the convex counterpoint. Try again.
				hull.removeElementAt(hand2Index);
				hand1Index--;
				hand2Index--;
				angle = angleBetween((Point) hull.elementAt(hand1Index),
						(Point) hull.elementAt(hand2Index),
						(Point) rightThenLeft.elementAt(i));
			}
			// It made a left. Add the point.
			hull.addElement(rightThenLeft.elementAt(i));
			hand1Index++;
			hand2Index++;
		}

		return hull;
	}

	/**
	 * Sums fan triangles from the rounded average of the vertices. This gives the area when that
	 * center lies inside, as it does for the convex hulls used here. A 10x10 square has center
	 * (5,5) and four triangles of 25, for 100. Two or fewer points give 0.
	 */
	protected double polygonArea(Vector polygon) {
		// Determine the center of the polygon.
		double x = 0;
		double y = 0;
		if (polygon.size() <= 2) {
			return 0.0;
		}
		for (Enumeration e = polygon.elements(); e.hasMoreElements();) {
			Point pt = (Point) e.nextElement();
			x += pt.x;
			y += pt.y;
		}
		x /= polygon.size();
		y /= polygon.size();
		Point center = new Point((int) Math.round(x), (int) Math.round(y));

		// Sum the triangles from each edge to the center.
		double areaSum = 0;
		Enumeration polyPts = polygon.elements();
		Point last = (Point) polyPts.nextElement();
		while (polyPts.hasMoreElements()) {
			Point next = (Point) polyPts.nextElement();
			areaSum += triangleArea(last, next, center);
			last = next;
		}
		// Wrap.
		areaSum += triangleArea(last, (Point) polygon.firstElement(), center);

		return areaSum;
	}

	/**
	 * The altitude is the magnitude of the cross product divided by the base, so the result is
	 * half the cross product. For (0,0), (10,0) and (5,5): base 10, altitude 50/10 = 5, area 25. A
	 * zero-length base returns 0 instead of dividing by zero.
	 */
	protected double triangleArea(Point p0, Point p1, Point point) {
		// Half the base times the distance of the third point from the base line.
		double base = Math.sqrt((p0.x - p1.x) * (p0.x - p1.x) +
				(p0.y - p1.y) * (p0.y - p1.y));
		if (base == 0) return 0.0;
		double estAltitude = Math.abs((p1.y - p0.y) * (point.x - p0.x) -
				(p1.x - p0.x) * (point.y - p0.y)) / base;
		return .5 * base * estAltitude;
	}

	/**
	 * Maps atan2's result into [0, 2π). A target 10 pixels straight up on screen gives atan2(-10,
	 * 0) = -π/2, which becomes 3π/2.
	 */
	public double angleTo(Point center, Point target) {
		double retVal = Math.atan2(target.y - center.y,
				target.x - center.x);
		if (target.y - center.y < 0) {
			retVal = 2 * Math.PI + retVal;
		}
		return retVal;
	}

	/**
	 * Both directions are measured from endA, and the result is the sweep from the direction of
	 * center to the direction of endB, in [0, 2π). With endA (0,0), center (-10,0) and endB
	 * (0,-10), the angles are π and 3π/2, so the result is π/2.
	 */
	public double angleBetween(Point center, Point endA, Point endB) {
		double angleA = angleTo(endA, center);
		double angleB = angleTo(endA, endB);
		if (angleA <= angleB) {
			return angleB - angleA;
		} else {
			return 2 * Math.PI - angleA + angleB;
		}
	}

	/**
	 * Copies the whole buffer, then draws a one-pixel border at width - 1 and height - 1 so that
	 * it stays inside the component.
	 */
	public void paint(Graphics g) {
		g.drawImage(buffer, 0, 0, this);
		g.setColor(Color.black);
		g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
	}

	/**
	 * Only a one-character string has its character changed; any other string comes back as its
	 * characters unchanged, in a new array from toCharArray.
	 */
	private static char[] xorChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) {
			cs[0] ^= 0x5d;
		}
		return cs;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, then returns the
	 * interned string.
	 */
	private static String decrypt(char[] cs) {
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 107;
					break;
				case 1:
					key = 73;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 62;
					break;
				default:
					key = 93;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}

	static {
		// Seven entries, one for each drawShape style 0 to 6; drawRandomBoxes uses the length as
		// the bound for styleIndex.
		shapeNames = new String[] {
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")) };
		// Five of the seven styles; 1 and 2, the oval and the ring, are left out.
		selectableStyles = new int[] { 0, 3, 4, 5, 6 };
		hints = new String[] {
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")),
				decrypt(xorChars("")) };
		// Weights by position in selectableStyles: style 0 gets 4, 3 gets 3, 4 gets 5, 5 gets 4
		// and 6 gets 6.
		scales = new int[] { 4, 3, 5, 4, 6 };
	}
}
