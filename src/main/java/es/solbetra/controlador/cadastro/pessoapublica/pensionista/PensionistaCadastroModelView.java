/*
 * Holds the pensioner registration form on top of what PessoaPublicaCadastroModelView declares:
 * benefit situation and type, pension value and percentage, admission process, the originating
 * server's identity and dates, suspension data and an illness period.
 * PensionistaControlador.gravar passes it to CadastroPensionistaValidador and to
 * PensionistaModelViewAdapter.instanciar. It chooses insert or update from the inherited
 * getIdPessoaPublica and returns this same object with its messages set. This class declares
 * getters only, with no setters or constructor of its own.
 */
package es.solbetra.controlador.cadastro.pessoapublica.pensionista;

import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TipoEsocialTipoDependenteType;
import es.solbetra.types.TipoIdentificacaoServidorAtuarial;
import es.solbetra.types.TpEsocialTipoPensaoMorteType;
import es.solbetra.types.TpIndicadorDeterminacaoJudicialType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSituacaoBeneficioType;
import es.solbetra.types.TpSituacaoServidorSiapType;

import java.math.BigDecimal;
import java.util.Date;

public class PensionistaCadastroModelView extends PessoaPublicaCadastroModelView {
	private TpSituacaoBeneficioType situacaoBeneficio;
	private TipoEsocialTipoBeneficioType tipoBeneficio;
	private TpEsocialTipoPensaoMorteType esocialTipoPensaoMorte;
	private String descricaoTipoBeneficiario;
	private TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial;
	private TipoEsocialTipoDependenteType tpDepInstPensao;
	private String descrDepInstPensao;
	private TpSituacaoServidorSiapType tpSituacaoServidorSiap;
	private Date dtInicioPagamento;
	/**
	 * BigDecimal keeps the amount exact in decimal, but nothing here enforces a scale, sign or
	 * range. So 1500.5 and 1500.50 pass through as given, even though BigDecimal.equals treats
	 * them as different.
	 */
	private BigDecimal valorPensao;
	private Integer idCondicaoDependenciaPensio;
	/**
	 * Passed on unchanged; this class makes no range check on the percentage.
	 */
	private BigDecimal percBeneficio;
	private Integer exercicioProcessoAdmissao;
	private String matriculaServidorOriginadorEquiplano;
	private String nomeServidorOriginador;
	private String cpfServidorOriginador;
	private Date dtNascimentoServidorOriginador;
	private Integer codEntidadeTce;
	private TipoIdentificacaoServidorAtuarial tipoIdentificacaoServidor;
	private Integer tpRepresentanteLegal;
	/**
	 * A primitive boolean, so it reads false when never filled, unlike paridade, which stays null.
	 */
	private boolean semMatriculaOriginador;
	/**
	 * Held apart from matriculaServidorOriginadorEquiplano; this class neither copies nor compares
	 * the two.
	 */
	private String matriculaServidorOriginador;
	/**
	 * The suspension reason and its description below are stored independently of this flag, and
	 * nothing here ties them to its value.
	 */
	private TpSimNaoType suspenderBeneficio;
	private MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio;
	private String descricaoMotivoSuspensao;
	/**
	 * An Integer code kept beside the enum tipoBeneficio, and the class does not keep the two in
	 * step, so each must be set on its own. The same holds for tpPensaoMorte and
	 * esocialTipoPensaoMorte.
	 */
	private Integer tpBeneficio;
	private Boolean paridade;
	/**
	 * Nothing here checks that dtInicioMolestia comes before dtFinalMolestia, and either may be
	 * null.
	 */
	private Date dtInicioMolestia;
	private Date dtFinalMolestia;
	private Integer tpPensaoMorte;
	private Integer numeroProcessoAdmissao;
	private Integer idGrupoReajuste;
	private String anotacao;
	private Date dataIngressoServicoPublico;
	private Integer codPessoaServidorOriginador;
	private Date dataFalecimntoServidor;
	private Integer codPessoaJuridicaOrigem;

	public TpSituacaoBeneficioType getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public TipoEsocialTipoBeneficioType getTipoBeneficio() {
		return tipoBeneficio;
	}

	public TpEsocialTipoPensaoMorteType getEsocialTipoPensaoMorte() {
		return esocialTipoPensaoMorte;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public TpIndicadorDeterminacaoJudicialType getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public TipoEsocialTipoDependenteType getTpDepInstPensao() {
		return tpDepInstPensao;
	}

	public String getDescrDepInstPensao() {
		return descrDepInstPensao;
	}

	public TpSituacaoServidorSiapType getTpSituacaoServidorSiap() {
		return tpSituacaoServidorSiap;
	}

	public Date getDtInicioPagamento() {
		return dtInicioPagamento;
	}

	public BigDecimal getValorPensao() {
		return valorPensao;
	}

	public Integer getIdCondicaoDependenciaPensio() {
		return idCondicaoDependenciaPensio;
	}

	public BigDecimal getPercBeneficio() {
		return percBeneficio;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	public String getMatriculaServidorOriginadorEquiplano() {
		return matriculaServidorOriginadorEquiplano;
	}

	public String getNomeServidorOriginador() {
		return nomeServidorOriginador;
	}

	public String getCpfServidorOriginador() {
		return cpfServidorOriginador;
	}

	public Date getDtNascimentoServidorOriginador() {
		return dtNascimentoServidorOriginador;
	}

	public Integer getCodEntidadeTce() {
		return codEntidadeTce;
	}

	public TipoIdentificacaoServidorAtuarial getTipoIdentificacaoServidor() {
		return tipoIdentificacaoServidor;
	}

	public Integer getTpRepresentanteLegal() {
		return tpRepresentanteLegal;
	}

	public boolean isSemMatriculaOriginador() {
		return semMatriculaOriginador;
	}

	public String getMatriculaServidorOriginador() {
		return matriculaServidorOriginador;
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

	public Integer getTpBeneficio() {
		return tpBeneficio;
	}

	/**
	 * Returns the boxed Boolean, which is null when the field was never filled; unboxing it, for
	 * example in an if condition, then throws NullPointerException.
	 */
	public Boolean isParidade() {
		return paridade;
	}

	public Date getDtInicioMolestia() {
		return dtInicioMolestia;
	}

	public Date getDtFinalMolestia() {
		return dtFinalMolestia;
	}

	public Integer getTpPensaoMorte() {
		return tpPensaoMorte;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getIdGrupoReajuste() {
		return idGrupoReajuste;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public Date getDataIngressoServicoPublico() {
		return dataIngressoServicoPublico;
	}

	public Integer getCodPessoaServidorOriginador() {
		return codPessoaServidorOriginador;
	}

	/**
	 * The getter keeps the field's spelling, so any binding must use getDataFalecimntoServidor
	 * exactly.
	 */
	public Date getDataFalecimntoServidor() {
		return dataFalecimntoServidor;
	}

	public Integer getCodPessoaJuridicaOrigem() {
		return codPessoaJuridicaOrigem;
	}
}
