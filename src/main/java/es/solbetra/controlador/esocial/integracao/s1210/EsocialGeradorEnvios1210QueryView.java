/*
 * Carries one flattened row of person, calculation, pay-item and competence values as a mutable
 * bean, with no behaviour beyond storing and comparing them. Five constructors each fill a
 * different subset of the fields and leave the rest null. Two of those constructors do not store a
 * passed value for tpCalculoFerias but derive it from two Boolean flags through EsocialUtils.
 * numeroVerbaRedirecionamentoEfetivo is filled by no constructor, only by its setter. Equality and
 * hashing cover twenty of the fields, so rows that differ only in the others count as duplicates
 * in sets and maps.
 */
package es.solbetra.controlador.esocial.integracao.s1210;

import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaIrrf;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import es.solbetra.types.tipocodigo.TipoClassificacaoEsocialType;
import es.solbetra.types.tipocodigo.TpCodigoBaseComprovanteFolhaType;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field can be reassigned after construction. Setters on fields that hashCode reads change
 * the hash, so an instance must not be changed through them while it sits in a HashSet or serves
 * as a HashMap key, or later lookups will miss it.
 */
public class EsocialGeradorEnvios1210QueryView {

    private String                              cpf;
    private String                              nome;
    private Integer                             codPessoa;
    private Integer                             idCalculo;
    /**
     * Every constructor takes this and tpCalculoVerba as two separate arguments of the same type,
     * so swapping them compiles without complaint. Only this one takes part in equals and
     * hashCode, so two rows that differ only in tpCalculoVerba are equal.
     */
    private TpCalculoType                       tpCalculo;
    private Integer                             idPessoaPublica;
    private Integer                             matricula;
    private TipoPessoaPublicaType               tipoPessoaPublica;
    private TpEsocialRegimeTrabalhistaType      tpEsocialRegimeTrabalhista;
    private TpPrevidenciaType                   tpPrevidencia;
    /**
     * Filled from the constructor parameter named codigo, not from a parameter with the field's
     * own name. The constructor that takes dtLaudo has no codigo parameter, so its rows keep this
     * null until setCodCategoria is called.
     */
    private String                              codCategoria;
    private Integer                             idVerba;
    /**
     * Kept as an Integer, and equals and hashCode use it as an Integer, but getNrVerba hands it
     * out as a String.
     */
    private Integer                             nrVerba;
    private TpVerbaType                         tpVerba;
    private TpCalculoType                       tpCalculoVerba;
    private EsocialNaturezaRubrica              naturezaRubrica;
    private EsocialIncidenciaIrrf               codigoIncidenciaIrrf;
    private String                              dsVerbaFormula;
    private TipoClassificacaoEsocialType        tipoClassificacaoEsocial;
    private Integer                             idItemCalculo;
    /**
     * Compared with BigDecimal.equals and hashed with BigDecimal.hashCode, which both depend on
     * scale as well as numeric value.
     */
    private BigDecimal                          valor;
    /**
     * Two month/year pairs are kept side by side: this pair and the ItemCalculo pair below. No
     * constructor or setter checks that a month lies between 1 and 12 or that the two pairs agree.
     * All four values enter equals and hashCode.
     */
    private Integer                             nrMesCompetencia;
    private Integer                             nrAnoCompetencia;
    private Integer                             nrMesCompetenciaItemCalculo;
    private Integer                             nrAnoCompetenciaItemCalculo;
    /**
     * Never copied from a constructor argument. The two constructors that take calcComMensal and
     * diasGozoRemBasica compute it, the other three leave it null, and setTpCalculoFerias can
     * overwrite it at any time. It is outside equals, hashCode and toString.
     */
    private TpCalculoFeriasType                 tpCalculoFerias;
    /**
     * These two fields are filled only by the constructor that takes dtLaudo and tipoBeneficio.
     * That is also the one constructor without tpEsocialRegimeTrabalhista and codigo, so no
     * constructor fills these two fields together with codCategoria.
     */
    private Date                                dtLaudo;
    private TipoEsocialTipoBeneficioType        tipoBeneficio;
    /**
     * No constructor assigns this field, so it stays null until
     * setNumeroVerbaRedirecionamentoEfetivo is called. It takes no part in equals, hashCode or
     * toString.
     */
    private String                              numeroVerbaRedirecionamentoEfetivo;

    /**
     * Four constructors assign this through setFuncaoPessoaContabil; the one that takes dtLaudo
     * assigns the field directly. Today both routes store the argument unchanged, but logic added
     * to the setter would run for only four of the five constructors.
     */
    private String                              funcaoPessoaContabil;
    private TpGrupoVerbaRescisaoType            tpGrupoVerbaRescisao;

