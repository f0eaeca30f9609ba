/*
 * Checks UrlLoader's static helpers: building a URL beside a root and counting it in LoadCounter
 * only when verbose, reading a whole stream, fetching a file's bytes or null when the file is
 * missing, and base64 round trips.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

public class UrlLoaderTest {

	static byte[] bytes(int n) {
		byte[] data = new byte[n];
		// Seeded by n, so each size gives the same bytes on every run.
		new Random(n).nextBytes(data);
		return data;
	}

	@Test
	public void buildUrlGivesTheFileBesideTheRootAndCountsWhenVerbose() throws Exception {
		UrlLoader.verbose = true;
		// The counter is static and shared, so the test compares against its value beforehand.
		int count = LoadCounter.count;
		URL url = UrlLoader.buildUrl("http://localhost/app/", "data.txt");
		assertEquals("http://localhost/app/data.txt", url.toString());
		assertEquals(count + 1, LoadCounter.count);

		UrlLoader.verbose = false;
		UrlLoader.buildUrl("file:/tmp/", "data.txt");
		assertEquals(count + 1, LoadCounter.count);

		// A root with no scheme cannot form a URL.
		assertThrows(MalformedURLException.class, () -> UrlLoader.buildUrl("app/", "data.txt"));
	}

	@Test
	public void readStreamReadsPastWhatIsAvailable() {
		byte[] first = bytes(1000);
		byte[] second = bytes(70000);
		// available on a SequenceInputStream reports only the current stream, 1000 bytes at first,
		// so readStream must keep reading past it.
		SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream(first), new ByteArrayInputStream(second));
		byte[] all = new byte[first.length + second.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		assertArrayEquals(all, UrlLoader.readStream(in));
	}

	@Test
	public void fetchBytesReadsAWholeFile() throws Exception {
		File file = File.createTempFile("fetch", ".bin");
		file.deleteOnExit();
		byte[] data = bytes(300000);
		Files.write(file.toPath(), data);
		assertArrayEquals(data, UrlLoader.fetchBytes(file.toURI().toURL()));

		file.delete();
		// Once the file is deleted, fetchBytes returns null rather than throwing.
		assertNull(UrlLoader.fetchBytes(file.toURI().toURL()));
	}

	@Test
	public void base64RoundTripsAnyBytes() throws Exception {
		// 515 bytes cycle through every byte value and leave two over a multiple of three, so the
		// encoding ends with padding.
		byte[] data = new byte[515];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		assertArrayEquals(data, UrlLoader.decodeBase64(UrlLoader.encodeBase64(data)));
		assertArrayEquals(new byte[0], UrlLoader.decodeBase64(UrlLoader.encodeBase64(new byte[0])));
	}
}
