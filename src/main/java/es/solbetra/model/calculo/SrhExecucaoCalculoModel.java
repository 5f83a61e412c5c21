package es.solbetra.model.calculo;

import es.model.sgpm.model.EntidadeModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.util.Date;
import java.util.List;

public class SrhExecucaoCalculoModel {
	private TpCalculoType tpCalculo;
	private Date dtInicioPeriodo;
	private Date dtFimPeriodo;
	private EntidadeModel entidade;
	private Date dataCancelamento;

	public void setWebTarefa(WebTarefaModel webTarefaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCalculos(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Date getDataCancelamento() {
		return dataCancelamento;
	}

	public void setDtInicioPeriodo(Date dtInicioPeriodo) {
		this.dtInicioPeriodo = dtInicioPeriodo;
	}

	public void setDtFimPeriodo(Date dtFimPeriodo) {
		this.dtFimPeriodo = dtFimPeriodo;
	}

	public void setPessoaResponsavel(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