    /**
     * All five constructors fill this and toString prints it, but equals and hashCode ignore it.
     * Rows for different dependents of the same person and item therefore compare as equal.
     */
    private Integer                             codPessoaDependente;
    /**
     * All five constructors store this string unchanged; nothing in this class reads or checks it.
     */
    private String                              referenciaResolvida;
    private TpCodigoBaseComprovanteFolhaType    tipoBaseComprovanteFolha;

    private String                              nrPrevidencia;

    private TpSimNaoType                        validarTetoPrevidencia;

    /**
     * Fills every field except tpCalculoFerias, dtLaudo, tipoBeneficio and
     * numeroVerbaRedirecionamentoEfetivo, which stay null. Many neighbouring parameters share a
     * type (Integer, String, TpCalculoType), so arguments in the wrong order compile silently.
     * Callers must follow this exact sequence, in which codigo comes right after tpPrevidencia and
     * becomes codCategoria.
     */
    public EsocialGeradorEnvios1210QueryView(String cpf, String nome, Integer codPessoa, Integer idCalculo, TpCalculoType tpCalculo, Integer idPessoaPublica, Integer matricula, TipoPessoaPublicaType tipoPessoaPublica,
                                             TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista, TpPrevidenciaType tpPrevidencia, String codigo, Integer idVerba, Integer nrVerba, TpVerbaType tpVerba, TpCalculoType tpCalculoVerba,
                                             EsocialNaturezaRubrica naturezaRubrica, EsocialIncidenciaIrrf codigoIncidenciaIrrf, String dsVerbaFormula, TipoClassificacaoEsocialType tipoClassificacaoEsocial, Integer idItemCalculo, BigDecimal valor,
                                             Integer nrMesCompetencia, Integer nrAnoCompetencia, Integer nrMesCompetenciaItemCalculo, Integer nrAnoCompetenciaItemCalculo, String funcaoPessoaContabil, TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao,
                                             Integer codPessoaDependente, String referenciaResolvida, TpCodigoBaseComprovanteFolhaType tipoBaseComprovanteFolha, String nrPrevidencia, TpSimNaoType validarTetoPrevidencia) {
        this.cpf = cpf;
        this.nome = nome;
        this.codPessoa = codPessoa;
        this.idCalculo = idCalculo;
        this.tpCalculo = tpCalculo;
        this.idPessoaPublica = idPessoaPublica;
        this.matricula = matricula;
        this.tipoPessoaPublica = tipoPessoaPublica;
        this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
        this.tpPrevidencia = tpPrevidencia;
        // The parameter is named codigo but is stored under codCategoria, and from here on is
        // reachable only through getCodCategoria and setCodCategoria.
        this.codCategoria = codigo;
        this.idVerba = idVerba;
        this.nrVerba = nrVerba;
        this.tpVerba = tpVerba;
        this.tpCalculoVerba = tpCalculoVerba;
        this.naturezaRubrica = naturezaRubrica;
        this.codigoIncidenciaIrrf = codigoIncidenciaIrrf;
        this.dsVerbaFormula = dsVerbaFormula;
        this.tipoClassificacaoEsocial = tipoClassificacaoEsocial;
        this.idItemCalculo = idItemCalculo;
        this.valor = valor;
        this.nrMesCompetencia = nrMesCompetencia;
        this.nrAnoCompetencia = nrAnoCompetencia;
        this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
        this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
        // Goes through the setter rather than the field, so at this point tpGrupoVerbaRescisao,
        // codPessoaDependente and every field assigned below are still null. Setter logic that
        // read them would see no values yet.
        setFuncaoPessoaContabil(funcaoPessoaContabil);
        this.tpGrupoVerbaRescisao = tpGrupoVerbaRescisao;
        this.codPessoaDependente = codPessoaDependente;
        this.referenciaResolvida = referenciaResolvida;
        this.tipoBaseComprovanteFolha = tipoBaseComprovanteFolha;
        this.nrPrevidencia = nrPrevidencia;
        this.validarTetoPrevidencia = validarTetoPrevidencia;
    }

