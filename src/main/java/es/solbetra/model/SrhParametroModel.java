/*
 * Maps SRH_PARAMETRO, the settings of one EntidadeModel (linked through CODENTIDADE) that the
 * calculation, its validations and its log read. Most settings are TpSimNaoType flags stored as
 * ordinals, alongside dates, percentages, folder paths and two SrhCompetenciaModel references.
 * escreverParametrosDoCalculo writes a fixed subset of them as text for the calculation log,
 * building each line with linha and turning flags into text with descricao, and ehMesComercial
 * reduces the mesComercial flag to a Boolean. Most fields only have getters; the id, both
 * percentages and validarMatriculasCalculoGeracaoPeriodicos also have setters.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;
import es.solbetra.types.TpLogDateTimeExecucaoCalcType;
import es.solbetra.types.TpRegimeCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSistemasType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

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
 * The persistent class for the SRH_PARAMETRO database table.
 */
@Entity
@Table(name = "SRH_PARAMETRO")
public class SrhParametroModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: Hibernate counts up in memory from the highest stored idParametro.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhParametroModel")
	@GenericGenerator(name = "inc_SrhParametroModel", strategy = "increment")
	private Integer idParametro;

	/**
	 * Each TpSimNaoType column in this class is saved as the constant's ordinal, so the order of
	 * the constants in TpSimNaoType fixes what every stored number means across all these flags.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarCompetenciaRpa;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType removerVerbaFuncaoSimples;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType removerVerbaFuncaoComposta;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType logRemoverVerbaFuncao;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarPatronalRGPS;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarDescontoPrevidenciaSeguradoRPPS;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarPatronalRPPS;

	private Date dtInicioRPC;

	@Enumerated(EnumType.ORDINAL)
	private TpLogDateTimeExecucaoCalcType tipoLogDateTimeExecucaoCalc;

	@Enumerated(EnumType.ORDINAL)
	private TpRegimeCalculoType regimeCalculo;

	private String motivoRPC;

	@Enumerated(EnumType.ORDINAL)
	private TpSistemasType sistemaCadastroAvaliacao;

	private String pastaDestinoImagem;

	/**
	 * An Integer, so it can be null, unlike the int fields for the release month and day.
	 */
	private Integer periodoSolicitacaoAlteracaoAliquotaRPC;

	/**
	 * Lazy, and escreverParametrosDoCalculo calls getDescricao on it, so that method needs an open
	 * session when this is still a proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIACALCULORETROATIVO")
	private SrhCompetenciaModel competenciaCalculoRetroativo;

	/**
	 * Same lazy loading as the retroactive competence; it is also read for the calculation log
	 * text.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAIMPLANTACAO")
	private SrhCompetenciaModel competenciaImplantacao;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType periodicoV2;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType fgtsAciRemuneracaoBase;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType bloquearQuandoCalcExecutado;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType permiteRepetirVerbaAlternativaDentroDaCompetencia;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType permiteRepetirVerbaCoparticipacaoDentroDaCompetencia;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType permiteRepetirVerbaReembolsoDentroDaCompetencia;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType insencaoIrrfModelistiaGrave;

	/**
	 * Primitive int, so a new object starts at 0 and the field can never hold null, unlike the
	 * Integer fields.
	 */
	private int mesLiberacaoComprovanteRend;

	private int diaLiberacaoComprovanteRend;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType previdComBaseSomaPensionistasParaPensaoDividida;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarMatriculasCalculoGeracaoPeriodicos;

	// Percentual do PIS/PASEP sobre a folha (função ValorPercentualPisPasep)
	private BigDecimal vlPercentualPisPasep;

	// Percentual do adicional noturno sobre a hora normal
	private BigDecimal vlPercentualAdicionalNoturno;

	/**
	 * Lazy link to the entity these settings belong to; getEntidade may return a proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Ordinal storage, so the order of TpConfiguracaoNumeroMatriculaAutoIncrementoType constants
	 * fixes how stored rows read.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpConfiguracaoNumeroMatriculaAutoIncrementoType configuracaoNumeroMatriculaAutoIncremento;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarAberturaTelaExecucaoCalculo;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType bloquearExecucaoCalculo;

	private String pastaTrabalho;

	/** Sim when the calculation counts every month as 30 days (mês comercial). */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType mesComercial;

	public TpSimNaoType getValidarCompetenciaRpa() {
		return validarCompetenciaRpa;
	}

	public TpSimNaoType getRemoverVerbaFuncaoSimples() {
		return removerVerbaFuncaoSimples;
	}

	public TpSimNaoType getRemoverVerbaFuncaoComposta() {
		return removerVerbaFuncaoComposta;
	}

	public TpSimNaoType getLogRemoverVerbaFuncao() {
		return logRemoverVerbaFuncao;
	}

	public TpSimNaoType getValidarPatronalRGPS() {
		return validarPatronalRGPS;
	}

	public TpSimNaoType getValidarDescontoPrevidenciaSeguradoRPPS() {
		return validarDescontoPrevidenciaSeguradoRPPS;
	}

	public TpSimNaoType getValidarPatronalRPPS() {
		return validarPatronalRPPS;
	}

	public Date getDtInicioRPC() {
		return dtInicioRPC;
	}

	public TpLogDateTimeExecucaoCalcType getTipoLogDateTimeExecucaoCalc() {
		return tipoLogDateTimeExecucaoCalc;
	}

	public TpRegimeCalculoType getRegimeCalculo() {
		return regimeCalculo;
	}

	public String getMotivoRPC() {
		return motivoRPC;
	}

	public TpSistemasType getSistemaCadastroAvaliacao() {
		return sistemaCadastroAvaliacao;
	}

	public String getPastaDestinoImagem() {
		return pastaDestinoImagem;
	}

	public Integer getPeriodoSolicitacaoAlteracaoAliquotaRPC() {
		return periodoSolicitacaoAlteracaoAliquotaRPC;
	}

	public SrhCompetenciaModel getCompetenciaCalculoRetroativo() {
		return competenciaCalculoRetroativo;
	}

	/** The system parameters that change a calculation, one per line, for the calculation log. */
	public String escreverParametrosDoCalculo() {
		// The header ends in CRLF, and linha ends each entry with CRLF too, so the result always
		// ends with a line break.
		StringBuilder texto = new StringBuilder("Parâmetros do Sistema:\r\n");
		// Uses the enum's name(), not a description, so the log shows the constant identifier as
		// declared; null prints as an empty value.
		linha(texto, "Regime de cálculo", regimeCalculo == null ? null : regimeCalculo.name());
		// descricao turns each flag into its getDescription text; an unset flag gives, for
		// example, "Mês comercial: " followed by nothing.
		linha(texto, "Mês comercial", descricao(mesComercial));
		linha(texto, "Remover verba de função simples", descricao(removerVerbaFuncaoSimples));
		linha(texto, "Remover verba de função composta", descricao(removerVerbaFuncaoComposta));
		linha(texto, "Log da remoção de verba de função", descricao(logRemoverVerbaFuncao));
		linha(texto, "Validar patronal RGPS", descricao(validarPatronalRGPS));
		linha(texto, "Validar desconto de previdência do segurado RPPS", descricao(validarDescontoPrevidenciaSeguradoRPPS));
		linha(texto, "Validar patronal RPPS", descricao(validarPatronalRPPS));
		linha(texto, "FGTS com remuneração base do acidente de trabalho", descricao(fgtsAciRemuneracaoBase));
		linha(texto, "Isenção de IRRF por moléstia grave", descricao(insencaoIrrfModelistiaGrave));
		linha(texto, "Previdência com base na soma dos pensionistas para pensão dividida", descricao(previdComBaseSomaPensionistasParaPensaoDividida));
		// toPlainString avoids scientific notation: a BigDecimal of 1E+1 prints "10" instead of
		// "1E+1", and the scale is kept, so 0.65 stays "0.65".
		linha(texto, "Percentual PIS/PASEP", vlPercentualPisPasep == null ? null : vlPercentualPisPasep.toPlainString());
		linha(texto, "Percentual adicional noturno", vlPercentualAdicionalNoturno == null ? null : vlPercentualAdicionalNoturno.toPlainString());
		// Both competences print their getDescricao text, or an empty value when the reference is
		// null.
		linha(texto, "Competência de implantação", competenciaImplantacao == null ? null : competenciaImplantacao.getDescricao());
		linha(texto, "Competência do cálculo retroativo", competenciaCalculoRetroativo == null ? null : competenciaCalculoRetroativo.getDescricao());
		// Only the settings listed above reach the log; flags such as bloquearExecucaoCalculo or
		// periodicoV2 appear only if a line is added for them.
		return texto.toString();
	}

	public SrhCompetenciaModel getCompetenciaImplantacao() {
		return competenciaImplantacao;
	}

	public TpSimNaoType getPeriodicoV2() {
		return periodicoV2;
	}

	public TpSimNaoType getFgtsAciRemuneracaoBase() {
		return fgtsAciRemuneracaoBase;
	}

	public TpSimNaoType getBloquearQuandoCalcExecutado() {
		return bloquearQuandoCalcExecutado;
	}

	public TpSimNaoType getPermiteRepetirVerbaAlternativaDentroDaCompetencia() {
		return permiteRepetirVerbaAlternativaDentroDaCompetencia;
	}

	public TpSimNaoType getPermiteRepetirVerbaCoparticipacaoDentroDaCompetencia() {
		return permiteRepetirVerbaCoparticipacaoDentroDaCompetencia;
	}

	public TpSimNaoType getPermiteRepetirVerbaReembolsoDentroDaCompetencia() {
		return permiteRepetirVerbaReembolsoDentroDaCompetencia;
	}

	public TpSimNaoType getInsencaoIrrfModelistiaGrave() {
		return insencaoIrrfModelistiaGrave;
	}

	public int getMesLiberacaoComprovanteRend() {
		return mesLiberacaoComprovanteRend;
	}

	public int getDiaLiberacaoComprovanteRend() {
		return diaLiberacaoComprovanteRend;
	}

	public TpSimNaoType getPrevidComBaseSomaPensionistasParaPensaoDividida() {
		return previdComBaseSomaPensionistasParaPensaoDividida;
	}

	/** Whether the calculation counts every month as 30 days. */
	public Boolean ehMesComercial() {
		// SIM.equals(mesComercial) is false for null and for any other constant, so an unset flag
		// counts as no and the result is never null despite the Boolean type.
		return TpSimNaoType.SIM.equals(mesComercial);
	}

	public void setValidarMatriculasCalculoGeracaoPeriodicos(TpSimNaoType validarMatriculasCalculoGeracaoPeriodicos) {
		this.validarMatriculasCalculoGeracaoPeriodicos = validarMatriculasCalculoGeracaoPeriodicos;
	}

	public Integer getIdParametro() {
		return idParametro;
	}

	public void setIdParametro(Integer idParametro) {
		this.idParametro = idParametro;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public TpConfiguracaoNumeroMatriculaAutoIncrementoType getConfiguracaoNumeroMatriculaAutoIncremento() {
		return configuracaoNumeroMatriculaAutoIncremento;
	}

	public TpSimNaoType getValidarAberturaTelaExecucaoCalculo() {
		return validarAberturaTelaExecucaoCalculo;
	}

	public TpSimNaoType getBloquearExecucaoCalculo() {
		return bloquearExecucaoCalculo;
	}

	public String getPastaTrabalho() {
		return pastaTrabalho;
	}

	public BigDecimal getVlPercentualPisPasep() {
		return vlPercentualPisPasep;
	}

	public void setVlPercentualPisPasep(BigDecimal vlPercentualPisPasep) {
		this.vlPercentualPisPasep = vlPercentualPisPasep;
	}

	public BigDecimal getVlPercentualAdicionalNoturno() {
		return vlPercentualAdicionalNoturno;
	}

	public void setVlPercentualAdicionalNoturno(BigDecimal vlPercentualAdicionalNoturno) {
		this.vlPercentualAdicionalNoturno = vlPercentualAdicionalNoturno;
	}

	public TpSimNaoType getMesComercial() {
		return mesComercial;
	}

	/**
	 * Appends "nome: valor" and CRLF; a null value leaves the part after the colon empty, e.g. a
	 * null PIS/PASEP percentage adds "Percentual PIS/PASEP: " and the line break.
	 */
	private static void linha(StringBuilder texto, String nome, String valor) {
		texto.append(nome).append(": ").append(valor == null ? "" : valor).append("\r\n");
	}

	/**
	 * Null-safe mapping, so unset flags reach linha as null and print empty instead of throwing.
	 */
	private static String descricao(TpSimNaoType valor) {
		return valor == null ? null : valor.getDescription();
	}
}
