/*
 * Holds the data of one PessoaPublica record as a mutable bean that callers fill through setters
 * and read through getters; it does no validation, loading or saving of its own. Most fields start
 * as null, but esMensagens, dadosCessao and listVerbaAlternativa are created up front, so reading
 * them yields an object until a setter replaces it. A few methods compute values instead of
 * returning a field: two presence checks, a filter that drops generic RPC requests marked DELETE,
 * and getOpcoes methods that return select options taken from enum-like types. Lists and other
 * objects are stored and returned by reference, so a caller that changes a list it passed in or
 * got back also changes this bean.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.model.sgpm.types.TpModeloCnhType;
import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.efetivo.PessoaPublicaFuncaoCboModelView;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.types.TipoEsocialSituacaoHomologacaoTceType;
import es.solbetra.types.TpAtivoSiapType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpIngressoSiapType;
import es.solbetra.types.TpInvestiduraType;
import es.solbetra.types.TpPessoaParticipanteRpcMag;
import es.solbetra.types.TpPessoaTipoCadastroRpcMag;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVinculoSiapType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The class declares no equals or hashCode, so two instances with the same idPessoaPublica are
 * still unequal under equals and land in separate slots of hash-based collections.
 */
public class PessoaPublicaCadastroModelView {
    
    /**
     * Starts as a fresh EsMensagens so getEsMensagens returns an object even after the no-argument
     * constructor; the EsMensagens constructor and setEsMensagens replace it, and a null passed to
     * either is stored as given.
     */
    private EsMensagens esMensagens = new EsMensagens();
    /**
     * The only field the Integer constructor sets; after the no-argument or EsMensagens
     * constructor it stays null until setIdPessoaPublica is called.
     */
    private Integer idPessoaPublica;
    private Integer codPessoa;
    private String nome;
    /**
     * Integer, not int, so an unset matricula reads as null rather than 0, and unboxing it without
     * a check throws NullPointerException.
     */
    private Integer matricula;    
    private Integer idPrevidencia; 
    private Integer idLocalExercicio;
    private Integer codLocal;  // Código do local 
    private String nomeLocal;
    private String identificacaoUnidade;    
    private String nomeUnidade;
    /**
     * Stays null until set; nothing in this class chooses a default TpInvestiduraType.
     */
    private TpInvestiduraType tpInvestidura;  
    private Integer idCategoriaTrabSefip;    
    private Integer codigoCatSefip;
    private String nomeCatSefip;    
    private Integer idOcorrenciaSefip;
    /**
     * Kept apart from listaFormaPagamento; nothing here adds this single entry to the list or
     * checks that it belongs there, so callers must keep the two consistent.
     */
    private PessoaPublicaFormaPagamentoModelView formaPagamento; 
    private List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento;
    //CNH
    private String nrRegistroCnh;
    /**
     * The CNH dates are plain java.util.Date values; no order among first issue, emission and
     * validity is checked here, so a validity date before the emission date is stored unchanged.
     */
    private Date dtPrimeiraCnh;
    private TpModeloCnhType tpModeloCnh;
    private Date dtEmissaoCnh;
    private Date dtValidadeCnh;
    /**
     * Null until set, unlike listVerbaAlternativa, so callers must check for null before iterating
     * it or the situation list below.
     */
    private List<PessoaPublicaCategoriaCnhModelView> pessoaCategoriaCnhCollection;
    private List<PessoaPublicaSituacaoCnhModelView> pessoaSituacaoCnhCollection;

    /**
     * Unlike most lists in this bean, it holds SrhJornadaTrabPessoaPublicaModel objects directly
     * instead of ModelView wrappers, and the caller's list is stored as is.
     */
    private List<SrhJornadaTrabPessoaPublicaModel> jornadasTrabalho;
    
    /**
     * Typed as Collection rather than List, so the declared type promises no index access or
     * order; callers that need either must rely on the concrete collection they passed in.
     */
    private Collection<SrhServidorAtsModel> servidorAtsCollection;   
    private Integer idGrupoPessoaPublica;

