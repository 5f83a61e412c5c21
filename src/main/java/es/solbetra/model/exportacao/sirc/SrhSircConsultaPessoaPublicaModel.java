/*
 * Stores one SIRC query result for a public person. It records which import the result came from,
 * when the query was made and the record as JSON text. Alongside that it keeps separate columns
 * such as tipoBatimento, indBatimento, nuDoc, idCart, the Sisobi numbers and the registration,
 * insertion and death dates. Each row points to its import and to its person through lazy
 * many-to-one links, and the import entity lists these rows through its inverse collection. Every
 * field has both a getter and a setter, so rows are filled field by field before saving.
 */
package es.solbetra.model.exportacao.sirc;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.exportacao.sirc.TpDocExportacaoSircType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_SIRCCONSULTAPESSOAPUBLICA database table.
 */
@Entity
@Table(name = "SRH_SIRCCONSULTAPESSOAPUBLICA")
public class SrhSircConsultaPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhSircConsultaPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhSircConsultaPessoaPublicaModel", strategy = "increment")
	private Integer idSircConsultaPessoaPublica;

	/**
	 * This is the owning side of SrhImportacaoSircModel's consultaSircPessoaPublicaCollection:
	 * setting it writes IDIMPORTACAOSIRC, and only this side decides the link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDIMPORTACAOSIRC")
	private SrhImportacaoSircModel importacaoSirc;

	/**
	 * Lazy link to the person by IDPESSOAPUBLICA. It is fetched on first access inside an open
	 * persistence session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private Date dataConsulta;

	/** The whole record of the file, as JSON. */
	@Column(columnDefinition = "TEXT")
	private String informacoes;

	/**
	 * tipoBatimento is text while indBatimento is an integer. Both are stored as given, with no
	 * check between them.
	 */
	private String tipoBatimento;

	private Integer indBatimento;

	private String nuDoc;

	/**
	 * These Integer wrappers stay null when unset, so a missing value is stored as NULL rather
	 * than zero.
	 */
	private Integer tipoIdCart;

	private String idCart;

	private String nuLivroSisobi;

	private String nuFolhaSisobi;

	private String nuTermoSisobi;

	private Date dataRegistro;

	private Date dataInsercao;

	/**
	 * The dates are mutable java.util.Date objects kept and returned by reference, so altering one
	 * after set or get alters the entity.
	 */
	private Date dataObito;

	/**
	 * ORDINAL stores the constant's position in TpDocExportacaoSircType, so reordering or
	 * inserting constants changes how stored rows read back.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpDocExportacaoSircType tpDocExportacaoSirc;

	public void setImportacaoSirc(SrhImportacaoSircModel importacaoSirc) {
		this.importacaoSirc = importacaoSirc;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setDataConsulta(Date dataConsulta) {
		this.dataConsulta = dataConsulta;
	}

	/**
	 * No length or format check is made, so the value must already be the JSON text. The TEXT
	 * column definition applies only when the schema is generated.
	 */
	public void setInformacoes(String informacoes) {
		this.informacoes = informacoes;
	}

	public void setTipoBatimento(String tipoBatimento) {
		this.tipoBatimento = tipoBatimento;
	}

	public void setIndBatimento(Integer indBatimento) {
		this.indBatimento = indBatimento;
	}

	public void setNuDoc(String nuDoc) {
		this.nuDoc = nuDoc;
	}

	public void setTipoIdCart(Integer tipoIdCart) {
		this.tipoIdCart = tipoIdCart;
	}

	public void setIdCart(String idCart) {
		this.idCart = idCart;
	}

	public void setNuLivroSisobi(String nuLivroSisobi) {
		this.nuLivroSisobi = nuLivroSisobi;
	}

	public void setNuFolhaSisobi(String nuFolhaSisobi) {
		this.nuFolhaSisobi = nuFolhaSisobi;
	}

	public void setNuTermoSisobi(String nuTermoSisobi) {
		this.nuTermoSisobi = nuTermoSisobi;
	}

	public void setDataRegistro(Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	public void setDataInsercao(Date dataInsercao) {
		this.dataInsercao = dataInsercao;
	}

	public void setDataObito(Date dataObito) {
		this.dataObito = dataObito;
	}

	public void setTpDocExportacaoSirc(TpDocExportacaoSircType tpDocExportacaoSirc) {
		this.tpDocExportacaoSirc = tpDocExportacaoSirc;
	}

	public Integer getIdSircConsultaPessoaPublica() {
		return idSircConsultaPessoaPublica;
	}

	public void setIdSircConsultaPessoaPublica(Integer idSircConsultaPessoaPublica) {
		this.idSircConsultaPessoaPublica = idSircConsultaPessoaPublica;
	}

	public SrhImportacaoSircModel getImportacaoSirc() {
		return importacaoSirc;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Date getDataConsulta() {
		return dataConsulta;
	}

	public String getInformacoes() {
		return informacoes;
	}

	public String getTipoBatimento() {
		return tipoBatimento;
	}

	public Integer getIndBatimento() {
		return indBatimento;
	}

	public String getNuDoc() {
		return nuDoc;
	}

	public Integer getTipoIdCart() {
		return tipoIdCart;
	}

	public String getIdCart() {
		return idCart;
	}

	public String getNuLivroSisobi() {
		return nuLivroSisobi;
	}

	public String getNuFolhaSisobi() {
		return nuFolhaSisobi;
	}

	public String getNuTermoSisobi() {
		return nuTermoSisobi;
	}

	public Date getDataRegistro() {
		return dataRegistro;
	}

	public Date getDataInsercao() {
		return dataInsercao;
	}

	public Date getDataObito() {
		return dataObito;
	}

	public TpDocExportacaoSircType getTpDocExportacaoSirc() {
		return tpDocExportacaoSirc;
	}
}
