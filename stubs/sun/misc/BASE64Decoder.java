// Stand-in for the JDK-internal sun.misc.BASE64Decoder, which the JDK dropped after Java 8
// and no registry serves: only the member that UrlLoader calls, handing on to java.util.Base64.
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

	public byte[] decodeBuffer(String raw) throws IOException {
		return Base64.getMimeDecoder().decode(raw);
	}
}
