/*
 * Sorts a copy of the collection (an empty list for null) by each dotted path in turn; a step
 * ending in "()" calls that method, otherwise a get or is getter. Nulls sort first, Comparables
 * use compareTo, others use toString, and descending reverses the whole comparator, so nulls come
 * last.
 */
package es.brucutu.utils.sort;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.utils.sort): sorts a collection by bean properties
 * ("a.b.c" walks the getters), nulls first.
 */
public class Ordenador {

	public static <T> List<T> ordenarAsc(Collection<T> colecao, String... campos) {
		return ordenar(colecao, false, campos);
	}

	public static <T> List<T> ordenarDesc(Collection<T> colecao, String... campos) {
		return ordenar(colecao, true, campos);
	}

	private static <T> List<T> ordenar(Collection<T> colecao, boolean decrescente, String... campos) {
		List<T> lista = colecao == null ? new ArrayList<>() : new ArrayList<>(colecao);
		Comparator<T> comparador = (a, b) -> {
			for (String campo : campos) {
				int resultado = comparar(valor(a, campo), valor(b, campo));
				if (resultado != 0) {
					return resultado;
				}
			}
			return 0;
		};
		lista.sort(decrescente ? comparador.reversed() : comparador);
		return lista;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int comparar(Object a, Object b) {
		if (a == b) {
			return 0;
		}
		if (a == null) {
			return -1;
		}
		if (b == null) {
			return 1;
		}
		if (a instanceof Comparable) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	private static Object valor(Object objeto, String caminho) {
		Object atual = objeto;
		for (String propriedade : caminho.split("\\.")) {
			if (atual == null) {
				return null;
			}
			atual = lerPropriedade(atual, propriedade);
		}
		return atual;
	}

	private static Object lerPropriedade(Object objeto, String propriedade) {
		if (propriedade.endsWith("()")) {
			try {
				return objeto.getClass().getMethod(propriedade.substring(0, propriedade.length() - 2)).invoke(objeto);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Método " + propriedade + " não existe em " + objeto.getClass().getName(), e);
			}
		}
		String sufixo = Character.toUpperCase(propriedade.charAt(0)) + propriedade.substring(1);
		for (String prefixo : new String[] { "get", "is" }) {
			try {
				Method metodo = objeto.getClass().getMethod(prefixo + sufixo);
				return metodo.invoke(objeto);
			} catch (NoSuchMethodException e) {
				// tenta o próximo prefixo
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Não foi possível ler " + propriedade + " de " + objeto.getClass().getName(), e);
			}
		}
		throw new IllegalArgumentException("Propriedade " + propriedade + " não existe em " + objeto.getClass().getName());
	}
}
