/*
 * Maps one public-sector registration (a matrícula of a physical person at an entidade) to
 * SRH_PESSOAPUBLICA as a JPA entity whose subclasses are stored in joined tables. Most of its
 * methods answer payroll questions from the child collections it maps. They find which payment
 * form, salary level, cargo, local de exercício, CBO or rescisão is in force at a date by ordering
 * a copy with Ordenador and keeping the last entry whose date does not pass the limit. Other
 * helpers filter absences, overtime, night shifts and leave by competência, total hour-bank
 * movements and classify the person by tipoPessoaPublica. The collections are lazy associations,
 * so these helpers need an open persistence session or already initialized collections.
 */
package es.solbetra.model.pessoa.publica;

import es.brucutu.business.CopiaDados;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCargoSiprevModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhEditalModel;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.model.SrhGrupoReajusteModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.SrhLicencaPremioModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhPeriodoAtuacaoPandemiaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhSindicatoModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import es.solbetra.model.curso.SrhPessoaPublicaCursoModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.exportacao.sefip.SrhCategoriaTrabSefipModel;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.integracaocontabil.SrhPessoaPublicaOrcamentoModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhReintegracaoMatriculaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.movimento.bancohora.SrhMovimentoBancoHoraModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TipoEsocialSituacaoHomologacaoTceType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpAdmissaoRaisType;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpAtivoSiapType;
import es.solbetra.types.TpBancoHoraType;
import es.solbetra.types.TpIngressoSiapType;
import es.solbetra.types.TpInvestiduraType;
import es.solbetra.types.TpMagisterioType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpRemuneracaoAfastamentoType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSituacaoServidorSiapType;
import es.solbetra.types.TpVinculoRaisType;
import es.solbetra.types.TpVinculoSiapType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialRegimeJornadaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.ferias.TpOpcaoPagamentoFeriasType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

