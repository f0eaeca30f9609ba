// Stand-in for the JDK-internal sun.misc.BASE64Encoder, which the JDK dropped after Java 8
// and no registry serves: only the member that UrlLoader calls, handing on to java.util.Base64.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

	public String encode(byte[] raw) {
		return Base64.getMimeEncoder().encodeToString(raw);
	}
}
