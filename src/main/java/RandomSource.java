/**
A random number source whose whole state can be saved and restored,
so that the same numbers can be drawn again (xorshift128).
*/
public class RandomSource {

	// keeps two sources made at the same moment apart
	private static int made = 0;

	private int[] state = new int[4];

	public RandomSource() {
		long seed = System.nanoTime() ^ System.currentTimeMillis() * 31;
		seed += 0x9E3779B97F4A7C15L * ++made;
		for (int i = 0; i < state.length; i++) {
			// splitmix64 steps spread the seed over the state
			seed += 0x9E3779B97F4A7C15L;
			long z = seed;
			z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
			z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
			state[i] = (int) (z ^ (z >>> 31));
		}
		// An all-zero xorshift state gives only zeros from then on, so one word is set.
		if ((state[0] | state[1] | state[2] | state[3]) == 0) {
			state[0] = 1;
		}
	}

	public RandomSource(int[] state) {
		// Copied in and out, so changes to the caller's array never alter this sequence.
		this.state = state.clone();
	}

	public int[] getState() {
		return state.clone();
	}

	private int next() {
		int t = state[0] ^ (state[0] << 11);
		state[0] = state[1];
		state[1] = state[2];
		state[2] = state[3];
		state[3] = state[3] ^ (state[3] >>> 19) ^ t ^ (t >>> 8);
		return state[3];
	}

	/**
	a number from 0 up to, but not including, n
	*/
	public int nextInt(int n) {
		int bits;
		int value;
		// draw again past the last whole multiple of n, so that every value is as likely
		do {
			// The shift keeps 31 bits, so bits is never negative.
			bits = next() >>> 1;
			value = bits % n;
		} while (bits - value + (n - 1) < 0);
		return value;
	}

}
