/*
 * Carries one health-plan period for the screen: the plan's id and description, start and end
 * dates, the holder's public-person id, the dependent's id, the row id and the action flag.
 * PessoaPlanoSaudeVigenciaValidador reads these values.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import java.util.Date;

public class PlanoDeSaudeVigenciaModelView {
	private TpActionType tpAction;
	private Integer idPlanoSaude;
	private String descricaoPlanoSaude;
	private Date dataInicio;
	private Date dataFinal;
	private Integer idPessoaPlanoSaudeVigencia;
	private Integer idPessoaPublica;
	/**
	 * Null when the period belongs to the holder. The validator treats equal values, null
	 * included, as the same beneficiary.
	 */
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

	public PlanoDeSaudeVigenciaModelView() {
	}

	public PlanoDeSaudeVigenciaModelView(SrhPessoaPlanoSaudeVigenciaModel model) {
		this.idPessoaPlanoSaudeVigencia = model.getIdPessoaPlanoSaudeVigencia();
		// Loaded rows start as IGNORE, so the save leaves them alone unless the screen changes the
		// action.
		this.tpAction = TpActionType.IGNORE;
		if (model.getPlanoDeSaude() != null) {
			this.idPlanoSaude = model.getPlanoDeSaude().getIdPlanoSaude();
			this.descricaoPlanoSaude = model.getPlanoDeSaude().getDescricao();
		}
		this.dataInicio = model.getDataInicio();
		this.dataFinal = model.getDataFinal();
		// Holder and dependent are read independently, and either id stays null when its link is
		// absent.
		if (model.getPessoaPublicaPlano() != null) {
			this.idPessoaPublica = model.getPessoaPublicaPlano().getIdPessoaPublica();
		}
		if (model.getDependentePlano() != null) {
			// Takes the dependent's getIdPessoaFamilia, so this is the family-member row's id.
			this.idDependente = model.getDependentePlano().getIdPessoaFamilia();
		}
	}

	public String getDescricaoPlanoSaude() {
		return descricaoPlanoSaude;
	}
}
