/*
 * Persists an e-consignado movement: a contract number, a verba, a bank, a discount type, a note,
 * and the competências where it starts and ends. The launched values tied to it come through
 * SrhEConsignadoValorLancadoModel join rows and are read as an inverse list. Except for the id,
 * every field is read-only in code and is filled when the row is loaded.
 */
package es.solbetra.model.movimento;

import es.model.sgpm.model.BancoModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_MOVIMENTOECONSIGNADO database table.
 */
@Entity
@Table(name = "SRH_MOVIMENTOECONSIGNADO")
public class SrhMovimentoEConsignadoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhMovimentoEConsignadoModel")
	@GenericGenerator(name = "inc_SrhMovimentoEConsignadoModel", strategy = "increment")
	private Integer idMovimentoEConsignado;

	/**
	 * Kept as text, so leading zeros and letters survive.
	 */
	private String numeroContrato;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Start and end are two separate foreign keys to the competência table; nothing here checks
	 * that the start comes before the end.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAINICIO")
	private SrhCompetenciaModel competenciaInicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAFIM")
	private SrhCompetenciaModel competenciaFim;

	/**
	 * Inverse list mapped by the join row's movimentoEConsignado field; links are made on the join
	 * rows, not here.
	 */
	@OneToMany(mappedBy = "movimentoEConsignado")
	private List<SrhEConsignadoValorLancadoModel> setListaValorLancado;

	/**
	 * Integer code rather than an enum, so no set of valid values is enforced here.
	 */
	private Integer tipoDesconto;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODBANCO")
	private BancoModel banco;

	private String observacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public String getNumeroContrato() {
		return numeroContrato;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhCompetenciaModel getCompetenciaInicio() {
		return competenciaInicio;
	}

	public SrhCompetenciaModel getCompetenciaFim() {
		return competenciaFim;
	}

	public List<SrhEConsignadoValorLancadoModel> getSetListaValorLancado() {
		return setListaValorLancado;
	}

	public Integer getTipoDesconto() {
		return tipoDesconto;
	}

	public BancoModel getBanco() {
		return banco;
	}

	public String getObservacao() {
		return observacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Integer getIdMovimentoEConsignado() {
		return idMovimentoEConsignado;
	}

	public void setIdMovimentoEConsignado(Integer idMovimentoEConsignado) {
		this.idMovimentoEConsignado = idMovimentoEConsignado;
	}
}
