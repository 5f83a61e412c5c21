/*
 * Holds one row of calculation data in twenty mutable fields for the S-1207 generators, with
 * identity resting on idItemCalculo alone. EsocialGeradorEnvios1207Mensal passes its rows through
 * a HashSet, so rows sharing that id collapse to one before grouping. It then groups by cpf, then
 * matricula, then tpCalculo. It drops rows whose valor or nrVerba is null and reads
 * matriculaEsocial, tipoPessoaPublica and tpVerba to build each rubric and demonstrative. The
 * class itself validates nothing.
 */
package es.solbetra.controlador.esocial.integracao.s1207;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * One calculation item of a public person, as read for the S-1207: who (CPF, matrícula, kind, regime,
 * previdência, eSocial category), the calculation type and the verba with its value. Filled by the
 * "SELECT new" of EsocialS1207BO in the column order of the full constructor; two views are the same
 * item when they carry the same idItemCalculo.
 */
public class EsocialGeradorEnvios1207QueryView {
	/**
	 * Key of the monthly generator's per-CPF map and the cpfBenef of the resulting event.
	 */
	private String cpf;
	/**
	 * nome and codPessoa of the first row under a CPF are the ones that go into that CPF's DTO.
	 */
	private String nome;
	private Integer codPessoa;
	private Integer idPessoaPublica;
	/**
	 * Groups the demonstratives of a CPF and is written out as matriculaSrh through toString.
	 */
	private Integer matricula;
	/**
	 * Becomes nrBeneficio, taken from the first row of each matrícula and calculation-type group.
	 */
	private String matriculaEsocial;
	/**
	 * Passed, with tpVerba, to the rubric redirection applied for a beneficiary with a serious
	 * illness.
	 */
	private TipoPessoaPublicaType tipoPessoaPublica;
	private TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista;
	private TpPrevidenciaType tpPrevidencia;
	private String codCategoria;
	/**
	 * Second grouping level in the monthly generator; only the MENSAL group picks up alternative
	 * entries.
	 */
	private TpCalculoType tpCalculo;
	/**
	 * Sole input to equals and hashCode; it may be null, and then every view with a null id equals
	 * every other one.
	 */
	private Integer idItemCalculo;
	/**
	 * A null here, or a null valor, keeps the row out of the rubric items altogether.
	 */
	private Integer nrVerba;
	private TpVerbaType tpVerba;
	private TpCalculoType tpCalculoVerba;
	private EsocialNaturezaRubrica naturezaRubrica;
	/**
	 * Copied as ideTabRubr of the rubric item.
	 */
	private String tabelaRubrica;
	/**
	 * Ignored by equals, so two rows of the same item with different amounts collapse to whichever
	 * the HashSet keeps.
	 */
	private BigDecimal valor;
	private Integer nrMesCompetencia;
	private Integer nrAnoCompetencia;

	public EsocialGeradorEnvios1207QueryView() {
	}

	/**
	 * Stores each argument in the field of the same name, with no check, so nulls pass straight
	 * through.
	 */
	public EsocialGeradorEnvios1207QueryView(String cpf, String nome, Integer codPessoa, Integer idPessoaPublica, Integer matricula, String matriculaEsocial, TipoPessoaPublicaType tipoPessoaPublica, TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista, TpPrevidenciaType tpPrevidencia, String codCategoria, TpCalculoType tpCalculo, Integer idItemCalculo, Integer nrVerba, TpVerbaType tpVerba, TpCalculoType tpCalculoVerba, EsocialNaturezaRubrica naturezaRubrica, String tabelaRubrica, BigDecimal valor, Integer nrMesCompetencia, Integer nrAnoCompetencia) {
		this.cpf = cpf;
		this.nome = nome;
		this.codPessoa = codPessoa;
		this.idPessoaPublica = idPessoaPublica;
		this.matricula = matricula;
		this.matriculaEsocial = matriculaEsocial;
		this.tipoPessoaPublica = tipoPessoaPublica;
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
		this.tpPrevidencia = tpPrevidencia;
		this.codCategoria = codCategoria;
		this.tpCalculo = tpCalculo;
		this.idItemCalculo = idItemCalculo;
		this.nrVerba = nrVerba;
		this.tpVerba = tpVerba;
		this.tpCalculoVerba = tpCalculoVerba;
		this.naturezaRubrica = naturezaRubrica;
		this.tabelaRubrica = tabelaRubrica;
		this.valor = valor;
		this.nrMesCompetencia = nrMesCompetencia;
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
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

	public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
		return tpEsocialRegimeTrabalhista;
	}

	public void setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista) {
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
	}

	public TpPrevidenciaType getTpPrevidencia() {
		return tpPrevidencia;
	}

	public void setTpPrevidencia(TpPrevidenciaType tpPrevidencia) {
		this.tpPrevidencia = tpPrevidencia;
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
	 * Changing the id changes hashCode, so a view already in a HashSet would then sit in the wrong
	 * bucket and not be found.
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
		// Objects.hash of one value is 31 + its hashCode: an id of 12 hashes to 43, and a null id
		// hashes to 31.
		return Objects.hash(idItemCalculo);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires an exact class match, so a subclass instance never equals a plain view and
		// symmetry holds.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		EsocialGeradorEnvios1207QueryView other = (EsocialGeradorEnvios1207QueryView) obj;
		// Null-safe comparison: two null ids compare equal, consistent with their shared hash of
		// 31.
		return Objects.equals(idItemCalculo, other.idItemCalculo);
	}
}
