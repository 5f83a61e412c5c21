package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import java.util.Date;

public class PlanoDeSaudeVigenciaModelView {
	private TpActionType tpAction;
	private Integer idPlanoSaude;
	private Date dataInicio;
	private Date dataFinal;
	private Integer idPessoaPlanoSaudeVigencia;
	private Integer idPessoaPublica;
	private Integer idDependente;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdPlanoSaude() {
		return idPlanoSaude;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFinal() {
		return dataFinal;
	}

	public Integer getIdPessoaPlanoSaudeVigencia() {
		return idPessoaPlanoSaudeVigencia;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getIdDependente() {
		return idDependente;
	}

	public PlanoDeSaudeVigenciaModelView(SrhPessoaPlanoSaudeVigenciaModel srhPessoaPlanoSaudeVigenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
