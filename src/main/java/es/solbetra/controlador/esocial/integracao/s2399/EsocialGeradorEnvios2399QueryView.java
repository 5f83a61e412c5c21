/*
 * Carries one row of the S-2399 item query: the person and matrícula, the calculation type, and
 * the verba with its type, nature, rubric table, value and competence. equals and hashCode compare
 * only idItemCalculo. EsocialGeradorEnvios2399Mensal relies on this when it passes the query
 * result through a HashSet to drop repeated rows, before grouping them by idPessoaPublica and then
 * by tpCalculo.
 */
package es.solbetra.controlador.esocial.integracao.s2399;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * One item of a termination calculation (rescisão or its complement) of a worker without employment
 * bond, as read for the S-2399. Filled by the "SELECT new" of EsocialS2399BO in the column order of the
 * full constructor; idRescisao is null for a complementary calculation not tied to the rescisão.
 */
public class EsocialGeradorEnvios2399QueryView {
	private Integer idRescisao;
	/**
	 * Key under which EsocialGeradorEnvios2399Mensal groups the items and matches them to the
	 * person of each rescisão.
	 */
	private Integer idPessoaPublica;
	private Integer matriculaSrh;
	private TipoPessoaPublicaType tipoPessoaPublica;
	private String codCategoria;
	/**
	 * Second grouping key: each distinct value becomes one demonstrative with its own ideDmDev.
	 */
	private TpCalculoType tpCalculo;
	/**
	 * This is the only key of equality and hash. Rows with a null id all count as one, so a
	 * HashSet keeps just one of them.
	 */
	private Integer idItemCalculo;
	/**
	 * Verba number. Items with the same number are summed into one detail, and the number is sent
	 * as text as the rubric code; a null number drops the item from the sums.
	 */
	private Integer nrVerba;
	private TpVerbaType tpVerba;
	private EsocialNaturezaRubrica naturezaRubrica;
	/**
	 * Rubric table sent with the verba; it is taken from the first item of each verba number.
	 */
	private String tabelaRubrica;
	/**
	 * Value added to the sum of its verba; a null value drops the item from the sums.
	 */
	private BigDecimal valor;
	private Integer nrMesCompetencia;
	private Integer nrAnoCompetencia;

	/**
	 * No-arg form, so the row can be built empty and filled through the setters.
	 */
	public EsocialGeradorEnvios2399QueryView() {
	}

	/**
	 * Fourteen parameters. Unlike the S-2299 row, there is no FGTS count, so the same select
	 * cannot fill both views.
	 */
	public EsocialGeradorEnvios2399QueryView(Integer idRescisao, Integer idPessoaPublica, Integer matriculaSrh, TipoPessoaPublicaType tipoPessoaPublica, String codCategoria, TpCalculoType tpCalculo, Integer idItemCalculo, Integer nrVerba, TpVerbaType tpVerba, EsocialNaturezaRubrica naturezaRubrica, String tabelaRubrica, BigDecimal valor, Integer nrMesCompetencia, Integer nrAnoCompetencia) {
		this.idRescisao = idRescisao;
		this.idPessoaPublica = idPessoaPublica;
		this.matriculaSrh = matriculaSrh;
		this.tipoPessoaPublica = tipoPessoaPublica;
		this.codCategoria = codCategoria;
		this.tpCalculo = tpCalculo;
		this.idItemCalculo = idItemCalculo;
		this.nrVerba = nrVerba;
		this.tpVerba = tpVerba;
		this.naturezaRubrica = naturezaRubrica;
		this.tabelaRubrica = tabelaRubrica;
		this.valor = valor;
		this.nrMesCompetencia = nrMesCompetencia;
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public Integer getIdRescisao() {
		return idRescisao;
	}

	public void setIdRescisao(Integer idRescisao) {
		this.idRescisao = idRescisao;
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

	public Integer getIdItemCalculo() {
		return idItemCalculo;
	}

	/**
	 * Changing the id of a row already in a hash set or map changes its hash and strands it there;
	 * set the id before inserting the row.
	 */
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

	@Override
	public int hashCode() {
		// Hash of the item id alone, consistent with equals; a null id hashes to 31.
		return Objects.hash(idItemCalculo);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Uses getClass rather than instanceof, which keeps equals symmetric: a subclass instance
		// never equals one of this class.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		EsocialGeradorEnvios2399QueryView other = (EsocialGeradorEnvios2399QueryView) obj;
		return Objects.equals(idItemCalculo, other.idItemCalculo);
	}
}