    /**
     * The three SIAP types start as null; only tpVinculoSiap has a presence check,
     * isInformmadoTpVinculoSiap.
     */
    private TpAtivoSiapType tpAtivoSiap;
    private TpVinculoSiapType tpVinculoSiap;    
    private TpIngressoSiapType tpIngressoSiap;     
    private String decisaoSiap;
    // Conceder se Tem Previdencia Complementar
    private Boolean previdenciaComplementar;
    // Funcionario tem FGTS ou não
    private TpSimNaoType temFgts;
    /**
     * A BigDecimal is stored as passed; nothing here rounds it or fixes its scale, so a value with
     * scale 2 and one with scale 4 stay as they were.
     */
    private BigDecimal vlRemuneracaoEfetivo;
    private Date dataEfetivacao;
    private List<PessoaPublicaNomeadaModelView> listPessoaPublicaNomeada;
    private List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> configuracoesAvancoSalarialModelView;
    
    private List<VinculoConfiguracaoLicencaPremioEmLoteModelView> vinculosConfiguracaoLicencaPremioEmLoteModelView;
    private List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias;        
    
    private Integer idPessoaPublicaSupervisor;
    private Integer matriculaSupervisor;
    private String nomeSupervisor;
    
    /**
     * Creation and update moments use java.sql.Timestamp, while the other dates in the bean use
     * java.util.Date; nothing here fills them automatically.
     */
    private Timestamp dataCriacao;
    private Timestamp dataAtualizacao;
    
    private String loginCriador;
    private String loginAtualizador;

    // Contratação por covid
    private PeriodoAtuacaoPandemiaModelView periodoAtuacaoPandemia;
    /**
     * Held apart from periodoAtuacaoPandemia, as with the payment pair above; no code here syncs
     * the single period into this list.
     */
    private List<PeriodoAtuacaoPandemiaModelView> listPeriodoAtuacaoPandemia;
    /**
     * Boolean wrappers such as this one and the SIOPE flags below have three states, true, false
     * and null, and unboxing a null one in an if condition throws NullPointerException.
     */
    private Boolean ehContratacaoParaCovid;

    private TpCargoType tpCargo;
    private Integer codPessoaResponsavel;
    private String nomeResponsavel;
    private Boolean ehSiopeOutrosLdb;
    private Boolean ehSiopeOutrosLeiTrezeNoveTres;
    
    private Integer idSindicato;
    private String nomeSindicato;
    private String cnpjSindicato;

    private Boolean possuiVinculOutraEntidade;
    
    /**
     * Created eagerly so getDadosCessao returns an object for a new bean; setDadosCessao(null)
     * undoes that.
     */
    private DadosCessaoPessoaPublicaModelView dadosCessao = new DadosCessaoPessoaPublicaModelView();
    private List<SolicitacaoRPCModelView> listSolicitacoesRPC;
    private List<SolicitacaoRPCMagModelView> listSolicitacoesRPCMag;
    /**
     * Read by solicitacoesRpcGenericaValidas, which tolerates a null list and null entries in it.
     */
    private List<SolicitacaoRpcGenericaModelView> listSolicitacoesRpcGenerica;
    private List<PessoaPublicaFuncaoCboModelView> listPessoaPublicaFuncaoCbo;
    
    private String matriculaEsocial;
    
    private TpCalculoImpostoRendaType tipoCalculoImpostoRenda;

    /**
     * Kept as text; nothing here parses it into a number, so a value such as "7,5" or an empty
     * string reaches readers unchanged.
     */
    private String percentualImpostoRendaSimplificado;

    /**
     * Starts as an empty ArrayList so getListVerbaAlternativa can be iterated without a null
     * check, unless a setter stores null.
     */
    private List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa = new ArrayList<>();