    /**
     * The same order as the first constructor without tpPrevidencia, nrPrevidencia and
     * validarTetoPrevidencia. Those three fields stay null, along with tpCalculoFerias, dtLaudo
     * and tipoBeneficio. With tpPrevidencia gone, codigo sits directly after
     * tpEsocialRegimeTrabalhista.
     */
    public EsocialGeradorEnvios1210QueryView(String cpf, String nome, Integer codPessoa, Integer idCalculo, TpCalculoType tpCalculo, Integer idPessoaPublica, Integer matricula,
                                             TipoPessoaPublicaType tipoPessoaPublica, TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista, String codigo, Integer idVerba, Integer nrVerba, TpVerbaType tpVerba,
                                             TpCalculoType tpCalculoVerba, EsocialNaturezaRubrica naturezaRubrica, EsocialIncidenciaIrrf codigoIncidenciaIrrf, String dsVerbaFormula, TipoClassificacaoEsocialType tipoClassificacaoEsocial,
                                             Integer idItemCalculo, BigDecimal valor, Integer nrMesCompetencia, Integer nrAnoCompetencia, Integer nrMesCompetenciaItemCalculo, Integer nrAnoCompetenciaItemCalculo,
                                             String funcaoPessoaContabil, TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao,
                                             Integer codPessoaDependente, String referenciaResolvida, TpCodigoBaseComprovanteFolhaType tipoBaseComprovanteFolha) {

        this.cpf = cpf;
        this.nome = nome;
        this.codPessoa = codPessoa;
        this.idCalculo = idCalculo;
        this.tpCalculo = tpCalculo;
        this.idPessoaPublica = idPessoaPublica;
        this.matricula = matricula;
        this.tipoPessoaPublica = tipoPessoaPublica;
        this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
        this.codCategoria = codigo;
        this.idVerba = idVerba;
        this.nrVerba = nrVerba;
        this.tpVerba = tpVerba;
        this.tpCalculoVerba = tpCalculoVerba;
        this.naturezaRubrica = naturezaRubrica;
        this.codigoIncidenciaIrrf = codigoIncidenciaIrrf;
        this.dsVerbaFormula = dsVerbaFormula;
        this.tipoClassificacaoEsocial = tipoClassificacaoEsocial;
        this.idItemCalculo = idItemCalculo;
        this.valor = valor;
        this.nrMesCompetencia = nrMesCompetencia;
        this.nrAnoCompetencia = nrAnoCompetencia;
        this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
        this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
        setFuncaoPessoaContabil(funcaoPessoaContabil);
        this.tpGrupoVerbaRescisao = tpGrupoVerbaRescisao;
        this.codPessoaDependente = codPessoaDependente;
        this.referenciaResolvida = referenciaResolvida;
        this.tipoBaseComprovanteFolha = tipoBaseComprovanteFolha;
    }

    /**
     * The only constructor that fills dtLaudo and tipoBeneficio. It takes neither
     * tpEsocialRegimeTrabalhista nor codigo, so those fields stay null. Both take part in equals
     * and hashCode, so rows built here never equal rows that carry non-null values for them.
     */
    public EsocialGeradorEnvios1210QueryView(String cpf,
                                             String nome,
                                             Integer codPessoa,
                                             Integer idCalculo,
                                             TpCalculoType tpCalculo,
                                             Integer idPessoaPublica,
                                             Integer matricula,
                                             TipoPessoaPublicaType tipoPessoaPublica,
                                             TpPrevidenciaType tpPrevidencia,
                                             Integer idVerba,
                                             Integer nrVerba,
                                             TpVerbaType tpVerba,
                                             TpCalculoType tpCalculoVerba,
                                             EsocialNaturezaRubrica naturezaRubrica,
                                             EsocialIncidenciaIrrf codigoIncidenciaIrrf,
                                             String dsVerbaFormula,
                                             TipoClassificacaoEsocialType tipoClassificacaoEsocial,
                                             Integer idItemCalculo,
                                             BigDecimal valor,
                                             Integer nrMesCompetencia,
                                             Integer nrAnoCompetencia,
                                             Integer nrMesCompetenciaItemCalculo,
                                             Integer nrAnoCompetenciaItemCalculo,
                                             Date dtLaudo,
                                             TipoEsocialTipoBeneficioType tipoBeneficio,
                                             String funcaoPessoaContabil,
                                             TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao,
                                             Integer codPessoaDependente,
                                             String referenciaResolvida,
                                             TpCodigoBaseComprovanteFolhaType tipoBaseComprovanteFolha,
                                             String nrPrevidencia,
                                             TpSimNaoType validarTetoPrevidencia) {
        this.cpf = cpf;
        this.nome = nome;
        this.codPessoa = codPessoa;
        this.idCalculo = idCalculo;
        this.tpCalculo = tpCalculo;
        this.idPessoaPublica = idPessoaPublica;
        this.matricula = matricula;
        this.tipoPessoaPublica = tipoPessoaPublica;
        this.tpPrevidencia = tpPrevidencia;
        this.idVerba = idVerba;
        this.nrVerba = nrVerba;
        this.tpVerba = tpVerba;
        this.tpCalculoVerba = tpCalculoVerba;
        this.naturezaRubrica = naturezaRubrica;
        this.codigoIncidenciaIrrf = codigoIncidenciaIrrf;
        this.dsVerbaFormula = dsVerbaFormula;
        this.tipoClassificacaoEsocial = tipoClassificacaoEsocial;
        this.idItemCalculo = idItemCalculo;
        this.valor = valor;
        this.nrMesCompetencia = nrMesCompetencia;
        this.nrAnoCompetencia = nrAnoCompetencia;
        this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
        this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
        this.dtLaudo = dtLaudo;
        this.tipoBeneficio = tipoBeneficio;
        // Assigned directly rather than through setFuncaoPessoaContabil, unlike the other four
        // constructors, so any override or added logic in that setter is skipped for rows built
        // here.
        this.funcaoPessoaContabil = funcaoPessoaContabil;
        this.tpGrupoVerbaRescisao = tpGrupoVerbaRescisao;
        this.codPessoaDependente = codPessoaDependente;
        this.referenciaResolvida = referenciaResolvida;
        this.tipoBaseComprovanteFolha = tipoBaseComprovanteFolha;
        this.nrPrevidencia = nrPrevidencia;
        this.validarTetoPrevidencia = validarTetoPrevidencia;
    }

