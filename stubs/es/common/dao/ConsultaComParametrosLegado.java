package es.common.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's framework: a query text built piece by piece with positional ("?")
 * parameters, in the order they are added.
 */
public class ConsultaComParametrosLegado {

	private final StringBuilder consulta = new StringBuilder();
	private final List<Object> parametros = new ArrayList<>();

	public void concatenar(Object trecho) {
		if (trecho instanceof ConsultaComParametrosLegado) {
			ConsultaComParametrosLegado outra = (ConsultaComParametrosLegado) trecho;
			consulta.append(outra.consulta);
			parametros.addAll(outra.parametros);
		} else if (trecho != null) {
			consulta.append(trecho);
		}
	}

	public void adicionarParametro(Object valor) {
		parametros.add(valor);
	}

	public void adicionarParametroLikeFull(String valor) {
		parametros.add("%" + (valor == null ? "" : valor) + "%");
	}

	public StringBuilder getConsulta() {
		return consulta;
	}

	public List<Object> getParametros() {
		return parametros;
	}

	@Override
	public String toString() {
		return consulta.toString();
	}
}
