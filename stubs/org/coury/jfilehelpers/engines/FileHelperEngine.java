package org.coury.jfilehelpers.engines;

import java.util.List;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.engines).
 */
public class FileHelperEngine<T> {
	public String getRecordsAsString(List<T> records) {
		throw new UnsupportedOperationException("GAP");
	}

	public FileHelperEngine(Class<T> recordClass) {
		throw new UnsupportedOperationException("GAP");
	}
}