    /**
     * Takes calcComMensal and diasGozoRemBasica only to derive tpCalculoFerias; the two Boolean
     * arguments themselves are not kept. tipoBaseComprovanteFolha, nrPrevidencia,
     * validarTetoPrevidencia, dtLaudo and tipoBeneficio stay null.
     */
    public EsocialGeradorEnvios1210QueryView(String cpf,
                                             String nome,
                                             Integer codPessoa,
                                             Integer idCalculo,
                                             TpCalculoType tpCalculo,
                                             Integer idPessoaPublica,
                                             Integer matricula,
                                             TipoPessoaPublicaType tipoPessoaPublica,
                                             TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista,
                                             TpPrevidenciaType tpPrevidencia,
                                             String codigo,
                                             Integer idVerba,
                                             Integer nrVerba,
                                             TpVerbaType tpVerba,
                                             TpCalculoType tpCalculoVerba,
                                             EsocialNaturezaRubrica naturezaRubrica,
                                             EsocialIncidenciaIrrf codigoIncidenciaIrrf,
                                             String dsVerbaFormula,
                                             TipoClassificacaoEsocialType tipoClassificacaoEsocial,
                                             Integer idItemCalculo,
                                             BigDecimal valor,
                                             Integer nrMesCompetencia,
                                             Integer nrAnoCompetencia,
                                             Integer nrMesCompetenciaItemCalculo,
                                             Integer nrAnoCompetenciaItemCalculo,
                                             Boolean calcComMensal,
                                             Boolean diasGozoRemBasica,
                                             String funcaoPessoaContabil,
                                             TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao,
                                             Integer codPessoaDependente,
                                             String referenciaResolvida) {
        this.cpf = cpf;
        this.nome = nome;
        this.codPessoa = codPessoa;
        this.idCalculo = idCalculo;
        this.tpCalculo = tpCalculo;
        this.idPessoaPublica = idPessoaPublica;
        this.matricula = matricula;
        this.tipoPessoaPublica = tipoPessoaPublica;
        this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
        this.tpPrevidencia = tpPrevidencia;
        this.codCategoria = codigo;
        this.idVerba = idVerba;
        this.nrVerba = nrVerba;
        this.tpVerba = tpVerba;
        this.tpCalculoVerba = tpCalculoVerba;
        this.naturezaRubrica = naturezaRubrica;
        this.codigoIncidenciaIrrf = codigoIncidenciaIrrf;
        this.dsVerbaFormula = dsVerbaFormula;
        this.tipoClassificacaoEsocial = tipoClassificacaoEsocial;
        this.idItemCalculo = idItemCalculo;
        this.valor = valor;
        this.nrMesCompetencia = nrMesCompetencia;
        this.nrAnoCompetencia = nrAnoCompetencia;
        this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
        this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
        // Computed once here from the two flags, which may be null because they are Boolean
        // objects. EsocialUtils, not this class, decides how each combination, null included, maps
        // to a TpCalculoFeriasType. Later changes to other fields never recompute it.
        this.tpCalculoFerias = EsocialUtils.recuperarTipoCalculoFerias(calcComMensal, diasGozoRemBasica);

        setFuncaoPessoaContabil(funcaoPessoaContabil);
        this.tpGrupoVerbaRescisao = tpGrupoVerbaRescisao;
        this.codPessoaDependente = codPessoaDependente;
        this.referenciaResolvida = referenciaResolvida;
    }

