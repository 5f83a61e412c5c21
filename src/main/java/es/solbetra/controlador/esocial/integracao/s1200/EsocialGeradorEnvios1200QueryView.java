/*
 * Carries one row of a worker's calculation data. This covers the worker (CPF, public-person id,
 * both matrículas, kind of public person and category) and the calculation with its vacation type.
 * It also holds the verba with its type, nature and rubric table, the value, and two month/year
 * pairs. Apart from the constructor's conversion of one column, it keeps values exactly as given
 * and checks none of them, so any field may be null.
 */
package es.solbetra.controlador.esocial.integracao.s1200;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * One calculation item of a worker, as read for the S-1200 (and S-1202/S-1207 share the layout).
 * Filled by a "SELECT new" in the column order of the full constructor; nrVerbaProvisao comes as the
 * provision verba number and is kept as text, the form it is sent in. Two views are the same item
 * when they carry the same idItemCalculo, so an item read by two queries is counted once.
 */
public class EsocialGeradorEnvios1200QueryView {
	private String cpf;
	private Integer idPessoaPublica;
	private Integer matriculaSrh;
	private String matriculaEsocial;
	private TipoPessoaPublicaType tipoPessoaPublica;
	private String codCategoria;
	private TpCalculoType tpCalculo;
	private TpCalculoFeriasType tpCalculoFerias;
	/**
	 * The only field equals and hashCode read; changing it while the view sits in a HashSet or as
	 * a HashMap key leaves it in the wrong bucket.
	 */
	private Integer idItemCalculo;
	private Integer nrVerba;
	private TpVerbaType tpVerba;
	/**
	 * Shares TpCalculoType with tpCalculo but is set independently; nothing in this class makes
	 * the two agree.
	 */
	private TpCalculoType tpCalculoVerba;
	private EsocialNaturezaRubrica naturezaRubrica;
	private String tabelaRubrica;
	private String nrVerbaProvisao;
	private Long quantidadeVerbasBaseCalculoFGTS;
	private BigDecimal valor;
	/**
	 * The nrMesCompetencia/nrAnoCompetencia pair and the
	 * nrMesCompetenciaItemCalculo/nrAnoCompetenciaItemCalculo pair are separate values; this class
	 * never compares them.
	 */
	private Integer nrMesCompetencia;
	private Integer nrAnoCompetencia;
	private Integer nrMesCompetenciaItemCalculo;
	private Integer nrAnoCompetenciaItemCalculo;

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public EsocialGeradorEnvios1200QueryView() {
	}

