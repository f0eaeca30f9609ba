import java.awt.Point;
import java.util.Arrays;

public class PointSorter {

	/**
	sorts the points in place
	*/
	public static void sort(Point[] points, PointOrder order) {
		// Sorting objects this way is stable: points with equal x keep their order.
		Arrays.sort(points, order);
	}

}