    /**
     * The same as the previous constructor without tpPrevidencia, which therefore also stays null.
     * The two overloads differ only by that single TpPrevidenciaType argument after
     * tpEsocialRegimeTrabalhista, so the argument list alone decides which one runs.
     */
    public EsocialGeradorEnvios1210QueryView(String cpf, String nome, Integer codPessoa, Integer idCalculo, TpCalculoType tpCalculo, Integer idPessoaPublica, Integer matricula, TipoPessoaPublicaType tipoPessoaPublica,
                                             TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista, String codigo, Integer idVerba, Integer nrVerba, TpVerbaType tpVerba, TpCalculoType tpCalculoVerba,
                                             EsocialNaturezaRubrica naturezaRubrica, EsocialIncidenciaIrrf codigoIncidenciaIrrf, String dsVerbaFormula, TipoClassificacaoEsocialType tipoClassificacaoEsocial, Integer idItemCalculo,
                                             BigDecimal valor, Integer nrMesCompetencia, Integer nrAnoCompetencia, Integer nrMesCompetenciaItemCalculo, Integer nrAnoCompetenciaItemCalculo, Boolean calcComMensal, Boolean diasGozoRemBasica,
                                             String funcaoPessoaContabil, TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao, Integer codPessoaDependente, String referenciaResolvida) {
        this.cpf = cpf;
        this.nome = nome;
        this.codPessoa = codPessoa;
        this.idCalculo = idCalculo;
        this.tpCalculo = tpCalculo;
        this.idPessoaPublica = idPessoaPublica;
        this.matricula = matricula;
        this.tipoPessoaPublica = tipoPessoaPublica;
        this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
        this.codCategoria = codigo;
        this.idVerba = idVerba;
        this.nrVerba = nrVerba;
        this.tpVerba = tpVerba;
        this.tpCalculoVerba = tpCalculoVerba;
        this.naturezaRubrica = naturezaRubrica;
        this.codigoIncidenciaIrrf = codigoIncidenciaIrrf;
        this.dsVerbaFormula = dsVerbaFormula;
        this.tipoClassificacaoEsocial = tipoClassificacaoEsocial;
        this.idItemCalculo = idItemCalculo;
        this.valor = valor;
        this.nrMesCompetencia = nrMesCompetencia;
        this.nrAnoCompetencia = nrAnoCompetencia;
        this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
        this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
        // Derived exactly as in the previous constructor, so rows from either overload with the
        // same two flags get the same tpCalculoFerias.
        this.tpCalculoFerias = EsocialUtils.recuperarTipoCalculoFerias(calcComMensal, diasGozoRemBasica);
        setFuncaoPessoaContabil(funcaoPessoaContabil);
        this.tpGrupoVerbaRescisao = tpGrupoVerbaRescisao;
        this.codPessoaDependente = codPessoaDependente;
        this.referenciaResolvida = referenciaResolvida;

    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public Integer getIdPessoaPublica() {
        return idPessoaPublica;
    }

    public void setIdPessoaPublica(Integer idPessoaPublica) {
        this.idPessoaPublica = idPessoaPublica;
    }

    public Integer getIdVerba() {
        return idVerba;
    }

    public void setIdVerba(Integer idVerba) {
        this.idVerba = idVerba;
    }

    /**
     * Converts by string concatenation. A nrVerba of 15 gives "15", and a null nrVerba gives the
     * four-character text "null" rather than null. A caller testing the result for null or
     * emptiness will therefore not notice a missing number. The setter below still takes an
     * Integer.
     */
    public String getNrVerba() {
        return nrVerba + "";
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

    public Integer getIdItemCalculo() {
        return idItemCalculo;
    }

    public void setIdItemCalculo(Integer idItemCalculo) {
        this.idItemCalculo = idItemCalculo;
    }

    /**
     * valor is a BigDecimal, so two values equal in amount but stored with different scales make
     * equals and hashCode treat the rows as different.
     */
    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public Integer getIdCalculo() {
        return idCalculo;
    }

    public void setIdCalculo(Integer idCalculo) {
        this.idCalculo = idCalculo;
    }

    public TpCalculoType getTpCalculo() {
        return tpCalculo;
    }

    public void setTpCalculo(TpCalculoType tpCalculo) {
        this.tpCalculo = tpCalculo;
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

    public Integer getMatricula() {
        return matricula;
    }

    public void setMatricula(Integer matricula) {
        this.matricula = matricula;
    }

    /**
     * Null for rows from the constructor that takes dtLaudo, since that constructor has no codigo
     * parameter, unless setCodCategoria was called afterwards.
     */
    public String getCodCategoria() {
        return codCategoria;
    }

    public void setCodCategoria(String codCategoria) {
        this.codCategoria = codCategoria;
    }

    /**
     * Null for rows from the constructor that takes dtLaudo and tipoBeneficio, which has no
     * parameter for this field. Because equals compares it, such rows differ from otherwise
     * identical rows that carry a regime.
     */
    public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
        return tpEsocialRegimeTrabalhista;
    }

    public void setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista) {
        this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
    }

    public TipoPessoaPublicaType getTipoPessoaPublica() {
        return tipoPessoaPublica;
    }

    public void setTipoPessoaPublica(TipoPessoaPublicaType tipoPessoaPublica) {
        this.tipoPessoaPublica = tipoPessoaPublica;
    }

    /**
     * Null for rows from the two constructors without a TpPrevidenciaType parameter: the one
     * ending in tipoBaseComprovanteFolha and the one taking the Boolean flags without
     * tpPrevidencia.
     */
    public TpPrevidenciaType getTpPrevidencia() {
        return tpPrevidencia;
    }

    public void setTpPrevidencia(TpPrevidenciaType tpPrevidencia) {
        this.tpPrevidencia = tpPrevidencia;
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

    /**
     * The item-level month and year are stored independently of the calculation-level pair
     * returned by getNrMesCompetencia and getNrAnoCompetencia. Nothing here keeps the two pairs
     * consistent.
     */
    public Integer getNrMesCompetenciaItemCalculo() {
        return nrMesCompetenciaItemCalculo;
    }

    public void setNrMesCompetenciaItemCalculo(Integer nrMesCompetenciaItemCalculo) {
        this.nrMesCompetenciaItemCalculo = nrMesCompetenciaItemCalculo;
    }

    public Integer getNrAnoCompetenciaItemCalculo() {
        return nrAnoCompetenciaItemCalculo;
    }

    public void setNrAnoCompetenciaItemCalculo(Integer nrAnoCompetenciaItemCalculo) {
        this.nrAnoCompetenciaItemCalculo = nrAnoCompetenciaItemCalculo;
    }

    /**
     * Combines the same twenty fields that equals compares, in a fixed order, using 0 for each
     * null. Each step computes result = 31 * result + fieldHash, and int overflow wraps silently,
     * which does not matter for hashing. Trace: a null codCategoria gives 31 * 1 + 0 = 31, then a
     * codPessoa of 7 gives 31 * 31 + 7 = 968. Adding a field here without adding it to equals, or
     * the reverse, breaks the rule that equal rows hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codCategoria == null) ? 0 : codCategoria.hashCode());
        result = prime * result + ((codPessoa == null) ? 0 : codPessoa.hashCode());
        result = prime * result + ((cpf == null) ? 0 : cpf.hashCode());
        result = prime * result + ((idCalculo == null) ? 0 : idCalculo.hashCode());
        result = prime * result + ((idItemCalculo == null) ? 0 : idItemCalculo.hashCode());
        result = prime * result + ((idPessoaPublica == null) ? 0 : idPessoaPublica.hashCode());
        result = prime * result + ((idVerba == null) ? 0 : idVerba.hashCode());
        result = prime * result + ((matricula == null) ? 0 : matricula.hashCode());
        result = prime * result + ((nome == null) ? 0 : nome.hashCode());
        result = prime * result + ((nrAnoCompetencia == null) ? 0 : nrAnoCompetencia.hashCode());
        result = prime * result + ((nrAnoCompetenciaItemCalculo == null) ? 0 : nrAnoCompetenciaItemCalculo.hashCode());
        result = prime * result + ((nrMesCompetencia == null) ? 0 : nrMesCompetencia.hashCode());
        result = prime * result + ((nrMesCompetenciaItemCalculo == null) ? 0 : nrMesCompetenciaItemCalculo.hashCode());
        result = prime * result + ((nrVerba == null) ? 0 : nrVerba.hashCode());
        result = prime * result + ((tipoPessoaPublica == null) ? 0 : tipoPessoaPublica.hashCode());
        result = prime * result + ((tpCalculo == null) ? 0 : tpCalculo.hashCode());
        result = prime * result + ((tpEsocialRegimeTrabalhista == null) ? 0 : tpEsocialRegimeTrabalhista.hashCode());
        result = prime * result + ((tpPrevidencia == null) ? 0 : tpPrevidencia.hashCode());
        result = prime * result + ((tpVerba == null) ? 0 : tpVerba.hashCode());
        result = prime * result + ((valor == null) ? 0 : valor.hashCode());
        return result;
    }

    /**
     * Stops at the first field that differs. Object fields are compared null-safely, so two nulls
     * match and a null never matches a value. The enum-like type fields further down are compared
     * by reference instead.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact runtime classes, rather than using instanceof, means a subclass instance
        // is never equal to a plain instance. This keeps the result the same whichever side equals
        // is called on.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EsocialGeradorEnvios1210QueryView other = (EsocialGeradorEnvios1210QueryView) obj;
        if (codCategoria == null) {
            if (other.codCategoria != null) {
                return false;
            }
        } else if (!codCategoria.equals(other.codCategoria)) {
            return false;
        }
        if (codPessoa == null) {
            if (other.codPessoa != null) {
                return false;
            }
        } else if (!codPessoa.equals(other.codPessoa)) {
            return false;
        }
        if (cpf == null) {
            if (other.cpf != null) {
                return false;
            }
        } else if (!cpf.equals(other.cpf)) {
            return false;
        }
        if (idCalculo == null) {
            if (other.idCalculo != null) {
                return false;
            }
        } else if (!idCalculo.equals(other.idCalculo)) {
            return false;
        }
        if (idItemCalculo == null) {
            if (other.idItemCalculo != null) {
                return false;
            }
        } else if (!idItemCalculo.equals(other.idItemCalculo)) {
            return false;
        }
        if (idPessoaPublica == null) {
            if (other.idPessoaPublica != null) {
                return false;
            }
        } else if (!idPessoaPublica.equals(other.idPessoaPublica)) {
            return false;
        }
        if (idVerba == null) {
            if (other.idVerba != null) {
                return false;
            }
        } else if (!idVerba.equals(other.idVerba)) {
            return false;
        }
        if (matricula == null) {
            if (other.matricula != null) {
                return false;
            }
        } else if (!matricula.equals(other.matricula)) {
            return false;
        }
        if (nome == null) {
            if (other.nome != null) {
                return false;
            }
        } else if (!nome.equals(other.nome)) {
            return false;
        }
        if (nrAnoCompetencia == null) {
            if (other.nrAnoCompetencia != null) {
                return false;
            }
        } else if (!nrAnoCompetencia.equals(other.nrAnoCompetencia)) {
            return false;
        }
        if (nrAnoCompetenciaItemCalculo == null) {
            if (other.nrAnoCompetenciaItemCalculo != null) {
                return false;
            }
        } else if (!nrAnoCompetenciaItemCalculo.equals(other.nrAnoCompetenciaItemCalculo)) {
            return false;
        }
        if (nrMesCompetencia == null) {
            if (other.nrMesCompetencia != null) {
                return false;
            }
        } else if (!nrMesCompetencia.equals(other.nrMesCompetencia)) {
            return false;
        }
        if (nrMesCompetenciaItemCalculo == null) {
            if (other.nrMesCompetenciaItemCalculo != null) {
                return false;
            }
        } else if (!nrMesCompetenciaItemCalculo.equals(other.nrMesCompetenciaItemCalculo)) {
            return false;
        }
        if (nrVerba == null) {
            if (other.nrVerba != null) {
                return false;
            }
        } else if (!nrVerba.equals(other.nrVerba)) {
            return false;
        }
        // These five type-valued fields are compared with != on references while hashCode uses
        // their hashCode. The two stay consistent only when equal values are the same instance, as
        // with enum constants.
        if (tipoPessoaPublica != other.tipoPessoaPublica) {
            return false;
        }
        if (tpCalculo != other.tpCalculo) {
            return false;
        }
        if (tpEsocialRegimeTrabalhista != other.tpEsocialRegimeTrabalhista) {
            return false;
        }
        if (tpPrevidencia != other.tpPrevidencia) {
            return false;
        }
        if (tpVerba != other.tpVerba) {
            return false;
        }
        // BigDecimal.equals compares scale as well as value, so 2.5 and 2.50 make the rows differ;
        // compareTo would call them equal but is not used here.
        if (valor == null) {
            if (other.valor != null) {
                return false;
            }
        } else if (!valor.equals(other.valor)) {
            return false;
        }
        // Reached only when all twenty compared fields match. tpCalculoVerba, naturezaRubrica,
        // codigoIncidenciaIrrf, dsVerbaFormula, funcaoPessoaContabil, codPessoaDependente and the
        // remaining fields never affect the result.
        return true;
    }

    public TpCalculoType getTpCalculoVerba() {
        return tpCalculoVerba;
    }

    public void setTpCalculoVerba(TpCalculoType tpCalculoVerba) {
        this.tpCalculoVerba = tpCalculoVerba;
    }

    /**
     * Non-null only for rows from the two constructors with the Boolean flags, or after
     * setTpCalculoFerias, and then only as far as EsocialUtils returned a value.
     */
    public TpCalculoFeriasType getTpCalculoFerias() {
        return tpCalculoFerias;
    }

    public void setTpCalculoFerias(TpCalculoFeriasType tpCalculoFerias) {
        this.tpCalculoFerias = tpCalculoFerias;
    }

    /**
     * Set only by the constructor that takes dtLaudo and tipoBeneficio, or by this setter pair;
     * the Date reference is stored and returned as is.
     */
    public Date getDtLaudo() {
        return dtLaudo;
    }

    public void setDtLaudo(Date dtLaudo) {
        this.dtLaudo = dtLaudo;
    }

    public TipoEsocialTipoBeneficioType getTipoBeneficio() {
        return tipoBeneficio;
    }

    public void setTipoBeneficio(TipoEsocialTipoBeneficioType tipoBeneficio) {
        this.tipoBeneficio = tipoBeneficio;
    }

    public EsocialNaturezaRubrica getNaturezaRubrica() {
        return naturezaRubrica;
    }

    public void setNaturezaRubrica(EsocialNaturezaRubrica naturezaRubrica) {
        this.naturezaRubrica = naturezaRubrica;
    }

    public EsocialIncidenciaIrrf getCodigoIncidenciaIrrf() {
        return codigoIncidenciaIrrf;
    }

    public void setCodigoIncidenciaIrrf(EsocialIncidenciaIrrf codigoIncidenciaIrrf) {
        this.codigoIncidenciaIrrf = codigoIncidenciaIrrf;
    }

    public String getDsVerbaFormula() {
        return dsVerbaFormula;
    }

    public void setDsVerbaFormula(String dsVerbaFormula) {
        this.dsVerbaFormula = dsVerbaFormula;
    }

    public TipoClassificacaoEsocialType getTipoClassificacaoEsocial() {
        return tipoClassificacaoEsocial;
    }

    public void setTipoClassificacaoEsocial(TipoClassificacaoEsocialType tipoClassificacaoEsocial) {
        this.tipoClassificacaoEsocial = tipoClassificacaoEsocial;
    }

    public String getNumeroVerbaRedirecionamentoEfetivo() {
        return numeroVerbaRedirecionamentoEfetivo;
    }

    public void setNumeroVerbaRedirecionamentoEfetivo(String numeroVerbaRedirecionamentoEfetivo) {
        this.numeroVerbaRedirecionamentoEfetivo = numeroVerbaRedirecionamentoEfetivo;
    }

    public String getFuncaoPessoaContabil() {
        return funcaoPessoaContabil;
    }

    /**
     * This setter runs inside four constructors before tpGrupoVerbaRescisao, codPessoaDependente
     * and the later fields are assigned. Logic added here that read them would find them null. An
     * override in a subclass would also run before that subclass's own fields are initialised.
     */
    public void setFuncaoPessoaContabil(String funcaoPessoaContabil) {
        this.funcaoPessoaContabil = funcaoPessoaContabil;
    }

    public TpGrupoVerbaRescisaoType getTpGrupoVerbaRescisao() {
        return tpGrupoVerbaRescisao;
    }

    public void setTpGrupoVerbaRescisao(TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao) {
        this.tpGrupoVerbaRescisao = tpGrupoVerbaRescisao;
    }

    public Integer getCodPessoaDependente() {
        return codPessoaDependente;
    }

    public void setCodPessoaDependente(Integer codPessoaDependente) {
        this.codPessoaDependente = codPessoaDependente;
    }

    /**
     * Prints both competencies as month/year, so an unset pair prints as "null/null".
     * tipoPessoaPublica, tpEsocialRegimeTrabalhista, tpPrevidencia and tpVerba take part in equals
     * but are not printed, so two rows that print identically can still be unequal.
     */
    @Override
    public String toString() {
        return "EsocialGeradorEnvios1210QueryView{" +
                "cpf='" + cpf + '\'' +
                ", nome='" + nome + '\'' +
                ", codPessoa=" + codPessoa +
                ", idCalculo=" + idCalculo +
                ", tpCalculo=" + tpCalculo +
                ", idPessoaPublica=" + idPessoaPublica +
                ", matricula=" + matricula +
                ", codCategoria='" + codCategoria + '\'' +
                ", idVerba=" + idVerba +
                ", nrVerba=" + nrVerba +
                ", idItemCalculo=" + idItemCalculo +
                ", valor=" + valor +
                ", competenciaCalculo=" + nrMesCompetencia + "/" + nrAnoCompetencia +
                ", competenciaItem=" + nrMesCompetenciaItemCalculo + "/" + nrAnoCompetenciaItemCalculo +
                ", codPessoaDependente=" + codPessoaDependente +
                '\'' +
                ", naturezaRubrica='" + naturezaRubrica + '}';
    }

    /**
     * Filled by every constructor and changed only through the setter below; it is outside equals
     * and hashCode.
     */
    public String getReferenciaResolvida() {
        return referenciaResolvida;
    }

    public void setReferenciaResolvida(String referenciaResolvida) {
        this.referenciaResolvida = referenciaResolvida;
    }

    /**
     * Null for rows from the two constructors that take the Boolean flags, since neither has a
     * parameter for it. The other three constructors store the passed value.
     */
    public TpCodigoBaseComprovanteFolhaType getTipoBaseComprovanteFolha() {
        return tipoBaseComprovanteFolha;
    }

    public void setTipoBaseComprovanteFolha(TpCodigoBaseComprovanteFolhaType tipoBaseComprovanteFolha) {
        this.tipoBaseComprovanteFolha = tipoBaseComprovanteFolha;
    }

    /**
     * Filled only by the two constructors whose parameter lists end with nrPrevidencia and
     * validarTetoPrevidencia; in every other case it is null until the setter below is called.
     */
    public String getNrPrevidencia() {
        return nrPrevidencia;
    }

    public void setNrPrevidencia(String nrPrevidencia) {
        this.nrPrevidencia = nrPrevidencia;
    }

    /**
     * Set together with nrPrevidencia by the same two constructors and null otherwise. A caller
     * reading it must treat null as a separate case from either TpSimNaoType value.
     */
    public TpSimNaoType getValidarTetoPrevidencia() {
        return validarTetoPrevidencia;
    }

    public void setValidarTetoPrevidencia(TpSimNaoType validarTetoPrevidencia) {
        this.validarTetoPrevidencia = validarTetoPrevidencia;
    }
}
