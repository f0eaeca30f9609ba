/**
counters shared by the loaders and windows
*/
public class LoadCounter {

	// the number of files built by UrlLoader.buildUrl in verbose mode
	public static int count = 0;

	// set by nothing in this library; a non-zero value limits TallyWindow
	public static int loaded = 0;

}
