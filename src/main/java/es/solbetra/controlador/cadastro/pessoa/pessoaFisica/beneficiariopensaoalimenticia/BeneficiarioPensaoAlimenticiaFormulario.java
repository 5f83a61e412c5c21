/*
 * Edit form for a pension beneficiary. The model constructor flattens a
 * SrhBeneficiarioPensaoAlimenticiaModel into plain values: related persons, the entity and the
 * bank agency become Integer codes, and the two competence periods become MesType/year pairs, with
 * each nested object null-checked first. Screen-only state is not derived from the model and is
 * filled through setters after construction: the bank, entity and agency option lists, the
 * read-only and entity-change flags, and the formula listing.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;
import es.solbetra.types.TpGrauParentescoDirfType;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;

import java.util.List;

public class BeneficiarioPensaoAlimenticiaFormulario {
	private Integer idBeneficiarioPensaoAlimenticia;
	private Integer codBanco;
	private Integer codResponsavel;
	private Integer codBeneficiario;
	private TpLimitePagPensaoAlimenticiaType tpLimitePagPensaoAlimenticia;
	private MesType mesInicio;
	private Integer anoInicio;
	private MesType mesFim;
	private Integer anoFim;
	private Integer codCredor;
	/**
	 * Initialised so that getEsMensagens returns a usable instance unless setEsMensagens replaces
	 * it.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private TipoEntidadeBeneficiarioPensaoAlimenticiaType tipoEntidade;
	private Integer codEntidade;
	private TpFormaPagamentoPessoaPublicaType tpFormaPagamento;
	private TpGrauParentescoDirfType tpGrauParentescoDirf;
	private Integer idadeLimite;
	private Integer codAgencia;
	private String nrContaBancaria;
	private String nrContaBancariaDigito;
	/**
	 * readOnly and permiteAlterarTipoEntidade are false until their setters run, and the option
	 * lists and formulas start null.
	 */
	private boolean readOnly;
	private List opcoesBancos;
	private boolean permiteAlterarTipoEntidade;
	private List opcoesEntidades;
	private BeneficiarioPensaoAlimenticiaFormulaListagem formulas;
	private List opcoesAgencia;

	public Integer getIdBeneficiarioPensaoAlimenticia() {
		return idBeneficiarioPensaoAlimenticia;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setOpcoesBancos(List opcoesBancos) {
		this.opcoesBancos = opcoesBancos;
	}

	public Integer getCodBanco() {
		return codBanco;
	}

	public Integer getCodResponsavel() {
		return codResponsavel;
	}

	public void setPermiteAlterarTipoEntidade(boolean permiteAlterarTipoEntidade) {
		this.permiteAlterarTipoEntidade = permiteAlterarTipoEntidade;
	}

	public void setOpcoesEntidades(List opcoesEntidades) {
		this.opcoesEntidades = opcoesEntidades;
	}

	public Integer getCodBeneficiario() {
		return codBeneficiario;
	}

	public TpLimitePagPensaoAlimenticiaType getTpLimitePagPensaoAlimenticia() {
		return tpLimitePagPensaoAlimenticia;
	}

	public MesType getMesInicio() {
		return mesInicio;
	}

	public Integer getAnoInicio() {
		return anoInicio;
	}

	public MesType getMesFim() {
		return mesFim;
	}

	public Integer getAnoFim() {
		return anoFim;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getCodCredor() {
		return codCredor;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public TipoEntidadeBeneficiarioPensaoAlimenticiaType getTipoEntidade() {
		return tipoEntidade;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public TpFormaPagamentoPessoaPublicaType getTpFormaPagamento() {
		return tpFormaPagamento;
	}

	public TpGrauParentescoDirfType getTpGrauParentescoDirf() {
		return tpGrauParentescoDirf;
	}

	public Integer getIdadeLimite() {
		return idadeLimite;
	}

	public Integer getCodAgencia() {
		return codAgencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public String getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public BeneficiarioPensaoAlimenticiaFormulario() {
	}

	/**
	 * The model must be non-null. Scalar fields such as idadeLimite and tpFormaPagamento are
	 * copied directly and may themselves be null.
	 */
	public BeneficiarioPensaoAlimenticiaFormulario(SrhBeneficiarioPensaoAlimenticiaModel model) {
		this.idBeneficiarioPensaoAlimenticia = model.getIdBenefPensaoAlimenticia();
		// Responsavel, pessoa and credor each reduce to their codPessoa only when present;
		// otherwise the matching code stays null.
		if (model.getResponsavel() != null) {
			this.codResponsavel = model.getResponsavel().getCodPessoa();
		}
		if (model.getPessoa() != null) {
			this.codBeneficiario = model.getPessoa().getCodPessoa();
		}
		if (model.getCredor() != null) {
			this.codCredor = model.getCredor().getCodPessoa();
		}
		// tipoEntidade is copied even when getEntidade() is null, so a type can exist without a
		// codEntidade.
		this.tipoEntidade = model.getTipoEntidade();
		if (model.getEntidade() != null) {
			this.codEntidade = model.getEntidade().getCodEntidade();
		}
		this.tpGrauParentescoDirf = model.getTpGrauParentesco();
		if (model.getCompetenciaInicio() != null) {
			// The competence month number goes through MesType.getType and the year is copied as
			// is. For example, month number 3 gives mesInicio = MesType.getType(3) and anoInicio
			// the competence's year; with no start competence, both stay null.
			this.mesInicio = MesType.getType(model.getCompetenciaInicio().getNrMesCompetencia());
			this.anoInicio = model.getCompetenciaInicio().getNrAnoCompetencia();
		}
		// The limit type is copied independently of competenciaLimitePag, so mesFim and anoFim are
		// null whenever that competence is absent, whatever the type.
		this.tpLimitePagPensaoAlimenticia = model.getTpLimitePag();
		if (model.getCompetenciaLimitePag() != null) {
			this.mesFim = MesType.getType(model.getCompetenciaLimitePag().getNrMesCompetencia());
			this.anoFim = model.getCompetenciaLimitePag().getNrAnoCompetencia();
		}
		this.idadeLimite = model.getIdadeLimite();
		this.tpFormaPagamento = model.getTpFormaPagamento();
		// Bank and agency codes both come from the agency's composite key, so they are set
		// together or not at all; both the agency and its pk must be non-null.
		if (model.getAgencia() != null && model.getAgencia().getPk() != null) {
			this.codBanco = model.getAgencia().getPk().getCodBanco();
			this.codAgencia = model.getAgencia().getPk().getCodAgencia();
		}
		// The account number and check digit are copied as strings even when no agency is present.
		this.nrContaBancaria = model.getNrContaBancaria();
		this.nrContaBancariaDigito = model.getNrContaBancariaDigito();
	}

	public void setFormulas(BeneficiarioPensaoAlimenticiaFormulaListagem formulas) {
		this.formulas = formulas;
	}

	public void setOpcoesAgencia(List opcoesAgencia) {
		this.opcoesAgencia = opcoesAgencia;
	}
}
