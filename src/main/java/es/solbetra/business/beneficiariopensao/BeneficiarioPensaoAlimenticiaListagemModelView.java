/*
 * Flattens one alimony beneficiary entity into a row of display values for the listing. The row
 * holds the codes and names of the responsible, beneficiary and creditor, plus the kinship
 * description, the start and limit competência descriptions, the limit type and the age limit. All
 * values are copied once in the constructor, so the row keeps no reference to the entity and does
 * not reflect later changes to it.
 */
package es.solbetra.business.beneficiariopensao;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;

/** Uma linha da listagem de beneficiários de pensão alimentícia. */
public class BeneficiarioPensaoAlimenticiaListagemModelView {
	private Integer idBeneficiarioPensaoAlimenticia;
	private Integer codResponsavel;
	private String nomeResponsavel;
	private Integer codBeneficiario;
	private String nomeBeneficiario;
	private Integer codCredor;
	private String nomeCredor;
	private String grauParentesco;
	private TpLimitePagPensaoAlimenticiaType tpLimitePagPensaoAlimenticia;
	private String competenciaInicio;
	private String competenciaLimite;
	private Integer idadeLimite;

	/**
	 * Each related object is read only when it is present. A missing responsible, beneficiary,
	 * creditor, kinship or competência leaves its code and name fields null instead of throwing,
	 * so callers of the getters must handle nulls.
	 */
	public BeneficiarioPensaoAlimenticiaListagemModelView(SrhBeneficiarioPensaoAlimenticiaModel model) {
		this.idBeneficiarioPensaoAlimenticia = model.getIdBenefPensaoAlimenticia();
		if (model.getResponsavel() != null) {
			this.codResponsavel = model.getResponsavel().getCodPessoa();
			this.nomeResponsavel = model.getResponsavel().getNome();
		}
		if (model.getPessoa() != null) {
			this.codBeneficiario = model.getPessoa().getCodPessoa();
			this.nomeBeneficiario = model.getPessoa().getNome();
		}
		if (model.getCredor() != null) {
			this.codCredor = model.getCredor().getCodPessoa();
			this.nomeCredor = model.getCredor().getNome();
		}
		if (model.getTpGrauParentesco() != null) {
			this.grauParentesco = model.getTpGrauParentesco().getDescription();
		}
		// The limit type and the age limit are copied without checks and pass through as null when
		// the entity has none; this class does not decide which limit applies.
		this.tpLimitePagPensaoAlimenticia = model.getTpLimitePag();
		if (model.getCompetenciaInicio() != null) {
			this.competenciaInicio = model.getCompetenciaInicio().getDescricao();
		}
		if (model.getCompetenciaLimitePag() != null) {
			this.competenciaLimite = model.getCompetenciaLimitePag().getDescricao();
		}
		this.idadeLimite = model.getIdadeLimite();
	}

	public Integer getIdBeneficiarioPensaoAlimenticia() {
		return idBeneficiarioPensaoAlimenticia;
	}

	public Integer getCodResponsavel() {
		return codResponsavel;
	}

	public String getNomeResponsavel() {
		return nomeResponsavel;
	}

	public Integer getCodBeneficiario() {
		return codBeneficiario;
	}

	public String getNomeBeneficiario() {
		return nomeBeneficiario;
	}

	public Integer getCodCredor() {
		return codCredor;
	}

	public String getNomeCredor() {
		return nomeCredor;
	}

	public String getGrauParentesco() {
		return grauParentesco;
	}

	public TpLimitePagPensaoAlimenticiaType getTpLimitePagPensaoAlimenticia() {
		return tpLimitePagPensaoAlimenticia;
	}

	public String getCompetenciaInicio() {
		return competenciaInicio;
	}

	public String getCompetenciaLimite() {
		return competenciaLimite;
	}

	public Integer getIdadeLimite() {
		return idadeLimite;
	}
}