    /**
     * A primitive boolean, so unlike the Boolean flags it cannot be null and reads false until
     * set.
     */
    private boolean ehEsMaster;
    private TipoEsocialSituacaoHomologacaoTceType tipoEsocialSituacaoHomologacaoTce;    
    private Date dataHomologacaoTce;

    private List<LocalTrabalhoModelView> listLocalTrabalho;

    /**
     * Sets only the id; every other field keeps its declared default, so esMensagens, dadosCessao
     * and listVerbaAlternativa are still created.
     */
    public PessoaPublicaCadastroModelView(Integer idPessoaPublica) {
        this.idPessoaPublica = idPessoaPublica;
    }
    
    /**
     * Leaves every field at its declared default.
     */
    public PessoaPublicaCadastroModelView() {}
    
    /**
     * Replaces the default EsMensagens with the one given; the other defaults are unchanged.
     */
    public PessoaPublicaCadastroModelView(EsMensagens msg) {
        this.esMensagens = msg;
    }       

    public Integer getIdPessoaPublica() {
        return idPessoaPublica;
    }

    public void setIdPessoaPublica(Integer idPessoaPublica) {
        this.idPessoaPublica = idPessoaPublica;
    }

    public Integer getCodPessoa() {
        return codPessoa;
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

    public Integer getIdPrevidencia() {		
	return idPrevidencia;
    }    

    public Integer getIdLocalExercicio() {
        return idLocalExercicio;
    }

    public TpInvestiduraType getTpInvestidura() {
        return tpInvestidura;
    }

    public Integer getIdCategoriaTrabSefip() {
        return idCategoriaTrabSefip;
    }

    public Integer getIdOcorrenciaSefip() {
        return idOcorrenciaSefip;
    }


    public void setCodPessoa(Integer codPessoa) {
        this.codPessoa = codPessoa;
    }

    public void setMatricula(Integer matricula) {
        this.matricula = matricula;
    }

    public void setIdPrevidencia(Integer idPrevidencia) {
        this.idPrevidencia = idPrevidencia;
    }

    public void setIdLocalExercicio(Integer idLocalExercicio) {
        this.idLocalExercicio = idLocalExercicio;
    }

    public Integer getCodLocal() {
        return codLocal;
    }

    public String getNomeLocal() {
        return nomeLocal;
    }

    public void setCodLocal(Integer codLocal) {
        this.codLocal = codLocal;
    }

    public void setNomeLocal(String nomeLocal) {
        this.nomeLocal = nomeLocal;
    }

    public String getIdentificacaoUnidade() {
        return identificacaoUnidade;
    }

    public String getNomeUnidade() {
        return nomeUnidade;
    }

    public void setIdentificacaoUnidade(String identificacaoUnidade) {
        this.identificacaoUnidade = identificacaoUnidade;
    }

    public void setNomeUnidade(String nomeUnidade) {
        this.nomeUnidade = nomeUnidade;
    }
        
    public void setTpInvestidura(TpInvestiduraType tpInvestidura) {
        this.tpInvestidura = tpInvestidura;
    }

    public void setIdCategoriaTrabSefip(Integer idCategoriaTrabSefip) {
        this.idCategoriaTrabSefip = idCategoriaTrabSefip;
    }

    public Integer getCodigoCatSefip() {
        return codigoCatSefip;
    }

    public String getNomeCatSefip() {
        return nomeCatSefip;
    }

    public void setCodigoCatSefip(Integer codigoCatSefip) {
        this.codigoCatSefip = codigoCatSefip;
    }

    public void setNomeCatSefip(String nomeCatSefip) {
        this.nomeCatSefip = nomeCatSefip;
    }

    public void setIdOcorrenciaSefip(Integer idOcorrenciaSefip) {
        this.idOcorrenciaSefip = idOcorrenciaSefip;
    }    
        
    public String getNrRegistroCnh() {
        return nrRegistroCnh;
    }

    public Date getDtPrimeiraCnh() {
        return dtPrimeiraCnh;
    }

    public TpModeloCnhType getTpModeloCnh() {
        return tpModeloCnh;
    }

    public Date getDtEmissaoCnh() {
        return dtEmissaoCnh;
    }

    public Date getDtValidadeCnh() {
        return dtValidadeCnh;
    }

    public List<PessoaPublicaCategoriaCnhModelView> getPessoaCategoriaCnhCollection() {
        return this.pessoaCategoriaCnhCollection;
    }

    public void setNrRegistroCnh(String nrRegistroCnh) {
        this.nrRegistroCnh = nrRegistroCnh;
    }

    public void setDtPrimeiraCnh(Date dtPrimeiraCnh) {
        this.dtPrimeiraCnh = dtPrimeiraCnh;
    }

    public void setTpModeloCnh(TpModeloCnhType tpModeloCnh) {
        this.tpModeloCnh = tpModeloCnh;
    }

    public void setDtEmissaoCnh(Date dtEmissaoCnh) {
        this.dtEmissaoCnh = dtEmissaoCnh;
    }

    public void setDtValidadeCnh(Date dtValidadeCnh) {
        this.dtValidadeCnh = dtValidadeCnh;
    }

    /**
     * Stores the caller's list reference, not a copy, so later additions by the caller show
     * through this getter.
     */
    public void setPessoaCategoriaCnhCollection(List<PessoaPublicaCategoriaCnhModelView> pessoaCategoriaCnhCollection) {
        this.pessoaCategoriaCnhCollection = pessoaCategoriaCnhCollection;
    }
    public List<PessoaPublicaSituacaoCnhModelView> getPessoaSituacaoCnhCollection() {
        return pessoaSituacaoCnhCollection;
    }

    public void setPessoaSituacaoCnhCollection(List<PessoaPublicaSituacaoCnhModelView> pessoaSituacaoCnhCollection) {
        this.pessoaSituacaoCnhCollection = pessoaSituacaoCnhCollection;
    }
    
    public List<SrhJornadaTrabPessoaPublicaModel> getJornadasTrabalho() {
        return jornadasTrabalho;
    }

    public void setJornadasTrabalho(List<SrhJornadaTrabPessoaPublicaModel> jornadasTrabalho) {
        this.jornadasTrabalho = jornadasTrabalho;
    }
        
    public Collection<SrhServidorAtsModel> getServidorAtsCollection() {
        return servidorAtsCollection;
    }

    public void setServidorAtsCollection(Collection<SrhServidorAtsModel> servidorAtsCollection) {
        this.servidorAtsCollection = servidorAtsCollection;
    }

    public Integer getIdGrupoPessoaPublica() {
        return idGrupoPessoaPublica;
    }

    public void setIdGrupoPessoaPublica(Integer idGrupoPessoaPublica) {
        this.idGrupoPessoaPublica = idGrupoPessoaPublica;
    }
    
    /**
     * Tests only idLocalExercicio; codLocal, nomeLocal and the unit fields play no part, so a bean
     * with codLocal 12 and a null idLocalExercicio reports false.
     */
    public boolean isInformadoLocalExercicio() {
        return this.idLocalExercicio != null;
    }

    public TpAtivoSiapType getTpAtivoSiap() {
        return tpAtivoSiap;
    }

    public void setTpAtivoSiap(TpAtivoSiapType tpAtivoSiap) {
        this.tpAtivoSiap = tpAtivoSiap;
    }

    public TpVinculoSiapType getTpVinculoSiap() {
        return tpVinculoSiap;
    }
 
    public void setTpVinculoSiap(TpVinculoSiapType tpVinculoSiap) {
        this.tpVinculoSiap = tpVinculoSiap;
    }

    public TpIngressoSiapType getTpIngressoSiap() {
        return tpIngressoSiap;
    }

    public void setTpIngressoSiap(TpIngressoSiapType tpIngressoSiap) {
        this.tpIngressoSiap = tpIngressoSiap;
    }

    /**
     * Checks only that a TpVinculoSiapType was set, not which value; any non-null value, whatever
     * its meaning, gives true.
     */
    public boolean isInformmadoTpVinculoSiap() {
        return this.tpVinculoSiap != null;
    }

    public Boolean getPrevidenciaComplementar() {
        return previdenciaComplementar;
    }

    public void setPrevidenciaComplementar(Boolean previdenciaComplementar) {
        this.previdenciaComplementar = previdenciaComplementar;
    }

    public TpSimNaoType getTemFgts() {
        return this.temFgts;
    }

    public void setTemFgts(TpSimNaoType temFgts) {
        this.temFgts = temFgts;
    }
    
    public EsMensagens getEsMensagens() {
        return esMensagens;
    }

    /**
     * Accepts null, after which getEsMensagens returns null instead of the default instance.
     */
    public void setEsMensagens(EsMensagens esMensagens) {
        this.esMensagens = esMensagens;
    }

    public BigDecimal getVlRemuneracaoEfetivo() {
        return vlRemuneracaoEfetivo;
    }

    public void setVlRemuneracaoEfetivo(BigDecimal vlRemuneracaoEfetivo) {
        this.vlRemuneracaoEfetivo = vlRemuneracaoEfetivo;
    }

    public Date getDataEfetivacao() {
        return dataEfetivacao;
    }

    public void setDataEfetivacao(Date dataEfetivacao) {
        this.dataEfetivacao = dataEfetivacao;
    }

    public List<PessoaPublicaNomeadaModelView> getListPessoaPublicaNomeada() {
        return listPessoaPublicaNomeada;
    }

    public void setListPessoaPublicaNomeada(List<PessoaPublicaNomeadaModelView> listPessoaPublicaNomeada) {
        this.listPessoaPublicaNomeada = listPessoaPublicaNomeada;
    }

    public Integer getIdPessoaPublicaSupervisor() {
        return idPessoaPublicaSupervisor;
    }

    public void setIdPessoaPublicaSupervisor(Integer idPessoaPublicaSupervisor) {
        this.idPessoaPublicaSupervisor = idPessoaPublicaSupervisor;
    }

    public Integer getMatriculaSupervisor() {
        return matriculaSupervisor;
    }

    public void setMatriculaSupervisor(Integer matriculaSupervisor) {
        this.matriculaSupervisor = matriculaSupervisor;
    }

    public String getNomeSupervisor() {
        return nomeSupervisor;
    }

    public void setNomeSupervisor(String nomeSupervisor) {
        this.nomeSupervisor = nomeSupervisor;
    }

    public List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> getConfiguracoesAvancoSalarialModelView() {
        return configuracoesAvancoSalarialModelView;
    }

    public void setConfiguracoesAvancoSalarialModelView(List<ConfiguracaoAvancoSalarialPessoaPublicaModelView> configuracoesAvancoSalarialModelView) {
        this.configuracoesAvancoSalarialModelView = configuracoesAvancoSalarialModelView;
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

    public TpCargoType getTpCargo() {
        return tpCargo;
    }

    public void setTpCargo(TpCargoType tpCargo) {
        this.tpCargo = tpCargo;
    }

    public List<VinculoConfiguracaoLicencaPremioEmLoteModelView> getVinculosConfiguracaoLicencaPremioEmLoteModelView() {
        return vinculosConfiguracaoLicencaPremioEmLoteModelView;
    }

    public void setVinculosConfiguracaoLicencaPremioEmLoteModelView(List<VinculoConfiguracaoLicencaPremioEmLoteModelView> vinculosConfiguracaoLicencaPremioEmLoteModelView) {
        this.vinculosConfiguracaoLicencaPremioEmLoteModelView = vinculosConfiguracaoLicencaPremioEmLoteModelView;
    }

    public List<PlanoDeSaudeVigenciaModelView> getPlanosSaudeVigencias() {
        return planosSaudeVigencias;
    }
    
    public void setPlanosSaudeVigencias(List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias) {
        this.planosSaudeVigencias = planosSaudeVigencias;
    }

    public String getDecisaoSiap() {
        return decisaoSiap;
    }

    public void setDecisaoSiap(String decisaoSiap) {
        this.decisaoSiap = decisaoSiap;
    }    

    public List<PessoaPublicaFormaPagamentoModelView> getListaFormaPagamento() {
        return listaFormaPagamento;
    }

    public void setListaFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
        this.listaFormaPagamento = listaFormaPagamento;
    }

    public PessoaPublicaFormaPagamentoModelView getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(PessoaPublicaFormaPagamentoModelView formaPagamento) {
        this.formaPagamento = formaPagamento;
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

    public Integer getCodPessoaResponsavel() {
        return codPessoaResponsavel;
    }

    public void setCodPessoaResponsavel(Integer codPessoaResponsavel) {
        this.codPessoaResponsavel = codPessoaResponsavel;
    }

    public String getNomeResponsavel() {
        return nomeResponsavel;
    }

    public void setNomeResponsavel(String nomeResponsavel) {
        this.nomeResponsavel = nomeResponsavel;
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

    public DadosCessaoPessoaPublicaModelView getDadosCessao() {
        return dadosCessao;
    }

    /**
     * Accepts null, which drops the object created at construction.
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

    public Boolean getPossuiVinculOutraEntidade() {
        return possuiVinculOutraEntidade;
    }

    public void setPossuiVinculOutraEntidade(Boolean possuiVinculOutraEntidade) {
        this.possuiVinculOutraEntidade = possuiVinculOutraEntidade;
    }

    public List<SolicitacaoRPCModelView> getListSolicitacoesRPC() {
        return listSolicitacoesRPC;
    }

    public void setListSolicitacoesRPC(List<SolicitacaoRPCModelView> listSolicitacoesRPC) {
        this.listSolicitacoesRPC = listSolicitacoesRPC;
    }

    public List<PessoaPublicaFuncaoCboModelView> getListPessoaPublicaFuncaoCbo() {
        return listPessoaPublicaFuncaoCbo;
    }

    public void setListPessoaPublicaFuncaoCbo(List<PessoaPublicaFuncaoCboModelView> listPessoaPublicaFuncaoCbo) {
        this.listPessoaPublicaFuncaoCbo = listPessoaPublicaFuncaoCbo;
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
     * Delegates to a static method of TpCalculoImpostoRendaType and reads no field of this bean,
     * so every instance gets the same options whether tipoCalculoImpostoRenda is set or not.
     */
    public List<OpcaoParaSelect> getOpcoesTipoCalculoImpostoRenda() {
        return TpCalculoImpostoRendaType.getOpcoes();
    }

    public String getPercentualImpostoRendaSimplificado() {
        return percentualImpostoRendaSimplificado;
    }

    public void setPercentualImpostoRendaSimplificado(String percentualImpostoRendaSimplificado) {
        this.percentualImpostoRendaSimplificado = percentualImpostoRendaSimplificado;
    }

    public List<VerbaAlternativaPessoaPublicaModelView> getListVerbaAlternativa() {
        return listVerbaAlternativa;
    }

    /**
     * Passing null replaces the empty list made at construction, so getListVerbaAlternativa can
     * return null afterwards.
     */
    public void setListVerbaAlternativa(List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa) {
        this.listVerbaAlternativa = listVerbaAlternativa;
    }

    public boolean isEhEsMaster() {
        return ehEsMaster;
    }

    public void setEhEsMaster(boolean ehEsMaster) {
        this.ehEsMaster = ehEsMaster;
    }

    public List<SolicitacaoRPCMagModelView> getListSolicitacoesRPCMag() {
        return listSolicitacoesRPCMag;
    }

    public void setListSolicitacoesRPCMag(List<SolicitacaoRPCMagModelView> listSolicitacoesRPCMag) {
        this.listSolicitacoesRPCMag = listSolicitacoesRPCMag;
    }

    public List<SolicitacaoRpcGenericaModelView> getListSolicitacoesRpcGenerica() {
        return listSolicitacoesRpcGenerica;
    }

    public void setListSolicitacoesRpcGenerica(List<SolicitacaoRpcGenericaModelView> listSolicitacoesRpcGenerica) {
        this.listSolicitacoesRpcGenerica = listSolicitacoesRpcGenerica;
    }

    /**
     * Builds a new list on each call and leaves listSolicitacoesRpcGenerica untouched; an entry is
     * kept only if it is non-null and has a non-null action other than TpActionType.DELETE. For a
     * stored list of A with a non-DELETE action, a null entry, B with DELETE and C with no action,
     * the result is just A, in the original order.
     */
    public List<SolicitacaoRpcGenericaModelView> solicitacoesRpcGenericaValidas() {
        List<SolicitacaoRpcGenericaModelView> validas = new ArrayList<>();
        // A null stored list gives an empty list rather than null, so callers can loop over the
        // result directly.
        if (this.listSolicitacoesRpcGenerica == null) return validas;
        for (SolicitacaoRpcGenericaModelView solicitacao : this.listSolicitacoesRpcGenerica) {
            // The null checks come before the equals call on the DELETE constant; an entry with no
            // action is treated like a deleted one and left out rather than counted as valid.
            if (solicitacao != null && solicitacao.getTpAction() != null
                    && !TpActionType.DELETE.equals(solicitacao.getTpAction())) {
                validas.add(solicitacao);
            }
        }
        return validas;
    }

    /**
     * Both RPC Mag option lists come from getOpcoesPorName, while the income-tax and TCE lists use
     * getOpcoes; which one is used decides the option list the view receives.
     */
    public List<OpcaoParaSelect> getOpcoesTipoParticipanteRpcMag() {
        return TpPessoaParticipanteRpcMag.getOpcoesPorName();
    }
    public List<OpcaoParaSelect> getOpcoesTipoCadastroRpcMag() {
        return TpPessoaTipoCadastroRpcMag.getOpcoesPorName();
    }
    /**
     * Like the other option getters it reads no instance state; the chosen value lives separately
     * in tipoEsocialSituacaoHomologacaoTce.
     */
    public List<OpcaoParaSelect> getOpcoesTipoEsocialSituacaoHomologacaoTce() {
        return TipoEsocialSituacaoHomologacaoTceType.getOpcoes();
    }
    /**
     * Null until set; nothing here links this situation to dataHomologacaoTce or requires one when
     * the other is set.
     */
    public TipoEsocialSituacaoHomologacaoTceType getTipoEsocialSituacaoHomologacaoTce() {
        return tipoEsocialSituacaoHomologacaoTce;
    }
    public void setTipoEsocialSituacaoHomologacaoTce(TipoEsocialSituacaoHomologacaoTceType tipoEsocialSituacaoHomologacaoTce) {
        this.tipoEsocialSituacaoHomologacaoTce = tipoEsocialSituacaoHomologacaoTce;
    }
    public Date getDataHomologacaoTce() {
        return dataHomologacaoTce;
    }
    public void setDataHomologacaoTce(Date dataHomologacaoTce) {
        this.dataHomologacaoTce = dataHomologacaoTce;
    }

    /**
     * Null until set, like most lists in this bean; callers must check before iterating.
     */
    public List<LocalTrabalhoModelView> getListLocalTrabalho() {
        return listLocalTrabalho;
    }

    /**
     * Stores the list reference as given, so changes the caller makes to that list later show
     * through the getter.
     */
    public void setListLocalTrabalho(List<LocalTrabalhoModelView> listLocalTrabalho) {
        this.listLocalTrabalho = listLocalTrabalho;
    }                
}
