/*
 * Holds a map from each key to its own list of values and merges further maps into it through
 * addAll. The map-taking constructor is just an addAll into an empty map. It is the base for the
 * per-key *Calc holders.
 */
package es.solbetra.business.calculo.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapaDeListas<K, V> {
	/**
	 * getElementos returns this map itself, so callers read and change the same state.
	 */
	private Map<K, List<V>> elementos = new HashMap<K, List<V>>();

	public MapaDeListas() {
	}

	public MapaDeListas(Map<K, List<V>> map) {
		addAll(map);
	}

	public Map<K, List<V>> getElementos() {
		return elementos;
	}

	/**
	 * A null map adds nothing.
	 */
	public void addAll(Map<K, List<V>> map) {
		if (map == null) {
			return;
		}
		for (Map.Entry<K, List<V>> entrada : map.entrySet()) {
			// When a key already exists, the new values are appended. For example, {1:[a]} merged
			// with {1:[b], 2:null} gives {1:[a, b], 2:[]}.
			List<V> lista = elementos.get(entrada.getKey());
			if (lista == null) {
				lista = new ArrayList<V>();
				// Every list stored here is a new ArrayList, and the incoming values are copied
				// into it rather than shared.
				elementos.put(entrada.getKey(), lista);
			}
			// A null value list still registers its key, with an empty list.
			if (entrada.getValue() != null) {
				lista.addAll(entrada.getValue());
			}
		}
	}
}
