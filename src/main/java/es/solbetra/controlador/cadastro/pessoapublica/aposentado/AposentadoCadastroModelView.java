/*
 * Carries the retiree form fields on top of what it inherits from PessoaPublicaCadastroModelView;
 * AposentadoControlador reads the inherited idPessoaPublica, payment lists and message holder from
 * it and passes it to CadastroAposentadoValidador and AposentadoModelViewAdapter. The class
 * declares only getters: no setter, constructor or other code in it assigns a field, so every
 * value here comes from outside this class, and an unassigned field reads as null, or false for
 * paridade.
 */
package es.solbetra.controlador.cadastro.pessoapublica.aposentado;

import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TpIndicadorDeterminacaoJudicialType;
import es.solbetra.types.TpMagisterioType;
import es.solbetra.types.TpPopulacaoCobertaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSituacaoBeneficioType;
import es.solbetra.types.TpTipoBeneficiarioType;

import java.math.BigDecimal;
import java.util.Date;

public class AposentadoCadastroModelView extends PessoaPublicaCadastroModelView {
	private Integer codEntidadeTce;
	/**
	 * dtInicioMolestiaGrave and dtFinalMolestiaGrave are separate nullable Dates; no order between
	 * them is checked here.
	 */
	private Date dtInicioMolestiaGrave;
	private Date dtFinalMolestiaGrave;
	private String codigoCargo;
	private String descricaoCargo;
	private String descricaoNivelSalarial;
	private Date servidorDataIngressoEntidade;
	private Date dtInicioPagamento;
	/**
	 * percAposentadoria and valorAposentadoria are independent BigDecimal values; neither is
	 * derived from the other in this class.
	 */
	private BigDecimal percAposentadoria;
	private BigDecimal valorAposentadoria;
	/**
	 * numeroProcessoAdmissao and exercicioProcessoAdmissao may each be null independently.
	 */
	private Integer numeroProcessoAdmissao;
	private Integer exercicioProcessoAdmissao;
	private Integer idGrupoReajuste;
	private BigDecimal valorMensalCompensacaoPrevidencia;
	private String anotacao;
	private Date dataIngressoServicoPublico;
	/**
	 * Enum-typed fields read as null when never assigned, so callers comparing them should guard
	 * against null.
	 */
	private TpPopulacaoCobertaType tipoPopulacaoCoberta;
	private TpTipoBeneficiarioType tipoBeneficiario;
	/**
	 * A plain Integer, unlike the enum-typed tipoBeneficio below, so any number can be held here.
	 */
	private Integer tpBeneficioAposentadoria;
	private Integer idCargoSiprev;
	private TpMagisterioType tpMagisterio;
	private TpSituacaoBeneficioType situacaoBeneficio;
	private TipoEsocialTipoBeneficioType tipoBeneficio;
	private String descricaoTipoBeneficiario;
	private TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial;
	private String matriculaServidorOriginador;
	private String matriculaServidorOriginadorEquiplano;
	private Integer codPessoaJuridicaOrigem;
	/**
	 * An enum rather than a Boolean, with motivoSuspensaoBeneficio and descricaoMotivoSuspensao
	 * held as separate fields that nothing here ties to it.
	 */
	private TpSimNaoType suspenderBeneficio;
	private MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio;
	private String descricaoMotivoSuspensao;
	/**
	 * Primitive boolean, so it can never be null and reads false when unassigned, unlike the
	 * wrapper-typed fields.
	 */
	private boolean paridade;
	private Integer idTipoAposentadoria;

	public Integer getCodEntidadeTce() {
		return codEntidadeTce;
	}

	/**
	 * Returns the stored Date object itself, not a copy.
	 */
	public Date getDtInicioMolestiaGrave() {
		return dtInicioMolestiaGrave;
	}

	public Date getDtFinalMolestiaGrave() {
		return dtFinalMolestiaGrave;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public String getDescricaoNivelSalarial() {
		return descricaoNivelSalarial;
	}

	public Date getServidorDataIngressoEntidade() {
		return servidorDataIngressoEntidade;
	}

	public Date getDtInicioPagamento() {
		return dtInicioPagamento;
	}

	/**
	 * Returns the BigDecimal exactly as stored, keeping its scale.
	 */
	public BigDecimal getPercAposentadoria() {
		return percAposentadoria;
	}

	public BigDecimal getValorAposentadoria() {
		return valorAposentadoria;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	public Integer getIdGrupoReajuste() {
		return idGrupoReajuste;
	}

	public BigDecimal getValorMensalCompensacaoPrevidencia() {
		return valorMensalCompensacaoPrevidencia;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public Date getDataIngressoServicoPublico() {
		return dataIngressoServicoPublico;
	}

	public TpPopulacaoCobertaType getTipoPopulacaoCoberta() {
		return tipoPopulacaoCoberta;
	}

	public TpTipoBeneficiarioType getTipoBeneficiario() {
		return tipoBeneficiario;
	}

	public Integer getTpBeneficioAposentadoria() {
		return tpBeneficioAposentadoria;
	}

	public Integer getIdCargoSiprev() {
		return idCargoSiprev;
	}

	public TpMagisterioType getTpMagisterio() {
		return tpMagisterio;
	}

	public TpSituacaoBeneficioType getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public TipoEsocialTipoBeneficioType getTipoBeneficio() {
		return tipoBeneficio;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public TpIndicadorDeterminacaoJudicialType getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public String getMatriculaServidorOriginador() {
		return matriculaServidorOriginador;
	}

	public String getMatriculaServidorOriginadorEquiplano() {
		return matriculaServidorOriginadorEquiplano;
	}

	public Integer getCodPessoaJuridicaOrigem() {
		return codPessoaJuridicaOrigem;
	}

	public TpSimNaoType getSuspenderBeneficio() {
		return suspenderBeneficio;
	}

	public MotivoSuspensaoBeneficioEsocialType getMotivoSuspensaoBeneficio() {
		return motivoSuspensaoBeneficio;
	}

	public String getDescricaoMotivoSuspensao() {
		return descricaoMotivoSuspensao;
	}

	/**
	 * Is-prefixed getter for the primitive field; no null case exists.
	 */
	public boolean isParidade() {
		return paridade;
	}

	/**
	 * Returns null when idTipoAposentadoria was never assigned.
	 */
	public Integer getIdTipoAposentadoria() {
		return idTipoAposentadoria;
	}
}
