import java.awt.Rectangle;

/**
A linked list of rectangles that do not overlap. A new layout holds none.
*/
public class RectLayout {

	private Rectangle rect = null;
	private RectLayout next = null;

	/**
	adds the rectangle if it overlaps none held, and tells whether it was added
	*/
	public boolean tryAdd(Rectangle r) {
		// An empty layout keeps its head node and fills it with the first rectangle.
		if (rect == null) {
			// The rectangle is stored, not copied, so changing it afterwards changes the layout.
			rect = r;
			return true;
		}
		RectLayout last = this;
		// Every held rectangle is checked, and the new one goes after the last, keeping the order
		// added.
		for (RectLayout node = this; node != null; node = node.next) {
			if (node.rect.intersects(r)) {
				return false;
			}
			last = node;
		}
		last.next = new RectLayout();
		last.next.rect = r;
		return true;
	}

	public Rectangle getRect() {
		return rect;
	}

	public RectLayout getNext() {
		return next;
	}

	/**
	the number of rectangles held
	*/
	public int measure() {
		int n = 0;
		// The null test makes an empty layout count 0.
		for (RectLayout node = this; node != null && node.rect != null; node = node.next) {
			n++;
		}
		return n;
	}

}
