import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
A caller's use of the library: a wrapped text and a shape canvas in a frame, one
drawing in each of the four modes, each recorded as a hit in a tally window.
Run after the build: java -cp target/classes example/Example.java
*/
public class Example {

	public static void main(String[] args) {
		Frame frame = new Frame("Example");
		frame.setLayout(null);
		WrapTextCanvas text = new WrapTextCanvas("Estimate the measure of the drawing: H_2_O and x^2^ are drawn lowered and raised.", 600, 60);
		ShapeCanvas shapes = new ShapeCanvas();
		frame.add(text);
		frame.add(shapes);
		frame.setSize(640, 440);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Exiting here also ends the tally window, which has no close handling of its own
				// in this example.
				System.exit(0);
			}
		});
		// the canvases need their peers before their bounds are set
		frame.setVisible(true);
		text.setBounds(20, 40, 600, 60);
		shapes.setBounds(20, 120, 600, 300);

		// The index of each name is both the mode requested and the tally category recorded for
		// it.
		String[] modes = { "random boxes", "shape", "curve", "polygons" };
		TallyWindow tally = new TallyWindow(modes, "Tally", true, null, null);
		tally.setVisible(true);
		for (int mode = 0; mode < modes.length; mode++) {
			shapes.setModeRequest(mode);
			shapes.drawFrame();
			shapes.redraw();
			// The mode and its name are read back from the canvas after drawing, not taken from
			// the loop.
			System.out.println("mode " + shapes.getMode() + " (" + modes[shapes.getMode()] + "): score " + shapes.getScore());
			tally.recordHit(mode);
		}
	}

}
