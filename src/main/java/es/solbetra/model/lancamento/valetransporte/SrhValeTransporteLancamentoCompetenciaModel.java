package es.solbetra.model.lancamento.valetransporte;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class SrhValeTransporteLancamentoCompetenciaModel {
	private SrhCompetenciaModel competencia;
	private List<SrhValeTransporteLancamentoModel> listaValeTransporteLancamento;
	private Object idValeTransporteLancamentoCompetencia;
	private EntidadeModel entidade;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public List<SrhValeTransporteLancamentoModel> getListaValeTransporteLancamento() {
		return listaValeTransporteLancamento;
	}

	public Object getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}
}
