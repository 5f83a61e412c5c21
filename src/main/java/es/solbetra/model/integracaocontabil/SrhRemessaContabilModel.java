package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55LoteSrhModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.util.Date;

public class SrhRemessaContabilModel {
	private SrhCompetenciaModel competencia;
	private TpCalculoType tpCalculo;
	private Date dtFimPeriodo;
	private Scp55LoteSrhModel loteContabil;
	private EntidadeModel entidade;
	private Object status;
	private WebTarefaModel webTarefa;
	private Date dtInicioPeriodo;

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

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public Scp55LoteSrhModel getLoteContabil() {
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

	public void setDtInicioPeriodo(Date dtInicioPeriodo) {
		this.dtInicioPeriodo = dtInicioPeriodo;
	}

	public void setDtFimPeriodo(Date dtFimPeriodo) {
		this.dtFimPeriodo = dtFimPeriodo;
	}

	public void setLoteContabil(Scp55LoteSrhModel loteContabil) {
		this.loteContabil = loteContabil;
	}

	public void setStatus(Object status) {
		this.status = status;
	}
}
