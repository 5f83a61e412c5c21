/*
 * Header of a bank remittance for an entidade and a competência. It holds the file layout, bank
 * code, generation and payment dates, sequential file number, and the paying account: convênio,
 * agência, conta and dígito. Items point here through IDREMESSABANCO. This class keeps no
 * collection of them, so navigation in the mapping runs only from item to header.
 */
package es.solbetra.model.exportacao.banco;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import javax.persistence.Enumerated;
import javax.persistence.EnumType;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;
import java.util.Date;

/**
 * The persistent class for the SRH_REMESSABANCO database table: a bank remittance, whose items
 * (SRH_REMESSABANCOITEM) carry the net value paid to each pessoa pública.
 */
@Entity
@Table(name = "SRH_REMESSABANCO")
public class SrhRemessaBancoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: Hibernate assigns max plus one in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaBancoModel")
	@GenericGenerator(name = "inc_SrhRemessaBancoModel", strategy = "increment")
	private Integer idRemessaBanco;

	/**
	 * Lazy many-to-one to the entidade through CODENTIDADE.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Lazy link to the competência the remittance belongs to.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Stored by ordinal, so reordering TpLayoutArquivoBancoType constants changes which layout
	 * existing rows are read as.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpLayoutArquivoBancoType layout;

	/**
	 * Held as an Integer, so leading zeros are not kept: a code written "001" is stored as 1 and
	 * must be padded again when written to a file.
	 */
	private Integer codBanco;

	private Date dataGeracao;

	private Date dataPagamento;

	/**
	 * Kept as given; nothing in this class computes or increments the sequence number.
	 */
	private Integer nrSequencialArquivo;

	/**
	 * The convênio and account fields are Strings, so leading zeros survive, unlike codBanco.
	 */
	private String codigoConvenio;

	private String agenciaEmpresa;

	private String contaEmpresa;

	private String digitoContaEmpresa;

	public Integer getIdRemessaBanco() {
		return idRemessaBanco;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public TpLayoutArquivoBancoType getLayout() {
		return layout;
	}

	public Integer getCodBanco() {
		return codBanco;
	}

	public Date getDataGeracao() {
		return dataGeracao;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public Integer getNrSequencialArquivo() {
		return nrSequencialArquivo;
	}

	public String getCodigoConvenio() {
		return codigoConvenio;
	}

	public String getAgenciaEmpresa() {
		return agenciaEmpresa;
	}

	public String getContaEmpresa() {
		return contaEmpresa;
	}

	public String getDigitoContaEmpresa() {
		return digitoContaEmpresa;
	}

	public void setIdRemessaBanco(Integer idRemessaBanco) {
		this.idRemessaBanco = idRemessaBanco;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setLayout(TpLayoutArquivoBancoType layout) {
		this.layout = layout;
	}

	public void setCodBanco(Integer codBanco) {
		this.codBanco = codBanco;
	}

	public void setDataGeracao(Date dataGeracao) {
		this.dataGeracao = dataGeracao;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public void setNrSequencialArquivo(Integer nrSequencialArquivo) {
		this.nrSequencialArquivo = nrSequencialArquivo;
	}

	public void setCodigoConvenio(String codigoConvenio) {
		this.codigoConvenio = codigoConvenio;
	}

	public void setAgenciaEmpresa(String agenciaEmpresa) {
		this.agenciaEmpresa = agenciaEmpresa;
	}

	public void setContaEmpresa(String contaEmpresa) {
		this.contaEmpresa = contaEmpresa;
	}

	public void setDigitoContaEmpresa(String digitoContaEmpresa) {
		this.digitoContaEmpresa = digitoContaEmpresa;
	}
}
