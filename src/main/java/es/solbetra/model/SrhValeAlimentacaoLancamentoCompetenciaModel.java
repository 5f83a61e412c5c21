package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import java.util.Set;

public class SrhValeAlimentacaoLancamentoCompetenciaModel {
	private Set<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento;
	private SrhCompetenciaModel competencia;
	private Integer idValeAlimentacaoLancamentoCompetencia;
	private EntidadeModel entidade;

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public Set<SrhValeAlimentacaoLancamentoModel> getListaValeAlimentacaoLancamento() {
		return listaValeAlimentacaoLancamento;
	}

	public void setListaValeAlimentacaoLancamento(Set<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento) {
		this.listaValeAlimentacaoLancamento = listaValeAlimentacaoLancamento;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Integer getIdValeAlimentacaoLancamentoCompetencia() {
		return idValeAlimentacaoLancamentoCompetencia;
	}
}
