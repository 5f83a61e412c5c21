/*
 * Maps a pensionista onto the inherited public-person state and adds the pension data: an
 * originating person, servidor details kept as text, dated values, endings, eSocial benefit and
 * suspension types, admission process and legal-representative codes. The endings list drives
 * three methods: getUltimoTerminoPensao picks the latest-dated término, getTerminoPensaoAtivo
 * returns that same one, and isPossuiTerminoPensao tests whether one exists. Setting the pension
 * start also sets the inherited start date. Both lists and every many-to-one link load lazily, so
 * those methods need the session that loaded the entity to still be open.
 */
package es.solbetra.model.pessoa.publica.pensionista;

import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.model.SrhCondicaoDependenciaPensionistaModel;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TipoEsocialTipoDependenteType;
import es.solbetra.types.TipoIdentificacaoServidorAtuarial;
import es.solbetra.types.TpEsocialTipoPensaoMorteType;
import es.solbetra.types.TpIndicadorDeterminacaoJudicialType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSituacaoBeneficioType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_PENSIONISTA database table.
 */
@Entity
@Table(name = "SRH_PENSIONISTA")
public class SrhPensionistaModel extends SrhPessoaPublicaModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy link through CODORIGINADORPENSAO to a PessoaFisicaModel; the nome, CPF and matrícula
	 * fields further down are separate text columns, not read from this link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODORIGINADORPENSAO")
	private PessoaFisicaModel originadorPensao;

	/**
	 * Inverse side of the pensionista field on SrhTerminoPensaoModel: the link is saved through
	 * that field, and this list is what the término methods below search.
	 */
	@OneToMany(mappedBy = "pensionista")
	private List<SrhTerminoPensaoModel> terminosPensoes;

	/**
	 * Inverse side of the pensionista field on SrhPensionistaValorModel, which holds one dated
	 * value per row.
	 */
	@OneToMany(mappedBy = "pensionista")
	private List<SrhPensionistaValorModel> valores;

	/**
	 * Start and end of this period are independent dates; the setters accept them in any order and
	 * nothing here ties the end to the start.
	 */
	private Date dataInicioMolestiaGrave;

	private Date dataFimMolestiaGrave;

	private String matriculaServidorOriginador;

	private String nomeServidor;

	private String cpfServidor;

	/**
	 * Every enum field in this class is stored by ordinal, so the order of the constants in each
	 * enum is part of the stored data.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSituacaoBeneficioType situacaoBeneficio;

	@Enumerated(EnumType.ORDINAL)
	private TipoEsocialTipoBeneficioType tipoBeneficio;

	private String descricaoTipoBeneficiario;

	@Enumerated(EnumType.ORDINAL)
	private TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial;

	@Enumerated(EnumType.ORDINAL)
	private TpEsocialTipoPensaoMorteType esocialTipoPensaoMorte;

	private Date dtInicioPensao;

	/**
	 * The number and the exercício of the admission process are two separate integers, set and
	 * read apart.
	 */
	private Integer numeroProcessoAdmissao;

	private Integer exercicioProcessoAdmissao;

	/**
	 * Lazy link joined through IDPESSOAJURIDICAORIGEM; like the other many-to-one links here, it
	 * stays a proxy until first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICAORIGEM")
	private SrhPessoaJuridicaModel pessoaJuridicaOrigem;

	private String descrDepInstPensao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONDICAODEPENDENCIA")
	private SrhCondicaoDependenciaPensionistaModel condicaoDependencia;

	/**
	 * Money and percentages are BigDecimal so they stay exact.
	 */
	private BigDecimal vlPensao;

	/**
	 * These type codes are plain integers, unlike the enum fields, so no Java type limits the
	 * values they can take.
	 */
	private Integer tpBeneficioPensao;

	private BigDecimal percentualBeneficio;

	/**
	 * A Boolean wrapper, so a row may also hold null, which is neither true nor false.
	 */
	private Boolean paridade;

	private Integer tpPensaoMorte;

	private String matriculaServidorOriginadorEquiplano;

	private Date dataFalecimentoServidor;

	private Date dataNascimentoServidor;

	@Enumerated(EnumType.ORDINAL)
	private TipoIdentificacaoServidorAtuarial tipoIdentificacaoServidor;

	private Integer codEntidadeTce;

	private Integer tpRepresentanteLegal;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType suspenderBeneficio;

	@Enumerated(EnumType.ORDINAL)
	private MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio;

	private String descricaoMotivoSuspensao;

	@Enumerated(EnumType.ORDINAL)
	private TipoEsocialTipoDependenteType tpDepInstPensao;

	public PessoaFisicaModel getOriginadorPensao() {
		return originadorPensao;
	}

	public List<SrhTerminoPensaoModel> getTerminosPensoes() {
		return terminosPensoes;
	}

	/** The término that rules the pensão: the latest one. */
	public SrhTerminoPensaoModel getTerminoPensaoAtivo() {
		// Delegates, so the rule for choosing is the one in getUltimoTerminoPensao.
		return getUltimoTerminoPensao();
	}

	/**
	 * Replaces only the in-memory list; because this is the inverse side, the stored links still
	 * follow each término's pensionista field.
	 */
	public void setTerminosPensoes(List<SrhTerminoPensaoModel> terminosPensoes) {
		this.terminosPensoes = terminosPensoes;
	}

	public List<SrhPensionistaValorModel> getValores() {
		return valores;
	}

	public Date getDataInicioMolestiaGrave() {
		return dataInicioMolestiaGrave;
	}

	public Date getDataFimMolestiaGrave() {
		return dataFimMolestiaGrave;
	}

	/** The latest término of the pensão, or null when it never ended. */
	public SrhTerminoPensaoModel getUltimoTerminoPensao() {
		// Starts empty, so a null or empty list returns null.
		SrhTerminoPensaoModel ultimo = null;
		if (terminosPensoes != null) {
			for (SrhTerminoPensaoModel termino : terminosPensoes) {
				// The first element is always taken; after that, a dated término replaces an
				// undated one and a later date replaces an earlier one. Since after is strict, of
				// two equal dates the one earlier in the list stays, and an undated término after
				// the first never wins. Example: undated A, then B, then C dated before B: A is
				// taken, B replaces it, C does not, so B is returned.
				if (ultimo == null || (termino.getDtTermino() != null && (ultimo.getDtTermino() == null || termino.getDtTermino().after(ultimo.getDtTermino())))) {
					ultimo = termino;
				}
			}
		}
		return ultimo;
	}

	public String getMatriculaServidorOriginador() {
		return matriculaServidorOriginador;
	}

	public String getNomeServidor() {
		return nomeServidor;
	}

	public String getCpfServidor() {
		return cpfServidor;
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

	public TpEsocialTipoPensaoMorteType getEsocialTipoPensaoMorte() {
		return esocialTipoPensaoMorte;
	}

	public void setOriginadorPensao(PessoaFisicaModel originadorPensao) {
		this.originadorPensao = originadorPensao;
	}

	public void setPessoaJuridicaOrigem(SrhPessoaJuridicaModel pessoaJuridicaOrigem) {
		this.pessoaJuridicaOrigem = pessoaJuridicaOrigem;
	}

	public void setDescrDepInstPensao(String descrDepInstPensao) {
		this.descrDepInstPensao = descrDepInstPensao;
	}

	public void setCondicaoDependencia(SrhCondicaoDependenciaPensionistaModel condicaoDependencia) {
		this.condicaoDependencia = condicaoDependencia;
	}

	public Date getDtInicioPensao() {
		return dtInicioPensao;
	}

	/**
	 * True whenever the list holds any término, even an undated one, because the first element is
	 * always picked.
	 */
	public boolean isPossuiTerminoPensao() {
		return getUltimoTerminoPensao() != null;
	}

	/** The start of the pension is also the start (dataInicio) that the base class and the queries read. */
	public void setDtInicioPensao(Date dtInicioPensao) {
		// Writes the own field and then the inherited start date with the same value, so both read
		// alike afterwards.
		this.dtInicioPensao = dtInicioPensao;
		setDataInicio(dtInicioPensao);
	}

	public void setVlPensao(BigDecimal vlPensao) {
		this.vlPensao = vlPensao;
	}

	public void setTpBeneficioPensao(Integer tpBeneficioPensao) {
		this.tpBeneficioPensao = tpBeneficioPensao;
	}

	public void setPercentualBeneficio(BigDecimal percentualBeneficio) {
		this.percentualBeneficio = percentualBeneficio;
	}

	public void setParidade(Boolean paridade) {
		this.paridade = paridade;
	}

	public void setDataInicioMolestiaGrave(Date dataInicioMolestiaGrave) {
		this.dataInicioMolestiaGrave = dataInicioMolestiaGrave;
	}

	public void setDataFimMolestiaGrave(Date dataFimMolestiaGrave) {
		this.dataFimMolestiaGrave = dataFimMolestiaGrave;
	}

	public void setTpPensaoMorte(Integer tpPensaoMorte) {
		this.tpPensaoMorte = tpPensaoMorte;
	}

	public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
		this.numeroProcessoAdmissao = numeroProcessoAdmissao;
	}

	public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
		this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
	}

	public void setNomeServidor(String nomeServidor) {
		this.nomeServidor = nomeServidor;
	}

	public void setMatriculaServidorOriginadorEquiplano(String matriculaServidorOriginadorEquiplano) {
		this.matriculaServidorOriginadorEquiplano = matriculaServidorOriginadorEquiplano;
	}

	public void setCpfServidor(String cpfServidor) {
		this.cpfServidor = cpfServidor;
	}

	public void setMatriculaServidorOriginador(String matriculaServidorOriginador) {
		this.matriculaServidorOriginador = matriculaServidorOriginador;
	}

	public void setDataFalecimentoServidor(Date dataFalecimentoServidor) {
		this.dataFalecimentoServidor = dataFalecimentoServidor;
	}

	public void setDataNascimentoServidor(Date dataNascimentoServidor) {
		this.dataNascimentoServidor = dataNascimentoServidor;
	}

	public void setTipoIdentificacaoServidor(TipoIdentificacaoServidorAtuarial tipoIdentificacaoServidor) {
		this.tipoIdentificacaoServidor = tipoIdentificacaoServidor;
	}

	public void setCodEntidadeTce(Integer codEntidadeTce) {
		this.codEntidadeTce = codEntidadeTce;
	}

	public void setTpRepresentanteLegal(Integer tpRepresentanteLegal) {
		this.tpRepresentanteLegal = tpRepresentanteLegal;
	}

	public void setSituacaoBeneficio(TpSituacaoBeneficioType situacaoBeneficio) {
		this.situacaoBeneficio = situacaoBeneficio;
	}

	public void setTipoBeneficio(TipoEsocialTipoBeneficioType tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}

	public void setDescricaoTipoBeneficiario(String descricaoTipoBeneficiario) {
		this.descricaoTipoBeneficiario = descricaoTipoBeneficiario;
	}

	public void setIndicadorDeterminacaoJudicial(TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial) {
		this.indicadorDeterminacaoJudicial = indicadorDeterminacaoJudicial;
	}

	public void setEsocialTipoPensaoMorte(TpEsocialTipoPensaoMorteType esocialTipoPensaoMorte) {
		this.esocialTipoPensaoMorte = esocialTipoPensaoMorte;
	}

	public void setSuspenderBeneficio(TpSimNaoType suspenderBeneficio) {
		this.suspenderBeneficio = suspenderBeneficio;
	}

	public void setMotivoSuspensaoBeneficio(MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio) {
		this.motivoSuspensaoBeneficio = motivoSuspensaoBeneficio;
	}

	public void setDescricaoMotivoSuspensao(String descricaoMotivoSuspensao) {
		this.descricaoMotivoSuspensao = descricaoMotivoSuspensao;
	}

	public void setTpDepInstPensao(TipoEsocialTipoDependenteType tpDepInstPensao) {
		this.tpDepInstPensao = tpDepInstPensao;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	/**
	 * Returns the single stored amount; the dated amounts in valores are separate and not
	 * consulted here.
	 */
	public BigDecimal getVlPensao() {
		return vlPensao;
	}
}
