package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;

public class PlanoDeSaudeVigenciaModelView {
	private Object tpAction;
	private Object idPlanoSaude;
	private Object dataInicio;
	private Object dataFinal;
	private Integer idPessoaPlanoSaudeVigencia;
	private Integer idPessoaPublica;
	private Object idDependente;

	public Object getTpAction() {
		return tpAction;
	}

	public Object getIdPlanoSaude() {
		return idPlanoSaude;
	}

	public Object getDataInicio() {
		return dataInicio;
	}

	public Object getDataFinal() {
		return dataFinal;
	}

	public Integer getIdPessoaPlanoSaudeVigencia() {
		return idPessoaPlanoSaudeVigencia;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getIdDependente() {
		return idDependente;
	}

	public PlanoDeSaudeVigenciaModelView(SrhPessoaPlanoSaudeVigenciaModel srhPessoaPlanoSaudeVigenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
