/*
 * Carries one calculation item with its person, pay item and DIRF data, flattened for the
 * DIRF/eSocial rules. RemessaDirfEsocialUtils groups these items by CPF, DIRF code and
 * registration. From them it derives the person's classification, income natures and illness
 * period. RemessaDirfEsocialValorMensalFactory adds valor to the 13th column or to the item's
 * month. It holds plain fields with no checks.
 */
package es.solbetra.controlador.remessa.dirfesocial.dto;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.SrhTipoAposentadoriaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;
import java.math.BigDecimal;
import java.util.Date;

public class DadosItemCalculoDTO {
	/**
	 * Compared with "S" ignoring case; one such item makes
	 * obterIndicadorIdentificacaoPrevidenciaComplementar return "S" for the whole person.
	 */
	private String indicadorIdentificacaoPrevidenciaComplementar;
	/**
	 * Items with null are left out of mountValoresMensaisPorTpCodigoDirf; RIDAC with no
	 * esocialCodigoReceitaIR is read as the daily-allowance income nature.
	 */
	private TpCodigoDirfType tpCodigoDirf;
	private TpVerbaType tpVerba;
	/**
	 * The illness period is built from the first item with a start date, and a null end leaves it
	 * open. It is reported only for retirees and pensioners whose period reaches the calendar
	 * year.
	 */
	private Date dataIniMolestia;
	private Date dataFimMolestia;
	/**
	 * Items are grouped by the CPF's digits only, so formatted and bare CPFs fall together. A null
	 * CPF, or one with no digits, drops the item from mountMapPorCpf.
	 */
	private String cpf;
	private String nome;
	private SrhPessoaFisicaModel pessoaFisica;
	private String respBenefAlimen;
	/**
	 * Boxed: when null, ehAtivo counts the item in any calendar year.
	 */
	private Integer nrAnoCompetencia;
	private Date dataNascimento;
	private String cnpjPrevidenciaComplementar;
	private String nomeEmpresaPrevidenciaComplementar;
	/**
	 * Null counts as active in ehAtivo and is left out of the registration map; APOSENTADO and
	 * PENSIONISTA drive the retiree and pensioner checks.
	 */
	private TipoPessoaPublicaType tipoPessoaPublica;
	/**
	 * Key of montarMapMatriculaPorTipoPessoaPublica; a later item with the same registration
	 * replaces the type of an earlier one.
	 */
	private Integer matricula;
	/**
	 * Added by the monthly-value factory to the 13th column or to the month given by
	 * nrMesCompetencia.
	 */
	private BigDecimal valor;
	/**
	 * Primitive int, so it reads 0 when never set.
	 */
	private int nrMesCompetencia;
	/**
	 * 3533 gives the retirement and pension nature and 0588 the no-employment nature. Any other
	 * value, outside the RIDAC case, gives the salaried nature.
	 */
	private String esocialCodigoReceitaIR;
	private Integer nrVerba;
	private String nomeVerba;
	/**
	 * The three 13th-salary types send valor to the 13th column instead of a month.
	 */
	private TpCalculoType tpCalculo;
	private Integer idItemCalculo;
	private SrhTipoAposentadoriaModel srhTipoAposentadoria;
	private Date dataInicioAposentadoria;

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setTipoPessoaPublica(TipoPessoaPublicaType tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setIndicadorIdentificacaoPrevidenciaComplementar(String indicadorIdentificacaoPrevidenciaComplementar) {
		this.indicadorIdentificacaoPrevidenciaComplementar = indicadorIdentificacaoPrevidenciaComplementar;
	}

	public String getIndicadorIdentificacaoPrevidenciaComplementar() {
		return indicadorIdentificacaoPrevidenciaComplementar;
	}

	public TpCodigoDirfType getTpCodigoDirf() {
		return tpCodigoDirf;
	}

	public TpVerbaType getTpVerba() {
		return tpVerba;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setNrMesCompetencia(int nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}

	public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
		this.nrAnoCompetencia = nrAnoCompetencia;
	}

	public Date getDataIniMolestia() {
		return dataIniMolestia;
	}

	public Date getDataFimMolestia() {
		return dataFimMolestia;
	}

	public void setDataIniMolestia(Date dataIniMolestia) {
		this.dataIniMolestia = dataIniMolestia;
	}

	public void setDataFimMolestia(Date dataFimMolestia) {
		this.dataFimMolestia = dataFimMolestia;
	}

	public String getCpf() {
		return cpf;
	}

	public String getNome() {
		return nome;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public String getRespBenefAlimen() {
		return respBenefAlimen;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public String getCnpjPrevidenciaComplementar() {
		return cnpjPrevidenciaComplementar;
	}

	public String getNomeEmpresaPrevidenciaComplementar() {
		return nomeEmpresaPrevidenciaComplementar;
	}

	public void setEsocialCodigoReceitaIR(String esocialCodigoReceitaIR) {
		this.esocialCodigoReceitaIR = esocialCodigoReceitaIR;
	}

	public void setNrVerba(Integer nrVerba) {
		this.nrVerba = nrVerba;
	}

	public void setNomeVerba(String nomeVerba) {
		this.nomeVerba = nomeVerba;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setIdItemCalculo(Integer idItemCalculo) {
		this.idItemCalculo = idItemCalculo;
	}

	public void setRespBenefAlimen(String respBenefAlimen) {
		this.respBenefAlimen = respBenefAlimen;
	}

	public void setSrhTipoAposentadoria(SrhTipoAposentadoriaModel srhTipoAposentadoria) {
		this.srhTipoAposentadoria = srhTipoAposentadoria;
	}

	public void setDataInicioAposentadoria(Date dataInicioAposentadoria) {
		this.dataInicioAposentadoria = dataInicioAposentadoria;
	}

	public void setTpCodigoDirf(TpCodigoDirfType tpCodigoDirf) {
		this.tpCodigoDirf = tpCodigoDirf;
	}

	public void setTpVerba(TpVerbaType tpVerba) {
		this.tpVerba = tpVerba;
	}

	public void setNomeEmpresaPrevidenciaComplementar(String nomeEmpresaPrevidenciaComplementar) {
		this.nomeEmpresaPrevidenciaComplementar = nomeEmpresaPrevidenciaComplementar;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setCnpjPrevidenciaComplementar(String cnpjPrevidenciaComplementar) {
		this.cnpjPrevidenciaComplementar = cnpjPrevidenciaComplementar;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public int getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getEsocialCodigoReceitaIR() {
		return esocialCodigoReceitaIR;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getNomeVerba() {
		return nomeVerba;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public Integer getIdItemCalculo() {
		return idItemCalculo;
	}

	public SrhTipoAposentadoriaModel getSrhTipoAposentadoria() {
		return srhTipoAposentadoria;
	}

	public Date getDataInicioAposentadoria() {
		return dataInicioAposentadoria;
	}
}
