package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import java.util.List;

public class SrhValeAlimentacaoLancamentoCompetenciaModel {
	private List<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento;
	private SrhCompetenciaModel competencia;
	private Object idValeAlimentacaoLancamentoCompetencia;
	private EntidadeModel entidade;

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public List<SrhValeAlimentacaoLancamentoModel> getListaValeAlimentacaoLancamento() {
		return listaValeAlimentacaoLancamento;
	}

	public void setListaValeAlimentacaoLancamento(List<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento) {
		this.listaValeAlimentacaoLancamento = listaValeAlimentacaoLancamento;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Object getIdValeAlimentacaoLancamentoCompetencia() {
		return idValeAlimentacaoLancamentoCompetencia;
	}
}
