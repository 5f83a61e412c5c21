package es.solbetra.model.integracaocontabil;

import es.model.sgpm.model.EntidadeModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;

public class SrhRemessaContabilModel {
	private SrhCompetenciaModel competencia;
	private TpCalculoType tpCalculo;
	private Object dtFimPeriodo;
	private Object loteContabil;
	private EntidadeModel entidade;
	private Object status;
	private WebTarefaModel webTarefa;
	private Object dtInicioPeriodo;

	public void setWebTarefa(WebTarefaModel webTarefa) {
		this.webTarefa = webTarefa;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public <T> T getDtInicioPeriodo() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public Object getLoteContabil() {
		return loteContabil;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public Object getStatus() {
		return status;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setDtInicioPeriodo(Object dtInicioPeriodo) {
		this.dtInicioPeriodo = dtInicioPeriodo;
	}

	public void setDtFimPeriodo(Object dtFimPeriodo) {
		this.dtFimPeriodo = dtFimPeriodo;
	}

	public void setLoteContabil(Object loteContabil) {
		this.loteContabil = loteContabil;
	}

	public void setStatus(Object status) {
		this.status = status;
	}
}
