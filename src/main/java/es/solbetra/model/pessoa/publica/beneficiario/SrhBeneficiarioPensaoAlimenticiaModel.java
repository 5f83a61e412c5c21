/*
 * Holds one pensão alimentícia beneficiary record. It links a pessoa, a responsavel and a credor,
 * gives a starting and a limit competência or an age limit, a bank account for payment and the
 * entity that registered it. Callers use getFormula to pick the formula for a calculation type
 * from the rows attached through their beneficiario field, and ehCadastroDaEntidade to test which
 * entity owns the record; the other methods are plain field accessors. The many-to-one links are
 * lazy, so reading them needs the persistence session that loaded the entity to still be open.
 */
package es.solbetra.model.pessoa.publica.beneficiario;

import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormBenefPensaoAlimentModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpGrauParentescoDirfType;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_BENEFICIARIOPENSAOALIMENTICIA database table.
 */
@Entity
@Table(name = "SRH_BENEFICIARIOPENSAOALIMENTICIA")
public class SrhBeneficiarioPensaoAlimenticiaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy takes the highest id already in the table and counts up in
	 * memory, so ids are assigned by this application rather than by the database.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhBeneficiarioPensaoAlimenticiaModel")
	@GenericGenerator(name = "inc_SrhBeneficiarioPensaoAlimenticiaModel", strategy = "increment")
	private Integer idBenefPensaoAlimenticia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private SrhPessoaFisicaModel pessoa;

	/**
	 * Stored as the constant's ordinal, so reordering or inserting constants in the enum changes
	 * the meaning of rows already saved; the same holds for every ORDINAL field in this class.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpGrauParentescoDirfType tpGrauParentesco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAINICIO")
	private SrhCompetenciaModel competenciaInicio;

	@Enumerated(EnumType.ORDINAL)
	private TpLimitePagPensaoAlimenticiaType tpLimitePag;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIALIMITEPAG")
	private SrhCompetenciaModel competenciaLimitePag;

	private Integer idadeLimite;

	/**
	 * Inverse side of the beneficiario field on SrhFormBenefPensaoAlimentModel; these rows are
	 * what getFormula searches.
	 */
	@OneToMany(mappedBy = "beneficiario")
	private List<SrhFormBenefPensaoAlimentModel> formulas;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODRESPONSAVEL")
	private SrhPessoaFisicaModel responsavel;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODCREDOR")
	private SrhPessoaFisicaModel credor;

	/**
	 * The agency is found by the pair CODBANCO and CODAGENCIA, so both columns must be set
	 * together for the link to resolve.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODBANCO", referencedColumnName = "CODBANCO"), @JoinColumn(name = "CODAGENCIA", referencedColumnName = "CODAGENCIA") })
	private AgenciaModel agencia;

	/**
	 * Account number and check digit are separate strings, so leading zeros are kept.
	 */
	private String nrContaBancaria;

	private String nrContaBancariaDigito;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@Enumerated(EnumType.ORDINAL)
	private TpFormaPagamentoPessoaPublicaType tpFormaPagamento;

	@Enumerated(EnumType.ORDINAL)
	private TipoEntidadeBeneficiarioPensaoAlimenticiaType tipoEntidade;

	/** The formula registered for the calculation type, or null when there is none. */
	public String getFormula(TpCalculoType tpCalculoType) {
		// A null list, for example one never set, yields null just as a list with no matching row
		// does.
		if (formulas != null) {
			// List order decides: the first row with the requested type wins, and any later row
			// with the same type is ignored.
			for (SrhFormBenefPensaoAlimentModel formula : formulas) {
				// The argument is the receiver of equals, so it must not be null; a row whose type
				// is null simply never matches.
				if (tpCalculoType.equals(formula.getTpCalculo())) {
					return formula.getFormula();
				}
			}
		}
		return null;
	}

	public SrhPessoaFisicaModel getPessoa() {
		return pessoa;
	}

	/**
	 * True only when an entity is linked and its code equals the given one by value; with no
	 * entity linked the answer is false without reading any code.
	 */
	public boolean ehCadastroDaEntidade(Integer codEntidade) {
		return entidade != null && entidade.getCodEntidade().equals(codEntidade);
	}

	public TpGrauParentescoDirfType getTpGrauParentesco() {
		return tpGrauParentesco;
	}

	public SrhCompetenciaModel getCompetenciaInicio() {
		return competenciaInicio;
	}

	public TpLimitePagPensaoAlimenticiaType getTpLimitePag() {
		return tpLimitePag;
	}

	public SrhCompetenciaModel getCompetenciaLimitePag() {
		return competenciaLimitePag;
	}

	public Integer getIdadeLimite() {
		return idadeLimite;
	}

	public List<SrhFormBenefPensaoAlimentModel> getFormulas() {
		return formulas;
	}

	public Integer getIdBenefPensaoAlimenticia() {
		return idBenefPensaoAlimenticia;
	}

	public void setCompetenciaInicio(SrhCompetenciaModel competenciaInicio) {
		this.competenciaInicio = competenciaInicio;
	}

	public void setResponsavel(SrhPessoaFisicaModel responsavel) {
		this.responsavel = responsavel;
	}

	public void setPessoa(SrhPessoaFisicaModel pessoa) {
		this.pessoa = pessoa;
	}

	public void setCredor(SrhPessoaFisicaModel credor) {
		this.credor = credor;
	}

	public void setCompetenciaLimitePag(SrhCompetenciaModel competenciaLimitePag) {
		this.competenciaLimitePag = competenciaLimitePag;
	}

	public void setAgencia(AgenciaModel agencia) {
		this.agencia = agencia;
	}

	public void setNrContaBancaria(String nrContaBancaria) {
		this.nrContaBancaria = nrContaBancaria;
	}

	public void setNrContaBancariaDigito(String nrContaBancariaDigito) {
		this.nrContaBancariaDigito = nrContaBancariaDigito;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public SrhPessoaFisicaModel getResponsavel() {
		return responsavel;
	}

	public void setIdBenefPensaoAlimenticia(Integer idBenefPensaoAlimenticia) {
		this.idBenefPensaoAlimenticia = idBenefPensaoAlimenticia;
	}

	public void setTpLimitePag(TpLimitePagPensaoAlimenticiaType tpLimitePag) {
		this.tpLimitePag = tpLimitePag;
	}

	public void setIdadeLimite(Integer idadeLimite) {
		this.idadeLimite = idadeLimite;
	}

	public void setTpGrauParentesco(TpGrauParentescoDirfType tpGrauParentesco) {
		this.tpGrauParentesco = tpGrauParentesco;
	}

	public void setTpFormaPagamento(TpFormaPagamentoPessoaPublicaType tpFormaPagamento) {
		this.tpFormaPagamento = tpFormaPagamento;
	}

	public void setTipoEntidade(TipoEntidadeBeneficiarioPensaoAlimenticiaType tipoEntidade) {
		this.tipoEntidade = tipoEntidade;
	}


	public SrhPessoaFisicaModel getCredor() {
		return credor;
	}

	public AgenciaModel getAgencia() {
		return agencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public String getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public TpFormaPagamentoPessoaPublicaType getTpFormaPagamento() {
		return tpFormaPagamento;
	}

	public TipoEntidadeBeneficiarioPensaoAlimenticiaType getTipoEntidade() {
		return tipoEntidade;
	}
}
