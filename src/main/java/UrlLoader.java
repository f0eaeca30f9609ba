/*
 * Fetches remote resources as byte arrays, builds resource URLs relative to a root location, and
 * wraps Base64 encoding; the log messages and path pieces it uses come from a static table of
 * masked strings decoded once when the class loads.
 */
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class UrlLoader {

	public static boolean verbose = false;
	
	/**
	gets the remote contents of a resource
	*/
	public static byte[] fetchBytes(URL u) {
		
		System.out.println(strings[6] + u.toString());
		
		URLConnection uc = null;
		
		try {
			uc = u.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
			
		uc.setDoInput(true);
		uc.setUseCaches(false);
		InputStream in = null;
		
		try {
			in = new BufferedInputStream(uc.getInputStream());						
			// available() only reports the bytes readable without blocking, so the logged count
			// can be lower than the full size of the resource.
			System.out.println(strings[5] + in.available());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return readStream(in);
		
	}

	
	public static byte[] readStream(InputStream in) {

        byte[] buffer = null;
		
		// reads the stream to its end, then closes it
		try (in) {
			buffer = in.readAllBytes();
		} catch (IOException e) {
			e.printStackTrace();
		}		
			
			return buffer;
				
	}

	
	public static String encodeBase64(byte[] raw) {

		return (new BASE64Encoder()).encode(raw);
		
	}

	
	public static byte[] decodeBase64(String raw) throws IOException {

		return (new BASE64Decoder()).decodeBuffer(raw);
		
	}	
	

	/**
	builds a URL for a file relative to the given root
	*/
	public static URL buildUrl(String root, String fname) throws MalformedURLException {
	
		// reproduce the root, sans the main html file name
		
		boolean localMode = true;
		
		// With localMode true the marker is strings[4] followed by strings[1]; the root is cut at
		// its last occurrence, dropping it and everything after, and if it is absent lastIndexOf
		// returns -1 and substring throws StringIndexOutOfBoundsException.
		String rootDir = root.substring(0, root.lastIndexOf((localMode ? strings[4] : "") + strings[1]));
		String slash = (localMode ? strings[0] : strings[2]);
		
		URL url = null;
		
		try {
			url = new URL(rootDir + slash + fname);
		} catch (MalformedURLException e) {
			throw e;
		}		
		
        System.out.println(strings[3] + url.toString());
		
		// count the loaded files
		if (verbose) LoadCounter.count++;
		
		return url;
		
	}
	

			
	private static final String[] strings = {
		
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
	
	};

	// strings are stored XOR-masked with a five-value key
	private static String decode(String s) {
		
		char[] chars = s.toCharArray();
		
		for (int i = 0; i < chars.length; i++) {
			
			int key;
			// The key cycles with the character index, so index 7 uses the same mask as index 2,
			// namely 3; XOR is its own inverse, so decoding twice returns the input.
			switch (i % 5) {
				case 0:
					key = 102;
					break;
				case 1:
					key = 27;
					break;
				case 2:
					key = 3;
					break;
				case 3:
					key = 118;
					break;
				default:
					key = 55;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			
		}
		
		// intern() makes equal decoded strings share one instance.
		return new String(chars).intern();
		
	}
	
}
