package es.brucutu.utils.pdf;

import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.utils.pdf).
 */
public class ConcatenaPdfs {
	public byte[] concatenarPdfs(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
