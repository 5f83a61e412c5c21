/*
 * Builds and runs the JPQL queries that gather one month's payroll data for one entidade:
 * calculation items, terminations, RPA and RRA items, absences, dependants, health-plan data,
 * income-tax tables and pension beneficiaries. Each calculation-item query is split by kind of
 * person and by regular versus advanced-vacation calculation. Each public buscar method appends
 * query fragments to a ConsultaComParametros and binds named parameters. It then hands the query
 * to the shared Conexao, either for a list or for the first result. Most per-person methods take
 * the same month, year, optional CPF and entity code, and add the CPF clause only for a non-empty
 * CPF, so a null or blank CPF covers everyone in the entity. The calculation-item queries share
 * the execution filters, the TIPOS_CALCULO list and the excluded verba number.
 */
package es.solbetra.business.esocial.periodicos;

import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.s1210.EsocialGeradorEnvios1210QueryView;
import es.solbetra.controlador.esocial.integracao.s1210.EsocialGeradorEnvios1210QueryViewDecimoTerceiro;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.CPFQtdeDependenteIrrfEsocial;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.movimento.SrhRRAPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.funcao.TpCategoriaFuncaoType;
import es.solbetra.types.funcao.TpFunctionIrrfType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only the connection and stateless query builders; no method keeps results between calls,
 * so one instance can serve any number of calls in any order.
 */
public class EsocialS1210BO {

    /**
     * Every query in this class runs through this connection: list queries through buscar,
     * single-row queries through buscarPrimeiroResultado, whose result is cast to the expected
     * model. It is set once, by the constructor.
     */
    private Conexao conexao;

    /**
     * Calculation types accepted by the calculation-item queries, bound as one collection to IN
     * (:tiposCalculo); ten types are listed. The advanced-vacation queries also require tpCalculo
     * = FERIAS, so they would return nothing if FERIAS were removed from this list.
     */
    private static final List<TpCalculoType> TIPOS_CALCULO = Arrays.asList(TpCalculoType.MENSAL, TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA,
            TpCalculoType.FERIAS, TpCalculoType.RESCISAO, TpCalculoType.RESCISAO_COMPLEMENTAR, TpCalculoType.ADIANTAMENTO,
            TpCalculoType.DECIMO_2A_PARCELA_COMP, TpCalculoType.TERMINO_PENSAO, TpCalculoType.TERMINO_APOSENTADORIA);

    /**
     * Verba number excluded through verba.nrVerba <> :liquidoFeriasNaoExportar in every
     * calculation-item query except the December pension query, which does not add that condition.
     */
    private static final Integer LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO = 22007;

    /**
     * The connection is stored as given; no query runs here.
     */
    public EsocialS1210BO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Takes the first row of a list ordered newest vigência first, so the result is the vigência
     * with the latest dtVigenciaPrevidencia for that previdência type and number within the
     * entity. No reference date bounds the search, so the choice rests only on that ordering.
     */
    public SrhPrevidenciaVigenciaModel buscarUltimaPrevidenciaVigente(TpPrevidenciaType tpPrevidencia, String nrPrevidencia, Integer codEntidade) {
        return (SrhPrevidenciaVigenciaModel) conexao.buscarPrimeiroResultado(montarConsultaUltimaPrevidenciaVigente(tpPrevidencia, nrPrevidencia, codEntidade));
    }

