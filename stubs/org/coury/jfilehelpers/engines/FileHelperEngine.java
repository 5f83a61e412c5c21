package org.coury.jfilehelpers.engines;

import java.util.List;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.engines).
 */
public class FileHelperEngine {
	public String getRecordsAsString(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public FileHelperEngine(Class classe) {
		throw new UnsupportedOperationException("GAP");
	}
}
