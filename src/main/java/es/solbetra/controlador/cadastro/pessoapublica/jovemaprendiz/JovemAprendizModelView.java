/*
 * Carries the data of one SrhServidorModel record into view-ready fields. It can be built empty
 * through the no-argument constructor or filled from a loaded model by the mapping constructor.
 * The mapping constructor copies scalar values and flattens nested objects (cargo, ocupacao, local
 * de exercicio, sindicato and two legal entities) into id, code and name fields. It hands two
 * collections to private helpers that convert payment forms and weekly schedules into their own
 * model views. Option lists come from two places: some sit in fields the caller must set, and
 * others are rebuilt from enum types on each getter call. Two computed getters derive display
 * flags from stored fields, and setObservacao appends instead of replacing.
 */
package es.solbetra.controlador.cadastro.pessoapublica.jovemaprendiz;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.business.verba.VerbaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.DadosCessaoPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.HistoricoSalarialModelView;
import es.solbetra.controlador.cadastro.pessoapublica.LocalTrabalhoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.ObservacaoCadastroPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PeriodoAtuacaoPandemiaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.modelviewparalista.jornadatrabalho.JornadaTrabalhoPessoaPublicaModelView;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpAdmissaoRaisType;
import es.solbetra.types.TpAtivoSiapType;
import es.solbetra.types.TpDiaSemanaType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpIndicativoModalidadeContratacaoAprendizType;
import es.solbetra.types.TpIngressoSiapType;
import es.solbetra.types.TpInscricaoEsocialType;
import es.solbetra.types.TpInvestiduraType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVinculoSiapType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialRegimeJornadaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class JovemAprendizModelView {

    /**
     * Each instance starts with its own EsMensagens, and setEsMensagens replaces that object
     * outright rather than merging messages into it.
     */
    private EsMensagens esMensagens = new EsMensagens();

    /**
     * The mapping constructor copies these identity values. codPessoa comes from the object
     * returned by getPessoaFisica and the rest from the model itself, so getPessoaFisica must not
     * be null when that constructor runs.
     */
    private Integer idPessoaPublica;
    private Integer codPessoa;
    private String nome;
    private Integer matricula;
    private String nrFicha;

    /**
     * dataNomeacao comes from getDtNomeacao and dataTerminoContrato from getDataTerminoContrato,
     * while dataPosse is filled from getDtExercicio. Keep that pairing in mind when editing the
     * mapping constructor.
     */
    private Date dataNomeacao;
    private Date dataPosse;
    private Date dataTerminoContrato;

    /**
     * The mapping constructor sets only idSrhCargo, nrCargo, nmCargo and idCargaHoraria. cboCargo
     * and the three NivelSalarial fields stay null until a setter fills them. cboCargo is one of
     * the inputs of getShowDivTpIndicativoPemuneracaoEfetivo.
     */
    private Integer idSrhCargo;
    private String nrCargo;
    private String nmCargo;
    private String cboCargo;
    private Integer idNivelSalarial;
    private String nrNivelSalarial;
    private String descricaoNivelSalarial;
    private Integer idCargaHoraria;

    private Integer idPrevidencia;
    private TpInvestiduraType tpInvestidura;
    private TpAdmissaoRaisType tpAdmissaoRais;

    private Integer idOcupacao;
    private String nrOcupacao;
    private String dsOcupacao;

    /**
     * One enum value is stored as two fields: its numeric value and its description, both read
     * from the object returned by getTpVinculoRais. That object must therefore be non-null for the
     * mapping constructor.
     */
    private Integer nrTpVinculoRais;
    private String dsTpVinculoRais;

    private Integer idGrupoPessoaPublica;

    private TpCategoriaProfissionalSiopeType categoriaProfissionalSiope;
    private TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope;

    /**
     * The mapping constructor always sets listaFormaPagamento to a non-null list, possibly empty.
     * formaPagamento is a separate single entry that no constructor sets.
     */
    private List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento;
    private PessoaPublicaFormaPagamentoModelView formaPagamento;

    private Integer idLocalExercicio;
    private Integer codLocal;
    private String nomeLocal;
    private String identificacaoUnidade;
    private String nomeUnidade;

    /**
     * The mapping constructor sets neither SEFIP category field. It sets only idOcorrenciaSefip,
     * reading it from getOcorrencia without a null check.
     */
    private Integer codigoCatSefip;
    private String dsCatSefip;
    private Integer idOcorrenciaSefip;

    /**
     * Starts as an empty list and is only grown through setObservacao, which appends; neither
     * constructor replaces it.
     */
    private List<ObservacaoCadastroPessoaPublicaModelView> observacao = new ArrayList<ObservacaoCadastroPessoaPublicaModelView>();

    /**
     * montarListJornadaTrabalhoPessoaPublica fills this with one entry per model schedule, ordered
     * by the day number taken from TpDiaSemanaType.
     */
    private List<JornadaTrabalhoPessoaPublicaModelView> listJornadaTrabalhoPessoaPublica;

    private TpVinculoSiapType tpVinculoSiap;
    private Boolean previdenciaComplementar;

    private TpSimNaoType temFgts;

    /**
     * Holds an empty string after the no-argument constructor and the literal "readOnly" once the
     * mapping constructor runs. An instance built from an existing model therefore reports
     * read-only through getReadOnly, while a blank one does not.
     */
    private String readOnly = "";

    /**
     * Neither constructor fills the option lists held in fields; the caller must set each one, or
     * its getter returns null. The enum-backed option getters further down are different: they
     * have no field and delegate to the enum on every call.
     */
    private List<OpcaoParaSelect> listTipoPrevidencia;
    private List<OpcaoParaSelect> listGrupoPessoaPublica;

    /**
     * Independent of readOnly and untouched by both constructors, so it is null unless set.
     */
    private String readOnlyMatricula;

    private TpAtivoSiapType tpAtivoSiap;
    private TpIngressoSiapType tpIngressoSiap;
    private Integer numeroProcessoAdmissao;
    private Integer exercicioProcessoAdmissao;

    private List<OpcaoParaSelect> listOcorrenciaSefip;
    private List<OpcaoParaSelect> listCargaHoraria;
    private Set<OpcaoParaSelect> listCargo;
    private List<OpcaoParaSelect> listJornadaTrabalho;
    private List<OpcaoParaSelect> listAdicionalTempoServico;
    private List<OpcaoParaSelect> listBancos;
    private List<OpcaoParaSelect> listGruposDePagamento;

    /**
     * Eight parallel lists, one per category named in each field. No constructor sets them, so
     * each is null until its own setter runs.
     */
    private List<VerbaPessoaPublicaModelView> verbaAdiantamentoPessoaPublicaModelViewList;
    private List<VerbaPessoaPublicaModelView> verbaMensalPessoaPublicaModelViewList;
    private List<VerbaPessoaPublicaModelView> verbaPriParDecimoPessoaPublicaModelViewList;
    private List<VerbaPessoaPublicaModelView> verbaSegParDecimoPessoaPublicaModelViewList;
    private List<VerbaPessoaPublicaModelView> verbaFeriasPessoaPublicaModelViewList;
    private List<VerbaPessoaPublicaModelView> verbaRescisaoPessoaPublicaModelViewList;
    private List<VerbaPessoaPublicaModelView> verbaRescisaoComplementarPessoaPublicaModelViewList;
    private List<VerbaPessoaPublicaModelView> verbaDecimoComplementarPessoaPublicaModelViewList;

    private List<HistoricoSalarialModelView> listHistoricoSalarial;
    private List<LocalTrabalhoModelView> listLocalTrabalho;

    /**
     * Audit values, copied verbatim from the model's creation and update getters by the mapping
     * constructor.
     */
    private Timestamp dataCriacao;
    private Timestamp dataAtualizacao;
    private String loginCriador;
    private String loginAtualizador;

    private List<OpcaoParaSelect> opcoesEscalaTrabalho;
    private List<OpcaoParaSelect> opcoesCategoriaProfissionalSiope;
    private Integer idEscalaTrabalho;

    private String anotacao;

    /**
     * No constructor sets this; it holds whatever message text the caller stores through the
     * setter.
     */
    private String mensagemCalculoExecutado;
    
    private List<OpcaoParaSelect> listTpInvestidura;
    
    /**
     * The mapping constructor leaves periodoAtuacaoPandemia and its list null, while it copies
     * ehContratacaoParaCovid from the model.
     */
    private PeriodoAtuacaoPandemiaModelView periodoAtuacaoPandemia;
    private List<PeriodoAtuacaoPandemiaModelView> listPeriodoAtuacaoPandemia;
    private Boolean ehContratacaoParaCovid;
    
    /**
     * Seven Boolean flags, each copied from the model getter of the same name. Because they are
     * wrapper types they can hold null, which callers must handle apart from false.
     */
    private Boolean ehProfessorHabilitadoNivelMedioOuSuperior;
    private Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
    private Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
    private Boolean ehProfissionalComNotorioSaber;
    private Boolean ehProfissionalGraduadosComPedagogica;
    private Boolean ehPrestacaoServicosPsicologia;
    private Boolean ehPrestacaoServicoSocial;

    /**
     * The mapping constructor fills none of the fields from here through dtOpcaoFGTS.
     * codCategoriaTrabalhador in particular must be set before
     * getShowDivTpIndicativoPemuneracaoEfetivo can return true.
     */
    private Integer idEsocialCategoriaTrabalhadorTabela1;
    private String codCategoriaTrabalhador;
    
    private List<OpcaoParaSelect> opcoesEsocialCategoriaTrabalhadorTabela1;
    private TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista;
    private TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho;
    private TpEsocialRegimeJornadaType tpEsocialRegimeJornada;
    private Date dtOpcaoFGTS;
    

    /**
     * The two ehSiope flags are copied from the model; tpEsocialClausulaAssecuratoria is not and
     * stays null unless set.
     */
    private Boolean ehSiopeOutrosLdb;
    private Boolean ehSiopeOutrosLeiTrezeNoveTres;
    private TpSimNaoType tpEsocialClausulaAssecuratoria;
    
    /**
     * These three are filled from getPessoaJuridicaEntidadeEducativa only when that object is
     * non-null; otherwise all three stay null together. No constructor sets
     * possuiVinculOutraEntidade.
     */
    private Integer codPessoaJuridicaEntidadeEducativa;
    private String cnpjFormatadoEntidadeEducativa;
    private String nomeEntidadeEducativa;
    private Boolean possuiVinculOutraEntidade;

    /**
     * Starts as an empty DadosCessaoPessoaPublicaModelView so that a blank instance still returns
     * a non-null value. The mapping constructor replaces it with one built from the model's
     * getDadosCessao result.
     */
    private DadosCessaoPessoaPublicaModelView dadosCessao = new DadosCessaoPessoaPublicaModelView();
    
    /**
     * idSindicato comes from the model's sindicato, and the name and cnpjSindicato come from its
     * nested getPessoaJuridica. cnpjSindicato is read through getCnpj, while the two entity blocks
     * use getCpfOuCnpjFormatado.
     */
    private Integer idSindicato;
    private String nomeSindicato;
    private String cnpjSindicato;

    private String matriculaEsocial;
    
    /**
     * The mapping constructor copies tipoCalculoImpostoRenda. percentualImpostoRendaSimplificado
     * is not copied and stays null until set.
     */
    private TpCalculoImpostoRendaType tipoCalculoImpostoRenda;
    private String percentualImpostoRendaSimplificado;
    
    
    /**
     * indAprend and tpInsc are copied as they are. nrInsc is assigned only when the model's
     * formatted number, after TreatNull.getString, is non-empty.
     */
    private TpIndicativoModalidadeContratacaoAprendizType indAprend;
	private TpInscricaoEsocialType tpInsc;
    private String nrInsc;
    
    /**
     * Filled the same way as the three EntidadeEducativa fields, but sourced from
     * getPessoaJuridicaAtividadePratica.
     */
    private Integer codPessoaJuridicaEntidadePratica;
    private String cnpjFormatadoEntidadePratica;
    private String nomeEntidadePratica;
    /**
     * Starts empty rather than null; the setter later replaces the list reference outright.
     */
    private List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa = new ArrayList<VerbaAlternativaPessoaPublicaModelView>();
    /**
     * A primitive boolean, so it defaults to false and can never be null. It is read through
     * isEhEsMaster rather than a get-prefixed accessor.
     */
    private boolean ehEsMaster;

    
    /**
     * Leaves every field at its initializer. readOnly is empty; observacao, listVerbaAlternativa,
     * dadosCessao and esMensagens are fresh objects; every other field is null or false.
     */
    public JovemAprendizModelView() {
    }
    
    /**
     * Maps a loaded model into the view fields in one pass. These getters are read without null
     * guards and must be usable: getPessoaFisica, getCargo, getCargaHoraria, getPrevidencia,
     * getOcupacao, getTpVinculoRais and getOcorrencia. The grupo, local de exercicio, SIAP enums,
     * both legal entities and sindicato are guarded. Both helper-built lists come back non-null
     * even when the model's collections are null.
     */
    public JovemAprendizModelView(SrhServidorModel srhJovemAprendizModel) {
        // Set first, so any instance built from a persisted model reports "readOnly" through
        // getReadOnly whatever else happens below.
        this.readOnly = "readOnly";
        this.codPessoa = srhJovemAprendizModel.getPessoaFisica().getCodPessoa();
        this.idPessoaPublica = srhJovemAprendizModel.getIdPessoaPublica(); 
        this.matricula = srhJovemAprendizModel.getMatricula();
        this.nome = srhJovemAprendizModel.getNome();
        this.nrFicha = srhJovemAprendizModel.getNrFicha();
        this.dataNomeacao = srhJovemAprendizModel.getDtNomeacao();
        this.dataPosse = srhJovemAprendizModel.getDtExercicio();
        this.dataTerminoContrato = srhJovemAprendizModel.getDataTerminoContrato();
        // Cargo, CargaHoraria, Previdencia and Ocupacao are dereferenced directly, so a model
        // missing any of them throws a NullPointerException at that point.
        this.idSrhCargo = srhJovemAprendizModel.getCargo().getIdSrhCargo();
        this.nrCargo = srhJovemAprendizModel.getCargo().getNrCargo();
        this.nmCargo = srhJovemAprendizModel.getCargo().getNmCargo();
        this.idCargaHoraria = srhJovemAprendizModel.getCargaHoraria().getIdCargaHoraria();
        this.idPrevidencia = srhJovemAprendizModel.getPrevidencia().getIdPrevidencia();
        this.tpInvestidura = srhJovemAprendizModel.getTpInvestidura();
        this.tpAdmissaoRais = srhJovemAprendizModel.getTpAdmissaoRais();
        this.idOcupacao = srhJovemAprendizModel.getOcupacao().getIdOcupacao();
        this.nrOcupacao = srhJovemAprendizModel.getOcupacao().getNrOcupacao();
        this.dsOcupacao = srhJovemAprendizModel.getOcupacao().getDsOcupacao();
        // getValue supplies the Integer stored in nrTpVinculoRais, and getDescription supplies the
        // label in dsTpVinculoRais.
        this.nrTpVinculoRais = srhJovemAprendizModel.getTpVinculoRais().getValue();
        this.dsTpVinculoRais = srhJovemAprendizModel.getTpVinculoRais().getDescription();
        this.idOcorrenciaSefip = srhJovemAprendizModel.getOcorrencia().getIdOcorrenciaSefip();
        // The grupo is optional: when it is absent, idGrupoPessoaPublica stays null.
        if (srhJovemAprendizModel.getGrupoPessoaPublicaModel() != null){
            this.idGrupoPessoaPublica = srhJovemAprendizModel.getGrupoPessoaPublicaModel().getIdGrupoPessoaPublica();
        }
        // Assigned through the setter rather than directly. Any logic added to
        // setListaFormaPagamento therefore also runs during mapping. transformaParaModelView turns
        // a null source into an empty list.
        this.setListaFormaPagamento(transformaParaModelView(srhJovemAprendizModel.getListaFormaPagamentoPessoaPublica()));
        // Only the LocalExercicio object itself is checked for null. Inside the block, getLocal,
        // getPk and getUnidade are dereferenced, so a LocalExercicio without a local or unidade
        // fails here.
        if (srhJovemAprendizModel.getLocalExercicio() != null){
            this.idLocalExercicio = srhJovemAprendizModel.getLocalExercicio().getIdLocalExercicio();
            this.codLocal = srhJovemAprendizModel.getLocalExercicio().getLocal().getPk().getCodLocal();
            this.nomeLocal = srhJovemAprendizModel.getLocalExercicio().getLocal().getNome();
            this.identificacaoUnidade = srhJovemAprendizModel.getLocalExercicio().getUnidade().getIdentificacaoUnidade();
            this.nomeUnidade = srhJovemAprendizModel.getLocalExercicio().getUnidade().getNome();
        }
        // These three guards only ever assign a non-null value, which gives the same result as a
        // plain copy: a null on the model leaves the field at its null default.
        if (srhJovemAprendizModel.getTpVinculoSiap() != null){
            this.tpVinculoSiap = srhJovemAprendizModel.getTpVinculoSiap();
        }
        if (srhJovemAprendizModel.getTpAtivoSiap() != null){
            this.tpAtivoSiap = srhJovemAprendizModel.getTpAtivoSiap();
        }
        if (srhJovemAprendizModel.getTpIngressoSiap() != null){
            this.tpIngressoSiap = srhJovemAprendizModel.getTpIngressoSiap();
        }
        // Direct copies of wrapper values, so nulls pass straight through.
        this.numeroProcessoAdmissao = srhJovemAprendizModel.getNumeroProcessoAdmissao();
        this.exercicioProcessoAdmissao = srhJovemAprendizModel.getExercicioProcessoAdmissao();
        this.previdenciaComplementar = srhJovemAprendizModel.getPrevidenciaComplementar();
        this.temFgts = srhJovemAprendizModel.getTemFgts();
        // The helper returns a list sorted by day number, and an empty list when the model has no
        // schedules.
        this.listJornadaTrabalhoPessoaPublica = montarListJornadaTrabalhoPessoaPublica(srhJovemAprendizModel);
        this.dataCriacao = srhJovemAprendizModel.getDataCriacao();
        this.dataAtualizacao = srhJovemAprendizModel.getDataAtualizacao();
        this.loginCriador = srhJovemAprendizModel.getLoginCriador();
        this.loginAtualizador = srhJovemAprendizModel.getLoginAtualizador();
        this.anotacao = srhJovemAprendizModel.getAnotacao();
        this.categoriaProfissionalSiope = srhJovemAprendizModel.getCategoriaProfissionalSiope();
        this.tpSegmentoAtuacaoSiope = srhJovemAprendizModel.getTpSegmentoAtuacaoSiope();
        // ehContratacaoParaCovid is copied, while the two pandemic period fields declared beside
        // it stay null.
        this.ehContratacaoParaCovid = srhJovemAprendizModel.getEhContratacaoParaCovid();
        
        this.ehProfessorHabilitadoNivelMedioOuSuperior = srhJovemAprendizModel.getEhProfessorHabilitadoNivelMedioOuSuperior();
        this.ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado = 
                srhJovemAprendizModel.getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado();
        this.ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim = srhJovemAprendizModel.getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim();
        this.ehProfissionalComNotorioSaber = srhJovemAprendizModel.getEhProfissionalComNotorioSaber();
        this.ehProfissionalGraduadosComPedagogica = srhJovemAprendizModel.getEhProfissionalGraduadosComPedagogica();
        this.ehPrestacaoServicosPsicologia = srhJovemAprendizModel.getEhPrestacaoServicosPsicologia();
        this.ehPrestacaoServicoSocial = srhJovemAprendizModel.getEhPrestacaoServicoSocial();
        
        this.ehSiopeOutrosLdb = srhJovemAprendizModel.getEhSiopeOutrosLdb();
        this.ehSiopeOutrosLeiTrezeNoveTres = srhJovemAprendizModel.getEhSiopeOutrosLeiTrezeNoveTres();
        // An optional legal entity. When the getter returns null, the code, formatted CNPJ and
        // name all stay null together, so testing any one of them tells whether the entity was
        // present.
        if (srhJovemAprendizModel.getPessoaJuridicaEntidadeEducativa() != null) {
            this.codPessoaJuridicaEntidadeEducativa = srhJovemAprendizModel.getPessoaJuridicaEntidadeEducativa().getCodPessoa();
            this.cnpjFormatadoEntidadeEducativa = srhJovemAprendizModel.getPessoaJuridicaEntidadeEducativa().getCpfOuCnpjFormatado();
            this.nomeEntidadeEducativa = srhJovemAprendizModel.getPessoaJuridicaEntidadeEducativa().getNome();
        }
        
        // Only the sindicato itself is null-checked; its getPessoaJuridica result is dereferenced
        // twice without a check.
        if (srhJovemAprendizModel.getSindicato() != null) {
            this.idSindicato = srhJovemAprendizModel.getSindicato().getIdSindicato();
            this.nomeSindicato = srhJovemAprendizModel.getSindicato().getPessoaJuridica().getNome();
            this.cnpjSindicato = srhJovemAprendizModel.getSindicato().getPessoaJuridica().getCnpj();
        }
        
        // Replaces the empty default from the field initializer with a view built from the model's
        // own cession data.
        this.dadosCessao = new DadosCessaoPessoaPublicaModelView(srhJovemAprendizModel.getDadosCessao());
        // A String copy, kept separate from the Integer matricula copied earlier.
        this.matriculaEsocial = srhJovemAprendizModel.getMatriculaEsocial();
        
        this.tipoCalculoImpostoRenda = srhJovemAprendizModel.getTipoCalculoImpostoRenda();
        
        this.indAprend = srhJovemAprendizModel.getIndAprend();
        this.tpInsc = srhJovemAprendizModel.getTpInsc();
        // When TreatNull.getString yields a non-empty value, the raw getNrInscFormatado result is
        // stored; otherwise nrInsc keeps its null default. getNrInscFormatado is called twice,
        // once for the test and once for the assignment.
        if (!TreatNull.getString(srhJovemAprendizModel.getNrInscFormatado()).isEmpty()) {
            this.nrInsc = srhJovemAprendizModel.getNrInscFormatado();			
		}
        // Same three-field pattern as the EntidadeEducativa block: all three fields are set
        // together, or all stay null.
        if(srhJovemAprendizModel.getPessoaJuridicaAtividadePratica() != null) {
        	this.codPessoaJuridicaEntidadePratica = srhJovemAprendizModel.getPessoaJuridicaAtividadePratica().getCodPessoa();
        	this.cnpjFormatadoEntidadePratica = srhJovemAprendizModel.getPessoaJuridicaAtividadePratica().getCpfOuCnpjFormatado();
        	this.nomeEntidadePratica = srhJovemAprendizModel.getPessoaJuridicaAtividadePratica().getNome();
        }
    }


	/**
	 * Wraps each SrhFormaPagPessoaPublicaModel in a PessoaPublicaFormaPagamentoModelView through
	 * its model-taking constructor, keeping the source order. A null input yields a new empty
	 * list, so the caller never receives null. Duplicate source entries produce duplicate view
	 * entries.
	 */
	private List<PessoaPublicaFormaPagamentoModelView> transformaParaModelView(List<SrhFormaPagPessoaPublicaModel> listaFormaPagamentoPessoaPublica) {
        List<PessoaPublicaFormaPagamentoModelView> lista = new ArrayList<>();
        if (listaFormaPagamentoPessoaPublica != null){
            for (SrhFormaPagPessoaPublicaModel fp : listaFormaPagamentoPessoaPublica) {
                lista.add(new PessoaPublicaFormaPagamentoModelView(fp));
            }
        }
        // The returned ArrayList is created here, separate from the model's own list object.
        return lista;
    }

    /**
     * Builds one JornadaTrabalhoPessoaPublicaModelView per model schedule and returns the list
     * sorted ascending by numeroDiaSemana. Each entry copies the schedule id from the nested
     * getJornadaTrabalho, its own pessoa-publica link id, the TpDiaSemanaType value, and that
     * enum's value as the sort key.
     */
    private List<JornadaTrabalhoPessoaPublicaModelView> montarListJornadaTrabalhoPessoaPublica(SrhServidorModel srhJovemAprendizModel) {

        List<JornadaTrabalhoPessoaPublicaModelView> lista = new ArrayList<>();
        // A null collection skips the loop and an empty one adds nothing; in both cases Ordenador
        // receives an empty list.
        if(srhJovemAprendizModel.getJornadasTrabalho() != null){
            for (SrhJornadaTrabPessoaPublicaModel j : srhJovemAprendizModel.getJornadasTrabalho()) {
                JornadaTrabalhoPessoaPublicaModelView jornada = new JornadaTrabalhoPessoaPublicaModelView();
                // getJornadaTrabalho and getTpDiaSemana are dereferenced without checks, so every
                // model schedule must carry both.
                jornada.setIdJornadaTrabalho(j.getJornadaTrabalho().getIdJornadaTrabalho());
                jornada.setIdJornadaTrabPp(j.getIdJornadaTrabPp());
                jornada.setTpDiaSemana(j.getTpDiaSemana());
                // numeroDiaSemana holds the enum's value as a plain number so that Ordenador can
                // sort on it by property name. For example, entries whose values are 3, 1 and 2
                // come back in the order 1, 2, 3.
                jornada.setNumeroDiaSemana(j.getTpDiaSemana().getValue());
                lista.add(jornada);
            }
        }
        // Sorting is delegated to Ordenador, with the property name passed as a string. If the
        // numeroDiaSemana property is renamed, this literal must change with it. The list
        // Ordenador returns becomes the field value.
        return Ordenador.ordenarAsc(lista,"numeroDiaSemana");
    }

    public EsMensagens getEsMensagens() {
        return esMensagens;
    }

    public void setEsMensagens(EsMensagens esMensagens) {
        this.esMensagens = esMensagens;
    }

    public Integer getIdPessoaPublica() {
        return idPessoaPublica;
    }

    public void setIdPessoaPublica(Integer idPessoaPublica) {
        this.idPessoaPublica = idPessoaPublica;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getMatricula() {
        return matricula;
    }

    public void setMatricula(Integer matricula) {
        this.matricula = matricula;
    }

    public Integer getIdPrevidencia() {
        return idPrevidencia;
    }

    public void setIdPrevidencia(Integer idPrevidencia) {
        this.idPrevidencia = idPrevidencia;
    }

    public Integer getIdGrupoPessoaPublica() {
        return idGrupoPessoaPublica;
    }

    public void setIdGrupoPessoaPublica(Integer idGrupoPessoaPublica) {
        this.idGrupoPessoaPublica = idGrupoPessoaPublica;
    }

    public Integer getIdLocalExercicio() {
        return idLocalExercicio;
    }

    public void setIdLocalExercicio(Integer idLocalExercicio) {
        this.idLocalExercicio = idLocalExercicio;
    }

    public Integer getCodLocal() {
        return codLocal;
    }

    public void setCodLocal(Integer codLocal) {
        this.codLocal = codLocal;
    }

    public String getNomeLocal() {
        return nomeLocal;
    }

    public void setNomeLocal(String nomeLocal) {
        this.nomeLocal = nomeLocal;
    }

    public String getIdentificacaoUnidade() {
        return identificacaoUnidade;
    }

    public void setIdentificacaoUnidade(String identificacaoUnidade) {
        this.identificacaoUnidade = identificacaoUnidade;
    }

    public String getNomeUnidade() {
        return nomeUnidade;
    }

    public void setNomeUnidade(String nomeUnidade) {
        this.nomeUnidade = nomeUnidade;
    }

    public TpVinculoSiapType getTpVinculoSiap() {
        return tpVinculoSiap;
    }

    public void setTpVinculoSiap(TpVinculoSiapType tpVinculoSiap) {
        this.tpVinculoSiap = tpVinculoSiap;
    }

    public Boolean getPrevidenciaComplementar() {
        return previdenciaComplementar;
    }

    public void setPrevidenciaComplementar(Boolean previdenciaComplementar) {
        this.previdenciaComplementar = previdenciaComplementar;
    }

    public TpSimNaoType getTemFgts() {
        return temFgts;
    }

    public void setTemFgts(TpSimNaoType temFgts) {
        this.temFgts = temFgts;
    }

    public Integer getCodPessoa() {
        return codPessoa;
    }

    public void setCodPessoa(Integer codPessoa) {
        this.codPessoa = codPessoa;
    }

    public List<OpcaoParaSelect> getListTipoPrevidencia() {
        return listTipoPrevidencia;
    }

    public void setListTipoPrevidencia(List<OpcaoParaSelect> listTipoPrevidencia) {
        this.listTipoPrevidencia = listTipoPrevidencia;
    }

    public List<OpcaoParaSelect> getListGrupoPessoaPublica() {
        return listGrupoPessoaPublica;
    }

    public void setListGrupoPessoaPublica(List<OpcaoParaSelect> listGrupoPessoaPublica) {
        this.listGrupoPessoaPublica = listGrupoPessoaPublica;
    }

    public String getReadOnlyMatricula() {
        return readOnlyMatricula;
    }

    public void setReadOnlyMatricula(String readOnlyMatricula) {
        this.readOnlyMatricula = readOnlyMatricula;
    }

    /**
     * There is no backing field or setter. Each call delegates to
     * TpFormaPagamentoPessoaPublicaType.getOpcoesComEnumerado, so a caller cannot override these
     * options on the instance.
     */
    public List<OpcaoParaSelect> getListTpFormaPagamento() {
        return TpFormaPagamentoPessoaPublicaType.getOpcoesComEnumerado();
    }

    public List<OpcaoParaSelect> getListBancos() {
        return listBancos;
    }

    public void setListBancos(List<OpcaoParaSelect> listBancos) {
        this.listBancos = listBancos;
    }

    public List<OpcaoParaSelect> getListGruposDePagamento() {
        return listGruposDePagamento;
    }

    public void setListGruposDePagamento(List<OpcaoParaSelect> listGruposDePagamento) {
        this.listGruposDePagamento = listGruposDePagamento;
    }

    /**
     * Enum-backed like getListTpFormaPagamento, but through getOpcoesSemNaoEnumerado, a different
     * static method from the one the payment-form list calls.
     */
    public List<OpcaoParaSelect> getListTpVinculoSiap() {
        return TpVinculoSiapType.getOpcoesSemNaoEnumerado();
    }

    /**
     * Returns "readOnly" for instances built from a model and an empty string for blank ones,
     * unless setReadOnly has replaced the value.
     */
    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaAdiantamentoPessoaPublicaModelViewList() {
        return verbaAdiantamentoPessoaPublicaModelViewList;
    }

    public void setVerbaAdiantamentoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaAdiantamentoPessoaPublicaModelViewList) {
        this.verbaAdiantamentoPessoaPublicaModelViewList = verbaAdiantamentoPessoaPublicaModelViewList;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaMensalPessoaPublicaModelViewList() {
        return verbaMensalPessoaPublicaModelViewList;
    }

    public void setVerbaMensalPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaMensalPessoaPublicaModelViewList) {
        this.verbaMensalPessoaPublicaModelViewList = verbaMensalPessoaPublicaModelViewList;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaPriParDecimoPessoaPublicaModelViewList() {
        return verbaPriParDecimoPessoaPublicaModelViewList;
    }

    public void setVerbaPriParDecimoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaPriParDecimoPessoaPublicaModelViewList) {
        this.verbaPriParDecimoPessoaPublicaModelViewList = verbaPriParDecimoPessoaPublicaModelViewList;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaSegParDecimoPessoaPublicaModelViewList() {
        return verbaSegParDecimoPessoaPublicaModelViewList;
    }

    public void setVerbaSegParDecimoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaSegParDecimoPessoaPublicaModelViewList) {
        this.verbaSegParDecimoPessoaPublicaModelViewList = verbaSegParDecimoPessoaPublicaModelViewList;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaFeriasPessoaPublicaModelViewList() {
        return verbaFeriasPessoaPublicaModelViewList;
    }

    public void setVerbaFeriasPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaFeriasPessoaPublicaModelViewList) {
        this.verbaFeriasPessoaPublicaModelViewList = verbaFeriasPessoaPublicaModelViewList;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaRescisaoPessoaPublicaModelViewList() {
        return verbaRescisaoPessoaPublicaModelViewList;
    }

    public void setVerbaRescisaoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaRescisaoPessoaPublicaModelViewList) {
        this.verbaRescisaoPessoaPublicaModelViewList = verbaRescisaoPessoaPublicaModelViewList;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaRescisaoComplementarPessoaPublicaModelViewList() {
        return verbaRescisaoComplementarPessoaPublicaModelViewList;
    }

    public void setVerbaRescisaoComplementarPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaRescisaoComplementarPessoaPublicaModelViewList) {
        this.verbaRescisaoComplementarPessoaPublicaModelViewList = verbaRescisaoComplementarPessoaPublicaModelViewList;
    }

    public String getNrFicha() {
        return nrFicha;
    }

    public void setNrFicha(String nrFicha) {
        this.nrFicha = nrFicha;
    }

    public Date getDataNomeacao() {
        return dataNomeacao;
    }

    public void setDataNomeacao(Date dataNomeacao) {
        this.dataNomeacao = dataNomeacao;
    }

    public Date getDataPosse() {
        return dataPosse;
    }

    public void setDataPosse(Date dataPosse) {
        this.dataPosse = dataPosse;
    }

    public Date getDataTerminoContrato() {
        return dataTerminoContrato;
    }

    public void setDataTerminoContrato(Date dataTerminoContrato) {
        this.dataTerminoContrato = dataTerminoContrato;
    }

    public Integer getIdNivelSalarial() {
        return idNivelSalarial;
    }

    public void setIdNivelSalarial(Integer idNivelSalarial) {
        this.idNivelSalarial = idNivelSalarial;
    }

    public Integer getIdCargaHoraria() {
        return idCargaHoraria;
    }

    public void setIdCargaHoraria(Integer idCargaHoraria) {
        this.idCargaHoraria = idCargaHoraria;
    }

    public TpInvestiduraType getTpInvestidura() {
        return tpInvestidura;
    }

    public void setTpInvestidura(TpInvestiduraType tpInvestidura) {
        this.tpInvestidura = tpInvestidura;
    }

    public String getNrOcupacao() {
        return nrOcupacao;
    }

    public void setNrOcupacao(String nrOcupacao) {
        this.nrOcupacao = nrOcupacao;
    }

    public TpAdmissaoRaisType getTpAdmissaoRais() {
        return tpAdmissaoRais;
    }

    public void setTpAdmissaoRais(TpAdmissaoRaisType tpAdmissaoRais) {
        this.tpAdmissaoRais = tpAdmissaoRais;
    }

    /**
     * Returns the list set by the mapping constructor, already sorted by day number. A list
     * assigned through the setter is stored as given, without re-sorting.
     */
    public List<JornadaTrabalhoPessoaPublicaModelView> getListJornadaTrabalhoPessoaPublica() {
        return listJornadaTrabalhoPessoaPublica;
    }

    public void setListJornadaTrabalhoPessoaPublica(List<JornadaTrabalhoPessoaPublicaModelView> listJornadaTrabalhoPessoaPublica) {
        this.listJornadaTrabalhoPessoaPublica = listJornadaTrabalhoPessoaPublica;
    }

    public List<OpcaoParaSelect> getListJornadaTrabalho() {
        return listJornadaTrabalho;
    }

    public void setListJornadaTrabalho(List<OpcaoParaSelect> listJornadaTrabalho) {
        this.listJornadaTrabalho = listJornadaTrabalho;
    }

    public List<OpcaoParaSelect> getListAdicionalTempoServico() {
        return listAdicionalTempoServico;
    }

    public void setListAdicionalTempoServico(List<OpcaoParaSelect> listAdicionalTempoServico) {
        this.listAdicionalTempoServico = listAdicionalTempoServico;
    }

    public Integer getIdSrhCargo() {
        return idSrhCargo;
    }

    public void setIdSrhCargo(Integer idSrhCargo) {
        this.idSrhCargo = idSrhCargo;
    }

    public String getNmCargo() {
        return nmCargo;
    }

    public void setNmCargo(String nmCargo) {
        this.nmCargo = nmCargo;
    }

    /**
     * Unlike the other option holders, cargo options are a Set. Order and duplicate handling
     * therefore depend on the Set implementation the caller passes in.
     */
    public Set<OpcaoParaSelect> getListCargo() {
        return listCargo;
    }

    public void setListCargo(Set<OpcaoParaSelect> listCargo) {
        this.listCargo = listCargo;
    }

    public String getDescricaoNivelSalarial() {
        return descricaoNivelSalarial;
    }

    public void setDescricaoNivelSalarial(String descricaoNivelSalarial) {
        this.descricaoNivelSalarial = descricaoNivelSalarial;
    }

    public String getNrNivelSalarial() {
        return nrNivelSalarial;
    }

    public void setNrNivelSalarial(String nrNivelSalarial) {
        this.nrNivelSalarial = nrNivelSalarial;
    }

    public List<OpcaoParaSelect> getListCargaHoraria() {
        return listCargaHoraria;
    }

    public void setListCargaHoraria(List<OpcaoParaSelect> listCargaHoraria) {
        this.listCargaHoraria = listCargaHoraria;
    }

    /**
     * Delegates to TpAdmissaoRaisType.getOpcoesCodigoEDescricaoConcatenadosSemNaoEnumerado on
     * every call; there is no field that caches the result.
     */
    public List<OpcaoParaSelect> getListTpAdmissaoRais() {
        return TpAdmissaoRaisType.getOpcoesCodigoEDescricaoConcatenadosSemNaoEnumerado();
    }

    public String getDsOcupacao() {
        return dsOcupacao;
    }

    public void setDsOcupacao(String dsOcupacao) {
        this.dsOcupacao = dsOcupacao;
    }


    public Integer getNrTpVinculoRais() {
        return nrTpVinculoRais;
    }

    public void setNrTpVinculoRais(Integer nrTpVinculoRais) {
        this.nrTpVinculoRais = nrTpVinculoRais;
    }

    public String getDsTpVinculoRais() {
        return dsTpVinculoRais;
    }

    public void setDsTpVinculoRais(String dsTpVinculoRais) {
        this.dsTpVinculoRais = dsTpVinculoRais;
    }

    public Integer getCodigoCatSefip() {
        return codigoCatSefip;
    }

    public void setCodigoCatSefip(Integer codigoCatSefip) {
        this.codigoCatSefip = codigoCatSefip;
    }

    public String getDsCatSefip() {
        return dsCatSefip;
    }

    public void setDsCatSefip(String dsCatSefip) {
        this.dsCatSefip = dsCatSefip;
    }

    public Integer getIdOcorrenciaSefip() {
        return idOcorrenciaSefip;
    }

    public void setIdOcorrenciaSefip(Integer idOcorrenciaSefip) {
        this.idOcorrenciaSefip = idOcorrenciaSefip;
    }

    public List<OpcaoParaSelect> getListOcorrenciaSefip() {
        return listOcorrenciaSefip;
    }

    public void setListOcorrenciaSefip(List<OpcaoParaSelect> listOcorrenciaSefip) {
        this.listOcorrenciaSefip = listOcorrenciaSefip;
    }

    public Integer getIdOcupacao() {
        return idOcupacao;
    }

    public void setIdOcupacao(Integer idOcupacao) {
        this.idOcupacao = idOcupacao;
    }

    public TpAtivoSiapType getTpAtivoSiap() {
        return tpAtivoSiap;
    }

    public void setTpAtivoSiap(TpAtivoSiapType tpAtivoSiap) {
        this.tpAtivoSiap = tpAtivoSiap;
    }

    public List<OpcaoParaSelect> getListTpAtivoSiap() {
        return TpAtivoSiapType.getOpcoesSemNaoEnumerado();
    }

    public TpIngressoSiapType getTpIngressoSiap() {
        return tpIngressoSiap;
    }

    public void setTpIngressoSiap(TpIngressoSiapType tpIngressoSiap) {
        this.tpIngressoSiap = tpIngressoSiap;
    }

    public List<OpcaoParaSelect> getListTpIngressoSiap() {
        return TpIngressoSiapType.getOpcoesSemNaoEnumerado();
    }

    public Integer getNumeroProcessoAdmissao() {
        return numeroProcessoAdmissao;
    }

    public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
        this.numeroProcessoAdmissao = numeroProcessoAdmissao;
    }

    public Integer getExercicioProcessoAdmissao() {
        return exercicioProcessoAdmissao;
    }

    public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
        this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
    }

    /**
     * Day options come straight from TpDiaSemanaType, the same enum whose values set the order of
     * listJornadaTrabalhoPessoaPublica.
     */
    public List<OpcaoParaSelect> getDiasDaSemana() {
        return TpDiaSemanaType.getOpcoesSemNaoEnumerado();
    }

    public List<HistoricoSalarialModelView> getListHistoricoSalarial() {
        return listHistoricoSalarial;
    }

    public void setListHistoricoSalarial(List<HistoricoSalarialModelView> listHistoricoSalarial) {
        this.listHistoricoSalarial = listHistoricoSalarial;
    }

    /**
     * Builds a new list of ten options on each call, numbered 1 through 10. Each option is
     * constructed with i passed as both arguments to OpcaoParaSelect; for example, the third entry
     * is new OpcaoParaSelect(3, 3). Changing the loop bound changes the count directly.
     */
    public List<OpcaoParaSelect> getOpcoesAnosIntervaloAvancoSalarial() {
        List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
        for (int i = 1; i <= 10; i++) {
            opcoes.add(new OpcaoParaSelect(i,i));
        }
        return opcoes;
    }

    public Timestamp getDataCriacao() {
        return dataCriacao;
    }

    public void setDataCriacao(Timestamp dataCriacao) {
        this.dataCriacao = dataCriacao;
    }

    public Timestamp getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Timestamp dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getLoginCriador() {
        return loginCriador;
    }

    public void setLoginCriador(String loginCriador) {
        this.loginCriador = loginCriador;
    }

    public String getLoginAtualizador() {
        return loginAtualizador;
    }

    public void setLoginAtualizador(String loginAtualizador) {
        this.loginAtualizador = loginAtualizador;
    }

    public List<LocalTrabalhoModelView> getListLocalTrabalho() {
        return listLocalTrabalho;
    }

    public void setListLocalTrabalho(List<LocalTrabalhoModelView> listLocalTrabalho) {
        this.listLocalTrabalho = listLocalTrabalho;
    }

    public List<OpcaoParaSelect> getOpcoesEscalaTrabalho() {
        return opcoesEscalaTrabalho;
    }

    public void setOpcoesEscalaTrabalho(List<OpcaoParaSelect> opcoesEscalaTrabalho) {
        this.opcoesEscalaTrabalho = opcoesEscalaTrabalho;
    }

    public Integer getIdEscalaTrabalho() {
        return idEscalaTrabalho;
    }

    public void setIdEscalaTrabalho(Integer idEscalaTrabalho) {
        this.idEscalaTrabalho = idEscalaTrabalho;
    }

    public String getAnotacao() {
        return anotacao;
    }

    public void setAnotacao(String anotacao) {
        this.anotacao = anotacao;
    }

    public String getMensagemCalculoExecutado() {
        return mensagemCalculoExecutado;
    }

    public void setMensagemCalculoExecutado(String mensagemCalculoExecutado) {
        this.mensagemCalculoExecutado = mensagemCalculoExecutado;
    }

    public TpCategoriaProfissionalSiopeType getCategoriaProfissionalSiope() {
        return categoriaProfissionalSiope;
    }

    public void setCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType categoriaProfissionalSiope) {
        this.categoriaProfissionalSiope = categoriaProfissionalSiope;
    }

    public List<OpcaoParaSelect> getOpcoesCategoriaProfissionalSiope() {
        return opcoesCategoriaProfissionalSiope;
    }

    public void setOpcoesCategoriaProfissionalSiope(List<OpcaoParaSelect> opcoesCategoriaProfissionalSiope) {
        this.opcoesCategoriaProfissionalSiope = opcoesCategoriaProfissionalSiope;
    }

    public List<VerbaPessoaPublicaModelView> getVerbaDecimoComplementarPessoaPublicaModelViewList() {
        return verbaDecimoComplementarPessoaPublicaModelViewList;
    }

    public void setVerbaDecimoComplementarPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaDecimoComplementarPessoaPublicaModelViewList) {
        this.verbaDecimoComplementarPessoaPublicaModelViewList = verbaDecimoComplementarPessoaPublicaModelViewList;
    }
    
    public List<OpcaoParaSelect> getListTpInvestidura() {
        return listTpInvestidura;
    }

    public void setListTpInvestidura(List<OpcaoParaSelect> listTpInvestidura) {
        this.listTpInvestidura = listTpInvestidura;
    }

    public List<PessoaPublicaFormaPagamentoModelView> getListaFormaPagamento() {
        return listaFormaPagamento;
    }

    /**
     * The mapping constructor also goes through this setter, so anything added here runs during
     * mapping as well as on later calls.
     */
    public void setListaFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
        this.listaFormaPagamento = listaFormaPagamento;
    }

    public PessoaPublicaFormaPagamentoModelView getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(PessoaPublicaFormaPagamentoModelView formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    public TpSegmentoAtuacaoSiopeType getTpSegmentoAtuacaoSiope() {
        return tpSegmentoAtuacaoSiope;
    }

    public void setTpSegmentoAtuacaoSiope(TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope) {
        this.tpSegmentoAtuacaoSiope = tpSegmentoAtuacaoSiope;
        
    }
    /**
     * Uses the plain getOpcoes method of TpSegmentoAtuacaoSiopeType, not one of the
     * SemNaoEnumerado variants used elsewhere in the class.
     */
    public List<OpcaoParaSelect> getOpcoesTpSegmentoAtuacaoSiope(){
        return TpSegmentoAtuacaoSiopeType.getOpcoes();
    }
    
    public PeriodoAtuacaoPandemiaModelView getPeriodoAtuacaoPandemia() {
        return periodoAtuacaoPandemia;
    }

    public void setPeriodoAtuacaoPandemia(PeriodoAtuacaoPandemiaModelView periodoAtuacaoPandemia) {
        this.periodoAtuacaoPandemia = periodoAtuacaoPandemia;
    }

    public List<PeriodoAtuacaoPandemiaModelView> getListPeriodoAtuacaoPandemia() {
        return listPeriodoAtuacaoPandemia;
    }

    public void setListPeriodoAtuacaoPandemia(List<PeriodoAtuacaoPandemiaModelView> listPeriodoAtuacaoPandemia) {
        this.listPeriodoAtuacaoPandemia = listPeriodoAtuacaoPandemia;
    }

    public Boolean getEhContratacaoParaCovid() {
        return ehContratacaoParaCovid;
    }

    public void setEhContratacaoParaCovid(Boolean ehContratacaoParaCovid) {
        this.ehContratacaoParaCovid = ehContratacaoParaCovid;
    }

    public Boolean getEhProfessorHabilitadoNivelMedioOuSuperior() {
        return ehProfessorHabilitadoNivelMedioOuSuperior;
    }

    public void setEhProfessorHabilitadoNivelMedioOuSuperior(Boolean ehProfessorHabilitadoNivelMedioOuSuperior) {
        this.ehProfessorHabilitadoNivelMedioOuSuperior = ehProfessorHabilitadoNivelMedioOuSuperior;
    }

    public Boolean getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() {
        return ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
    }

    public void setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado) {
        this.ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado = ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
    }

    public Boolean getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() {
        return ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
    }

    public void setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim) {
        this.ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim = ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
    }

    public Boolean getEhProfissionalComNotorioSaber() {
        return ehProfissionalComNotorioSaber;
    }

    public void setEhProfissionalComNotorioSaber(Boolean ehProfissionalComNotorioSaber) {
        this.ehProfissionalComNotorioSaber = ehProfissionalComNotorioSaber;
    }

    public Boolean getEhProfissionalGraduadosComPedagogica() {
        return ehProfissionalGraduadosComPedagogica;
    }

    public void setEhProfissionalGraduadosComPedagogica(Boolean ehProfissionalGraduadosComPedagogica) {
        this.ehProfissionalGraduadosComPedagogica = ehProfissionalGraduadosComPedagogica;
    }

    public Boolean getEhPrestacaoServicosPsicologia() {
        return ehPrestacaoServicosPsicologia;
    }

    public void setEhPrestacaoServicosPsicologia(Boolean ehPrestacaoServicosPsicologia) {
        this.ehPrestacaoServicosPsicologia = ehPrestacaoServicosPsicologia;
    }

    public Boolean getEhPrestacaoServicoSocial() {
        return ehPrestacaoServicoSocial;
    }

    public void setEhPrestacaoServicoSocial(Boolean ehPrestacaoServicoSocial) {
        this.ehPrestacaoServicoSocial = ehPrestacaoServicoSocial;
    }

    public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
        return idEsocialCategoriaTrabalhadorTabela1;
    }

    public void setIdEsocialCategoriaTrabalhadorTabela1(Integer idEsocialCategoriaTrabalhadorTabela1) {
        this.idEsocialCategoriaTrabalhadorTabela1 = idEsocialCategoriaTrabalhadorTabela1;
    }

    public List<OpcaoParaSelect> getOpcoesEsocialCategoriaTrabalhadorTabela1() {
        return opcoesEsocialCategoriaTrabalhadorTabela1;
    }

    public void setOpcoesEsocialCategoriaTrabalhadorTabela1(List<OpcaoParaSelect> opcoesEsocialCategoriaTrabalhadorTabela1) {
        this.opcoesEsocialCategoriaTrabalhadorTabela1 = opcoesEsocialCategoriaTrabalhadorTabela1;
    }

    public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
        return tpEsocialRegimeTrabalhista;
    }

    public void setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista) {
        this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
    }

    public TpEsocialContratoTrabalhoType getTpEsocialContratoTrabalho() {
        return tpEsocialContratoTrabalho;
    }

    public void setTpEsocialContratoTrabalho(TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho) {
        this.tpEsocialContratoTrabalho = tpEsocialContratoTrabalho;
    }

    public TpEsocialRegimeJornadaType getTpEsocialRegimeJornada() {
        return tpEsocialRegimeJornada;
    }

    public void setTpEsocialRegimeJornada(TpEsocialRegimeJornadaType tpEsocialRegimeJornada) {
        this.tpEsocialRegimeJornada = tpEsocialRegimeJornada;
    }

    public Date getDtOpcaoFGTS() {
        return dtOpcaoFGTS;
    }

    public void setDtOpcaoFGTS(Date dtOpcaoFGTS) {
        this.dtOpcaoFGTS = dtOpcaoFGTS;
    }

    /**
     * The three eSocial option getters use two different static variants. RegimeTrabalhista and
     * RegimeJornada call getOpcoesSemEnumerado, while ContratoTrabalho calls
     * getOpcoesSemNaoEnumerado.
     */
    public List<OpcaoParaSelect> getOpcoesTpEsocialRegimeTrabalhista() {
        return TpEsocialRegimeTrabalhistaType.getOpcoesSemEnumerado();
    }

    public List<OpcaoParaSelect> getOpcoesTpEsocialContratoTrabalho() {
        return TpEsocialContratoTrabalhoType.getOpcoesSemNaoEnumerado();
    }

    public List<OpcaoParaSelect> getOpcoesTpEsocialRegimeJornada() {
        return TpEsocialRegimeJornadaType.getOpcoesSemEnumerado();
    }

    /**
     * Returns a CSS declaration string. "display:none" hides the element when the category is
     * null, NAO_ENUMERADO, CATEGORIA_14, CATEGORIA_15 or CATEGORIA_16; the empty string leaves it
     * shown for every other value. For example, CATEGORIA_15 gives "display:none", and a category
     * outside those four constants gives "".
     */
    public String getPossuiCategoriaProfissionalValida(){
        // The null test must come first, because the equals calls below are made on the field
        // itself.
        if(categoriaProfissionalSiope==null) {
            return "display:none";
        }
        if (categoriaProfissionalSiope.equals(TpCategoriaProfissionalSiopeType.NAO_ENUMERADO)) {
            return "display:none";
        }
        if (categoriaProfissionalSiope.equals(TpCategoriaProfissionalSiopeType.CATEGORIA_14)) {
            return "display:none";
        }
        if (categoriaProfissionalSiope.equals(TpCategoriaProfissionalSiopeType.CATEGORIA_15)) {
            return "display:none";
        }
        if (categoriaProfissionalSiope.equals(TpCategoriaProfissionalSiopeType.CATEGORIA_16)) {
            return "display:none";
        }
        // Reached only for a non-null category that matches none of the four excluded constants.
        return "";
    }

    public String getNrCargo() {
        return nrCargo;
    }

    public void setNrCargo(String nrCargo) {
        this.nrCargo = nrCargo;
    }

    public Boolean getEhSiopeOutrosLdb() {
        return ehSiopeOutrosLdb;
    }

    public void setEhSiopeOutrosLdb(Boolean ehSiopeOutrosLdb) {
        this.ehSiopeOutrosLdb = ehSiopeOutrosLdb;
    }

    public Boolean getEhSiopeOutrosLeiTrezeNoveTres() {
        return ehSiopeOutrosLeiTrezeNoveTres;
    }

    public void setEhSiopeOutrosLeiTrezeNoveTres(Boolean ehSiopeOutrosLeiTrezeNoveTres) {
        this.ehSiopeOutrosLeiTrezeNoveTres = ehSiopeOutrosLeiTrezeNoveTres;
    }
    
    public TpSimNaoType getTpEsocialClausulaAssecuratoria() {
        return tpEsocialClausulaAssecuratoria;
    }

    public void setTpEsocialClausulaAssecuratoria(TpSimNaoType tpEsocialClausulaAssecuratoria) {
        this.tpEsocialClausulaAssecuratoria = tpEsocialClausulaAssecuratoria;
    }

    /**
     * Yes/no options from TpSimNaoType.getOpcoes, the same type as the temFgts and
     * tpEsocialClausulaAssecuratoria fields.
     */
    public List<OpcaoParaSelect> getOpcoesTpSimNao() {
        return TpSimNaoType.getOpcoes();
    }

    public Integer getCodPessoaJuridicaEntidadeEducativa() {
        return codPessoaJuridicaEntidadeEducativa;
    }

    public void setCodPessoaJuridicaEntidadeEducativa(Integer codPessoaJuridicaEntidadeEducativa) {
        this.codPessoaJuridicaEntidadeEducativa = codPessoaJuridicaEntidadeEducativa;
    }

    public String getCnpjFormatadoEntidadeEducativa() {
        return cnpjFormatadoEntidadeEducativa;
    }

    public void setCnpjFormatadoEntidadeEducativa(String cnpjFormatadoEntidadeEducativa) {
        this.cnpjFormatadoEntidadeEducativa = cnpjFormatadoEntidadeEducativa;
    }

    public String getNomeEntidadeEducativa() {
        return nomeEntidadeEducativa;
    }

    public void setNomeEntidadeEducativa(String nomeEntidadeEducativa) {
        this.nomeEntidadeEducativa = nomeEntidadeEducativa;
    }

    public DadosCessaoPessoaPublicaModelView getDadosCessao() {
        return dadosCessao;
    }

    /**
     * Accepts any value, including null, and so can replace the non-null default the instance
     * starts with.
     */
    public void setDadosCessao(DadosCessaoPessoaPublicaModelView dadosCessao) {
        this.dadosCessao = dadosCessao;
    }

    public Integer getIdSindicato() {
        return idSindicato;
    }

    public void setIdSindicato(Integer idSindicato) {
        this.idSindicato = idSindicato;
    }

    public String getNomeSindicato() {
        return nomeSindicato;
    }

    public void setNomeSindicato(String nomeSindicato) {
        this.nomeSindicato = nomeSindicato;
    }

    public String getCnpjSindicato() {
        return cnpjSindicato;
    }

    public void setCnpjSindicato(String cnpjSindicato) {
        this.cnpjSindicato = cnpjSindicato;
    }

    /**
     * Stored as a String, so the "304" test in getShowDivTpIndicativoPemuneracaoEfetivo is an
     * exact textual comparison.
     */
    public String getCodCategoriaTrabalhador() {
        return codCategoriaTrabalhador;
    }

    public void setCodCategoriaTrabalhador(String codCategoriaTrabalhador) {
        this.codCategoriaTrabalhador = codCategoriaTrabalhador;
    }

    /**
     * A wrapper Boolean. getShowDivTpIndicativoPemuneracaoEfetivo checks it for null before
     * unboxing, so null counts as false there.
     */
    public Boolean getPossuiVinculOutraEntidade() {
        return possuiVinculOutraEntidade;
    }

    public void setPossuiVinculOutraEntidade(Boolean possuiVinculOutraEntidade) {
        this.possuiVinculOutraEntidade = possuiVinculOutraEntidade;
    }

    /**
     * getShowDivTpIndicativoPemuneracaoEfetivo compares this value with hyphenated literals such
     * as "1111-20".
     */
    public String getCboCargo() {
        return cboCargo;
    }

    public void setCboCargo(String cboCargo) {
        this.cboCargo = cboCargo;
    }
    
    /**
     * Returns true only when all three stored values line up: possuiVinculOutraEntidade is TRUE,
     * codCategoriaTrabalhador equals "304", and cboCargo equals "1111-20", "1112-50" or "1112-55".
     * For example, "304" with "1112-50" and TRUE gives true, while the same values with the flag
     * null, or with cbo "1112-51", give false. No constructor sets these three fields, so their
     * setters must run first.
     */
    public boolean getShowDivTpIndicativoPemuneracaoEfetivo() {
        // Each null check comes before the value is used, so any null among the three inputs
        // short-circuits to false. The String comparisons are exact, so a cboCargo without its
        // hyphen fails the match.
        if (getPossuiVinculOutraEntidade() != null && getPossuiVinculOutraEntidade() && codCategoriaTrabalhador != null && codCategoriaTrabalhador.equals("304") &&
                cboCargo != null && (cboCargo.equals("1111-20") || cboCargo.equals("1112-50") || cboCargo.equals("1112-55"))) {
        
            return true;
        }
        return false;
    }

    public String getMatriculaEsocial() {
        return matriculaEsocial;
    }

    public void setMatriculaEsocial(String matriculaEsocial) {
        this.matriculaEsocial = matriculaEsocial;
    }
    
    public TpCalculoImpostoRendaType getTipoCalculoImpostoRenda() {
        return tipoCalculoImpostoRenda;
    }

    public void setTipoCalculoImpostoRenda(TpCalculoImpostoRendaType tipoCalculoImpostoRenda) {
        this.tipoCalculoImpostoRenda = tipoCalculoImpostoRenda;
    }

    /**
     * A String, not a number; this class does no parsing or range check on it.
     */
    public String getPercentualImpostoRendaSimplificado() {
        return percentualImpostoRendaSimplificado;
    }

    public void setPercentualImpostoRendaSimplificado(String percentualImpostoRendaSimplificado) {
        this.percentualImpostoRendaSimplificado = percentualImpostoRendaSimplificado;
    }

    /**
     * Each call delegates to TpCalculoImpostoRendaType.getOpcoes; there is no field and no setter
     * for this list.
     */
    public List<OpcaoParaSelect> getOpcoesTipoCalculoImpostoRenda() {
        return TpCalculoImpostoRendaType.getOpcoes();
    }
    
	public TpIndicativoModalidadeContratacaoAprendizType getIndAprend() {
		return indAprend;
	}

	public void setIndAprend(TpIndicativoModalidadeContratacaoAprendizType indAprend) {
		this.indAprend = indAprend;
	}

	/**
	 * Delegates to the plain getOpcoes of TpIndicativoModalidadeContratacaoAprendizType on each
	 * call, matching the type of indAprend.
	 */
	public List<OpcaoParaSelect> getOpcoesIndAprend() {
        return TpIndicativoModalidadeContratacaoAprendizType.getOpcoes();
    }

	public TpInscricaoEsocialType getTpInsc() {
		return tpInsc;
	}

	public void setTpInsc(TpInscricaoEsocialType tpInsc) {
		this.tpInsc = tpInsc;
	}

	/**
	 * Holds the formatted number copied by the mapping constructor, or whatever the setter stored;
	 * no formatting happens here.
	 */
	public String getNrInsc() {
		return nrInsc;
	}

	public void setNrInsc(String nrInsc) {
		this.nrInsc = nrInsc;
	}
	
	/**
	 * Options for tpInsc, taken from TpInscricaoEsocialType.getOpcoes on every call.
	 */
	public List<OpcaoParaSelect> getOpcoesTpInsc() {
        return TpInscricaoEsocialType.getOpcoes();
    }

    /**
     * Set together with its CNPJ and name by the mapping constructor, or left null when the model
     * has no AtividadePratica entity.
     */
    public Integer getCodPessoaJuridicaEntidadePratica() {
        return codPessoaJuridicaEntidadePratica;
    }

    public void setCodPessoaJuridicaEntidadePratica(Integer codPessoaJuridicaEntidadePratica) {
        this.codPessoaJuridicaEntidadePratica = codPessoaJuridicaEntidadePratica;
    }

    public String getCnpjFormatadoEntidadePratica() {
        return cnpjFormatadoEntidadePratica;
    }

    public void setCnpjFormatadoEntidadePratica(String cnpjFormatadoEntidadePratica) {
        this.cnpjFormatadoEntidadePratica = cnpjFormatadoEntidadePratica;
    }

    public String getNomeEntidadePratica() {
        return nomeEntidadePratica;
    }

    public void setNomeEntidadePratica(String nomeEntidadePratica) {
        this.nomeEntidadePratica = nomeEntidadePratica;
    }

    /**
     * Returns the live list, so a caller that adds to it changes this object's state directly.
     */
    public List<ObservacaoCadastroPessoaPublicaModelView> getObservacao() {
        return observacao;
    }

    /**
     * Appends the given entries to the existing list instead of replacing it. Calling it twice
     * with the same two-entry list leaves four entries, and passing null leaves the list
     * unchanged. There is no way to clear or shorten the list through this setter.
     */
    public void setObservacao(List<ObservacaoCadastroPessoaPublicaModelView> observacaoParametro) {
        
        // The field initializer already supplies a list, so this guard acts only if the field were
        // null when addAll is reached.
        if (this.observacao == null) {
            this.observacao = new ArrayList<ObservacaoCadastroPessoaPublicaModelView>();
        }
        // A null argument is skipped, so the append below only runs with a real collection.
        if (observacaoParametro != null){
            this.observacao.addAll(observacaoParametro);            
        }
    }
    
	public List<VerbaAlternativaPessoaPublicaModelView> getListVerbaAlternativa() {
		return listVerbaAlternativa;
	}

	/**
	 * Unlike setObservacao, this replaces the list reference, so passing null makes
	 * getListVerbaAlternativa return null.
	 */
	public void setListVerbaAlternativa(List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa) {
		this.listVerbaAlternativa = listVerbaAlternativa;
	}

	/**
	 * False after both constructors, since neither copies a value from the model; only
	 * setEhEsMaster changes it.
	 */
	public boolean isEhEsMaster() {
		return ehEsMaster;
	}

	public void setEhEsMaster(boolean ehEsMaster) {
		this.ehEsMaster = ehEsMaster;
	}
}
