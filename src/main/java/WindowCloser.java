import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
hides its window when the window's close box is clicked
*/
public class WindowCloser extends WindowAdapter {

	protected Window window;

	public WindowCloser(Window window) {
		this.window = window;
	}

	public void windowClosing(WindowEvent e) {
		// The window is only hidden, not disposed, so it can be shown again.
		window.setVisible(false);
	}

}