	/**
	 * The parameter types must match the query's select list one by one for the query to pick this
	 * constructor, e.g. nrVerbaProvisao arrives as Integer and quantidadeVerbasBaseCalculoFGTS as
	 * Long.
	 */
	public EsocialGeradorEnvios1200QueryView(String cpf, Integer idPessoaPublica, Integer matriculaSrh, String matriculaEsocial, TipoPessoaPublicaType tipoPessoaPublica, String codCategoria, TpCalculoType tpCalculo, TpCalculoFeriasType tpCalculoFerias, Integer idItemCalculo, Integer nrVerba, TpVerbaType tpVerba, TpCalculoType tpCalculoVerba, EsocialNaturezaRubrica naturezaRubrica, String tabelaRubrica, Integer nrVerbaProvisao, Long quantidadeVerbasBaseCalculoFGTS, BigDecimal valor, Integer nrMesCompetencia, Integer nrAnoCompetencia, Integer nrMesCompetenciaItemCalculo, Integer nrAnoCompetenciaItemCalculo) {
		this.cpf = cpf;
		this.idPessoaPublica = idPessoaPublica;
		this.matriculaSrh = matriculaSrh;
		this.matriculaEsocial = matriculaEsocial;
		this.tipoPessoaPublica = tipoPessoaPublica;
		this.codCategoria = codCategoria;
		this.tpCalculo = tpCalculo;
		this.tpCalculoFerias = tpCalculoFerias;
		this.idItemCalculo = idItemCalculo;
		this.nrVerba = nrVerba;
		this.tpVerba = tpVerba;
		this.tpCalculoVerba = tpCalculoVerba;
		this.naturezaRubrica = naturezaRubrica;
		this.tabelaRubrica = tabelaRubrica;
		// A null number stays null; 1234 becomes "1234".
		this.nrVerbaProvisao = nrVerbaProvisao == null ? null : nrVerbaProvisao.toString();
		this.quantidadeVerbasBaseCalculoFGTS = quantidadeVerbasBaseCalculoFGTS;
		this.valor = valor;
		this.nrMesCompetencia = nrMesCompetencia;
		this.nrAnoCompetencia = nrAnoCompetencia;
		this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
		this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public Integer getMatriculaSrh() {
		return matriculaSrh;
	}

	public void setMatriculaSrh(Integer matriculaSrh) {
		this.matriculaSrh = matriculaSrh;
	}

	public String getMatriculaEsocial() {
		return matriculaEsocial;
	}

	public void setMatriculaEsocial(String matriculaEsocial) {
		this.matriculaEsocial = matriculaEsocial;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setTipoPessoaPublica(TipoPessoaPublicaType tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	public String getCodCategoria() {
		return codCategoria;
	}

	public void setCodCategoria(String codCategoria) {
		this.codCategoria = codCategoria;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public TpCalculoFeriasType getTpCalculoFerias() {
		return tpCalculoFerias;
	}

	public void setTpCalculoFerias(TpCalculoFeriasType tpCalculoFerias) {
		this.tpCalculoFerias = tpCalculoFerias;
	}

	public Integer getIdItemCalculo() {
		return idItemCalculo;
	}

	public void setIdItemCalculo(Integer idItemCalculo) {
		this.idItemCalculo = idItemCalculo;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public void setNrVerba(Integer nrVerba) {
		this.nrVerba = nrVerba;
	}

	public TpVerbaType getTpVerba() {
		return tpVerba;
	}

	public void setTpVerba(TpVerbaType tpVerba) {
		this.tpVerba = tpVerba;
	}

	public TpCalculoType getTpCalculoVerba() {
		return tpCalculoVerba;
	}

	public void setTpCalculoVerba(TpCalculoType tpCalculoVerba) {
		this.tpCalculoVerba = tpCalculoVerba;
	}

	public EsocialNaturezaRubrica getNaturezaRubrica() {
		return naturezaRubrica;
	}

	public void setNaturezaRubrica(EsocialNaturezaRubrica naturezaRubrica) {
		this.naturezaRubrica = naturezaRubrica;
	}

	public String getTabelaRubrica() {
		return tabelaRubrica;
	}

	public void setTabelaRubrica(String tabelaRubrica) {
		this.tabelaRubrica = tabelaRubrica;
	}

	public String getNrVerbaProvisao() {
		return nrVerbaProvisao;
	}

	/**
	 * Takes the text as given, with no conversion, unlike the constructor.
	 */
	public void setNrVerbaProvisao(String nrVerbaProvisao) {
		this.nrVerbaProvisao = nrVerbaProvisao;
	}

	public Long getQuantidadeVerbasBaseCalculoFGTS() {
		return quantidadeVerbasBaseCalculoFGTS;
	}

	public void setQuantidadeVerbasBaseCalculoFGTS(Long quantidadeVerbasBaseCalculoFGTS) {
		this.quantidadeVerbasBaseCalculoFGTS = quantidadeVerbasBaseCalculoFGTS;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Integer getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public void setNrMesCompetencia(Integer nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public Integer getNrMesCompetenciaItemCalculo() {
		return nrMesCompetenciaItemCalculo;
	}

	public void setNrMesCompetenciaItemCalculo(Integer nrMesCompetenciaItemCalculo) {
		this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
	}

	public Integer getNrAnoCompetenciaItemCalculo() {
		return nrAnoCompetenciaItemCalculo;
	}

	public void setNrAnoCompetenciaItemCalculo(Integer nrAnoCompetenciaItemCalculo) {
		this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
	}

	@Override
	public int hashCode() {
		// Hashes idItemCalculo alone, in step with equals; every view whose id is null shares one
		// hash.
		return Objects.hash(idItemCalculo);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass rather than instanceof, so an instance of a subclass never equals a plain view,
		// even with the same id.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		EsocialGeradorEnvios1200QueryView other = (EsocialGeradorEnvios1200QueryView) obj;
		// Two views that both have a null idItemCalculo compare equal, so a set keeps only one of
		// them.
		return Objects.equals(idItemCalculo, other.idItemCalculo);
	}
}