    /**
     * Static and free of the connection, so the query can be built and its text and parameters
     * examined without running it. All three conditions must hold: entity code, previdência type
     * and previdência number, each matched exactly.
     */
    static ConsultaComParametros montarConsultaUltimaPrevidenciaVigente(TpPrevidenciaType tpPrevidencia, String nrPrevidencia, Integer codEntidade) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaVigenciaModel.class);

        // The joins are inner, so a vigência whose previdência or entity link is missing never
        // appears.
        consulta.concatenar(" SELECT pvm FROM SrhPrevidenciaVigenciaModel pvm");
        consulta.concatenar(" JOIN pvm.previdencia prev ");
        consulta.concatenar(" JOIN prev.entidade ent ");
        consulta.concatenar(" WHERE ent.codEntidade = :codEntidade");
        consulta.concatenar(" AND prev.tpPrevidencia = :tpPrevidencia");
        consulta.concatenar(" AND prev.nrPrevidencia = :nrPrevidencia");
        // The descending order is what makes the caller's first result the most recent vigência;
        // without it the database would decide which row comes first.
        consulta.concatenar(" ORDER BY pvm.dtVigenciaPrevidencia DESC");

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("tpPrevidencia", tpPrevidencia);
        consulta.adicionarParametro("nrPrevidencia", nrPrevidencia);
        return consulta;
    }

    /**
     * Runs the absence query built below and returns every match; the list may hold several
     * absences per person.
     */
    public List<SrhAfastamentoModel> buscarAfastamentosDaCompetencia(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        return conexao.buscar(montarConsultaAfastamentosDaCompetencia(mes, ano, cpf, codEntidade));
    }

    /**
     * Absences of the given types linked to the accident/illness-at-work code, overlapping any
     * part of the month. Their type is fetched with them, as the generators read it after the
     * events written before theirs have cleared the persistence context.
     */
    static ConsultaComParametros montarConsultaAfastamentosDaCompetencia(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        // One Competencia supplies both bounds of the month used by the overlap test below.
        Competencia competencia = new Competencia(ano, mes);

        ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);

        consulta.concatenar(" SELECT af FROM SrhAfastamentoModel af");
        consulta.concatenar(" JOIN af.pessoaPublica pp");
        // The fetch join is the only one here whose target is loaded with the result; the joins to
        // the table-18 entry, the person, the physical person and the entity serve only as
        // filters.
        consulta.concatenar(" JOIN FETCH af.tipoAfastamento tipoAfastamento ");
        consulta.concatenar(" JOIN tipoAfastamento.esocialTabela18 esocialTabela18 ");
        consulta.concatenar(" JOIN pp.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pp.entidade enti");
        consulta.concatenar(" WHERE enti.codEntidade = :codEntidade");
        // Together the four tests keep any absence that shares at least one instant with the
        // month: it starts inside, ends inside, or covers the month's first or last moment.
        // Example: an absence from the 20th of the previous month to the 5th of the next fails the
        // first two tests and passes the third. With a null end date, every BETWEEN that reads the
        // end date is not true under SQL null rules, so such an absence matches only if it starts
        // within the month.
        consulta.concatenar(" AND (af.dtInicioAfastamento BETWEEN :dataInicio AND :dataFim  ");
        consulta.concatenar("     OR af.dtFinalAfastamento BETWEEN :dataInicio AND :dataFim  ");
        consulta.concatenar("     OR :dataInicio BETWEEN af.dtInicioAfastamento AND af.dtFinalAfastamento ");
        consulta.concatenar("     OR :dataFim BETWEEN af.dtInicioAfastamento AND af.dtFinalAfastamento) ");
        consulta.concatenar(" AND tipoAfastamento.tpAfastamento IN (:tpAfastamentoAcidente, :tpAfastamentoDoenca) ");
        consulta.concatenar(" AND esocialTabela18.codigo = :codigoAcidenteDoencaTrabalho");

        // A null or empty CPF leaves the query covering every person of the entity; the parameter
        // is bound only together with its clause, which keeps the query text and the bound names
        // in step.
        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        // The table-18 code is compared as a string, so the stored value must be exactly this
        // two-character text.
        consulta.adicionarParametro("codigoAcidenteDoencaTrabalho", "01");
        // The month's first day is adjusted to the start of the day and its last day to 23:59, so
        // absence dates that carry a time of day on either boundary day still fall inside the
        // range.
        consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
        consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
        // Both absence types are bound through getValue, so tpAfastamento is compared with the raw
        // value rather than with the enum constant.
        consulta.adicionarParametro("tpAfastamentoAcidente", TpAfastamentoType.ACIDENTE_TRABALHO.getValue());
        consulta.adicionarParametro("tpAfastamentoDoenca", TpAfastamentoType.DOENCA.getValue());
        return consulta;
    }

    /**
     * Returns the regular-month items of the seven staff-type persons; the filters are described
     * on montarConsultaItensCalculo.
     */
    public List<EsocialGeradorEnvios1210QueryView> buscarItensCalculo(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        return conexao.buscar(montarConsultaItensCalculo(mes, ano, cpf, codEntidade));
    }

    /**
     * Adds to the shared body the month filters on the calculation's own competência, the four
     * verba types, TIPOS_CALCULO, seven person types and the excluded verba number. Because it
     * filters on calculo.competencia rather than on the item's competência, an item referenced to
     * another month is still returned with the calculation that holds it.
     */
    static ConsultaComParametros montarConsultaItensCalculo(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        ConsultaComParametros consulta = obterCorpoConsultaItensCalculoMensal(codEntidade, cpf);

        // These conditions match the calculation's competência; the advanced-vacation queries
        // instead match the item's own competência when it has one.
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        // Verbas of any type other than these four are left out of the results.
        consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :patronal, :baseCalculo) ");
        consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
        // Seven person types pass here; ESTAGIARIO, APOSENTADO and PENSIONISTA are covered by
        // separate queries in this class, which select a different set of columns.
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:AGENTE_POLITICO, :COMISSIONADO, :EFETIVO, :EMPREGADO_PUBLICO, :CONSELHEIRO, :LICENCIADO, :JOVEM_APRENDIZ) ");
        consulta.concatenar(" AND verba.nrVerba <> :liquidoFeriasNaoExportar");

        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.adicionarParametro("patronal", TpVerbaType.PATRONAL);
        consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
        consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
        consulta.adicionarParametro("AGENTE_POLITICO", TipoPessoaPublicaType.AGENTE_POLITICO);
        consulta.adicionarParametro("COMISSIONADO", TipoPessoaPublicaType.COMISSIONADO);
        consulta.adicionarParametro("EFETIVO", TipoPessoaPublicaType.EFETIVO);
        consulta.adicionarParametro("EMPREGADO_PUBLICO", TipoPessoaPublicaType.EMPREGADO_PUBLICO);
        consulta.adicionarParametro("CONSELHEIRO", TipoPessoaPublicaType.CONSELHEIRO);
        consulta.adicionarParametro("LICENCIADO", TipoPessoaPublicaType.LICENCIADO);
        consulta.adicionarParametro("JOVEM_APRENDIZ", TipoPessoaPublicaType.JOVEM_APRENDIZ);
        // The excluded verba number is bound last, after all the conditions that name it are
        // already in the text.
        consulta.adicionarParametro("liquidoFeriasNaoExportar", LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO);
        return consulta;
    }

    /**
     * Returns an empty list for every month other than 12 without touching the database. mes must
     * not be null, because comparing it with 12 unboxes it. In December it returns the items of
     * second-instalment thirteenth-salary calculations of the same year whose calculation
     * competência comes before month 12. Only verbas whose formula text contains
     * FORMULAPENSAOALIMENTICIA, ignoring case, are included.
     */
    public List<EsocialGeradorEnvios1210QueryView> buscarItensCalculoVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        if (mes != 12) {
            // A new mutable ArrayList, so callers can add to it like any other result.
            return new ArrayList<>();
        }

        // Only the shared body's filters apply here: entity, non-cancelled and homologated
        // execução, and the optional CPF. The verba-type, person-type, TIPOS_CALCULO and
        // excluded-verba filters of the regular query are not added.
        ConsultaComParametros consulta = obterCorpoConsultaItensCalculoMensal(codEntidade, cpf);

        // UPPER on the formula makes the match ignore case, which is why the searched text below
        // is upper case; it is bound through adicionarParametroLikeFull rather than as a plain
        // value.
        consulta.concatenar(" AND UPPER(verba.dsVerbaFormula) LIKE :fncPensao");
        consulta.concatenar(" AND calculo.tpCalculo = :DECIMO_2A_PARCELA ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
        // Example: calculations held in competência 11 of the same year pass, while those in
        // competência 12 do not. The month argument only gates entry and is not used in the query
        // itself.
        consulta.concatenar(" AND competencia.nrMesCompetencia < :dezembro ");

        consulta.adicionarParametroLikeFull("fncPensao", "FORMULAPENSAOALIMENTICIA");
        consulta.adicionarParametro("DECIMO_2A_PARCELA", TpCalculoType.DECIMO_2A_PARCELA);
        consulta.adicionarParametro("ano", ano);
        consulta.adicionarParametro("dezembro", 12);
        return conexao.buscar(consulta);
    }

    /**
     * Shared start of the regular and December pension item queries: the constructor projection,
     * the joins, and the entity, cancellation and homologation filters. The returned query ends
     * inside the WHERE clause, so a caller must continue with conditions that begin with AND and
     * bind every parameter it names.
     */
    private static ConsultaComParametros obterCorpoConsultaItensCalculoMensal(Integer codEntidade, String cpf) {
        ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios1210QueryView.class);

        // SELECT new calls a constructor of EsocialGeradorEnvios1210QueryView with these
        // expressions in this order. Adding, removing or reordering an expression needs a matching
        // constructor. The other item queries in this class keep their own copies of this list, so
        // a change here is not carried over to them.
        consulta.concatenar(" SELECT new ");
        consulta.concatenar(EsocialGeradorEnvios1210QueryView.class.getName());
        consulta.concatenar(" ( ");
        consulta.concatenar(" 	pessoaFisica.cpf, ");
        consulta.concatenar(" 	pessoaFisica.nome, ");
        consulta.concatenar(" 	pessoaFisica.codPessoa, ");
        consulta.concatenar("  	calculo.idCalculo, ");
        consulta.concatenar(" 	calculo.tpCalculo, ");
        consulta.concatenar(" 	pessoaPublica.idPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.matricula, ");
        consulta.concatenar(" 	pessoaPublica.tipoPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.tpEsocialRegimeTrabalhista, ");
        consulta.concatenar(" 	previdencia.tpPrevidencia, ");
        consulta.concatenar(" 	categoriaTrabalhadorTabela1.codigo, ");
        consulta.concatenar(" 	verba.idVerba, ");
        consulta.concatenar("  	verba.nrVerba, ");
        consulta.concatenar(" 	verba.tpVerba, ");
        consulta.concatenar(" 	verba.tpCalculo AS tpCalculoVerba, ");
        consulta.concatenar(" 	verba.naturezaRubrica, ");
        // Takes the provisão incidence code when it is set and falls back to the regular IRRF
        // incidence code otherwise.
        consulta.concatenar(" 	COALESCE(verba.codigoIncidenciaIrrfProvisao, verba.codigoIncidenciaIrrf), ");
        consulta.concatenar("   verba.dsVerbaFormula, ");
        consulta.concatenar("   verba.tipoClassificacaoEsocial, ");
        consulta.concatenar(" 	itemCalculo.idItemCalculo, ");
        consulta.concatenar(" 	itemCalculo.valor, ");
        consulta.concatenar(" 	competencia.nrMesCompetencia, ");
        consulta.concatenar(" 	competencia.nrAnoCompetencia, ");
        // An item may carry its own competência; when it does, these two columns report it,
        // otherwise they repeat the calculation's month and year selected just above. The LEFT
        // JOIN below keeps items that have none.
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia),");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia), ");
        consulta.concatenar("   verba.funcaoPessoaContabil, ");
        consulta.concatenar("   verba.tpGrupoVerbaRescisao, ");
        // Null when the item has no dependant, because the dependant is reached through a left
        // join.
        consulta.concatenar("   pessoaDependente.codPessoa, ");
        consulta.concatenar("   itemCalculo.referenciaResolvida, ");
        consulta.concatenar("   verba.tipoBaseComprovanteFolha, ");
        consulta.concatenar("   previdencia.nrPrevidencia, ");
        consulta.concatenar("   previdencia.validarTetoPrevidencia ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        // Left join, so items with no dependant still appear.
        consulta.concatenar(" LEFT JOIN itemCalculo.pessoaDependente pessoaDependente ");
        consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
        consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        // The entity is reached through the execução, not through the person, so the entity filter
        // below applies to where the calculation was run.
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN execucao.entidade entidade ");
        consulta.concatenar(" JOIN itemCalculo.verba verba ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        // The inner joins to category, previdência and physical person drop any matrícula missing
        // one of them, so such a person produces no items in these queries.
        consulta.concatenar(" JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        // Only executions that are not cancelled and have a homologation date contribute items.
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");

        // The CPF clause lands before the conditions the caller appends; since they are all joined
        // by AND, the position does not change the result.
        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        return consulta;
    }

    /**
     * Returns items of FERIAS calculations placed in the requested month by their item
     * competência, for the same seven person types as the regular query.
     */
    public List<EsocialGeradorEnvios1210QueryView> buscarItensCalculoFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        return conexao.buscar(montarConsultaItensCalculoFeriasAdiantadas(mes, ano, cpf, codEntidade));
    }

    /**
     * Repeats the projection and joins of the shared body instead of calling it, then filters on
     * the item's competência through COALESCE. Example: a vacation calculation held in competência
     * 5 whose items carry competência 6 is returned when month 6 is requested, not month 5. An
     * item with no competência of its own falls back to the calculation's month, so it is returned
     * for month 5.
     */
    static ConsultaComParametros montarConsultaItensCalculoFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios1210QueryView.class);

        consulta.concatenar(" SELECT new ");
        consulta.concatenar(EsocialGeradorEnvios1210QueryView.class.getName());
        consulta.concatenar(" ( ");
        consulta.concatenar(" 	pessoaFisica.cpf, ");
        consulta.concatenar(" 	pessoaFisica.nome, ");
        consulta.concatenar(" 	pessoaFisica.codPessoa, ");
        consulta.concatenar("  	calculo.idCalculo, ");
        consulta.concatenar(" 	calculo.tpCalculo, ");
        consulta.concatenar(" 	pessoaPublica.idPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.matricula, ");
        consulta.concatenar(" 	pessoaPublica.tipoPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.tpEsocialRegimeTrabalhista, ");
        consulta.concatenar(" 	previdencia.tpPrevidencia, ");
        consulta.concatenar(" 	categoriaTrabalhadorTabela1.codigo, ");
        consulta.concatenar(" 	verba.idVerba, ");
        consulta.concatenar("  	verba.nrVerba, ");
        consulta.concatenar(" 	verba.tpVerba, ");
        consulta.concatenar(" 	verba.tpCalculo AS tpCalculoVerba, ");
        consulta.concatenar(" 	verba.naturezaRubrica, ");
        consulta.concatenar(" 	COALESCE(verba.codigoIncidenciaIrrfProvisao, verba.codigoIncidenciaIrrf), ");
        consulta.concatenar("   verba.dsVerbaFormula, ");
        consulta.concatenar("   verba.tipoClassificacaoEsocial, ");
        consulta.concatenar(" 	itemCalculo.idItemCalculo, ");
        consulta.concatenar(" 	itemCalculo.valor, ");
        consulta.concatenar(" 	competencia.nrMesCompetencia, ");
        consulta.concatenar(" 	competencia.nrAnoCompetencia, ");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia),");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia), ");
        consulta.concatenar("   verba.funcaoPessoaContabil, ");
        consulta.concatenar("   verba.tpGrupoVerbaRescisao, ");
        consulta.concatenar("   pessoaDependente.codPessoa, ");
        consulta.concatenar("   itemCalculo.referenciaResolvida, ");
        consulta.concatenar("   verba.tipoBaseComprovanteFolha, ");
        consulta.concatenar("   previdencia.nrPrevidencia, ");
        consulta.concatenar("   previdencia.validarTetoPrevidencia ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        consulta.concatenar(" LEFT JOIN itemCalculo.pessoaDependente pessoaDependente ");
        consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
        consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN execucao.entidade entidade ");
        consulta.concatenar(" JOIN itemCalculo.verba verba ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
        // tpCalculo must equal FERIAS here. FERIAS is also in TIPOS_CALCULO, so the IN clause
        // further down narrows nothing more, but these results still depend on that list.
        consulta.concatenar(" AND calculo.tpCalculo = :tpCalculoFerias ");
        // Comparing the COALESCE result with the requested month, rather than calculo.competencia,
        // is the rule that places an item in a month for this query.
        consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia) = :nrMesCompetencia ");
        consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia) = :nrAnoCompetencia ");
        consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :patronal, :baseCalculo) ");
        consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:AGENTE_POLITICO, :COMISSIONADO, :EFETIVO, :EMPREGADO_PUBLICO, :CONSELHEIRO, :LICENCIADO, :JOVEM_APRENDIZ) ");
        consulta.concatenar(" AND verba.nrVerba <> :liquidoFeriasNaoExportar");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("tpCalculoFerias", TpCalculoType.FERIAS);
        consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.adicionarParametro("patronal", TpVerbaType.PATRONAL);
        consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
        consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
        consulta.adicionarParametro("AGENTE_POLITICO", TipoPessoaPublicaType.AGENTE_POLITICO);
        consulta.adicionarParametro("COMISSIONADO", TipoPessoaPublicaType.COMISSIONADO);
        consulta.adicionarParametro("EFETIVO", TipoPessoaPublicaType.EFETIVO);
        consulta.adicionarParametro("EMPREGADO_PUBLICO", TipoPessoaPublicaType.EMPREGADO_PUBLICO);
        consulta.adicionarParametro("CONSELHEIRO", TipoPessoaPublicaType.CONSELHEIRO);
        consulta.adicionarParametro("LICENCIADO", TipoPessoaPublicaType.LICENCIADO);
        consulta.adicionarParametro("JOVEM_APRENDIZ", TipoPessoaPublicaType.JOVEM_APRENDIZ);
        consulta.adicionarParametro("liquidoFeriasNaoExportar", LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO);
        return consulta;
    }

    /**
     * Returns the items of ESTAGIARIO persons for the month, matched on the calculation's
     * competência.
     */
    public List<EsocialGeradorEnvios1210QueryView> buscarItensCalculoEstagiario(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        return conexao.buscar(montarConsultaItensCalculoEstagiario(mes, ano, cpf, codEntidade));
    }

    /**
     * Builds its own projection with fewer expressions than the shared body: previdência type,
     * previdência number and validarTetoPrevidencia are not selected, so a different constructor
     * of the view class is used. Previdência is not joined, so an intern without one is not
     * excluded. The category join stays inner, so a category is still required.
     */
    static ConsultaComParametros montarConsultaItensCalculoEstagiario(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios1210QueryView.class);

        consulta.concatenar(" SELECT new ");
        consulta.concatenar(EsocialGeradorEnvios1210QueryView.class.getName());
        consulta.concatenar(" ( ");
        consulta.concatenar(" 	pessoaFisica.cpf, ");
        consulta.concatenar(" 	pessoaFisica.nome, ");
        consulta.concatenar(" 	pessoaFisica.codPessoa, ");
        consulta.concatenar("  	calculo.idCalculo, ");
        consulta.concatenar(" 	calculo.tpCalculo, ");
        consulta.concatenar(" 	pessoaPublica.idPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.matricula, ");
        consulta.concatenar(" 	pessoaPublica.tipoPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.tpEsocialRegimeTrabalhista, ");
        consulta.concatenar(" 	categoriaTrabalhadorTabela1.codigo, ");
        consulta.concatenar(" 	verba.idVerba, ");
        consulta.concatenar("  	verba.nrVerba, ");
        consulta.concatenar(" 	verba.tpVerba, ");
        consulta.concatenar(" 	verba.tpCalculo AS tpCalculoVerba, ");
        consulta.concatenar(" 	verba.naturezaRubrica, ");
        consulta.concatenar(" 	COALESCE(verba.codigoIncidenciaIrrfProvisao, verba.codigoIncidenciaIrrf), ");
        consulta.concatenar("   verba.dsVerbaFormula, ");
        consulta.concatenar("   verba.tipoClassificacaoEsocial, ");
        consulta.concatenar(" 	itemCalculo.idItemCalculo, ");
        consulta.concatenar(" 	itemCalculo.valor, ");
        consulta.concatenar(" 	competencia.nrMesCompetencia, ");
        consulta.concatenar(" 	competencia.nrAnoCompetencia, ");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia),");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia), ");
        consulta.concatenar("   verba.funcaoPessoaContabil, ");
        consulta.concatenar("   verba.tpGrupoVerbaRescisao, ");
        consulta.concatenar("   pessoaDependente.codPessoa, ");
        consulta.concatenar("   itemCalculo.referenciaResolvida, ");
        consulta.concatenar("   verba.tipoBaseComprovanteFolha ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        consulta.concatenar(" LEFT JOIN itemCalculo.pessoaDependente pessoaDependente ");
        consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN execucao.entidade entidade ");
        consulta.concatenar(" JOIN itemCalculo.verba verba ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :patronal, :baseCalculo) ");
        consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
        // Only ESTAGIARIO passes; every other person type is covered by the other item queries.
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :ESTAGIARIO ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        // Appended after the optional CPF clause; with every condition joined by AND, the order
        // does not change the result.
        consulta.concatenar(" AND verba.nrVerba <> :liquidoFeriasNaoExportar");

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.adicionarParametro("patronal", TpVerbaType.PATRONAL);
        consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
        consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
        consulta.adicionarParametro("ESTAGIARIO", TipoPessoaPublicaType.ESTAGIARIO);
        consulta.adicionarParametro("liquidoFeriasNaoExportar", LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO);
        return consulta;
    }

    /**
     * Returns FERIAS items of interns placed in the month by the item's competência, combining the
     * intern column set with the advanced-vacation month rule.
     */
    public List<EsocialGeradorEnvios1210QueryView> buscarItensCalculoEstagiarioFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        return conexao.buscar(montarConsultaItensCalculoEstagiarioFeriasAdiantadas(mes, ano, cpf, codEntidade));
    }

    /**
     * Differs from montarConsultaItensCalculoEstagiario only by requiring tpCalculo = FERIAS and
     * by matching month and year through the COALESCE of item and calculation competência. It
     * selects the intern column set, with no previdência.
     */
    static ConsultaComParametros montarConsultaItensCalculoEstagiarioFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios1210QueryView.class);

        consulta.concatenar(" SELECT new ");
        consulta.concatenar(EsocialGeradorEnvios1210QueryView.class.getName());
        consulta.concatenar(" ( ");
        consulta.concatenar(" 	pessoaFisica.cpf, ");
        consulta.concatenar(" 	pessoaFisica.nome, ");
        consulta.concatenar(" 	pessoaFisica.codPessoa, ");
        consulta.concatenar("  	calculo.idCalculo, ");
        consulta.concatenar(" 	calculo.tpCalculo, ");
        consulta.concatenar(" 	pessoaPublica.idPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.matricula, ");
        consulta.concatenar(" 	pessoaPublica.tipoPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.tpEsocialRegimeTrabalhista, ");
        consulta.concatenar(" 	categoriaTrabalhadorTabela1.codigo, ");
        consulta.concatenar(" 	verba.idVerba, ");
        consulta.concatenar("  	verba.nrVerba, ");
        consulta.concatenar(" 	verba.tpVerba, ");
        consulta.concatenar(" 	verba.tpCalculo AS tpCalculoVerba, ");
        consulta.concatenar(" 	verba.naturezaRubrica, ");
        consulta.concatenar(" 	COALESCE(verba.codigoIncidenciaIrrfProvisao, verba.codigoIncidenciaIrrf), ");
        consulta.concatenar("   verba.dsVerbaFormula, ");
        consulta.concatenar("   verba.tipoClassificacaoEsocial, ");
        consulta.concatenar(" 	itemCalculo.idItemCalculo, ");
        consulta.concatenar(" 	itemCalculo.valor, ");
        consulta.concatenar(" 	competencia.nrMesCompetencia, ");
        consulta.concatenar(" 	competencia.nrAnoCompetencia, ");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia),");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia), ");
        consulta.concatenar("   verba.funcaoPessoaContabil, ");
        consulta.concatenar("   verba.tpGrupoVerbaRescisao, ");
        consulta.concatenar("   pessoaDependente.codPessoa, ");
        consulta.concatenar("   itemCalculo.referenciaResolvida, ");
        consulta.concatenar("   verba.tipoBaseComprovanteFolha ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        consulta.concatenar(" LEFT JOIN itemCalculo.pessoaDependente pessoaDependente ");
        consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN execucao.entidade entidade ");
        consulta.concatenar(" JOIN itemCalculo.verba verba ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
        consulta.concatenar(" AND calculo.tpCalculo = :tpCalculoFerias ");
        // Same month rule as montarConsultaItensCalculoFeriasAdiantadas: the item's own
        // competência decides when it is present, otherwise the calculation's.
        consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia) = :nrMesCompetencia ");
        consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia) = :nrAnoCompetencia ");
        consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :patronal, :baseCalculo) ");
        consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :ESTAGIARIO ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.concatenar(" AND verba.nrVerba <> :liquidoFeriasNaoExportar");

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("tpCalculoFerias", TpCalculoType.FERIAS);
        consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.adicionarParametro("patronal", TpVerbaType.PATRONAL);
        consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
        consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
        consulta.adicionarParametro("ESTAGIARIO", TipoPessoaPublicaType.ESTAGIARIO);
        consulta.adicionarParametro("liquidoFeriasNaoExportar", LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO);
        return consulta;
    }

    /**
     * Returns the items of APOSENTADO and PENSIONISTA persons for the month, matched on the
     * calculation's competência. Two extra values are read from the person's aposentado or
     * pensionista record.
     */
    public List<EsocialGeradorEnvios1210QueryView> buscarItensCalculoAposentadoPensionista(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        return conexao.buscar(montarConsultaItensCalculoAposentadoPensionista(mes, ano, cpf, codEntidade));
    }

    /**
     * The projection leaves out the labour-regime and category columns and adds
     * dataInicioMolestiaGrave and tipoBeneficio between the competência columns and
     * verba.funcaoPessoaContabil, so it needs its own view constructor. Category is not joined, so
     * these persons need none; previdência remains an inner join.
     */
    static ConsultaComParametros montarConsultaItensCalculoAposentadoPensionista(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios1210QueryView.class);

        consulta.concatenar(" SELECT new ");
        consulta.concatenar(EsocialGeradorEnvios1210QueryView.class.getName());
        consulta.concatenar(" ( ");
        consulta.concatenar(" 	pessoaFisica.cpf, ");
        consulta.concatenar(" 	pessoaFisica.nome, ");
        consulta.concatenar(" 	pessoaFisica.codPessoa, ");
        consulta.concatenar("  	calculo.idCalculo, ");
        consulta.concatenar(" 	calculo.tpCalculo, ");
        consulta.concatenar(" 	pessoaPublica.idPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.matricula, ");
        consulta.concatenar(" 	pessoaPublica.tipoPessoaPublica, ");
        consulta.concatenar(" 	previdencia.tpPrevidencia, ");
        consulta.concatenar(" 	verba.idVerba, ");
        consulta.concatenar("  	verba.nrVerba, ");
        consulta.concatenar(" 	verba.tpVerba, ");
        consulta.concatenar(" 	verba.tpCalculo AS tpCalculoVerba, ");
        consulta.concatenar(" 	verba.naturezaRubrica, ");
        consulta.concatenar(" 	COALESCE(verba.codigoIncidenciaIrrfProvisao, verba.codigoIncidenciaIrrf), ");
        consulta.concatenar("   verba.dsVerbaFormula, ");
        consulta.concatenar("   verba.tipoClassificacaoEsocial, ");
        consulta.concatenar(" 	itemCalculo.idItemCalculo, ");
        consulta.concatenar(" 	itemCalculo.valor, ");
        consulta.concatenar(" 	competencia.nrMesCompetencia, ");
        consulta.concatenar(" 	competencia.nrAnoCompetencia, ");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia),");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia), ");
        // Each call inserts a COALESCE of two scalar subqueries, read first from the aposentado
        // record and then from the pensionista record with the same idPessoaPublica. A trailing
        // comma is added here because the helper returns the expression alone.
        consulta.concatenar(obterSqlPersonalizadoAposentadoPensionista("dataInicioMolestiaGrave") + ", ");
        consulta.concatenar(obterSqlPersonalizadoAposentadoPensionista("tipoBeneficio") + ", ");

        consulta.concatenar("   verba.funcaoPessoaContabil, ");
        consulta.concatenar("   verba.tpGrupoVerbaRescisao, ");
        consulta.concatenar("   pessoaDependente.codPessoa, ");
        consulta.concatenar("   itemCalculo.referenciaResolvida, ");
        consulta.concatenar("   verba.tipoBaseComprovanteFolha, ");
        consulta.concatenar("   previdencia.nrPrevidencia, ");
        consulta.concatenar("   previdencia.validarTetoPrevidencia ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        consulta.concatenar(" LEFT JOIN itemCalculo.pessoaDependente pessoaDependente ");
        consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN execucao.entidade entidade ");
        consulta.concatenar(" JOIN itemCalculo.verba verba ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :patronal, :baseCalculo) ");
        consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
        // Only the two beneficiary person types pass; all staff types are covered by the other
        // queries.
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:APOSENTADO, :PENSIONISTA) ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.concatenar(" AND verba.nrVerba <> :liquidoFeriasNaoExportar");

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.adicionarParametro("patronal", TpVerbaType.PATRONAL);
        consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
        consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
        consulta.adicionarParametro("APOSENTADO", TipoPessoaPublicaType.APOSENTADO);
        consulta.adicionarParametro("PENSIONISTA", TipoPessoaPublicaType.PENSIONISTA);
        consulta.adicionarParametro("liquidoFeriasNaoExportar", LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO);
        return consulta;
    }

    /**
     * Builds a COALESCE of two correlated subqueries on the outer alias pessoaPublica, so the text
     * only works inside a query that defines that alias. With tipoBeneficio it reads
     * COALESCE((SELECT apo.tipoBeneficio FROM SrhAposentadoModel apo where ...), (SELECT
     * pen.tipoBeneficio FROM SrhPensionistaModel pen where ...)). nomeCampo is pasted into the
     * text, so it must name a field present on both models; this class passes only two literals.
     * If the aposentado subquery finds no row, or its field is null, the pensionista value is
     * used. Each subquery must return at most one row.
     */
    private static String obterSqlPersonalizadoAposentadoPensionista(String nomeCampo) {
        StringBuilder sql = new StringBuilder();

        /* @formatter:off */
        sql.append("  COALESCE((SELECT apo." + nomeCampo + " FROM SrhAposentadoModel apo");
        sql.append("  where apo.idPessoaPublica = pessoaPublica.idPessoaPublica), ");
        sql.append("  (SELECT pen." + nomeCampo + " FROM SrhPensionistaModel pen ");
        sql.append("  where pen.idPessoaPublica = pessoaPublica.idPessoaPublica)) ");
        /* @formatter:on */

        return sql.toString();
    }

    /**
     * Returns FERIAS items of aposentados and pensionistas placed in the month by the item's
     * competência, with the same columns as buscarItensCalculoAposentadoPensionista.
     */
    public List<EsocialGeradorEnvios1210QueryView> buscarItensCalculoAposentadoPensionistaFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        return conexao.buscar(montarConsultaItensCalculoAposentadoPensionistaFeriasAdiantadas(mes, ano, cpf, codEntidade));
    }

    /**
     * Same projection and joins as montarConsultaItensCalculoAposentadoPensionista; the
     * differences are tpCalculo = FERIAS and the COALESCE month rule on the item's competência.
     */
    static ConsultaComParametros montarConsultaItensCalculoAposentadoPensionistaFeriasAdiantadas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
        ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios1210QueryView.class);

        consulta.concatenar(" SELECT new ");
        consulta.concatenar(EsocialGeradorEnvios1210QueryView.class.getName());
        consulta.concatenar(" ( ");
        consulta.concatenar(" 	pessoaFisica.cpf, ");
        consulta.concatenar(" 	pessoaFisica.nome, ");
        consulta.concatenar(" 	pessoaFisica.codPessoa, ");
        consulta.concatenar("  	calculo.idCalculo, ");
        consulta.concatenar(" 	calculo.tpCalculo, ");
        consulta.concatenar(" 	pessoaPublica.idPessoaPublica, ");
        consulta.concatenar(" 	pessoaPublica.matricula, ");
        consulta.concatenar(" 	pessoaPublica.tipoPessoaPublica, ");
        consulta.concatenar(" 	previdencia.tpPrevidencia, ");
        consulta.concatenar(" 	verba.idVerba, ");
        consulta.concatenar("  	verba.nrVerba, ");
        consulta.concatenar(" 	verba.tpVerba, ");
        consulta.concatenar(" 	verba.tpCalculo AS tpCalculoVerba, ");
        consulta.concatenar(" 	verba.naturezaRubrica, ");
        consulta.concatenar(" 	COALESCE(verba.codigoIncidenciaIrrfProvisao, verba.codigoIncidenciaIrrf), ");
        consulta.concatenar("   verba.dsVerbaFormula, ");
        consulta.concatenar("   verba.tipoClassificacaoEsocial, ");
        consulta.concatenar(" 	itemCalculo.idItemCalculo, ");
        consulta.concatenar(" 	itemCalculo.valor, ");
        consulta.concatenar(" 	competencia.nrMesCompetencia, ");
        consulta.concatenar(" 	competencia.nrAnoCompetencia, ");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia),");
        consulta.concatenar(" 	COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia), ");
        consulta.concatenar(obterSqlPersonalizadoAposentadoPensionista("dataInicioMolestiaGrave") + ", ");
        consulta.concatenar(obterSqlPersonalizadoAposentadoPensionista("tipoBeneficio") + ", ");

        consulta.concatenar("   verba.funcaoPessoaContabil, ");
        consulta.concatenar("   verba.tpGrupoVerbaRescisao, ");
        consulta.concatenar("   pessoaDependente.codPessoa, ");
        consulta.concatenar("   itemCalculo.referenciaResolvida, ");
        consulta.concatenar("   verba.tipoBaseComprovanteFolha, ");
        consulta.concatenar("   previdencia.nrPrevidencia, ");
        consulta.concatenar("   previdencia.validarTetoPrevidencia ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
        consulta.concatenar(" LEFT JOIN itemCalculo.pessoaDependente pessoaDependente ");
        consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN execucao.entidade entidade ");
        consulta.concatenar(" JOIN itemCalculo.verba verba ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
        // Because FERIAS is in TIPOS_CALCULO, this condition alone decides the calculation type;
        // the IN clause below adds nothing further.
        consulta.concatenar(" AND calculo.tpCalculo = :tpCalculoFerias ");
        consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia) = :nrMesCompetencia ");
        consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia) = :nrAnoCompetencia ");
        consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :patronal, :baseCalculo) ");
        consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:APOSENTADO, :PENSIONISTA) ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.concatenar(" AND verba.nrVerba <> :liquidoFeriasNaoExportar");

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("tpCalculoFerias", TpCalculoType.FERIAS);
        consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
        consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
        consulta.adicionarParametro("patronal", TpVerbaType.PATRONAL);
        consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
        consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO);
        consulta.adicionarParametro("APOSENTADO", TipoPessoaPublicaType.APOSENTADO);
        consulta.adicionarParametro("PENSIONISTA", TipoPessoaPublicaType.PENSIONISTA);
        consulta.adicionarParametro("liquidoFeriasNaoExportar", LIQUIDO_FERIAS_NAO_DEVE_SER_EXPORTADO);
        return consulta;
    }

    /**
     * Returns rescisões dated within the month whose person belongs to the entity. Only those
     * referenced by a RESCISAO calculation of a non-cancelled, homologated execução of the same
     * entity in the same competência are kept. A rescisão dated in the month but calculated in
     * another competência, or not yet homologated, is left out.
     */
    public List<SrhRescisaoModel> buscarRescisoesDaCompetencia(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhRescisaoModel.class);

        consulta.concatenar(" SELECT rescisao ");
        consulta.concatenar(" FROM SrhRescisaoModel rescisao ");
        // The fetch join loads pessoaPublica with each rescisão; the physical-person join is used
        // only for the CPF filter.
        consulta.concatenar(" JOIN FETCH rescisao.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND rescisao.dtRescisao BETWEEN :inicioCompetencia AND :fimCompetencia ");
        // Correlated existence test: rescisao2 must be the outer rescisão, reached through
        // calculo.rescisao. The month here is the execução's competência, while the outer
        // condition uses the rescisão date, so both must fall in the same month.
        consulta.concatenar(" AND EXISTS ( ");
        consulta.concatenar(" 	SELECT 1 ");
        consulta.concatenar(" 	FROM SrhCalculoModel calculo ");
        consulta.concatenar(" 	JOIN calculo.execucao execucao ");
        consulta.concatenar(" 	JOIN calculo.rescisao rescisao2 ");
        consulta.concatenar(" 	JOIN execucao.competencia competencia ");
        consulta.concatenar(" 	WHERE execucao.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" 	AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" 	AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        consulta.concatenar(" 	AND execucao.tpCalculo = :tpCalculo ");
        consulta.concatenar(" 	AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" 	AND execucao.dtHomologacao IS NOT NULL ");
        consulta.concatenar(" 	AND rescisao2.idRescisao = rescisao.idRescisao ");
        consulta.concatenar(" ) ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        // Both bounds come from Competencia for the same year and month and are used without any
        // further time adjustment.
        consulta.adicionarParametro("inicioCompetencia", new Competencia(ano, mes).getPrimeiroDia());
        consulta.adicionarParametro("fimCompetencia", new Competencia(ano, mes).getUltimoDia());
        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO);
        return conexao.buscar(consulta);
    }

    /**
     * Same shape as buscarRescisoesDaCompetencia, for complementary rescisões. dtRescisaoComp must
     * fall within the month, and a RESCISAO_COMPLEMENTAR calculation of a non-cancelled,
     * homologated execução in that competência must point to the same record. Here the person is
     * joined but not fetched.
     */
    public List<SrhRescisaoCompModel> buscarRescisoesComplementarDaCompetencia(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhRescisaoCompModel.class);

        consulta.concatenar(" SELECT rescisaoComplementar ");
        consulta.concatenar(" FROM SrhRescisaoCompModel rescisaoComplementar ");
        // The person is reached through the parent rescisão, so the entity and CPF filters apply
        // to the person of the original termination.
        consulta.concatenar(" JOIN rescisaoComplementar.rescisao rescisao");
        consulta.concatenar(" JOIN rescisao.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND rescisaoComplementar.dtRescisaoComp BETWEEN :inicioCompetencia AND :fimCompetencia ");
        consulta.concatenar(" AND EXISTS ( ");
        consulta.concatenar(" 	SELECT 1 ");
        consulta.concatenar(" 	FROM SrhCalculoModel calculo ");
        consulta.concatenar(" 	JOIN calculo.execucao execucao ");
        consulta.concatenar(" 	JOIN calculo.rescisaoComp rescisaoComp2 ");
        consulta.concatenar(" 	JOIN execucao.competencia competencia ");
        consulta.concatenar(" 	WHERE execucao.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" 	AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" 	AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        consulta.concatenar(" 	AND execucao.tpCalculo = :tpCalculo ");
        consulta.concatenar(" 	AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" 	AND execucao.dtHomologacao IS NOT NULL ");
        // Correlates through rescisaoComp, so a calculation linked only to the parent rescisão
        // does not satisfy this test.
        consulta.concatenar(" 	AND rescisaoComp2.idRescisaoComp = rescisaoComplementar.idRescisaoComp ");
        consulta.concatenar(" ) ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("inicioCompetencia", new Competencia(ano, mes).getPrimeiroDia());
        consulta.adicionarParametro("fimCompetencia", new Competencia(ano, mes).getUltimoDia());
        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO_COMPLEMENTAR);
        return conexao.buscar(consulta);
    }

    /**
     * Returns RPA calculation items of the month, fetching verbaAlternativa, calculoRpa,
     * autonomoRpa, autonomo and pessoaFisica in the same query, so callers can walk from item to
     * person without further loads. Only VANTAGEM and DESCONTO alternative verbas pass. Month and
     * entity both come from the calculoRpa.
     */
    public List<SrhItemCalculoRpaModel> buscarItensCalculoRpa(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoRpaModel.class);

        consulta.concatenar(" SELECT itemCalculoRpa ");
        consulta.concatenar(" FROM SrhItemCalculoRpaModel itemCalculoRpa ");
        consulta.concatenar(" JOIN FETCH itemCalculoRpa.verbaAlternativa verbaAlternativa ");
        consulta.concatenar(" JOIN FETCH itemCalculoRpa.calculoRpa calculoRpa ");
        consulta.concatenar(" JOIN FETCH calculoRpa.autonomoRpa autonomoRpa ");
        consulta.concatenar(" JOIN FETCH autonomoRpa.autonomo autonomo ");
        consulta.concatenar(" JOIN FETCH autonomo.pessoaFisica pessoaFisica ");
        consulta.concatenar(" LEFT JOIN  pessoaFisica.enderecoExterior enderecoExterior ");
        consulta.concatenar(" JOIN calculoRpa.competencia competencia ");
        consulta.concatenar(" WHERE calculoRpa.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND verbaAlternativa.tpVerbaAlternativa IN (:tpVerbaVantagem , :tpVerbaDesconto) ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        // An autônomo with no categoriaTrabalhadorTabela1 is left out entirely, whatever its
        // items.
        consulta.concatenar(" AND autonomo.categoriaTrabalhadorTabela1 IS NOT NULL ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("tpVerbaVantagem", TpVerbaAlternativaType.VANTAGEM);
        consulta.adicionarParametro("tpVerbaDesconto", TpVerbaAlternativaType.DESCONTO);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        return conexao.buscar(consulta);
    }

    /**
     * Returns one row per distinct combination of person, matrícula, person type, regime,
     * previdência type and category, drawn from non-cancelled second-instalment thirteenth-salary
     * calculations of the year with competência before month 12. DISTINCT collapses several such
     * calculations of the same matrícula into one row. There is no month parameter, and the
     * execução is checked only for cancellation, so non-homologated ones count too.
     */
    public List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> buscarMatriculasComDecimoTerceiroPagoAntesDeDezembro(Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios1210QueryViewDecimoTerceiro.class);

        consulta.concatenar(" SELECT DISTINCT new ");
        consulta.concatenar(EsocialGeradorEnvios1210QueryViewDecimoTerceiro.class.getName());
        consulta.concatenar(" ( ");
        consulta.concatenar(" pessoaFisica.cpf, ");
        consulta.concatenar(" pessoaFisica.nome, ");
        consulta.concatenar(" pessoaFisica.codPessoa, ");
        consulta.concatenar(" pessoaPublica.matricula, ");
        consulta.concatenar(" pessoaPublica.tipoPessoaPublica, ");
        consulta.concatenar(" pessoaPublica.tpEsocialRegimeTrabalhista, ");
        consulta.concatenar(" 	previdencia.tpPrevidencia, ");
        consulta.concatenar(" 	categoriaTrabalhadorTabela1.codigo ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" FROM SrhCalculoModel calculo ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        // Category is a left join, so a matrícula without one is kept with a null code;
        // previdência below is an inner join and does exclude.
        consulta.concatenar(" LEFT JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
        consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND calculo.tpCalculo = :DECIMO_2A_PARCELA ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
        // Competência 12 itself is excluded, so only instalments processed in months 1 to 11
        // count.
        consulta.concatenar(" AND competencia.nrMesCompetencia < 12 ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("DECIMO_2A_PARCELA", TpCalculoType.DECIMO_2A_PARCELA);
        consulta.adicionarParametro("ano", ano);

        return conexao.buscar(consulta);
    }

    /**
     * Loads every family link with no entity or month filter, fetching the person, the family
     * member, the health-plan vigências with their plans, and each plan's legal person. DISTINCT
     * is needed because fetching the vigência collection repeats a family row once per vigência.
     * The vigência, plan and legal-person fetches are left joins, so a link with no vigência is
     * kept; the person and family member are inner joins and are required.
     */
    public List<SrhPessoaFamiliaModel> buscarListaDependentes() {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFamiliaModel.class);

        consulta.concatenar(" SELECT DISTINCT pf FROM SrhPessoaFamiliaModel pf");
        consulta.concatenar(" JOIN FETCH pf.pessoa pes");
        consulta.concatenar(" INNER JOIN fetch pf.pessoaFamiliar resp");
        consulta.concatenar(" LEFT JOIN FETCH pf.pessoasPlanoSaudeVigencias pessoasPlanoSaudeVigencias");
        consulta.concatenar(" LEFT JOIN FETCH pessoasPlanoSaudeVigencias.planoDeSaude planoDeSaude");
        consulta.concatenar(" LEFT JOIN FETCH planoDeSaude.srhPessoaJuridica srhPessoaJuridica");

        return conexao.buscar(consulta);
    }

    /**
     * Returns the income-tax table with the latest vigência date strictly before the first day of
     * the following competência, with its brackets fetched. Example: for month 3 the bound is the
     * first day of month 4, so any table starting in month 3 or earlier is eligible, and the
     * descending order puts the latest first. The parameters come in the order codEntidade, mes,
     * ano, unlike most methods here.
     */
    public SrhImpostoRendaPfModel buscarSrhImpostoRendaPfPorCompetencia(Integer codEntidade, Integer mes, Integer ano) {

        // SrhCompetenciaModel takes month first and year second, the reverse of the Competencia
        // constructor used elsewhere in this class.
        SrhCompetenciaModel competencia = new SrhCompetenciaModel(mes, ano);

        ConsultaComParametros consulta = new ConsultaComParametros(SrhImpostoRendaPfModel.class);

        consulta.concatenar(" SELECT impostoRendaPf ");
        consulta.concatenar(" FROM SrhImpostoRendaPfModel impostoRendaPf ");
        consulta.concatenar(" JOIN FETCH impostoRendaPf.impostoRendaPFFaixaCollection ");
        consulta.concatenar(" WHERE impostoRendaPf.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND impostoRendaPf.dtVigenciaImpostoRendaPF < :primeiroDia");
        consulta.concatenar(" ORDER BY impostoRendaPf.dtVigenciaImpostoRendaPF DESC ");

        consulta.adicionarParametro("codEntidade", codEntidade);
        // The comparison is strict, so a table whose vigência starts exactly on the next
        // competência's first day is not used for this month.
        consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDiaDaProximaCompetencia());

        return (SrhImpostoRendaPfModel) conexao.buscarPrimeiroResultado(consulta);
    }

    /**
     * Returns the pension beneficiaries that apply to every entity plus those tied to this entity
     * alone. pessoa and responsável are fetched through inner joins, so both are required;
     * competenciaLimitePag is fetched through a left join and may be absent. No month filter is
     * applied.
     */
    public List<SrhBeneficiarioPensaoAlimenticiaModel> buscarListaBeneficiarios(Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhBeneficiarioPensaoAlimenticiaModel.class);

        consulta.concatenar(" SELECT bn from SrhBeneficiarioPensaoAlimenticiaModel bn");
        consulta.concatenar(" INNER JOIN FETCH bn.pessoa pes");
        consulta.concatenar(" INNER JOIN FETCH bn.responsavel resp");
        consulta.concatenar(" LEFT JOIN FETCH bn.competenciaLimitePag");
        consulta.concatenar(" WHERE ( ");
        // A beneficiary of type TODAS_ENTIDADE passes whatever entity it holds; one of type
        // ENTIDADE_ESPECIFICA passes only when its entity matches codEntidade. A beneficiary of
        // any other type never passes.
        consulta.concatenar("       bn.tipoEntidade = :tipoTodasEntidades ");
        consulta.concatenar("    OR ( ");
        consulta.concatenar("         bn.tipoEntidade = :tipoEntidadeEspecifica ");
        consulta.concatenar("     AND bn.entidade.codEntidade = :codEntidade ");
        consulta.concatenar("       ) ");
        consulta.concatenar(" ) ");

        consulta.adicionarParametro("tipoTodasEntidades", TipoEntidadeBeneficiarioPensaoAlimenticiaType.TODAS_ENTIDADE);
        consulta.adicionarParametro("tipoEntidadeEspecifica", TipoEntidadeBeneficiarioPensaoAlimenticiaType.ENTIDADE_ESPECIFICA);
        consulta.adicionarParametro("codEntidade", codEntidade);

        return conexao.buscar(consulta);
    }

    /**
     * Loads every health-plan vigência of the entity's persons, then filters the month in memory
     * through filtrarSomenteOsDaCompetencia. The parameter order is ano, mes, unlike most methods
     * here. The inner joins require a plan, its legal person and the person.
     */
    public List<SrhPessoaPlanoSaudeVigenciaModel> buscarListaPessoaPublicaPlanoSaude(Integer ano, Integer mes, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPlanoSaudeVigenciaModel.class);

        consulta.concatenar(" SELECT ppPlano FROM SrhPessoaPlanoSaudeVigenciaModel ppPlano ");
        consulta.concatenar(" JOIN ppPlano.planoDeSaude planoDeSaude ");
        consulta.concatenar(" JOIN ppPlano.pessoaPublicaPlano pessoaPublica");
        consulta.concatenar(" JOIN planoDeSaude.srhPessoaJuridica srhPessoaJuridica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");

        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");

        consulta.adicionarParametro("codEntidade", codEntidade);

        return filtrarSomenteOsDaCompetencia(ano, mes, conexao.buscar(consulta));
    }

    /**
     * Keeps the vigências that share at least one day with the month: open-ended ones that start
     * no later than the month's end, and closed ones that Periodo.intersectaCom reports as
     * overlapping the month. getDataInicio must be non-null for every element, since it is read
     * without a check. A new list is returned in the input order, and the input list is left
     * unchanged.
     */
    private List<SrhPessoaPlanoSaudeVigenciaModel> filtrarSomenteOsDaCompetencia(Integer ano, Integer mes, List<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanosSaudeVigenciasModel) {

        Periodo periodoCompetencia = new Competencia(ano, mes).paraPeriodo();

        // The period's end is moved to zero hours, so the start-date test compares against the
        // start of the final day. A vigência starting at 00:00 that day is kept, while one stored
        // with a later time on that day counts as after the month.
        periodoCompetencia.setDtFinal(TreatDate.ajustaHoraParaZeroHoras(periodoCompetencia.getDtFinal()));

        List<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanosSaudeVigenciasNaCompetencia = new ArrayList<>();

        for (SrhPessoaPlanoSaudeVigenciaModel planoVigencia : pessoasPlanosSaudeVigenciasModel) {
            // Se o plano de vigência está após a competência não entra no arquivo
            if (planoVigencia.getDataInicio().after(periodoCompetencia.getDtFinal())) {
                continue;
            }
            // Se o plano de vigência termina antes do início da competência não entra no arquivo
            if (planoVigencia.getDataFinal() != null && planoVigencia.getDataFinal().before(periodoCompetencia.getDtInicio())) {
                continue;
            }
            if (planoVigencia.getDataFinal() == null) { //entra no arquivo
                pessoasPlanosSaudeVigenciasNaCompetencia.add(planoVigencia);
            } else { //verifica se a vigencia intersecta a competencia
                // Only closed vigências that passed both date checks get here; intersectaCom makes
                // the final decision for them.
                Periodo periodoVigencia = new Periodo(planoVigencia.getDataInicio(), planoVigencia.getDataFinal());
                if (periodoVigencia.intersectaCom(periodoCompetencia)) {
                    pessoasPlanosSaudeVigenciasNaCompetencia.add(planoVigencia);
                }
            }
        }

        return pessoasPlanosSaudeVigenciasNaCompetencia;
    }

    /**
     * Returns the entity's complementary-pension regime with the latest starting competência,
     * ordering by year and then month, descending, and taking the first row. No month is passed,
     * so the choice does not depend on the month being processed. The inner join to
     * entidadePrevComplementar requires one.
     */
    public SrhRegimePrevidenciaComplementarModel buscarRegimePrevidenciaComplementarModel(Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarModel.class);

        consulta.concatenar("SELECT rpc FROM SrhRegimePrevidenciaComplementarModel rpc ");
        consulta.concatenar(" JOIN rpc.entidadePrevComplementar entidadePrevComplementar ");
        consulta.concatenar(" JOIN rpc.entidade entidade ");
        consulta.concatenar(" JOIN rpc.competenciaInicioVigencia competencia ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");

        consulta.adicionarParametro("codEntidade", codEntidade);

        // Appended after the parameter is bound, which is fine because binding is by name; the
        // ORDER BY must remain the last fragment of the query.
        consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia DESC, competencia.nrMesCompetencia DESC");

        return (SrhRegimePrevidenciaComplementarModel) conexao.buscarPrimeiroResultado(consulta);
    }

    /**
     * Returns the entity's coparticipation movements for the month. The inner join to verba drops
     * movements without one. The CPF clause comes after the month conditions, which changes
     * nothing, since all conditions are joined by AND.
     */
    public List<SrhMovimentoCoparticipacaoModel> buscarListaMovimentoCoparticipacaoPlanoSaude(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoCoparticipacaoModel.class);

        consulta.concatenar(" SELECT coparticipacao FROM SrhMovimentoCoparticipacaoModel coparticipacao");
        consulta.concatenar(" JOIN coparticipacao.competencia competencia ");
        consulta.concatenar(" JOIN coparticipacao.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN coparticipacao.verba verba ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("mes", mes);
        consulta.adicionarParametro("ano", ano);

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        return conexao.buscar(consulta);
    }

    /**
     * Same filters as the coparticipation query, for reimbursement movements, except that no verba
     * is joined, so none is required.
     */
    public List<SrhMovimentoReembolsoModel> buscarListaMovimentoReembolsoPlanoSaude(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoReembolsoModel.class);

        consulta.concatenar(" SELECT reembolso FROM SrhMovimentoReembolsoModel reembolso");
        consulta.concatenar(" JOIN reembolso.competencia competencia ");
        consulta.concatenar(" JOIN reembolso.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("mes", mes);
        consulta.adicionarParametro("ano", ano);

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        return conexao.buscar(consulta);
    }

    /**
     * Returns RRA calculation items of the month, matched by the RRA's competenciaCalculo. It
     * fetches verba, calculation, RRA, person and physical person, and through left joins the
     * pension and the previdência. The inner join to categoriaTrabalhadorTabela1 leaves out
     * persons without a category, while a missing pension or previdência does not exclude the
     * item. Only VANTAGEM and DESCONTO alternative verbas pass, and the entity is the
     * calculoRra's.
     */
    public List<SrhItemCalculoRraModel> buscarItensCalculoRra(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoRraModel.class);

        consulta.concatenar(" SELECT itemCalculoRra ");
        consulta.concatenar(" FROM SrhItemCalculoRraModel itemCalculoRra ");
        consulta.concatenar(" JOIN FETCH itemCalculoRra.verbaAlternativa verbaAlternativa ");
        consulta.concatenar(" JOIN FETCH itemCalculoRra.calculoRra calculoRra ");
        consulta.concatenar(" JOIN FETCH calculoRra.rra rra ");
        consulta.concatenar(" JOIN FETCH rra.pessoaPublica pessoaPublica ");
        consulta.concatenar(" LEFT JOIN FETCH rra.pensaoAlimenticia pensaoAlimenticia ");
        consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
        consulta.concatenar(" LEFT JOIN  pessoaFisica.enderecoExterior enderecoExterior ");
        consulta.concatenar(" JOIN rra.competenciaCalculo competencia ");
        consulta.concatenar(" LEFT JOIN FETCH pessoaPublica.previdencia previdencia ");
        consulta.concatenar(" WHERE calculoRra.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND verbaAlternativa.tpVerbaAlternativa IN (:tpVerbaVantagem , :tpVerbaDesconto) ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("tpVerbaVantagem", TpVerbaAlternativaType.VANTAGEM);
        consulta.adicionarParametro("tpVerbaDesconto", TpVerbaAlternativaType.DESCONTO);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);

        return conexao.buscar(consulta);
    }

    /**
     * Returns the pension records of RRAs whose competenciaCalculo is the month and whose person
     * belongs to the entity and has a category. Only RRAs with at least one SrhCalculoRraModel are
     * kept; the EXISTS is correlated on idRra. The entity here comes from the person, whereas the
     * RRA item query takes it from the calculation.
     */
    public List<SrhRRAPensaoAlimenticiaModel> buscarRraPensaoAlimenticia(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhRRAPensaoAlimenticiaModel.class);

        consulta.concatenar(" SELECT pensaoAlimenticia FROM SrhRRAPensaoAlimenticiaModel pensaoAlimenticia ");
        consulta.concatenar(" JOIN pensaoAlimenticia.rra rra");
        consulta.concatenar(" JOIN rra.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
        consulta.concatenar(" JOIN rra.competenciaCalculo competencia ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        consulta.concatenar(" AND EXISTS ( ");
        consulta.concatenar("   SELECT calculo FROM SrhCalculoRraModel calculo ");
        consulta.concatenar("   JOIN calculo.rra rraCalculo ");
        consulta.concatenar("   WHERE rraCalculo.idRra = rra.idRra ");
        consulta.concatenar(" ) ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);

        return conexao.buscar(consulta);
    }

    /**
     * Returns distinct pairs of CPF and the value of the NRDEPENDENTESIRRF function item in the
     * IRRF category. The pairs come from items of verbas whose formula contains VLDESCONTOIRRF, in
     * non-cancelled, homologated calculations of the month. Several items with the same value for
     * one person give a single pair, while different values for the same CPF give one pair each.
     */
    public List<CPFQtdeDependenteIrrfEsocial> buscarCPFQtdeDependenteIrrfEsocial(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(CPFQtdeDependenteIrrfEsocial.class);

        consulta.concatenar(" SELECT DISTINCT new ");
        consulta.concatenar(CPFQtdeDependenteIrrfEsocial.class.getName());
        consulta.concatenar(" (");
        consulta.concatenar("   pessoaFisica.cpf, ");
        consulta.concatenar("   itemFuncao.valor ");
        consulta.concatenar(" )");
        consulta.concatenar(" FROM SrhCalculoModel calculo ");
        consulta.concatenar(" JOIN calculo.itens itens ");
        consulta.concatenar(" JOIN itens.verba verba ");
        consulta.concatenar(" JOIN itens.itensFuncoes itemFuncao ");
        consulta.concatenar(" JOIN calculo.execucao execucao ");
        consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" JOIN calculo.competencia competencia ");
        consulta.concatenar(" WHERE execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
        consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
        consulta.concatenar(" AND entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");
        consulta.concatenar(" AND itemFuncao.codFuncao = :codFuncao ");
        consulta.concatenar(" AND itemFuncao.categoriaFuncao = :categoriaFuncao ");
        // The formula is upper-cased before the match, which is why the bound text below is upper
        // case.
        consulta.concatenar(" AND UPPER(verba.dsVerbaFormula) LIKE :VlDescontoIRRF ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);
        // The function code is bound through getValue, while the category is bound as the enum
        // itself.
        consulta.adicionarParametro("codFuncao", TpFunctionIrrfType.NRDEPENDENTESIRRF.getValue());
        consulta.adicionarParametro("categoriaFuncao", TpCategoriaFuncaoType.IRRF);
        consulta.adicionarParametroLikeFull("VlDescontoIRRF", "VLDESCONTOIRRF");

        return conexao.buscar(consulta);
    }

    /**
     * Returns INFORMATIVA alternative-verba movements of the month whose natureza is COD_1650,
     * with verba, person and physical person fetched in the same query. The competência join is
     * not a fetch because it is used only to filter.
     */
    public List<SrhMovimentoVerbaAlternativaModel> buscarLancamentoVerbasAlternativasDiarias(Integer mes, Integer ano, String cpf, Integer codEntidade) {

        ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoVerbaAlternativaModel.class);

        consulta.concatenar(" SELECT movimentoVerbaAlternativa ");
        consulta.concatenar(" FROM SrhMovimentoVerbaAlternativaModel movimentoVerbaAlternativa ");
        consulta.concatenar(" JOIN movimentoVerbaAlternativa.competencia competencia ");
        consulta.concatenar(" JOIN FETCH movimentoVerbaAlternativa.verbaAlternativa verbaAlternativa ");
        consulta.concatenar(" JOIN FETCH movimentoVerbaAlternativa.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND verbaAlternativa.naturezaRubrica = :naturezaRubrica ");
        consulta.concatenar(" AND verbaAlternativa.tpVerbaAlternativa = :tpVerbaAlternativa ");
        consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
        consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");

        if (cpf != null && !cpf.isEmpty()) {
            consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
            consulta.adicionarParametro("cpf", cpf);
        }

        consulta.adicionarParametro("tpVerbaAlternativa", TpVerbaAlternativaType.INFORMATIVA);
        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.adicionarParametro("naturezaRubrica", EsocialNaturezaRubrica.COD_1650);
        consulta.adicionarParametro("nrMesCompetencia", mes);
        consulta.adicionarParametro("nrAnoCompetencia", ano);

        return conexao.buscar(consulta);
    }
}
