package es.solbetra.business.calculo;

import es.brucutu.model.Arquivo;
import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Resultado do processamento de um cálculo: quantos cálculos foram executados, os cálculos (no
 * cálculo retroativo do eSocial) e o arquivo com os logs e relatórios.
 */
public class ResultadoProcessamentoCalculo {

	/**
	 * Kept apart from calculosExecutados, which the class comment says is filled only in the
	 * retroactive eSocial calculation.
	 */
	private int qtdeCalculosExecutados;
	private List<SrhCalculoModel> calculosExecutados = new ArrayList<SrhCalculoModel>();
	private Arquivo resultadoProcessamento;

	public int getQtdeCalculosExecutados() {
		return qtdeCalculosExecutados;
	}

	public void setQtdeCalculosExecutados(int qtdeCalculosExecutados) {
		this.qtdeCalculosExecutados = qtdeCalculosExecutados;
	}

	public List<SrhCalculoModel> getCalculosExecutados() {
		return calculosExecutados;
	}

	public void setCalculosExecutados(List<SrhCalculoModel> calculosExecutados) {
		// A null becomes an empty list, so the getter never returns null.
		this.calculosExecutados = calculosExecutados == null ? new ArrayList<SrhCalculoModel>() : calculosExecutados;
	}

	public Arquivo getResultadoProcessamento() {
		return resultadoProcessamento;
	}

	public void setResultadoProcessamento(Arquivo resultadoProcessamento) {
		this.resultadoProcessamento = resultadoProcessamento;
	}
}
