/*
 * Holds the filters of the servant salary listing: entidade, year, optional month, servant name,
 * listing type and date grouping. It exposes only getters, with no setters and no logic, so any
 * value read here is exactly as stored, and null when never filled.
 */
package es.solbetra.controlador.relatorio.relacaoservidorsalario;

import es.solbetra.types.TpAgrupamentoDataType;
import es.solbetra.types.TpRelacaoServidoresType;

public class RelacaoServidorSalarioParametros {
	private TpAgrupamentoDataType tpAgrupamentoData;
	private Integer codEntidade;
	private TpRelacaoServidoresType tpRelacaoServidores;
	private Integer exercicio;
	private String nomeServidor;
	private Integer mes;

	public TpAgrupamentoDataType getTpAgrupamentoData() {
		return tpAgrupamentoData;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public TpRelacaoServidoresType getTpRelacaoServidores() {
		return tpRelacaoServidores;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public String getNomeServidor() {
		return nomeServidor;
	}

	public Integer getMes() {
		return mes;
	}
}
