import java.awt.Point;
import java.util.Comparator;

/**
orders points by their x values
*/
public class PointOrder implements Comparator {

	public int compare(Object a, Object b) {
		// Negative when a lies left of b; y is not looked at, so equal x compares equal.
		return ((Point) a).x - ((Point) b).x;
	}

}
