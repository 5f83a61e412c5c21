package es.dao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's framework: a JPQL (or native SQL) text built piece by piece with its
 * named parameters.
 */
public class ConsultaComParametros {

	private final StringBuilder consulta = new StringBuilder();
	private final Map<String, Object> parametros = new LinkedHashMap<>();
	private final Class<?> classeResultado;

	public ConsultaComParametros() {
		this(null);
	}

	public ConsultaComParametros(Class<?> classeResultado) {
		this.classeResultado = classeResultado;
	}

	public void concatenar(Object trecho) {
		if (trecho instanceof ConsultaComParametros) {
			ConsultaComParametros outra = (ConsultaComParametros) trecho;
			consulta.append(outra.consulta);
			parametros.putAll(outra.parametros);
		} else if (trecho != null) {
			consulta.append(trecho);
		}
	}

	public void adicionarParametro(String nome, Object valor) {
		parametros.put(nome, valor);
	}

	public void adicionarParametroLikeFull(String nome, String valor) {
		parametros.put(nome, "%" + (valor == null ? "" : valor) + "%");
	}

	public StringBuilder getConsulta() {
		return consulta;
	}

	public Map<String, Object> getParametros() {
		return parametros;
	}

	public Class<?> getClasseResultado() {
		return classeResultado;
	}

	@Override
	public String toString() {
		return consulta.toString();
	}
}