/**
 * JOINED inheritance keeps each subclass's columns in its own table, keyed to this table's id. The
 * getAs... downcasts further down succeed only when the loaded instance really is that subclass.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICA")
@Inheritance(strategy = InheritanceType.JOINED)
public class SrhPessoaPublicaModel extends BaseSrhModel implements Serializable {

	private static final long serialVersionUID = -2553286715574841721L;

	/**
	 * Hibernate's increment strategy reads the current maximum id once and then hands out the
	 * following numbers in memory. Ids therefore stay unique only while a single process inserts
	 * into this table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaModel", strategy = "increment")
	private Integer idPessoaPublica;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	@NotNull
	private Integer matricula;

	@NotNull
	private Date dataInicio;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Stored by ordinal, so inserting or reordering TipoPessoaPublicaType constants would change
	 * what existing rows mean. Every type predicate and switch in this class dereferences this
	 * field, and a null value makes them throw NullPointerException.
	 */
	@NotNull
	@Enumerated(EnumType.ORDINAL)
	private TipoPessoaPublicaType tipoPessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPREVIDENCIA")
	private SrhPrevidenciaModel previdencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLOCALEXERCICIO")
	private Scp55LocalExercicioModel localExercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGAHORARIA")
	private SrhCargaHorariaModel cargaHoraria;

	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhAverbacaoTempoServicoModel> averbacoesTempoServico;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhAdicionalNoturnoModel> adicionaisNoturnos;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPlantaoModel> plantoes;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhHoraExtraModel> horasExtras;

	/**
	 * When set, this value overrides the sum that obterValorBaseParaRemuneracaoEfetivo derives
	 * from listAcumulaPessoaPublicaNomeada, and it does so even when it is zero.
	 */
	private BigDecimal vlRemuneracaoEfetivo;

	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhRescisaoModel> rescisoes;

	@OneToMany(mappedBy = "pessoaPublica", fetch = FetchType.LAZY)
	private List<SrhPessoaPublicaCessaoModel> listCessao;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhValorLancadoModel> valoresLancados;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhCalculoModel> calculos;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhVerbaNaoCalcularModel> verbasNaoCalcular;

	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhFeriasModel> ferias;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica;
	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhAfastamentoModel> afastamentos;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhFaltaModel> faltas;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhAtrasoModel> atrasos;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhConsignacaoBancoModel> consignacoesBanco;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhConsignacaoRepBancarioModel> consignacoesRepBancario;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhMovimentoBancoHoraModel> bancoHoras;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhJornadaTrabPessoaPublicaModel> jornadasTrabalho;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPessoaPublicaLocalExercicioModel> locaisExercicios;

	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhPessoaPublicaOrcamentoModel> orcamentos;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhOutrasContribuicoesModel> outrasContribuicoes;

	/**
	 * Stored by constant name, unlike the ORDINAL fields. Renaming a TpInvestiduraType constant
	 * would break existing rows, while reordering the constants would not.
	 */
	@Enumerated(EnumType.STRING)
	private TpInvestiduraType tpInvestidura;

	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCATEGORIATRABSEFIP")
	private SrhCategoriaTrabSefipModel categoriaTrabSefip;

	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOCORRENCIA")
	private SrhOcorrenciaSefipModel ocorrencia;

	@NotNull
	private Boolean previdenciaComplementar;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOPESSOAPUBLICA")
	private SrhGrupoPessoaPublicaModel grupoPessoaPublicaModel;

	@Enumerated(EnumType.STRING)
	private TpAtivoSiapType tpAtivoSiap;

	private String decisaoSiap;

	@Enumerated(EnumType.STRING)
	private TpVinculoSiapType tpVinculoSiap;

	@Enumerated(EnumType.STRING)
	private TpIngressoSiapType tpIngressoSiap;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAGENTEINTEGRACAO")
	private SrhAgenteIntegracaoModel agenteIntegrador;

	@Enumerated(EnumType.ORDINAL)
	private TpSituacaoServidorSiapType tpSituacaoServidorSiap;

	private Date dataEfetivacao;

	/**
	 * History of salary levels. getNivelSalarial(Date) picks the entry in force by dtAlteracao and
	 * breaks exact-timestamp ties by dataCriacao.
	 */
	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection;

	/**
	 * Inverse side keyed on the child's pessoaPublicaNomeada. For each entry, the current salary
	 * level of the person returned by getPessoaPublica feeds obterValorBaseParaRemuneracaoEfetivo
	 * when vlRemuneracaoEfetivo is null.
	 */
	@OneToMany(mappedBy = "pessoaPublicaNomeada")
	private List<SrhAcumulaPessoaPublicaNomeadaModel> listAcumulaPessoaPublicaNomeada;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listPessoaPublicaConfiguracaoAvancoSalarialModel;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listPessoaPublicaConfiguracaoLicencaPremioEmLote;

	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhLicencaPremioModel> listLicencaPremio;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPessoaPublicaCursoModel> listaCursos;

	/**
	 * Cargo history. getCargo, getCargoSiprevAtualSiprev and the ...PorUltimoInstanteDaCompetencia
	 * lookups read it ordered by dtAlteracaoCargo, breaking ties by dataAtualizacao where they
	 * pass it.
	 */
	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPessoaPublicaCargoModel> cargos;

	@OneToMany(mappedBy = "pessoaPublicaPlano")
	private Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDESCALATRABALHO")
	private SrhEscalaTrabalhoModel escalaTrabalho;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEDITALCONCURSO")
	private SrhEditalModel editalConcurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOREAJUSTE")
	private SrhGrupoReajusteModel grupoReajuste;

	private String anotacao;

	private BigDecimal primeiraBaseCalculoMensal;

	private Date dataInicioAbonoPermanencia;

	@Column(name = "DATAINGRSERVPUB")
	private Date dataIngressoServicoPublico;

	@Column(name = "DATAPROVAPOSENT")
	private Date dataProvavelAposentadoria;

	@Enumerated(EnumType.ORDINAL)
	private TpCategoriaProfissionalSiopeType categoriaProfissionalSiope;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPessoaPublicaLocalTrabalhoModel> localSecundario;

	@Enumerated(EnumType.ORDINAL)
	private TpMagisterioType tpMagisterio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGOSIPREV")
	private SrhCargoSiprevModel cargoSiprev;

	@Enumerated(EnumType.ORDINAL)
	private TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhPeriodoAtuacaoPandemiaModel> listPeriodoAtuacaoPandemia;

	private Boolean ehContratacaoParaCovid;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICARESPONSAVEL", referencedColumnName = "CODPESSOA")
	private PessoaFisicaModel pessoaFisicaResponsavel;

	@Column(name = "EHPROFHABNIVELMEDIOOUSUPERIOR")
	private Boolean ehProfessorHabilitadoNivelMedioOuSuperior;

	@Column(name = "EHTRABEDUDPHAPSICMD")
	private Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;

	@Column(name = "EHTRABEDUDIPCURSOTECSUPPEDAFIM")
	private Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;

	@Column(name = "EHPROFISSIONALCOMNOTORIOSABER")
	private Boolean ehProfissionalComNotorioSaber;

	@Column(name = "EHPROFISSIONALGRADUADOSCOMPED")
	private Boolean ehProfissionalGraduadosComPedagogica;

	@Column(name = "EHPRESTACAOSERVICOSPSICOLOGIA")
	private Boolean ehPrestacaoServicosPsicologia;

	@Column(name = "EHPRESTACAOSERVICOSOCIAL")
	private Boolean ehPrestacaoServicoSocial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDESOCIALTBL1")
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;

	@Enumerated(EnumType.ORDINAL)
	private TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista;

	@Enumerated(EnumType.ORDINAL)
	private TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho;

	@Enumerated(EnumType.ORDINAL)
	private TpEsocialRegimeJornadaType tpEsocialRegimeJornada;

	private Date dtOpcaoFGTS;

	@NotNull
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "TEMFGTS")
	private TpSimNaoType temFgts;

	@Length(max = 255)
	private String indicacaoContratacao;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType tpEsocialClausulaAssecuratoria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICAINSTENSINO", referencedColumnName = "CODPESSOA")
	private SrhPessoaJuridicaModel pessoaJuridicaInstEnsino;

	private Boolean ehSiopeOutrosLdb;

	private Boolean ehSiopeOutrosLeiTrezeNoveTres;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICAENTEDUCATIVA", referencedColumnName = "CODPESSOA")
	private SrhPessoaJuridicaModel pessoaJuridicaEntidadeEducativa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDADOSCESSAOPESSOAPUBLICA")
	private SrhDadosCessaoPessoaPublicaModel dadosCessao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDSINDICATO")
	private SrhSindicatoModel sindicato;

	private Boolean possuiVinculOutraEntidade;

	@OneToMany(mappedBy = "pessoaPublica")
	private List<SrhSolicitacaoRPCModel> listSolicitacaoRPC;

	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhSolicitacaoRPCMagModel> listSolicitacaoRPCMag;

	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhSolicitacaoRpcGenericaModel> listSolicitacaoRpcGenerica;

	/**
	 * CBO periods, each with a dataInicio and an optional dataFim.
	 * getPessoaPublicaCboModelPorUltimoInstanteDaCompetencia picks from them the entry in force at
	 * a month end.
	 */
	@OneToMany(mappedBy = "pessoaPublica")
	private Set<SrhPessoaPublicaCboModel> listPessoaPublicaFuncaoCbo;

	private String matriculaEsocial;

	@Enumerated(EnumType.ORDINAL)
	private TpCalculoImpostoRendaType tipoCalculoImpostoRenda;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNIVELSALARIALCOMFUN", referencedColumnName = "IDNIVELSALARIAL")
	private SrhNivelSalarialModel nivelSalarialComissaoFuncaoGratificada;

	@Enumerated(EnumType.ORDINAL)
	@Column(name = "TIPOSITUACAOHOMOLOGACAOTCE")
	private TipoEsocialSituacaoHomologacaoTceType tipoEsocialSituacaoHomologacaoTce;

	private Date dataHomologacaoTce;

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setIdPessoaPublica(final Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(final SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(final Integer matricula) {
		this.matricula = matricula;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(final EntidadeModel entidade) {
		this.entidade = entidade;
	}

	/**
	 * These five types count as servidor. ehSrhServidorModel tests the same five with chained
	 * equals, so a new servidor type has to be added to both methods.
	 */
	public boolean isServidor() {
		switch (this.tipoPessoaPublica) {
		case EFETIVO:
		case AGENTE_POLITICO:
		case COMISSIONADO:
		case JOVEM_APRENDIZ:
		case EMPREGADO_PUBLICO:
			return true;
		default:
			return false;
		}
	}

	/**
	 * @return the tpMagisterio
	 */
	public TpMagisterioType getTpMagisterio() {
		return tpMagisterio;
	}

	/**
	 * @param tpMagisterio
	 *            the tpMagisterio to set
	 */
	public void setTpMagisterio(TpMagisterioType tpMagisterio) {
		this.tpMagisterio = tpMagisterio;
	}

	public boolean isAposentado() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.APOSENTADO);
	}

	public boolean isPensionista() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.PENSIONISTA);
	}

	public boolean isEstagiario() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.ESTAGIARIO);
	}

	public boolean isEfetivo() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.EFETIVO);
	}

	public boolean isJovemAprendiz() {
		return this.tipoPessoaPublica
				.equals(TipoPessoaPublicaType.JOVEM_APRENDIZ);
	}

	public boolean isAgentePolitico() {
		return this.tipoPessoaPublica
				.equals(TipoPessoaPublicaType.AGENTE_POLITICO);
	}

	public boolean isComissionado() {
		return this.tipoPessoaPublica
				.equals(TipoPessoaPublicaType.COMISSIONADO);
	}

	public boolean isEmpregadoPublico() {
		return this.tipoPessoaPublica
				.equals(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
	}

	public boolean isConselheiro() {
		return this.tipoPessoaPublica
				.equals(TipoPessoaPublicaType.CONSELHEIRO);
	}

	public boolean isBeneficiario() {
		return this.tipoPessoaPublica
				.equals(TipoPessoaPublicaType.LICENCIADO);
	}

	public boolean isLicenciado() {
		return this.tipoPessoaPublica
				.equals(TipoPessoaPublicaType.LICENCIADO);
	}

	public List<SrhCalculoModel> getCalculos() {
		return calculos;
	}

	public boolean ehAgentePolitico() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.AGENTE_POLITICO);
	}

	public boolean ehEmpregadorPublico() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
	}

	public boolean ehJovemAprendiz() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.JOVEM_APRENDIZ);
	}

	public boolean ehComissionado() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.COMISSIONADO);
	}

	public boolean ehLicenciado() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.LICENCIADO);
	}

	public boolean ehTemporarioRegimeEspecial() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL);
	}

	public List<SrhFaltaModel> getFaltas() {
		return faltas;
	}

	public void setFaltas(final List<SrhFaltaModel> faltas) {
		this.faltas = faltas;
	}

	public void setCalculos(final List<SrhCalculoModel> calculos) {
		this.calculos = calculos;
	}

	public SrhPrevidenciaModel getPrevidencia() {
		return previdencia;
	}

	public void setPrevidencia(final SrhPrevidenciaModel previdencia) {
		this.previdencia = previdencia;
	}

	public Scp55LocalExercicioModel getLocalExercicio() {
		return localExercicio;
	}

	public void setLocalExercicio(final Scp55LocalExercicioModel localExercicio) {
		this.localExercicio = localExercicio;
	}

	public List<SrhValorLancadoModel> getValoresLancados() {
		return valoresLancados;
	}

	/**
	 * @param valoresLancados
	 *            the valoresLancados to set
	 */
	public void setValoresLancados(
			final List<SrhValorLancadoModel> valoresLancados) {
		this.valoresLancados = valoresLancados;
	}

	/**
	 * @return the verbasNaoCalcular
	 */
	public List<SrhVerbaNaoCalcularModel> getVerbasNaoCalcular() {
		return verbasNaoCalcular;
	}

	/**
	 * Ignores forms that have no dtInicioUtilizacao and returns the one with the latest start,
	 * whatever its dtFimUtilizacao. For example, forms starting in January and June give the June
	 * form even if it has already ended. The result is null when no form has a start date.
	 */
	public SrhFormaPagPessoaPublicaModel getUltimaFormaPagamento() {
		final List<SrhFormaPagPessoaPublicaModel> listaFiltrada = filtrarFormasDePagamentoQuePossuemDataInicioUtilizacao(listaFormaPagamentoPessoaPublica);
		if (listaFiltrada.isEmpty()) {
			return null;
		}
		return Ordenador.ordenarDesc(listaFiltrada, "dtInicioUtilizacao").get(0);
	}

	private List<SrhFormaPagPessoaPublicaModel> filtrarFormasDePagamentoQuePossuemDataInicioUtilizacao(
			final List<SrhFormaPagPessoaPublicaModel> listaFormaPagamento) {
		final List<SrhFormaPagPessoaPublicaModel> listaFiltrada = new ArrayList<SrhFormaPagPessoaPublicaModel>();

		// The result is a fresh list built here, empty rather than null, so the caller only needs
		// to test isEmpty.
		if (listaFormaPagamento == null || listaFormaPagamento.isEmpty()) {
			return listaFiltrada;
		}

		for (final SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
			if (fp.getDtInicioUtilizacao() != null) {
				listaFiltrada.add(fp);
			}
		}

		return listaFiltrada;
	}

	/**
	 * Scans the forms in ascending dataAtualizacao order and returns the first whose usage window
	 * contains data. Where windows overlap, the form updated least recently therefore wins. A form
	 * with neither date matches any data, and the result is null when nothing matches. data must
	 * not be null, because it is dereferenced in the comparisons.
	 */
	public SrhFormaPagPessoaPublicaModel getFormaPagamentoPessoaPublicaVigentePorData(
			Date data) {

		// Moving data to zero hours, window starts to zero hours and window ends to 23:59 makes
		// both bounds inclusive by calendar day. For example, data on the 15th at 14:00 becomes
		// the 15th at 00:00. That matches a window ending on the 15th at 08:00 once the end is
		// moved to 23:59.
		data = TreatDate.ajustaHoraParaZeroHoras(data);

		if (listaFormaPagamentoPessoaPublica == null
				|| listaFormaPagamentoPessoaPublica.isEmpty()) {
			return null;
		}

		List<SrhFormaPagPessoaPublicaModel> listaOrdenada = Ordenador
				.ordenarAsc(listaFormaPagamentoPessoaPublica, "dataAtualizacao");

		for (final SrhFormaPagPessoaPublicaModel fp : listaOrdenada) {

			Date dtInicioUtilizacao = (fp.getDtInicioUtilizacao() == null) ? null
					: TreatDate.ajustaHoraParaZeroHoras(fp.getDtInicioUtilizacao());
			Date dtFimUtilizacao = (fp.getDtFimUtilizacao() == null) ? null
					: TreatDate.ajustaHoraPara23e59(fp.getDtFimUtilizacao());

			// inicio e fim nulos, retorna o dado
			if (dtInicioUtilizacao == null && dtFimUtilizacao == null) {
				return fp;
			}

			// só tem inicio é maior, retorna o dado
			if (dtInicioUtilizacao != null
					&& (data.after(dtInicioUtilizacao) || data.equals(dtInicioUtilizacao))
					&& dtFimUtilizacao == null) {
				return fp;
			}

			// só tem fim é menor, retorna o dado
			if (dtInicioUtilizacao == null && dtFimUtilizacao != null
					&& (data.before(dtFimUtilizacao) || data.equals(dtFimUtilizacao))) {
				return fp;
			}

			// tem o inicio e final, verifica se a data está dentro.
			if (dtInicioUtilizacao != null && dtFimUtilizacao != null) {

				if ((data.after(dtInicioUtilizacao) || data
						.equals(dtInicioUtilizacao))
						&& (data.before(dtFimUtilizacao) || data.equals(dtFimUtilizacao))) {
					return fp;
				}

			}

		}

		return null;
	}

	/**
	 * Evaluates the forms at the current moment, so the answer can change from one day to the next
	 * with no data change.
	 */
	public SrhFormaPagPessoaPublicaModel getFormaPagamentoPessoaPublicaAtual() {
		return getFormaPagamentoPessoaPublicaVigentePorData(new Date());
	}

	public List<SrhFormaPagPessoaPublicaModel> getListaFormaPagamentoPessoaPublica() {
		return listaFormaPagamentoPessoaPublica;
	}

	public void setListaFormaPagamentoPessoaPublica(
			final List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
		this.listaFormaPagamentoPessoaPublica = listaFormaPagamentoPessoaPublica;
	}

	public List<SrhAfastamentoModel> getAfastamentos() {
		return afastamentos;
	}

	public void setAfastamentos(final List<SrhAfastamentoModel> afastamentos) {
		this.afastamentos = afastamentos;
	}

	public void setVerbasNaoCalcular(
			final List<SrhVerbaNaoCalcularModel> verbasNaoCalcular) {
		this.verbasNaoCalcular = verbasNaoCalcular;
	}

	public List<SrhConsignacaoBancoModel> getConsignacoesBanco() {
		return consignacoesBanco;
	}

	public void setConsignacoesBanco(
			final List<SrhConsignacaoBancoModel> consignacoesBanco) {
		this.consignacoesBanco = consignacoesBanco;
	}

	/**
	 * @return the consignacoesRepBancario
	 */
	public List<SrhConsignacaoRepBancarioModel> getConsignacoesRepBancario() {
		return consignacoesRepBancario;
	}

	/**
	 * @param consignacoesRepBancario
	 *            the consignacoesRepBancario to set
	 */
	public void setConsignacoesRepBancario(
			List<SrhConsignacaoRepBancarioModel> consignacoesRepBancario) {
		this.consignacoesRepBancario = consignacoesRepBancario;
	}

	public boolean isPossuiPrevidencia() {
		return previdencia != null;
	}

	/**
	 * Returns false rather than throwing when no previdencia is linked, and the RPPS check below
	 * does the same. Only a linked previdencia decides the regime.
	 */
	public boolean ehPrevidenciaRegimeRGPS() {
		if (!isPossuiPrevidencia()) {
			return false;
		}
		return getPrevidencia().ehPrevidenciaRegimeRGPS();
	}

	public boolean ehPrevidenciaRegimeRPPS() {
		if (!isPossuiPrevidencia()) {
			return false;
		}
		return getPrevidencia().ehPrevidenciaRegimeRPPS();
	}

	public TpPrevidenciaType getTpPrevidencia() {
		if (this.previdencia == null) {
			return null;
		}

		return this.previdencia.getTpPrevidencia();
	}

	/**
	 * Returns the entry with the latest dtFinalPerAquisitivo. Sorting a copy in an ArrayList
	 * leaves the mapped set untouched. Any entry with a null dtFinalPerAquisitivo makes compareTo
	 * throw NullPointerException.
	 */
	public SrhFeriasModel getUltimaFeriaGozada() {
		if (this.ferias == null || this.ferias.isEmpty()) {
			return null;
		}

		final List<SrhFeriasModel> feriasGozadas = new ArrayList<SrhFeriasModel>(this.ferias);
		Collections.sort(feriasGozadas, new Comparator<SrhFeriasModel>() {
			@Override
			public int compare(final SrhFeriasModel o1, final SrhFeriasModel o2) {
				return o1.getDtFinalPerAquisitivo().compareTo(o2.getDtFinalPerAquisitivo());
			}
		});

		return feriasGozadas.get(feriasGozadas.size() - 1);
	}

	/**
	 * Returns the first match in the set's iteration order, so when two ferias share a
	 * competenciaCalculo, this code does not fix which one comes back. Entries without a
	 * competenciaCalculo are skipped.
	 */
	public SrhFeriasModel getFeriasPorCompetencia(final SrhCompetenciaModel competencia) {
		if (this.ferias == null || this.ferias.isEmpty()) {
			return null;
		}

		for (final SrhFeriasModel ferias : this.ferias) {
			if (ferias.getCompetenciaCalculo() != null
					&& ferias.getCompetenciaCalculo().isEquals(competencia)) {
				return ferias;
			}
		}

		return null;
	}

	/**
	 * Builds a Periodo from the competência's first and last day and delegates. The result is null
	 * when the person has no faltas at all, but an empty list when faltas exist and none fall in
	 * the period, so callers must handle both.
	 */
	public List<SrhFaltaModel> getFaltas(final SrhCompetenciaModel competencia) {
		final Date dtInicio = competencia.getPrimeiroDia();
		final Date dtFim = competencia.getUltimoDia();

		final Periodo periodo = new Periodo(dtInicio, dtFim);
		final List<SrhFaltaModel> faltasResult = getFaltasPorPeriodo(periodo);
		return faltasResult;
	}

	public List<SrhFaltaModel> getFaltasPorPeriodo(final Periodo periodo) {

		if (getFaltas() != null && !getFaltas().isEmpty()) {

			final List<SrhFaltaModel> faltasResult = new ArrayList<SrhFaltaModel>();

			for (final SrhFaltaModel falta : getFaltas()) {
				if (falta.isPeriodo(periodo)) {
					faltasResult.add(falta);
				}
			}

			return faltasResult;
		}

		return null;
	}

	/**
	 * Obtém o total de banco hora de uma pessoa pública do tipo servidor
	 * 
	 * @return total de banco hora
	 */
	public BigDecimal getTotalBancoHora() {
		// The balance is the sum of ENTRADA quantities minus the sum of SAIDA quantities, and
		// movements of any other type are ignored. For example, entries of 8 and 4 with one exit
		// of 5 give 12 - 5 = 7. A negative result means more hours went out than came in.
		// bancoHoras must be non-null, and each counted movement needs a qtde, since
		// BigDecimal.add dereferences it.
		final List<SrhMovimentoBancoHoraModel> entradas = mountEntradasBancoHora();
		final List<SrhMovimentoBancoHoraModel> saidas = mountSaidasBancoHora();
		final BigDecimal totalEntradas = extrairTotalEntradas(entradas);
		final BigDecimal totalSaidas = extrairTotalSaidas(saidas);

		return totalEntradas.subtract(totalSaidas);
	}

	private BigDecimal extrairTotalSaidas(
			final List<SrhMovimentoBancoHoraModel> saidas) {
		BigDecimal total = BigDecimal.ZERO;

		for (final SrhMovimentoBancoHoraModel m : saidas) {
			total = total.add(m.getQtde());
		}

		return total;
	}

	private BigDecimal extrairTotalEntradas(
			final List<SrhMovimentoBancoHoraModel> entradas) {
		BigDecimal total = BigDecimal.ZERO;

		for (final SrhMovimentoBancoHoraModel m : entradas) {
			total = total.add(m.getQtde());
		}

		return total;
	}

	private List<SrhMovimentoBancoHoraModel> mountSaidasBancoHora() {
		final List<SrhMovimentoBancoHoraModel> movimentos = new ArrayList<SrhMovimentoBancoHoraModel>();

		for (final SrhMovimentoBancoHoraModel b : bancoHoras) {
			// Calling equals on the constant means a movement with a null tpBancoHora is excluded
			// instead of throwing. mountEntradasBancoHora follows the same pattern for ENTRADA.
			if (TpBancoHoraType.SAIDA.equals(b.getTpBancoHora())) {
				movimentos.add(b);
			}
		}

		return movimentos;
	}

	private List<SrhMovimentoBancoHoraModel> mountEntradasBancoHora() {
		final List<SrhMovimentoBancoHoraModel> movimentos = new ArrayList<SrhMovimentoBancoHoraModel>();

		for (final SrhMovimentoBancoHoraModel b : bancoHoras) {
			if (TpBancoHoraType.ENTRADA.equals(b.getTpBancoHora())) {
				movimentos.add(b);
			}
		}

		return movimentos;
	}

	@Override
	public String toString() {
		// Adds the type only when it is set, so toString still works on a half-built entity on
		// which the type predicates would throw.
		if (tipoPessoaPublica != null)
			return getClass().getSimpleName() + " (" + tipoPessoaPublica +")"
					+ " [idPessoaPublica=" + getIdPessoaPublica() + "]" + " [Matrícula=" + matricula
					+ "]";
		else
			return getClass().getSimpleName() + " [idPessoaPublica=" + idPessoaPublica + "]"
				+ " [Matrícula=" + matricula + "]";
	}

	public BigDecimal getVlRemuneracaoEfetivo() {
		return vlRemuneracaoEfetivo;
	}

	public void setVlRemuneracaoEfetivo(
			final BigDecimal vlRemuneracaoEfetivo) {
		this.vlRemuneracaoEfetivo = vlRemuneracaoEfetivo;
	}

	/**
	 * @return the bancoHoras
	 */
	public List<SrhMovimentoBancoHoraModel> getBancoHoras() {
		return bancoHoras;
	}
	
	public List<SrhJornadaTrabPessoaPublicaModel> getJornadasTrabalho(){
		return jornadasTrabalho;
	}
	
	public void setJornadasTrabalho(List<SrhJornadaTrabPessoaPublicaModel> jornadasTrabalho) {
		this.jornadasTrabalho = jornadasTrabalho;
	}

	/**
	 * @param bancoHoras
	 *            the bancoHoras to set
	 */
	public void setBancoHoras(final List<SrhMovimentoBancoHoraModel> bancoHoras) {
		this.bancoHoras = bancoHoras;
	}

	public TpInvestiduraType getTpInvestidura() {
		return tpInvestidura;
	}

	public void setTpInvestidura(final TpInvestiduraType tpInvestidura) {
		this.tpInvestidura = tpInvestidura;
	}

	public SrhCategoriaTrabSefipModel getCategoriaTrabSefip() {
		return categoriaTrabSefip;
	}

	public void setCategoriaTrabSefip(
			final SrhCategoriaTrabSefipModel categoriaTrabSefip) {
		this.categoriaTrabSefip = categoriaTrabSefip;
	}

	public SrhOcorrenciaSefipModel getOcorrencia() {
		return ocorrencia;
	}

	public void setOcorrencia(final SrhOcorrenciaSefipModel ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

	/**
	 * True only when the derived base is strictly positive. An explicit vlRemuneracaoEfetivo of
	 * zero or below gives false, as does an empty or absent nomeada list.
	 * isValorRemuneracaoEfetivoValido differs: it looks only at the field and accepts negative
	 * values.
	 */
	public boolean isInformadoRemuneracaoEfetivo() {
		return obterValorBaseParaRemuneracaoEfetivo().compareTo(BigDecimal.ZERO) > 0;
	}

	/**
	 * @return the orcamentos
	 */
	public Set<SrhPessoaPublicaOrcamentoModel> getOrcamentos() {
		return orcamentos;
	}

	/**
	 * @param orcamentos
	 *            the orcamentos to set
	 */
	public void setOrcamentos(final Set<SrhPessoaPublicaOrcamentoModel> orcamentos) {
		this.orcamentos = orcamentos;
	}

	public boolean isHaLancamentoFerias() {
		return this.ferias != null && !this.ferias.isEmpty();
	}

	/**
	 * This and the getAs... methods below are plain downcasts of this. Each one throws
	 * ClassCastException unless the runtime class is that subclass, so callers must check the
	 * class first.
	 */
	public SrhServidorModel getAsServidor() {
		return (SrhServidorModel) this;
	}

	public SrhAposentadoModel getAsAposentado() {
		return (SrhAposentadoModel) this;
	}

	public SrhPensionistaModel getAsPensionista() {
		return (SrhPensionistaModel) this;
	}

	public SrhEstagiarioModel getAsEstagiario() {
		return (SrhEstagiarioModel) this;
	}

	public SrhConselheiroTutelarModel getAsConselheiro() {
		return (SrhConselheiroTutelarModel) this;
	}

	public SrhBeneficiarioModel getAsBeneficiario() {
		return (SrhBeneficiarioModel) this;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public String getDataInicioFormatada() {
		if (dataInicio != null) {
			// A new SimpleDateFormat is created on each call because that class is not thread-safe
			// and must not be shared. The output pattern is day/month/four-digit year.
			final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			return sdf.format(dataInicio);
		}
		return null;
	}

	/**
	 * Returns dataInicio; no separate exercise date is stored at this level.
	 */
	public Date getDtExercicio() {
		return dataInicio;
	}

	/**
	 * @return the grupoPessoaPublica
	 */
	public SrhGrupoPessoaPublicaModel getGrupoPessoaPublicaModel() {
		return grupoPessoaPublicaModel;
	}

	/**
	 * @param grupoPessoaPublica
	 *            the grupoPessoaPublica to set
	 */
	public void setGrupoPessoaPublicaModel(
			final SrhGrupoPessoaPublicaModel grupoPessoaPublicaModel) {
		this.grupoPessoaPublicaModel = grupoPessoaPublicaModel;
	}

	/**
	 * @return the locaisExercicios
	 */
	public List<SrhPessoaPublicaLocalExercicioModel> getLocaisExercicios() {
		return locaisExercicios;
	}

	/**
	 * @param locaisExercicios
	 *            the locaisExercicios to set
	 */
	public void setLocaisExercicios(
			final List<SrhPessoaPublicaLocalExercicioModel> locaisExercicios) {
		this.locaisExercicios = locaisExercicios;
	}

	public boolean isPossuiLocaisExercicios() {
		return this.locaisExercicios != null && !this.locaisExercicios.isEmpty();
	}

	public TpAtivoSiapType getTpAtivoSiap() {
		return tpAtivoSiap;
	}

	public void setTpAtivoSiap(
			final TpAtivoSiapType tpAtivoSiap) {
		this.tpAtivoSiap = tpAtivoSiap;
	}

	public TpVinculoSiapType getTpVinculoSiap() {
		return tpVinculoSiap;
	}

	public void setTpVinculoSiap(
			final TpVinculoSiapType tpVinculoSiap) {
		this.tpVinculoSiap = tpVinculoSiap;
	}

	public TpIngressoSiapType getTpIngressoSiap() {
		return tpIngressoSiap;
	}

	public void setTpIngressoSiap(
			final TpIngressoSiapType tpIngressoSiap) {
		this.tpIngressoSiap = tpIngressoSiap;
	}

	public boolean isPossuiTpAtivoSiap() {
		return tpAtivoSiap != null;
	}

	public boolean isPossuiTpVinculoSiap() {
		return tpVinculoSiap != null;
	}

	public boolean isPossuiTpIngressoSiap() {
		return tpIngressoSiap != null;
	}

	/**
	 * @return the previdenciaComplementar
	 */
	public Boolean getPrevidenciaComplementar() {
		return previdenciaComplementar;
	}

	/**
	 * @param previdenciaComplementar
	 *            the previdenciaComplementar to set
	 */
	public void setPrevidenciaComplementar(
			final Boolean previdenciaComplementar) {
		this.previdenciaComplementar = previdenciaComplementar;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setTipoPessoaPublica(
			final TipoPessoaPublicaType tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	public void setDataInicio(final Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	/**
	 * Returns 0 when dataInicio lies outside the competência. Otherwise it returns the count that
	 * competencia.getDiasAteDataBase gives, so only a start inside the month changes the result.
	 */
	public int getDiasAteDataInicio(final SrhCompetenciaModel competencia) {
		if (!competencia.isDataNaCompetencia(dataInicio)) {
			return 0;
		}
		return competencia.getDiasAteDataBase(dataInicio);
	}

	/**
	 * Returns null rather than throwing when no pessoaFisica is linked.
	 */
	public String getNome() {
		if (pessoaFisica == null) {
			return null;
		}
		return pessoaFisica.getNome();
	}

	public List<SrhAtrasoModel> getAtrasos() {
		return atrasos;
	}

	public void setAtrasos(final List<SrhAtrasoModel> atrasos) {
		this.atrasos = atrasos;
	}

	/**
	 * Matches atrasos on month and year numbers using equals, so each atraso needs a competência
	 * with both numbers set. The result is null when there are no atrasos, and an empty list when
	 * none fall in this month.
	 */
	public List<SrhAtrasoModel> getAtrasos(final SrhCompetenciaModel competencia) {
		if (getAtrasos() == null || getAtrasos().isEmpty()) {
			return null;
		}
		final List<SrhAtrasoModel> atrasosResult = new ArrayList<SrhAtrasoModel>();
		for (final SrhAtrasoModel at : getAtrasos()) {
			if (at.getCompetencia().getNrMesCompetencia()
					.equals(competencia.getNrMesCompetencia())
					&& at.getCompetencia().getNrAnoCompetencia()
							.equals(competencia.getNrAnoCompetencia())) {
				atrasosResult.add(at);
			}
		}
		return atrasosResult;
	}

	/**
	 * @return the cargaHoraria
	 */
	public SrhCargaHorariaModel getCargaHoraria() {
		return cargaHoraria;
	}

	/**
	 * @param cargaHoraria
	 *            the cargaHoraria to set
	 */
	public void setCargaHoraria(
			final SrhCargaHorariaModel cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	public boolean isPossuiCargaHoraria() {
		return this.cargaHoraria != null;
	}


	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	public void setAgenteIntegrador(SrhAgenteIntegracaoModel agenteIntegrador) {
		this.agenteIntegrador = agenteIntegrador;
	}

	/**
	 * Returns true as soon as one afastamento reports the date as covered. The coverage rule
	 * itself lives in SrhAfastamentoModel.estaAfastadoNaData.
	 */
	public boolean estaAfastadaNaData(final Date dataVerificacao) {
		if (afastamentos == null || afastamentos.isEmpty()) {
			return false;
		}

		for (final SrhAfastamentoModel afastamento : afastamentos) {
			if (afastamento.estaAfastadoNaData(dataVerificacao)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Always returns null at this level, as do getNivelSalarial() below, getTpVinculoRais and
	 * getTpAdmissaoRais.
	 */
	public CboOcupacaoModel getOcupacao() {
		return null;
	}

	public SrhNivelSalarialModel getNivelSalarial() {
		return null;
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnos() {
		return adicionaisNoturnos;
	}

	public void setAdicionaisNoturnos(
			final List<SrhAdicionalNoturnoModel> adicionaisNoturnos) {
		this.adicionaisNoturnos = adicionaisNoturnos;
	}

	/**
	 * Follows the same contract as getFaltas(competencia). The private helper returns null when
	 * there are no adicionais noturnos at all and an empty list when none fall in the competência.
	 */
	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnos(
			final SrhCompetenciaModel competencia) {
		final Date dtInicioComp = competencia.getPrimeiroDia();
		final Date dtFimComp = competencia.getUltimoDia();

		final Periodo periodo = new Periodo(dtInicioComp, dtFimComp);
		final List<SrhAdicionalNoturnoModel> adicionaisNoturnos = getAdicionaisNoturnosPorPeriodo(periodo);

		return adicionaisNoturnos;
	}

	private List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosPorPeriodo(
			final Periodo periodo) {

		if (getAdicionaisNoturnos() != null && !getAdicionaisNoturnos().isEmpty()) {
			final List<SrhAdicionalNoturnoModel> adicionaisNoturnos = new ArrayList<SrhAdicionalNoturnoModel>();

			for (final SrhAdicionalNoturnoModel adc : getAdicionaisNoturnos()) {
				if (adc.isPeriodo(periodo)) {
					adicionaisNoturnos.add(adc);
				}
			}

			return adicionaisNoturnos;
		}

		return null;
	}

	public List<SrhPlantaoModel> getPlantoes() {
		return plantoes;
	}

	public void setPlantoes(final List<SrhPlantaoModel> plantoes) {
		this.plantoes = plantoes;
	}

	/**
	 * Tests for emptiness before building the Periodo, so the competência is not read when there
	 * are no plantões. getHorasExtras(competencia) below follows the same pattern and the same
	 * null-versus-empty contract.
	 */
	public List<SrhPlantaoModel> getPlantoes(final SrhCompetenciaModel competencia) {

		if (getPlantoes() != null && !getPlantoes().isEmpty()) {

			final Date dtInicioComp = competencia.getPrimeiroDia();
			final Date dtFimComp = competencia.getUltimoDia();

			final Periodo periodo = new Periodo(dtInicioComp, dtFimComp);
			final List<SrhPlantaoModel> plantoesResult = getPlantoesPorPeriodo(periodo);

			return plantoesResult;
		}

		return null;
	}

	private List<SrhPlantaoModel> getPlantoesPorPeriodo(final Periodo periodo) {

		if (getPlantoes() != null && !getPlantoes().isEmpty()) {
			final List<SrhPlantaoModel> plantoesResult = new ArrayList<SrhPlantaoModel>();

			for (final SrhPlantaoModel pl : getPlantoes()) {
				if (pl.isPeriodo(periodo)) {
					plantoesResult.add(pl);
				}
			}

			return plantoesResult;
		}

		return null;
	}

	public List<SrhHoraExtraModel> getHorasExtras() {
		return horasExtras;
	}

	public void setHorasExtras(final List<SrhHoraExtraModel> horasExtras) {
		this.horasExtras = horasExtras;
	}

	public List<SrhHoraExtraModel> getHorasExtras(final SrhCompetenciaModel competencia) {

		if (getHorasExtras() != null && !getHorasExtras().isEmpty()) {

			final Date dtInicio = competencia.getPrimeiroDia();
			final Date dtFim = competencia.getUltimoDia();

			final Periodo periodo = new Periodo(dtInicio, dtFim);
			final List<SrhHoraExtraModel> horasExtrasResult = getHorasExtrasPorPeriodo(periodo);
			return horasExtrasResult;
		}

		return null;
	}

	private List<SrhHoraExtraModel> getHorasExtrasPorPeriodo(final Periodo periodo) {

		if (getHorasExtras() != null && !getHorasExtras().isEmpty()) {

			final List<SrhHoraExtraModel> horasExtrasResult = new ArrayList<SrhHoraExtraModel>();
			for (final SrhHoraExtraModel he : getHorasExtras()) {
				if (he.isPeriodo(periodo)) {
					horasExtrasResult.add(he);
				}
			}

			return horasExtrasResult;
		}

		return null;
	}

	/**
	 * Verifica se o cargo e o tipo de pessoa pública permitem adicional
	 * noturno.
	 */
	public boolean isPermiteAdicionalNoturno() {
		return isCargoPermiteAdicionalNoturno() && isTipoPessoaPublicaPermiteAdicionalNoturno();
	}

	/**
	 * Verifica se o cargo vigente da pessoa pública permite adicional noturno.
	 */
	public boolean isCargoPermiteAdicionalNoturno() {
		// When the person has several cargos, getCargo sorts the cargo list again on each of its
		// two calls here.
		return getCargo() != null && getCargo().getPermiteAdicionalNoturno();
	}

	/**
	 * Verifica se o tipoPessoaPublica permite adicional noturno. Os tipos de
	 * pessoa pública permitidos são efetivo, jovem aprendiz, empregado público,
	 * conselheiro e temporário regime especial
	 */
	public boolean isTipoPessoaPublicaPermiteAdicionalNoturno() {
		switch (this.tipoPessoaPublica) {
		case EFETIVO:
		case JOVEM_APRENDIZ:
		case EMPREGADO_PUBLICO:
		case CONSELHEIRO:
		case TEMPORARIO_REGIME_ESPECIAL:
			return true;
		default:
			return false;
		}
	}

	public List<SrhPessoaPublicaCessaoModel> getListCessao() {
		return listCessao;
	}

	public void setListCessao(final List<SrhPessoaPublicaCessaoModel> listCessao) {
		this.listCessao = listCessao;
	}

	/**
	 * Walks the orçamentos from the latest competência down and returns the first whose
	 * seAplicaACompetencia accepts the given competência. A later budget therefore shadows earlier
	 * ones that also apply. The result is null when none applies or when orcamentos is null.
	 */
	public SrhPessoaPublicaOrcamentoModel obterOrcamentoValidoNaCompetencia(
			final Competencia competencia) {

		if (orcamentos == null) {
			return null;
		}

		List<SrhPessoaPublicaOrcamentoModel> orcamentosList = new ArrayList<SrhPessoaPublicaOrcamentoModel>(
				orcamentos);

		orcamentosList = Ordenador.ordenarDesc(orcamentos,
				"competencia.competenciaComoUnicoInt");

		for (final SrhPessoaPublicaOrcamentoModel orcamento : orcamentosList) {
			if (orcamento.seAplicaACompetencia(competencia)) {
				return orcamento;
			}
		}

		return null;
	}

	/**
	 * Returns a Boolean wrapper that is false when there is no current cargo. Otherwise the
	 * cargo's own flag decides.
	 */
	public Boolean isCargoComPeriodoFixoVinteDias() {
		if (getCargo() == null) {
			return false;
		}
		return getCargo().isPeriodoFixoVinteDias();
	}

	public TpVinculoRaisType getTpVinculoRais() {
		return null;
	}

	/**
	 * Returns false when no agente is linked. The equals call requires the linked agente to have a
	 * non-null id.
	 */
	public Boolean isContemOAgenteIntegrador(final Integer idAgenteIntegrador) {
		if (agenteIntegrador == null) {
			return false;
		}
		return agenteIntegrador.getIdAgenteIntegracao().equals(idAgenteIntegrador);
	}

	/**
	 * @return the dataEfetivacao
	 */
	public Date getDataEfetivacao() {
		return dataEfetivacao;
	}

	/**
	 * @param dataEfetivacao
	 *            the dataEfetivacao to set
	 */
	public void setDataEfetivacao(Date dataEfetivacao) {
		this.dataEfetivacao = dataEfetivacao;
	}
	
	public boolean isPermiteAfastamento(){
		if(isBeneficiario() || isAposentado() || isPensionista()){
			return false;
		}else{
			return true;
		}
	}
	
	public Set<SrhServidorNivelSalarialModel> getServidorNivelSalarialCollection() {
		return servidorNivelSalarialCollection;
	}

	public void setServidorNivelSalarialCollection(
			Set<SrhServidorNivelSalarialModel> servidorNivelSalarialCollection) {
		this.servidorNivelSalarialCollection = servidorNivelSalarialCollection;
	}
	
	/**
	 * Takes the last entry in dtAlteracao and dataCriacao order and looks up the level in force on
	 * that entry's own dtAlteracao. The result is therefore the newest level, even when its change
	 * date lies in the future. It returns null when the collection is empty.
	 */
	public SrhNivelSalarialModel getNivelSalarialVigente() {
		if(servidorNivelSalarialCollection == null || servidorNivelSalarialCollection.isEmpty()) {
			return null;
		}
		List<SrhServidorNivelSalarialModel> niveisSalariais = new ArrayList<SrhServidorNivelSalarialModel>(servidorNivelSalarialCollection);
		niveisSalariais = Ordenador.ordenarAsc(niveisSalariais, "dtAlteracao", "dataCriacao");
		return getNivelSalarial((new ArrayDeque<SrhServidorNivelSalarialModel>(niveisSalariais)).getLast().getDtAlteracao());
	}
	
	/**
	 * Evaluates at the competência's last day, so a change dated on any day of that month counts
	 * for the whole month.
	 */
	public SrhNivelSalarialModel getNivelSalarial(Competencia competencia) {
		return getNivelSalarial(competencia.getUltimoDia());
	}
	
	public SrhNivelSalarialModel getNivelSalarial(Date dataBase) {
		// valida a existencia das informações
		if(servidorNivelSalarialCollection == null || servidorNivelSalarialCollection.isEmpty()) {
			return null;
		}
		
		// A single entry is returned whatever its date, even when dataBase comes before it. The
		// date filter below applies only from two entries up.
		if(servidorNivelSalarialCollection.size() == 1) {
			return servidorNivelSalarialCollection.iterator().next().getNivelSalarial();
		}
		
		List<SrhServidorNivelSalarialModel> niveisSalariais = new ArrayList<SrhServidorNivelSalarialModel>(servidorNivelSalarialCollection);
		niveisSalariais = Ordenador.ordenarAsc(niveisSalariais, "dtAlteracao", "dataCriacao");
		// Groups entries by their exact dtAlteracao, time included. Only entries with identical
		// timestamps count as a tie in the final step, while two changes on the same day at
		// different times land in separate groups.
		HashMap<Date, List<SrhServidorNivelSalarialModel>> hashSrhServidorNivelSalarialModel = new HashMap<Date, List<SrhServidorNivelSalarialModel>>();
		
		for (SrhServidorNivelSalarialModel regServNivSal : niveisSalariais) {
			if(!hashSrhServidorNivelSalarialModel.containsKey(regServNivSal.getDtAlteracao())) {
				hashSrhServidorNivelSalarialModel.put(regServNivSal.getDtAlteracao(), new ArrayList<SrhServidorNivelSalarialModel>());
			}
			hashSrhServidorNivelSalarialModel.get(regServNivSal.getDtAlteracao()).add(regServNivSal);
		}
		
		SrhServidorNivelSalarialModel nivelAnterior = null;
		
		// The list is ascending, so the loop ends holding the last entry whose change day is on or
		// before dataBase's day. Comparing at zero hours makes the bound inclusive by day. If
		// every change comes after dataBase, the result is null.
		for (SrhServidorNivelSalarialModel nivel : niveisSalariais) {
			Date dataAlteracaoHoraZero 	= TreatDate.ajustaHoraParaZeroHoras(nivel.getDtAlteracao());
			Date dataBaseHoraZero 		= TreatDate.ajustaHoraParaZeroHoras(dataBase);
			
			if (dataAlteracaoHoraZero.before(dataBaseHoraZero) || dataAlteracaoHoraZero.equals(dataBaseHoraZero)) {
				nivelAnterior = nivel;
			}
		}

		if (nivelAnterior == null) {
			return null;
		}
		
		// Breaks ties among entries that share the winner's dtAlteracao by taking the latest
		// dataCriacao. For example, take A and B both changed at the same instant on the 10th with
		// B created later, and C dated the 5th of the next month. A dataBase of the 28th leaves C
		// out, and B beats A on dataCriacao.
		if(hashSrhServidorNivelSalarialModel.containsKey(nivelAnterior.getDtAlteracao()) &&
			hashSrhServidorNivelSalarialModel.get(nivelAnterior.getDtAlteracao()).size() > 1) {

			return Ordenador.ordenarDesc(hashSrhServidorNivelSalarialModel.get(nivelAnterior.getDtAlteracao()), "dataCriacao").get(0).getNivelSalarial();
		}
		
		return nivelAnterior.getNivelSalarial();
	}

	/**
	 * Requires a current cargo that allows overtime and a type of EFETIVO, EMPREGADO_PUBLICO or
	 * CONSELHEIRO. Any other type, COMISSIONADO for example, gets false even when the cargo allows
	 * it.
	 */
	public boolean isPessoaAutorizadaParaHoraExtra() {
		if (getCargo() == null) {
			return false;
		}

		if (!getCargo().getPermiteHoraExtra()) {
			return false;
		}

		switch (getTipoPessoaPublica()) {
		case EFETIVO:
		case EMPREGADO_PUBLICO:
		case CONSELHEIRO:
			return true;
		default:
			return false;
		}
	}

	/**
	 * @return the outrasContribuicoes
	 */
	public List<SrhOutrasContribuicoesModel> getOutrasContribuicoes() {
		return outrasContribuicoes;
	}

	/**
	 * @param outrasContribuicoes
	 *            the outrasContribuicoes to set
	 */
	public void setOutrasContribuicoes(
			final List<SrhOutrasContribuicoesModel> outrasContribuicoes) {
		this.outrasContribuicoes = outrasContribuicoes;
	}

	public TpAdmissaoRaisType getTpAdmissaoRais() {
		return null;
	}
	

	/**
	 * @return the listAcumulaPessoaPublicaNomeada
	 */
	public List<SrhAcumulaPessoaPublicaNomeadaModel> getListAcumulaPessoaPublicaNomeada() {
		return listAcumulaPessoaPublicaNomeada;
	}

	/**
	 * @param listAcumulaPessoaPublicaNomeada the listAcumulaPessoaPublicaNomeada to set
	 */
	public void setListAcumulaPessoaPublicaNomeada(
			List<SrhAcumulaPessoaPublicaNomeadaModel> listAcumulaPessoaPublicaNomeada) {
		this.listAcumulaPessoaPublicaNomeada = listAcumulaPessoaPublicaNomeada;
	}
	
	/**
	 * An explicit vlRemuneracaoEfetivo wins, even when it is zero. Otherwise the method sums the
	 * current salary-level value of each linked pessoaPublica and skips links without one. For
	 * example, two linked people whose levels are worth 2000 and 1500 give 3500. Each linked
	 * person must have a current level, because getNivelSalarialVigente().getValor() is chained
	 * without a null check.
	 */
	public BigDecimal obterValorBaseParaRemuneracaoEfetivo() {
		if(vlRemuneracaoEfetivo != null) {
			return this.vlRemuneracaoEfetivo;
		} else {
			BigDecimal valorRemuneracaoAcumulado = BigDecimal.ZERO;
			if(listAcumulaPessoaPublicaNomeada != null 
			&& listAcumulaPessoaPublicaNomeada.size() > 0) {
				for(SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublicaNomeada : listAcumulaPessoaPublicaNomeada) {
					if(acumulaPessoaPublicaNomeada.getPessoaPublica() != null) {
						valorRemuneracaoAcumulado = valorRemuneracaoAcumulado
								.add(acumulaPessoaPublicaNomeada.getPessoaPublica().getNivelSalarialVigente().getValor());						
					}
				}
			}
			
			return valorRemuneracaoAcumulado;
		}
	}
	
	/**
	 * Applies the same rule for a given competência. Each linked person's level is the one
	 * returned for competencia.paraCompetencia(), and its value is read with getValor at the
	 * competência's last day adjusted to 23:59. That level must exist, as the chained calls
	 * assume.
	 */
	public BigDecimal obterValorBaseParaRemuneracaoEfetivo(
			final SrhCompetenciaModel competencia) {
		if (vlRemuneracaoEfetivo != null) {
			return this.vlRemuneracaoEfetivo;
		} else {
			BigDecimal valorRemuneracaoAcumulado = BigDecimal.ZERO;
			if (listAcumulaPessoaPublicaNomeada != null
					&& listAcumulaPessoaPublicaNomeada.size() > 0) {
				for (SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublicaNomeada : listAcumulaPessoaPublicaNomeada) {
					if (acumulaPessoaPublicaNomeada.getPessoaPublica() != null) {
						valorRemuneracaoAcumulado = valorRemuneracaoAcumulado
								.add(acumulaPessoaPublicaNomeada.getPessoaPublica().getNivelSalarial(competencia.paraCompetencia()).
										getValor(TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia())));
					}
				}
			}
			return valorRemuneracaoAcumulado;
		}
	}
	
	/** 
	 * Verifica se existe um ou mais dias que a pessoa pública estará afastada dentro da competência informada, ordenando o resultado pela data final, descendente
	 */
	public Boolean isContemUmDiaOuMaisAfastadoDentroDaCompetencia(
			final SrhCompetenciaModel competencia) {

		Boolean estaAfastadoNaCompetencia = false;

		if (getAfastamentos() != null && getAfastamentos().size() > 0) {
			
			// The descending order does not change the answer, because one afastamento with days
			// in the competência is enough. The loop stops at the first, and the next two methods
			// follow the same pattern.
			for (SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(getAfastamentos(), "dtFinalAfastamento")) {
				
				if (afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia) > 0) {
					estaAfastadoNaCompetencia = true;
					break;
				}
				
			}
			
		}

		return estaAfastadoNaCompetencia;
	}
	
	/** 
	 * Verifica se existe um ou mais dias que a pessoa pública esta em licença sem vencimento dentro da competência informada, ordenando o resultado pela data final, descendente
	 */
	public Boolean isContemUmDiaOuMaisDeLicencaSemVencimentoDentroDaCompetencia(final SrhCompetenciaModel competencia) {

		Boolean estaAfastadoNaCompetencia = false;
		if (getAfastamentos() != null && getAfastamentos().size() > 0) {
			
			for (SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(getAfastamentos(), "dtFinalAfastamento")) {
				
				if (afastamento.isContemUmDiaOuMaisDeLicencaSemVencimentoDentroDaCompetencia(competencia)) {
					estaAfastadoNaCompetencia = true;
					break;
				}
			
			}
			
		}
		return estaAfastadoNaCompetencia;
	}
	
	/** 
	 * Verifica se todos os dias que a pessoa pública esta em licença sem vencimento dentro da competência informada, ordenando o resultado pela data final, descendente
	 */
	public Boolean isTodosDiasDaCompetenciaSaoLicencaSemVencimento(final SrhCompetenciaModel competencia) {

		Boolean estaAfastadoNaCompetencia = false;
		if (getAfastamentos() != null && getAfastamentos().size() > 0) {
			
			for (SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(getAfastamentos(), "dtFinalAfastamento")) {
				
				if (afastamento.isTodosDiasDaCompetenciaSaoLicencaSemVencimento(competencia)) {
					estaAfastadoNaCompetencia = true;
					break;
				}
			
			}
			
		}
		return estaAfastadoNaCompetencia;
	}
	
	/** 
	 * Verifica se todos os dias que a pessoa pública esta em afastamento sem vencimento dentro da competência informada, ordenando o resultado pela data final, descendente
	 */
	public Boolean isTodosDiasDaCompetenciaSaoAfastamentoSemVencimento(final SrhCompetenciaModel competencia) {

		Boolean estaAfastadoNaCompetencia = false;
		if (getAfastamentos() != null && getAfastamentos().size() > 0) {
			
			for (SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(getAfastamentos(), "dtFinalAfastamento")) {
				
				// Besides requiring that every day is unpaid leave, this checks that the
				// afastamento type's remuneration kind is NAO_REMUNERADO_POR_AFASTAMENTO.
				// getTipoAfastamento must therefore be non-null.
				if (afastamento.isTodosDiasDaCompetenciaSaoLicencaSemVencimento(competencia) && TpRemuneracaoAfastamentoType.NAO_REMUNERADO_POR_AFASTAMENTO.equals(afastamento.getTipoAfastamento().getTipoRemuneracao())) {
					estaAfastadoNaCompetencia = true;
					break;
				}
			
			}
			
		}
		return estaAfastadoNaCompetencia;
	}

	public boolean ehEfetivo() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.EFETIVO);
	}

	public boolean ehSrhServidorModel() {
		return this.tipoPessoaPublica.equals(TipoPessoaPublicaType.AGENTE_POLITICO)
				|| this.tipoPessoaPublica.equals(TipoPessoaPublicaType.EFETIVO)
				|| this.tipoPessoaPublica.equals(TipoPessoaPublicaType.COMISSIONADO)
				|| this.tipoPessoaPublica.equals(TipoPessoaPublicaType.EMPREGADO_PUBLICO)
				|| this.tipoPessoaPublica.equals(TipoPessoaPublicaType.JOVEM_APRENDIZ);
	}

	/**
	 * Retorna sempre nulo nesta classe
	 */
	public Date getDtNomeacao() {
		return null;
	}

	/**
	 * Retorna sempre nulo nesta classe
	 */
	public Date getDataTerminoContrato() {
		return null;
	}
	public List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> getListPessoaPublicaConfiguracaoAvancoSalarialModel() {
		return listPessoaPublicaConfiguracaoAvancoSalarialModel;
	}
	public void setListPessoaPublicaConfiguracaoAvancoSalarialModel(
			List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listPessoaPublicaConfiguracaoAvancoSalarialModel) {
		this.listPessoaPublicaConfiguracaoAvancoSalarialModel = listPessoaPublicaConfiguracaoAvancoSalarialModel;
	}
	public Set<SrhLicencaPremioModel> getListLicencaPremio() {
		return listLicencaPremio;
	}
	public void setListLicencaPremio(Set<SrhLicencaPremioModel> listLicencaPremio) {
		this.listLicencaPremio = listLicencaPremio;
	}
	public List<SrhPessoaPublicaCargoModel> getCargos() {
		return cargos;
	}
	public void setCargos(List<SrhPessoaPublicaCargoModel> cargos) {
		this.cargos = cargos;
	}
	/**
	 * Creates the list on first use. Because cargos is the inverse side, the added entry must also
	 * reference this pessoaPublica for the link to be persisted.
	 */
	public void adicionarCargo(SrhPessoaPublicaCargoModel pessoaPublicaCargoModel){
		if(cargos == null){
			cargos = new ArrayList<>();
		}
		cargos.add(pessoaPublicaCargoModel);
	}
	/**
	 * One entry is returned without sorting or any date check. With more, the method returns the
	 * latest by dtAlteracaoCargo, ties by dataAtualizacao, whatever the current date, so a change
	 * dated in the future is already returned. ArrayDeque serves only to reach the last element
	 * and rejects null elements.
	 */
	public SrhCargoModel getCargo() {
		if(cargos == null || cargos.isEmpty()){
			return null;
		}
		if(cargos.size() == 1){
			return cargos.get(0).getCargo();
		}
		
		List<SrhPessoaPublicaCargoModel> listaDeCargos = new ArrayList<SrhPessoaPublicaCargoModel>(cargos);
		listaDeCargos = Ordenador.ordenarAsc(listaDeCargos , "dtAlteracaoCargo","dataAtualizacao");			
		return new ArrayDeque<SrhPessoaPublicaCargoModel>(listaDeCargos).getLast().getCargo();
	}
	
	/**
	 * Checks dataBase before cargos, so a null date throws ExceptionBusiness even when there are
	 * no cargos. It keeps changes not after the month end that TreatDate.getUltimoDiaDoMes gives
	 * and returns the newest. For example, changes on the 5th of March and the 20th of April with
	 * dataBase the 10th of April both qualify, and the April one wins. Each dtAlteracaoCargo must
	 * be non-null.
	 */
	public SrhCargoModel getCargoPorUltimoInstanteDaCompetencia(Date dataBase){
		if(dataBase == null){
			throw new ExceptionBusiness("Data Base não informada - Pesquisa de cargo por data base");
		}
		Date ultimoInstanteDaCompetencia = TreatDate.getUltimoDiaDoMes(dataBase);
		if(cargos == null || cargos.isEmpty()){
			return null;
		}
		
		List<SrhPessoaPublicaCargoModel> listaDeCargos = new ArrayList<SrhPessoaPublicaCargoModel>(cargos);
		listaDeCargos = Ordenador.ordenarAsc(listaDeCargos , "dtAlteracaoCargo","dataAtualizacao");
		List<SrhPessoaPublicaCargoModel> listCargos = new ArrayList<SrhPessoaPublicaCargoModel>();
		for(SrhPessoaPublicaCargoModel cg : listaDeCargos){
			
			if(cg.getDtAlteracaoCargo().before(ultimoInstanteDaCompetencia) || cg.getDtAlteracaoCargo().equals(ultimoInstanteDaCompetencia)){
				listCargos.add(cg);
			}
		}
		
		if(listCargos.isEmpty()){
			return null;
		}
		
		return new ArrayDeque<SrhPessoaPublicaCargoModel>(Ordenador.ordenarDesc(listCargos , "dtAlteracaoCargo","dataAtualizacao")).getFirst().getCargo();
	}
	
	/**
	 * Pushes each dtAlteracao to 23:59 before comparing it with the month end. Among qualifying
	 * entries it returns the one with the latest dataAtualizacao rather than the latest
	 * dtAlteracao, so a recently edited record with an older change date wins over a newer change.
	 */
	public SrhPessoaPublicaLocalExercicioModel getLocalExercicioPorUltimoInstanteDaCompetencia(Date dataBase){
		if(dataBase == null){
			throw new ExceptionBusiness("Data Base não informada - Pesquisa de Local Exercicio por data base");
		}
		Date ultimoInstanteDaCompetencia = TreatDate.getUltimoDiaDoMes(dataBase);
		if(locaisExercicios == null || locaisExercicios.isEmpty()){
			return null;
		}
		
		List<SrhPessoaPublicaLocalExercicioModel> listaLocaisExercicios = Ordenador.ordenarAsc(locaisExercicios , "dtAlteracao");
		List<SrhPessoaPublicaLocalExercicioModel> listaLocaisExerciciosTmp = new ArrayList<SrhPessoaPublicaLocalExercicioModel>();
		for(SrhPessoaPublicaLocalExercicioModel localExercicio : listaLocaisExercicios){
			
			if(TreatDate.ajustaHoraPara23e59(localExercicio.getDtAlteracao()).before(ultimoInstanteDaCompetencia) || TreatDate.ajustaHoraPara23e59(localExercicio.getDtAlteracao()).equals(ultimoInstanteDaCompetencia)){
				listaLocaisExerciciosTmp.add(localExercicio);
			}
		}
		
		if(listaLocaisExerciciosTmp.isEmpty()){
			return null;
		}
		
		return new ArrayDeque<SrhPessoaPublicaLocalExercicioModel>(Ordenador.ordenarDesc(listaLocaisExerciciosTmp , "dataAtualizacao")).getFirst();
	}
	public List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> getListPessoaPublicaConfiguracaoLicencaPremioEmLote() {
		return listPessoaPublicaConfiguracaoLicencaPremioEmLote;
	}
	public void setListPessoaPublicaConfiguracaoLicencaPremioEmLote(
			List<SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel> listPessoaPublicaConfiguracaoLicencaPremioEmLote) {
		this.listPessoaPublicaConfiguracaoLicencaPremioEmLote = listPessoaPublicaConfiguracaoLicencaPremioEmLote;
	}
	/**
	 * Returns a new empty list when the set is null. Otherwise it returns a copy ordered newest
	 * dataInicio first, ties by dataFinal, and the mapped set stays untouched.
	 */
	public List<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigenciasOrdenadasComoLista(){
		if(pessoasPlanoSaudeVigencias == null){
			return new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>();
		}
		List<SrhPessoaPlanoSaudeVigenciaModel> lista = new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>(pessoasPlanoSaudeVigencias);
		lista = Ordenador.ordenarDesc(lista, "dataInicio","dataFinal");
		return lista;
	}
	public Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias() {
		return pessoasPlanoSaudeVigencias;
	}
	public void setPessoasPlanoSaudeVigencias(Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias) {
		this.pessoasPlanoSaudeVigencias = pessoasPlanoSaudeVigencias;
	}

	public String getDecisaoSiap() {
		return decisaoSiap;
	}

	public void setDecisaoSiap(String decisaoSiap) {
		this.decisaoSiap = decisaoSiap;
	}

	public SrhEscalaTrabalhoModel getEscalaTrabalho() {
		return escalaTrabalho;
	}

	public void setEscalaTrabalho(SrhEscalaTrabalhoModel escalaTrabalho) {
		this.escalaTrabalho = escalaTrabalho;
	}

	public SrhEditalModel getEditalConcurso() {
		return editalConcurso;
	}

	public void setEditalConcurso(SrhEditalModel editalConcurso) {
		this.editalConcurso = editalConcurso;
	}

	public SrhGrupoReajusteModel getGrupoReajuste() {
		return grupoReajuste;
	}

	public void setGrupoReajuste(SrhGrupoReajusteModel grupoReajuste) {
		this.grupoReajuste = grupoReajuste;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public void setAnotacao(String anotacao) {
		this.anotacao = anotacao;
	}

	public Set<SrhAverbacaoTempoServicoModel> getAverbacoesTempoServico() {
		return averbacoesTempoServico;
	}

	public void setAverbacoesTempoServico(Set<SrhAverbacaoTempoServicoModel> averbacoesTempoServico) {
		this.averbacoesTempoServico = averbacoesTempoServico;
	}

	/**
	 * Identity rests on idPessoaPublica alone. Two unsaved instances with a null id and the same
	 * class are equal. An entity's hash also changes when its id is assigned, so it can no longer
	 * be found in a hash-based collection it joined before saving.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((idPessoaPublica == null) ? 0 : idPessoaPublica.hashCode());
		return result;
	} 
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass means an instance of a subclass never equals an instance of another
		// class, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		SrhPessoaPublicaModel other = (SrhPessoaPublicaModel) obj;
		if (idPessoaPublica == null) {
			if (other.idPessoaPublica != null)
				return false;
		} else if (!idPessoaPublica.equals(other.idPessoaPublica))
			return false;
		return true;
	}

	public BigDecimal getPrimeiraBaseCalculoMensal() {
		return primeiraBaseCalculoMensal;
	}

	public void setPrimeiraBaseCalculoMensal(BigDecimal primeiraBaseCalculoMensal) {
		this.primeiraBaseCalculoMensal = primeiraBaseCalculoMensal;
	}

	public Date getDataInicioAbonoPermanencia() {
		return dataInicioAbonoPermanencia;
	}

	public void setDataInicioAbonoPermanencia(Date dataInicioAbonoPermanencia) {
		this.dataInicioAbonoPermanencia = dataInicioAbonoPermanencia;
	}

	public Set<SrhRescisaoModel> getRescisoes() {
		return rescisoes;
	}

	public void setRescisoes(final Set<SrhRescisaoModel> rescisoes) {
		this.rescisoes = rescisoes;
	}

	/**
	 * Returns the latest rescisão by dtRescisao, whether or not it is in force. getRescisao is the
	 * date-aware lookup.
	 */
	public SrhRescisaoModel obterUltimaRescisao() {
		if(getRescisoes() == null || getRescisoes().size() == 0) {
			return null;
		}
		
		return Ordenador.ordenarDesc(getRescisoes(), "dtRescisao").iterator().next();
	}

	public String getDataUltimaRescisaoFormatada() {
		final SrhRescisaoModel ultimaRescisao = obterUltimaRescisao();
		if (ultimaRescisao != null) {
			return TreatDate.formatar(ultimaRescisao.getDtRescisao());
		} else {
			return null;
		}
	}
	
	/**
	 * The termination in force at dataBase, among all of the registration's terminations; the most
	 * recent, by dtRescisao, when more than one is.
	 */
	public SrhRescisaoModel getRescisao(Date dataBase) {
		if(getRescisoes() == null || getRescisoes().size() == 0) {
			return null;
		}
		
		// The loop runs newest first, so the first rescisão that estaAtivaNaData accepts is the
		// most recent one in force at dataBase.
		for(SrhRescisaoModel rescisao : Ordenador.ordenarDesc(getRescisoes(), "dtRescisao")) {
			if(rescisao.estaAtivaNaData(dataBase)) {
				return rescisao;
			}
		}
		return null;
	}
	
	/**
	 * Collects the reintegration of each rescisão and returns the latest dataFinanceira among
	 * them. The result is null when there are no rescisões or none has a reintegration.
	 */
	public Date obterDataReintegracaoMatricula() {
		Set<SrhRescisaoModel> rescisoes = getRescisoes();
		if(rescisoes != null) {
			List<SrhReintegracaoMatriculaModel> reintegracoes = new ArrayList<>();
			for(SrhRescisaoModel rescisao : rescisoes) {
				if(rescisao.getReintegracaoMatricula() != null) {
					reintegracoes.add(rescisao.getReintegracaoMatricula());
				}
			}
			if(reintegracoes.isEmpty() == false) {
				reintegracoes = Ordenador.ordenarDesc(reintegracoes, "dataFinanceira");
				return reintegracoes.get(0).getDataFinanceira();
			}
		}
		
		return null;
	}
	
	/**
	 * Inactive only if the termination in force at dataBase falls in an earlier month than
	 * dataBase. A termination within the same month keeps the person active for that month.
	 */
	public Boolean estaAtivaNaCompetencia(final Date dataBase) {
		final SrhRescisaoModel ultimaRescisao = getRescisao(dataBase);

		if (ultimaRescisao != null) {
			final Competencia competenciaBase = new Competencia(dataBase);
			final Competencia competenciaRescisao = new Competencia(ultimaRescisao.getDtRescisao());

			// For example, take a rescisão on the 15th of March. Checked in March, both
			// competências match and the person is active. Checked in April, March is earlier and
			// the result is false, provided getRescisao still finds that rescisão in force at the
			// April date.
			if (competenciaRescisao.getCompetenciaComoUnicoInt() < competenciaBase.getCompetenciaComoUnicoInt()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Looks up the rescisão in force at the competência's last day, where the Date overload uses
	 * dataBase itself. The month comparison is the same, and the Competencia overload below
	 * behaves like this one.
	 */
	public Boolean estaAtivaNaCompetencia(final Integer ano, final Integer mes) {
		final Competencia competenciaBase = new Competencia(ano, mes);
		final SrhRescisaoModel ultimaRescisao = getRescisao(competenciaBase.getUltimoDia());
		if (ultimaRescisao != null) {
			final Competencia competenciaRescisao = new Competencia(ultimaRescisao.getDtRescisao());

			if (competenciaRescisao.getCompetenciaComoUnicoInt() < competenciaBase.getCompetenciaComoUnicoInt()) {
				return false;
			}
		}
		return true;
	}

	public Boolean estaAtivaNaCompetencia(final Competencia competencia) {

		final SrhRescisaoModel ultimaRescisao = getRescisao(competencia.getUltimoDia());
		if (ultimaRescisao != null) {
			final Competencia competenciaRescisao = new Competencia(ultimaRescisao.getDtRescisao());

			if (competenciaRescisao.getCompetenciaComoUnicoInt() < competencia.getCompetenciaComoUnicoInt()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return the categoriaProfissionalSiope
	 */
	public TpCategoriaProfissionalSiopeType getCategoriaProfissionalSiope() {
		return categoriaProfissionalSiope;
	}

	/**
	 * @param categoriaProfissionalSiope
	 *            the categoriaProfissionalSiope to set
	 */
	public void setCategoriaProfissionalSiope(
			final TpCategoriaProfissionalSiopeType categoriaProfissionalSiope) {
		this.categoriaProfissionalSiope = categoriaProfissionalSiope;
	}

	/**
	 * Tests only the competência's last day against each afastamento's start-to-end Periodo. An
	 * afastamento that ends the day before does not count.
	 */
	public boolean isEstaAfastadoNoUltimoDiaCompetencia(
			final SrhCompetenciaModel competenciaCalculo) {

		if (afastamentos == null || afastamentos.size() == 0) {
			return false;
		}

		for (final SrhAfastamentoModel afastamento : afastamentos) {
			final Periodo periodo = new Periodo(afastamento.getDtInicioAfastamento(),
					afastamento.getDtFinalAfastamento());
			if (periodo.aDataEstaNoPeriodo(competenciaCalculo.getUltimoDia())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the first covering afastamento in stored list order, with no ranking by length or
	 * date. The result is null when none covers the last day.
	 */
	public SrhAfastamentoModel afastadoNoUltimoDiaCompetencia(Competencia competencia) {

		if (afastamentos == null || afastamentos.size() == 0) {
			return null;
		}

		for (final SrhAfastamentoModel afastamento : afastamentos) {
			final Periodo periodo = new Periodo(afastamento.getDtInicioAfastamento(),
					afastamento.getDtFinalAfastamento());
			if (periodo.aDataEstaNoPeriodo(competencia.getUltimoDia())) {
				return afastamento;
			}
		}

		return null;
	}

	/**
	 * Compares strictly after the last day, so an afastamento ending exactly on it gives false.
	 * The Date overload below runs the same test against a date the caller supplies.
	 */
	public boolean isPossuiAfastamentoPosteriorAUltimoDiaCompetencia(
			final SrhCompetenciaModel competenciaCalculo) {
		if (afastamentos == null || afastamentos.size() == 0) {
			return false;
		}

		for (final SrhAfastamentoModel afastamento : afastamentos) {
			final Periodo periodo = new Periodo(afastamento.getDtInicioAfastamento(),
					afastamento.getDtFinalAfastamento());
			if (periodo.getDtFinal().after(competenciaCalculo.getUltimoDia())) {
				return true;
			}
		}

		return false;
	}
	
	public boolean isPossuiAfastamentoPosteriorAUltimoDiaCompetencia(final Date ultimoDiaDaCompetencia) {

		if (afastamentos == null || afastamentos.size() == 0) {
			return false;
		}

		for (final SrhAfastamentoModel afastamento : afastamentos) {
			
			Periodo periodo = new Periodo(afastamento.getDtInicioAfastamento(),
					afastamento.getDtFinalAfastamento());
			if (periodo.getDtFinal().after(ultimoDiaDaCompetencia)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @return the tpSituacaoServidorSiap
	 */
	public TpSituacaoServidorSiapType getTpSituacaoServidorSiap() {
		return tpSituacaoServidorSiap;
	}

	/**
	 * @param tpSituacaoServidorSiap
	 *            the tpSituacaoServidorSiap to set
	 */
	public void setTpSituacaoServidorSiap(
			TpSituacaoServidorSiapType tpSituacaoServidorSiap) {
		this.tpSituacaoServidorSiap = tpSituacaoServidorSiap;
	}

	

	/**
	 * @return the localSecundario
	 */
	public List<SrhPessoaPublicaLocalTrabalhoModel> getLocalSecundario() {
		return localSecundario;
	}

	/**
	 * @param localSecundario the localSecundario to set
	 */
	public void setLocalSecundario(
			List<SrhPessoaPublicaLocalTrabalhoModel> localSecundario) {
		this.localSecundario = localSecundario;
	}
	
	/**
	 * 
	 * @param competencia
	 * @return Retorna TRUE se a pessoa pública tem um periodo com férias gozada que vêm de uma competencia anterior (que não tenha pago todos os dias de direito) e este período cobre todos os dias da competência.
	 */
	public boolean isEstaFeriasProporcionalPeriodoGozoEmTodaCompetencia(SrhCompetenciaModel competencia){
		final SrhFeriasModel ferias = getFeriasProporcionalComPeriodoNaCompetenciaDataPagamentoCompetenciaAnterior(competencia);
		if(ferias == null){
			return false;
		}
		
		if(TpOpcaoPagamentoFeriasType.INTEGRAL.equals(ferias.getOpcaoPagamento())){
			return false;
		}
		
		// For example, 30 days of gozo in a 30-day competência return true and 29 return false.
		// intValue drops any fraction of the gozo count before the comparison.
		if(ferias.getDiasEmGozo(competencia).intValue() >= competencia.getDiasCompetencia()){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Walks ferias with the newest dtLancamento first, skipping those without periods or paid
	 * INTEGRAL. Within each, it walks the periods in idPeriodoFerias order. The first period that
	 * is paid, has days in the competência and was paid within the previous competência decides.
	 * For example, a period paid in February whose gozo runs into March matches for March.
	 */
	private SrhFeriasModel getFeriasProporcionalComPeriodoNaCompetenciaDataPagamentoCompetenciaAnterior(SrhCompetenciaModel competencia){
		if(this.ferias == null || this.ferias.isEmpty()){
			return null;
		}
		for(final SrhFeriasModel ferias : Ordenador.ordenarDesc(this.ferias, "dtLancamento")){
			if(!ferias.isHaPeriodosInformados() || TpOpcaoPagamentoFeriasType.INTEGRAL.equals(ferias.getOpcaoPagamento())){
				continue;
			}
			for(final SrhPeriodoFeriasModel periodo : Ordenador.ordenarAsc(ferias.getPeriodos(), "idPeriodoFerias")){
				if(periodo.getDataPagamento() == null){
					continue;
				}
				
				if(periodo.quantidadeDiasDoPeriodoNaCompetencia(competencia) <= 0){
					continue;
				}
				
				if(competencia.getCompetenciaAnterior().isDataEstaDentroDaCompetencia(periodo.getDataPagamento()) ){
					return ferias;
				}
			}
		}
		return null;
	}
	
	public Boolean isValorRemuneracaoEfetivoValido(){
		if(vlRemuneracaoEfetivo == null){
			return false;
		}
		// compareTo is used, not equals, so 0 and 0.00 both count as zero. Negative values pass as
		// valid.
		if(vlRemuneracaoEfetivo.compareTo(BigDecimal.ZERO) == 0){
			
			return false;
		}
		return true;
	}

	public List<SrhPessoaPublicaCursoModel> getListaCursos() {
		return listaCursos;
	}

	public void setListaCursos(List<SrhPessoaPublicaCursoModel> listaCursos) {
		this.listaCursos = listaCursos;
	}

	/**
	 * @param cargoSiprev the cargoSiprev to set
	 */
	public void setCargoSiprev(SrhCargoSiprevModel cargoSiprev) {
		this.cargoSiprev = cargoSiprev;
	}

	/**
	 * @return the cargoSiprev
	 */
	public SrhCargoSiprevModel getCargoSiprev() {
		return cargoSiprev;
	}

	/**
	 * Retorna o cargo correspondente (do Siprev) do cargo atual (servidor) ou do informado (aposentado)
	 */
	public SrhCargoSiprevModel getCargoSiprevAtualSiprev() {
		// For aposentados, returns the stored cargoSiprev. Otherwise it takes the current cargo as
		// getCargo does and maps it to its Siprev counterpart for this registration's entidade
		// code, so entidade must be set.
		if(isAposentado()) {
			return getCargoSiprev();
		} else {
			if(cargos == null || cargos.isEmpty()){
				return null;
			}
			if(cargos.size() == 1){
				final SrhPessoaPublicaCargoModel cgPP = cargos.get(0);
				final SrhCargoModel cg = cgPP.getCargo();
				SrhCargoSiprevModel cgSiprev = cg.getCargoCorrespondeteSiprev(entidade.getCodEntidade());
				return cgSiprev;
			}
			
			List<SrhPessoaPublicaCargoModel> listaDeCargos = new ArrayList<SrhPessoaPublicaCargoModel>(cargos);
			listaDeCargos = Ordenador.ordenarAsc(listaDeCargos , "dtAlteracaoCargo","dataAtualizacao");			
			final SrhCargoModel cg = new ArrayDeque<SrhPessoaPublicaCargoModel>(listaDeCargos).getLast().getCargo();
			final SrhCargoSiprevModel cgSiprev = cg.getCargoCorrespondeteSiprev(entidade.getCodEntidade());
			return cgSiprev;
		}
	}

	/**
	 * Retorna o cargo correspondete por ultimo instante da competencia
	 * @param dataBase
	 */
	public SrhCargoSiprevModel getCargoSiprevCorrespondetePorUltimoInstanteDaCompetencia(final Date dataBase) {
		// Differs from getCargoPorUltimoInstanteDaCompetencia in three ways. It sorts only by
		// dtAlteracaoCargo, picks the latest dataAtualizacao among qualifying entries, and when no
		// change falls on or before the month end it maps the first element of cargos in stored
		// order instead of returning null.
		if (dataBase == null) {
			throw new ExceptionBusiness("Data Base não informada - Pesquisa de cargo por data base");
		}
		final Date ultimoInstanteDaCompetencia = TreatDate.getUltimoDiaDoMes(dataBase);
		
		if (cargos == null || cargos.isEmpty()) {
			return null;
		}

		List<SrhPessoaPublicaCargoModel> listaDeCargos = new ArrayList<SrhPessoaPublicaCargoModel>(cargos);
		listaDeCargos = Ordenador.ordenarAsc(listaDeCargos, "dtAlteracaoCargo");
		
		List<SrhPessoaPublicaCargoModel> listCargos = new ArrayList<SrhPessoaPublicaCargoModel>();
		
		for (final SrhPessoaPublicaCargoModel cg : listaDeCargos) {

			if (cg.getDtAlteracaoCargo().before(ultimoInstanteDaCompetencia) 
					|| cg.getDtAlteracaoCargo().equals(ultimoInstanteDaCompetencia)) {
				listCargos.add(cg);
			}
		}

		if (listCargos.isEmpty()) {
			return cargos.get(0).getCargo().getCargoCorrespondeteSiprev(entidade.getCodEntidade());
		}

		return new ArrayDeque<SrhPessoaPublicaCargoModel>(Ordenador.ordenarDesc(listCargos, "dataAtualizacao")).getFirst().getCargo().getCargoCorrespondeteSiprev(entidade.getCodEntidade());
	}
	
	/**
	 * Obtém uma lista de férias proporcionais com saldo de dias que não foram pagos.
	 * @return Se não houver, lista vazia
	 */
	public List<SrhFeriasModel> getFeriasProporcionaisQueNaoForamPagosTodosDiasDireitoComSaldoDiasDireito() {
		// Only PERIODO_GOZO entries count. Each one with fewer gozo days launched than its right
		// is returned as a copy whose gozo and period rights hold only the remainder. For example,
		// 30 days of right with 20 launched yield a copy holding 10. intValue drops any fraction
		// of diasDireitoGozo.
		List<SrhFeriasModel> lista = new ArrayList<SrhFeriasModel>();
		if(ferias == null || ferias.isEmpty()) {
			return lista;
		}
		for(SrhFeriasModel f : ferias) {
			if(TpOpcaoPagamentoFeriasType.PERIODO_GOZO.equals(f.getOpcaoPagamento())) {
				int diasDireito 		= f.getDiasDireitoGozo().intValue();
				int totalDiasGozoLancado = f.getTotalDiasDeGozo();
				if(diasDireito > totalDiasGozoLancado) {
					SrhFeriasModel feriasCopiadaParaHybernateNaoPersistirAlteracao =  new SrhFeriasModel();
					/**
					 * Se houver alguma lógica de copia de dados dentro dos setters e getters
					 * do modelo de Férias, alguma alteração pode ser salva posteriormente sem 
					 * nossa intenção, por isso invertemos a lógica para não alterar
					 * o hybernate por meio do model.
					 */
					(new CopiaDados()).copiaDados(feriasCopiadaParaHybernateNaoPersistirAlteracao, f);
					Integer diasDireitoNaoPagos = diasDireito-totalDiasGozoLancado;
					feriasCopiadaParaHybernateNaoPersistirAlteracao.setDiasDireitoGozo(new BigDecimal(diasDireitoNaoPagos));
					feriasCopiadaParaHybernateNaoPersistirAlteracao.setDiasDireitoPeriodo(new BigDecimal(diasDireitoNaoPagos));
					lista.add(feriasCopiadaParaHybernateNaoPersistirAlteracao);
				}
			}
		}
		return lista;
	}

	/**
	 * @return the ferias
	 */
	public Set<SrhFeriasModel> getFerias() {
		return ferias;
	}

	/**
	 * @param ferias the ferias to set
	 */
	public void setFerias(Set<SrhFeriasModel> ferias) {
		this.ferias = ferias;
	}
	
	/**
	 * Always builds a new list, empty when ferias is null or empty. Changing the list does not
	 * touch the mapped set.
	 */
	public List<SrhFeriasModel> getFeriasLista() {
		List<SrhFeriasModel> lista = new ArrayList<SrhFeriasModel>();
		if(ferias != null && ferias.size() > 0) {
			for(SrhFeriasModel f : ferias) {
				lista.add(f);
			}
		}
		return lista;
	}

	/**
	 * A null or empty list leaves ferias as it was. Otherwise the set is replaced by a new
	 * HashSet, and elements equal by SrhFeriasModel.equals collapse into one.
	 */
	public void setFeriasLista(List<SrhFeriasModel> ferias) {
		if(ferias != null && ferias.size() > 0) {
			Set<SrhFeriasModel> setFerias = new HashSet<SrhFeriasModel>();
			for(SrhFeriasModel f : ferias) {
				setFerias.add(f);
			}
			this.ferias = setFerias;
		}
	}
	
	/**
	 * The list check also catches links whose summed levels come to zero, which
	 * isInformadoRemuneracaoEfetivo alone would not report. That first call already walks the list
	 * when vlRemuneracaoEfetivo is null.
	 */
	public boolean isExisteEfetivoVinculado(){
		// Se existir uma remuneração efetiva para pessoa pública
		if(isInformadoRemuneracaoEfetivo()) {
			return true;
		}

		// Se houver acumulaPessoaPublicaNomeada
		if(listAcumulaPessoaPublicaNomeada != null && listAcumulaPessoaPublicaNomeada.size() > 0) {
			return true;
		}
		return false;
	}

	public Date getDataIngressoServicoPublico() {
		return dataIngressoServicoPublico;
	}

	public void setDataIngressoServicoPublico(Date dataIngressoServicoPublico) {
		this.dataIngressoServicoPublico = dataIngressoServicoPublico;
	}

	public Date getDataProvavelAposentadoria() {
		return dataProvavelAposentadoria;
	}

	public void setDataProvavelAposentadoria(Date dataProvavelAposentadoria) {
		this.dataProvavelAposentadoria = dataProvavelAposentadoria;
	}	

	public TpSegmentoAtuacaoSiopeType getTpSegmentoAtuacaoSiope() {
		return tpSegmentoAtuacaoSiope;
	}

	public void setTpSegmentoAtuacaoSiope(
			TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope) {
		this.tpSegmentoAtuacaoSiope = tpSegmentoAtuacaoSiope;
	}

	/**
	 * @return the listPeriodoAtuacaoPandemia
	 */
	public List<SrhPeriodoAtuacaoPandemiaModel> getListPeriodoAtuacaoPandemia() {
		return listPeriodoAtuacaoPandemia;
	}

	/**
	 * @param listPeriodoAtuacaoPandemia the listPeriodoAtuacaoPandemia to set
	 */
	public void setListPeriodoAtuacaoPandemia(
			List<SrhPeriodoAtuacaoPandemiaModel> listPeriodoAtuacaoPandemia) {
		this.listPeriodoAtuacaoPandemia = listPeriodoAtuacaoPandemia;
	}

	public Boolean getEhContratacaoParaCovid() {
		return ehContratacaoParaCovid;
	}

	public void setEhContratacaoParaCovid(Boolean ehContratacaoParaCovid) {
		this.ehContratacaoParaCovid = ehContratacaoParaCovid;
	}

	/**
	 * @return the ehProfessorHabilitadoNivelMedioOuSuperior
	 */
	public Boolean getEhProfessorHabilitadoNivelMedioOuSuperior() {
		return ehProfessorHabilitadoNivelMedioOuSuperior;
	}

	/**
	 * @param ehProfessorHabilitadoNivelMedioOuSuperior the ehProfessorHabilitadoNivelMedioOuSuperior to set
	 */
	public void setEhProfessorHabilitadoNivelMedioOuSuperior(Boolean ehProfessorHabilitadoNivelMedioOuSuperior) {
		this.ehProfessorHabilitadoNivelMedioOuSuperior = ehProfessorHabilitadoNivelMedioOuSuperior;
	}

	/**
	 * @return the ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado
	 */
	public Boolean getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() {
		return ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	}

	/**
	 * @param ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado the ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado to set
	 */
	public void setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(
			Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado) {
		this.ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado = ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	}

	/**
	 * @return the ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim
	 */
	public Boolean getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() {
		return ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	}

	/**
	 * @param ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim the ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim to set
	 */
	public void setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(
			Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim) {
		this.ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim = ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	}

	/**
	 * @return the ehProfissionalComNotorioSaber
	 */
	public Boolean getEhProfissionalComNotorioSaber() {
		return ehProfissionalComNotorioSaber;
	}

	/**
	 * @param ehProfissionalComNotorioSaber the ehProfissionalComNotorioSaber to set
	 */
	public void setEhProfissionalComNotorioSaber(
			Boolean ehProfissionalComNotorioSaber) {
		this.ehProfissionalComNotorioSaber = ehProfissionalComNotorioSaber;
	}

	/**
	 * @return the ehProfissionalGraduadosComPedagogica
	 */
	public Boolean getEhProfissionalGraduadosComPedagogica() {
		return ehProfissionalGraduadosComPedagogica;
	}

	/**
	 * @param ehProfissionalGraduadosComPedagogica the ehProfissionalGraduadosComPedagogica to set
	 */
	public void setEhProfissionalGraduadosComPedagogica(
			Boolean ehProfissionalGraduadosComPedagogica) {
		this.ehProfissionalGraduadosComPedagogica = ehProfissionalGraduadosComPedagogica;
	}

	/**
	 * @return the ehPrestacaoServicosPsicologia
	 */
	public Boolean getEhPrestacaoServicosPsicologia() {
		return ehPrestacaoServicosPsicologia;
	}

	/**
	 * @param ehPrestacaoServicosPsicologia the ehPrestacaoServicosPsicologia to set
	 */
	public void setEhPrestacaoServicosPsicologia(
			Boolean ehPrestacaoServicosPsicologia) {
		this.ehPrestacaoServicosPsicologia = ehPrestacaoServicosPsicologia;
	}

	/**
	 * @return the ehPrestacaoServicoSocial
	 */
	public Boolean getEhPrestacaoServicoSocial() {
		return ehPrestacaoServicoSocial;
	}

	/**
	 * @param ehPrestacaoServicoSocial the ehPrestacaoServicoSocial to set
	 */
	public void setEhPrestacaoServicoSocial(Boolean ehPrestacaoServicoSocial) {
		this.ehPrestacaoServicoSocial = ehPrestacaoServicoSocial;
	}

	/**
	 * @return the categoriaTrabalhadorTabela1
	 */
	public SrhEsocialTabela1Model getCategoriaTrabalhadorTabela1() {
		return categoriaTrabalhadorTabela1;
	}

	/**
	 * @param categoriaTrabalhadorTabela1 the categoriaTrabalhadorTabela1 to set
	 */
	public void setCategoriaTrabalhadorTabela1(
			SrhEsocialTabela1Model categoriaTrabalhadorTabela1) {
		this.categoriaTrabalhadorTabela1 = categoriaTrabalhadorTabela1;
	}

	/**
	 * @return the tpEsocialRegimeTrabalhista
	 */
	public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
		return tpEsocialRegimeTrabalhista;
	}

	/**
	 * @param tpEsocialRegimeTrabalhista the tpEsocialRegimeTrabalhista to set
	 */
	public void setTpEsocialRegimeTrabalhista(
			TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista) {
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
	}

	/**
	 * @return the tpEsocialContratoTrabalho
	 */
	public TpEsocialContratoTrabalhoType getTpEsocialContratoTrabalho() {
		return tpEsocialContratoTrabalho;
	}

	/**
	 * @param tpEsocialContratoTrabalho the tpEsocialContratoTrabalho to set
	 */
	public void setTpEsocialContratoTrabalho(
			TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho) {
		this.tpEsocialContratoTrabalho = tpEsocialContratoTrabalho;
	}

	/**
	 * @return the tpEsocialRegimeJornada
	 */
	public TpEsocialRegimeJornadaType getTpEsocialRegimeJornada() {
		return tpEsocialRegimeJornada;
	}

	/**
	 * @param tpEsocialRegimeJornada the tpEsocialRegimeJornada to set
	 */
	public void setTpEsocialRegimeJornada(
			TpEsocialRegimeJornadaType tpEsocialRegimeJornada) {
		this.tpEsocialRegimeJornada = tpEsocialRegimeJornada;
	}

	/**
	 * @return the dtOpcaoFGTS
	 */
	public Date getDtOpcaoFGTS() {
		return dtOpcaoFGTS;
	}

	/**
	 * @param dtOpcaoFGTS the dtOpcaoFGTS to set
	 */
	public void setDtOpcaoFGTS(Date dtOpcaoFGTS) {
		this.dtOpcaoFGTS = dtOpcaoFGTS;
	}

	/**
	 * @return the temFgts
	 */
	public TpSimNaoType getTemFgts() {
		return temFgts;
	}

	/**
	 * @param temFgts the temFgts to set
	 */
	public void setTemFgts(TpSimNaoType temFgts) {
		this.temFgts = temFgts;
	}

	/**
	 * @return the indicacaoContratacao
	 */
	public String getIndicacaoContratacao() {
		return indicacaoContratacao;
	}

	/**
	 * @param indicacaoContratacao the indicacaoContratacao to set
	 */
	public void setIndicacaoContratacao(String indicacaoContratacao) {
		this.indicacaoContratacao = indicacaoContratacao;
	}

	/**
	 * @return the tpEsocialClausulaAssecuratoria
	 */
	public TpSimNaoType getTpEsocialClausulaAssecuratoria() {
		return tpEsocialClausulaAssecuratoria;
	}

	/**
	 * @param tpEsocialClausulaAssecuratoria the tpEsocialClausulaAssecuratoria to set
	 */
	public void setTpEsocialClausulaAssecuratoria(
			TpSimNaoType tpEsocialClausulaAssecuratoria) {
		this.tpEsocialClausulaAssecuratoria = tpEsocialClausulaAssecuratoria;
	}

	/**
	 * @return the pessoaJuridicaInstEnsino
	 */
	public SrhPessoaJuridicaModel getPessoaJuridicaInstEnsino() {
		return pessoaJuridicaInstEnsino;
	}

	/**
	 * @param pessoaJuridicaInstEnsino the pessoaJuridicaInstEnsino to set
	 */
	public void setPessoaJuridicaInstEnsino(
			SrhPessoaJuridicaModel pessoaJuridicaInstEnsino) {
		this.pessoaJuridicaInstEnsino = pessoaJuridicaInstEnsino;
	}

	public SrhAfastamentoModel obterAfastamentoPorTipoNaCompetencia(SrhCompetenciaModel competencia, List<TpAfastamentoType> listTpAfastamento) {
		if(getAfastamentos() != null && getAfastamentos().size() > 0){
			// Walks the afastamentos from the latest dtFinalAfastamento down. The one returned is
			// therefore, among those of a requested type with days inside the competência, the one
			// that ends last. Each afastamento needs a tipoAfastamento. The result is null when
			// none matches.
			for(SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(getAfastamentos(), "dtFinalAfastamento")){
				SrhTipoAfastamentoModel tipoAfastamento = afastamento.getTipoAfastamento();
				TpAfastamentoType tpAfastamento = TpAfastamentoType.getType(tipoAfastamento.getTpAfastamento());
				for(TpAfastamentoType tipo : listTpAfastamento){
					if(tipo.equals(tpAfastamento) && afastamento.getDiasAfastamento(competencia.getPrimeiroDia(), competencia.getUltimoDia()) > 0){
						return afastamento;
					}
				}
								
			}
		}
		
		return null;
	}

	public List<SrhAfastamentoModel> obterListaAfastamentoPorTipoNaCompetencia(
			SrhCompetenciaModel competencia,
			List<TpAfastamentoType> listTpAfastamento) {
		// Collects all matches in the same order. An afastamento is added once for each entry of
		// listTpAfastamento it matches, so a repeated type adds it again. This local list shadows
		// the afastamentos field.
		List<SrhAfastamentoModel> afastamentos = new ArrayList<SrhAfastamentoModel>();
		if(getAfastamentos() != null && getAfastamentos().size() > 0){
			for(SrhAfastamentoModel afastamento : Ordenador.ordenarDesc(getAfastamentos(), "dtFinalAfastamento")){
				SrhTipoAfastamentoModel tipoAfastamento = afastamento.getTipoAfastamento();
				TpAfastamentoType tpAfastamento = TpAfastamentoType.getType(tipoAfastamento.getTpAfastamento());
				for(TpAfastamentoType tipo : listTpAfastamento){
					if(tipo.equals(tpAfastamento) && afastamento.getDiasAfastamento(competencia.getPrimeiroDia(), competencia.getUltimoDia()) > 0){
						afastamentos.add(afastamento);
					}
				}								
			}
		}
		return afastamentos;
	}

	/**
	 * @return the pessoaFisicaResponsavel
	 */
	public PessoaFisicaModel getPessoaFisicaResponsavel() {
		return pessoaFisicaResponsavel;
	}

	/**
	 * @param pessoaFisicaResponsavel the pessoaFisicaResponsavel to set
	 */
	public void setPessoaFisicaResponsavel(
			PessoaFisicaModel pessoaFisicaResponsavel) {
		this.pessoaFisicaResponsavel = pessoaFisicaResponsavel;
	}

	/**
	 * Covers the five servidor types plus CONSELHEIRO. The result is a Boolean wrapper.
	 */
	public Boolean isPermiteCargo() {
		switch (this.tipoPessoaPublica) {
		case EFETIVO:
		case AGENTE_POLITICO:
		case COMISSIONADO:
		case JOVEM_APRENDIZ:
		case EMPREGADO_PUBLICO:
		case CONSELHEIRO:
			return true;
		default:
			return false;
		}		
	}

	/**
	 * @return the ehSiopeOutrosLdb
	 */
	public Boolean getEhSiopeOutrosLdb() {
		return ehSiopeOutrosLdb;
	}

	/**
	 * @param ehSiopeOutrosLdb the ehSiopeOutrosLdb to set
	 */
	public void setEhSiopeOutrosLdb(Boolean ehSiopeOutrosLdb) {
		this.ehSiopeOutrosLdb = ehSiopeOutrosLdb;
	}

	/**
	 * @return the ehSiopeOutrosLeiTrezeNoveTres
	 */
	public Boolean getEhSiopeOutrosLeiTrezeNoveTres() {
		return ehSiopeOutrosLeiTrezeNoveTres;
	}

	/**
	 * @param ehSiopeOutrosLeiTrezeNoveTres the ehSiopeOutrosLeiTrezeNoveTres to set
	 */
	public void setEhSiopeOutrosLeiTrezeNoveTres(
			Boolean ehSiopeOutrosLeiTrezeNoveTres) {
		this.ehSiopeOutrosLeiTrezeNoveTres = ehSiopeOutrosLeiTrezeNoveTres;
	}

	/**
	 * @return the pessoaJuridicaEntidadeEducativa
	 */
	public SrhPessoaJuridicaModel getPessoaJuridicaEntidadeEducativa() {
		return pessoaJuridicaEntidadeEducativa;
	}

	/**
	 * @param pessoaJuridicaEntidadeEducativa the pessoaJuridicaEntidadeEducativa to set
	 */
	public void setPessoaJuridicaEntidadeEducativa(
			SrhPessoaJuridicaModel pessoaJuridicaEntidadeEducativa) {
		this.pessoaJuridicaEntidadeEducativa = pessoaJuridicaEntidadeEducativa;
	}

	/**
	 * @return the dadosCessao
	 */
	public SrhDadosCessaoPessoaPublicaModel getDadosCessao() {
		return dadosCessao;
	}

	/**
	 * @param dadosCessao the dadosCessao to set
	 */
	public void setDadosCessao(SrhDadosCessaoPessoaPublicaModel dadosCessao) {
		this.dadosCessao = dadosCessao;
	}

	/**
	 * @return the sindicato
	 */
	public SrhSindicatoModel getSindicato() {
		return sindicato;
	}

	/**
	 * @param sindicato the sindicato to set
	 */
	public void setSindicato(SrhSindicatoModel sindicato) {
		this.sindicato = sindicato;
	}

	/**
	 * @return the possuiVinculOutraEntidade
	 */
	public Boolean getPossuiVinculOutraEntidade() {
		return possuiVinculOutraEntidade;
	}

	/**
	 * @param possuiVinculOutraEntidade the possuiVinculOutraEntidade to set
	 */
	public void setPossuiVinculOutraEntidade(Boolean possuiVinculOutraEntidade) {
		this.possuiVinculOutraEntidade = possuiVinculOutraEntidade;
	}

	/**
	 * @return the listSolicitacaoRPC
	 */
	public List<SrhSolicitacaoRPCModel> getListSolicitacaoRPC() {
		return listSolicitacaoRPC;
	}

	/**
	 * @param listSolicitacaoRPC the listSolicitacaoRPC to set
	 */
	public void setListSolicitacaoRPC(
			List<SrhSolicitacaoRPCModel> listSolicitacaoRPC) {
		this.listSolicitacaoRPC = listSolicitacaoRPC;
	}

	/**
	 * @return the listPessoaPublicaFuncaoCbo
	 */
	public Set<SrhPessoaPublicaCboModel> getListPessoaPublicaFuncaoCbo() {
		return listPessoaPublicaFuncaoCbo;
	}

	/**
	 * @param listPessoaPublicaFuncaoCbo the listPessoaPublicaFuncaoCbo to set
	 */
	public void setListPessoaPublicaFuncaoCbo(
			Set<SrhPessoaPublicaCboModel> listPessoaPublicaFuncaoCbo) {
		this.listPessoaPublicaFuncaoCbo = listPessoaPublicaFuncaoCbo;
	}

	/**
	 * @return the matriculaEsocial
	 */
	public String getMatriculaEsocial() {
		return matriculaEsocial;
	}

	/**
	 * @param matriculaEsocial the matriculaEsocial to set
	 */
	public void setMatriculaEsocial(String matriculaEsocial) {
		this.matriculaEsocial = matriculaEsocial;
	}

	/**
	 * @return the tipoCalculoImpostoRenda
	 */
	public TpCalculoImpostoRendaType getTipoCalculoImpostoRenda() {
		return tipoCalculoImpostoRenda;
	}

	/**
	 * @param tipoCalculoImpostoRenda the tipoCalculoImpostoRenda to set
	 */
	public void setTipoCalculoImpostoRenda(
			TpCalculoImpostoRendaType tipoCalculoImpostoRenda) {
		this.tipoCalculoImpostoRenda = tipoCalculoImpostoRenda;
	}

	/**
	 * @return the nivelSalarialComissaoFuncaoGratificada
	 */
	public SrhNivelSalarialModel getNivelSalarialComissaoFuncaoGratificada() {
		return nivelSalarialComissaoFuncaoGratificada;
	}

	/**
	 * @param nivelSalarialComissaoFuncaoGratificada the nivelSalarialComissaoFuncaoGratificada to set
	 */
	public void setNivelSalarialComissaoFuncaoGratificada(
			SrhNivelSalarialModel nivelSalarialComissaoFuncaoGratificada) {
		this.nivelSalarialComissaoFuncaoGratificada = nivelSalarialComissaoFuncaoGratificada;
	}

	/**
	 * @return the listSolicitacaoRPCMag ordenada por dataInscricao
	 */
	public List<SrhSolicitacaoRPCMagModel> getListSolicitacaoRPCMagOrdenadasComoLista() {
		// Returns a new empty list when the set is null. Otherwise it returns a copy ordered by
		// dataInscricao ascending, as the generic RPC list below is ordered by its id.
		if(listSolicitacaoRPCMag == null){
			return new ArrayList<SrhSolicitacaoRPCMagModel>();
		}
		List<SrhSolicitacaoRPCMagModel> lista = new ArrayList<SrhSolicitacaoRPCMagModel>(listSolicitacaoRPCMag);
		lista = Ordenador.ordenarAsc(lista, "dataInscricao");
		return lista;
	}
	
	public Set<SrhSolicitacaoRPCMagModel> getListSolicitacaoRPCMag() {
		return listSolicitacaoRPCMag;
	}

	/**
	 * @param listSolicitacaoRPCMag the listSolicitacaoRPCMag to set
	 */
	public void setListSolicitacaoRPCMag(
			Set<SrhSolicitacaoRPCMagModel> listSolicitacaoRPCMag) {
		this.listSolicitacaoRPCMag = listSolicitacaoRPCMag;
	}
	
	
	public List<SrhSolicitacaoRpcGenericaModel> getListSolicitacaoRpcGenericaOrdenadasComoLista() {
		if (listSolicitacaoRpcGenerica == null) {
			return new ArrayList<SrhSolicitacaoRpcGenericaModel>();
		}
		List<SrhSolicitacaoRpcGenericaModel> lista = new ArrayList<SrhSolicitacaoRpcGenericaModel>(listSolicitacaoRpcGenerica);
		lista = Ordenador.ordenarAsc(lista, "idSolicitacaoRpcGenerica");
		return lista;
	}

	public Set<SrhSolicitacaoRpcGenericaModel> getListSolicitacaoRpcGenerica() {
		return listSolicitacaoRpcGenerica;
	}

	public void setListSolicitacaoRpcGenerica(
			Set<SrhSolicitacaoRpcGenericaModel> listSolicitacaoRpcGenerica) {
		this.listSolicitacaoRpcGenerica = listSolicitacaoRpcGenerica;
	}

	/**
	 * Retorna o cbo vigente no ultimo instante da competencia
	 * 
	 * @param dataBase
	 */
	public SrhPessoaPublicaCboModel getPessoaPublicaCboModelPorUltimoInstanteDaCompetencia(final Date dataBase) {
		// Keeps CBO periods that began by the month end and either have no dataFim or end on or
		// after it, then returns the latest dataInicio. For example, take A from January with no
		// end and B from the 10th of May to the 15th of June. For May both qualify and B wins; for
		// July only A does. A null dataBase throws ExceptionBusiness.
		if (dataBase == null) {
			throw new ExceptionBusiness("Data Base não informada - Pesquisa de cbo por data base");
		}
		final Date ultimoInstanteDaCompetencia = TreatDate.getUltimoDiaDoMes(dataBase);

		if (listPessoaPublicaFuncaoCbo == null || listPessoaPublicaFuncaoCbo.isEmpty()) {
			return null;
		}

		List<SrhPessoaPublicaCboModel> listaDeCbo = new ArrayList<SrhPessoaPublicaCboModel>(listPessoaPublicaFuncaoCbo);
		listaDeCbo = Ordenador.ordenarAsc(listaDeCbo, "dataInicio");

		List<SrhPessoaPublicaCboModel> listCbos = new ArrayList<SrhPessoaPublicaCboModel>();

		for (final SrhPessoaPublicaCboModel cg : listaDeCbo) {

			if ((cg.getDataInicio().before(ultimoInstanteDaCompetencia) || cg
					.getDataInicio().equals(ultimoInstanteDaCompetencia))
					&& (cg.getDataFim() == null
							|| cg.getDataFim().after(
									ultimoInstanteDaCompetencia) || cg
							.getDataFim().equals(ultimoInstanteDaCompetencia))) {
				listCbos.add(cg);
			}
		}

		if (listCbos.isEmpty()) {
			return null;
		}

		return new ArrayDeque<SrhPessoaPublicaCboModel>(Ordenador.ordenarDesc(listCbos, "dataInicio")).getFirst();
	}

	/**
	 * @return the tipoEsocialSituacaoHomologacaoTce
	 */
	public TipoEsocialSituacaoHomologacaoTceType getTipoEsocialSituacaoHomologacaoTce() {
		return tipoEsocialSituacaoHomologacaoTce;
	}

	/**
	 * @param tipoEsocialSituacaoHomologacaoTce the tipoEsocialSituacaoHomologacaoTce to set
	 */
	public void setTipoEsocialSituacaoHomologacaoTce(
			TipoEsocialSituacaoHomologacaoTceType tipoEsocialSituacaoHomologacaoTce) {
		this.tipoEsocialSituacaoHomologacaoTce = tipoEsocialSituacaoHomologacaoTce;
	}

	/**
	 * @return the dataHomologacaoTce
	 */
	public Date getDataHomologacaoTce() {
		return dataHomologacaoTce;
	}

	/**
	 * @param dataHomologacaoTce the dataHomologacaoTce to set
	 */
	public void setDataHomologacaoTce(Date dataHomologacaoTce) {
		this.dataHomologacaoTce = dataHomologacaoTce;
	}

	public boolean isPermiteLancarFerias() {
		// Covers every type that isPermiteCargo accepts, plus TEMPORARIO_REGIME_ESPECIAL and
		// ESTAGIARIO.
		switch (this.tipoPessoaPublica) {
			case EFETIVO:
			case AGENTE_POLITICO:
			case COMISSIONADO:
			case JOVEM_APRENDIZ:
			case EMPREGADO_PUBLICO:
			case CONSELHEIRO:
			case TEMPORARIO_REGIME_ESPECIAL:
			case ESTAGIARIO:
				return true;
			default:
				return false;
		}
	}

}
