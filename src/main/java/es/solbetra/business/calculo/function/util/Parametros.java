package es.solbetra.business.calculo.function.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Parâmetros nomeados de uma função de fórmula; o nome é comparado sem distinguir maiúsculas.
 */
public class Parametros {
	private final List<Parametro> parametros = new ArrayList<>();

	public Parametros() {
	}

	public Parametros(List<Parametro> parametros) {
		if (parametros != null) {
			this.parametros.addAll(parametros);
		}
	}

	public void add(Parametro parametro) {
		parametros.add(parametro);
	}

	/**
	 * Troca o parâmetro de mesmo nome pelo informado, ou o acrescenta quando não há.
	 */
	public void substituir(Parametro parametro) {
		for (int i = 0; i < parametros.size(); i++) {
			// The first same-named entry is replaced in place, so it keeps its position.
			if (parametros.get(i).getNome().equalsIgnoreCase(parametro.getNome())) {
				parametros.set(i, parametro);
				return;
			}
		}
		parametros.add(parametro);
	}

	/**
	 * Values from outros override same-named entries. Duplicates already in this list stay.
	 */
	public void addAll(Parametros outros) {
		if (outros != null) {
			for (Parametro parametro : outros.parametros) {
				substituir(parametro);
			}
		}
	}

	public List<Parametro> getParametros() {
		// Returns a copy, so changes to it do not reach this object.
		return new ArrayList<>(parametros);
	}

	public Parametro getParametroPorNome(String nome) {
		for (Parametro parametro : parametros) {
			// A null nome finds nothing and returns null.
			if (parametro.getNome().equalsIgnoreCase(nome)) {
				return parametro;
			}
		}
		return null;
	}

	public boolean isParametroInformado(String nome) {
		return getParametroPorNome(nome) != null;
	}

	public boolean isHaElementos() {
		return !parametros.isEmpty();
	}
}
