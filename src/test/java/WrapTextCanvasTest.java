import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class WrapTextCanvasTest {

	static void assertSpans(String chars, int[] positions, TextSpan[] spans) {
		assertEquals(chars.length(), spans.length);
		for (int i = 0; i < spans.length; i++) {
			assertEquals(chars.charAt(i), spans[i].ch);
			assertEquals(positions[i], spans[i].position);
		}
	}

	@Test
	public void underscoresLowerAndCaretsRaiseUntilSwitchedOff() {
		// -3 starts the line in normal position.
		TextLine line = new TextLine("H_2_O x^2^ _a^b", -3);
		// The markers are dropped from the spans: nine characters come from fifteen.
		assertSpans("H2O x2 ab", new int[] { -3, -1, -3, -3, -3, -2, -3, -1, -2 }, line.getSpans());

		// a lowered run goes on in the next line
		assertEquals(-2, line.nextSpacing());
		TextLine open = new TextLine("x_1 ", -3);
		assertEquals(-1, open.nextSpacing());
		assertSpans("2 y", new int[] { -1, -1, -3 }, new TextLine("2 _y", open.nextSpacing()).getSpans());
	}

	// whether any pixel in the rows from y0 to y1 is not white
	static boolean inked(WrapTextCanvas canvas, int y0, int y1) {
		BufferedImage image = (BufferedImage) canvas.buffer;
		for (int y = y0; y < y1; y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void textWrapsToTheWidthAndRedrawsInANewSize() {
		WrapTextCanvas canvas = new WrapTextCanvas("aaaa bbbb cccc dddd", 100, 120);
		Frame frame = new Frame();
		frame.setLayout(null);
		frame.add(canvas);
		frame.setSize(150, 170);
		frame.setVisible(true);
		try {
			// setBounds makes the first drawing.
			canvas.setBounds(0, 0, 100, 120);
			// 12 points, 6 pixels a character: two lines, 25 pixels apart
			assertTrue(inked(canvas, 0, 20));
			assertTrue(inked(canvas, 25, 45));
			// Rows 50 to 120 are blank at 12 points, so ink found there later comes from the
			// larger redraw.
			assertFalse(inked(canvas, 50, 120));

			// 20 points, 10 pixels a character: one word a line
			canvas.setFontSize(20, true);
			assertTrue(inked(canvas, 55, 80));
			assertTrue(inked(canvas, 80, 105));
		} finally {
			// The frame is disposed even when an assertion fails.
			frame.dispose();
		}
	}
}
