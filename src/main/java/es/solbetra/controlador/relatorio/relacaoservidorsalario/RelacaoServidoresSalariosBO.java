/*
 * Builds the servant-and-salary report for one entity and returns it as a response JSON holding
 * the entity name and one row per period or per servant. Both public methods choose a query by
 * date grouping. Year and month queries are aggregated in the database, while any other grouping
 * loads per-servant rows for a single month. Each query is assembled as text with named
 * parameters, runs on its own Conexao, and returns Object arrays that are read by column position.
 * Per-servant rows are then merged by registration number, sorted by name, and interleaved with
 * subtotal rows for consecutive rows that share a CPF.
 */
package es.solbetra.controlador.relatorio.relacaoservidorsalario;

import es.brucutu.business.MesType;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatObject;
import es.brucutu.utils.TreatValueForSearchLike;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpAgrupamentoDataType;
import es.solbetra.types.TpContrachequeType;
import es.solbetra.types.TpRelacaoServidoresType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import json.srh.relatorio.RelacaoServidoresRespostaJson;
import json.srh.relatorio.RelacaoServidoresSalarioRespostaJson;

public class RelacaoServidoresSalariosBO {

    /**
     * Session context handed to every Conexao opened here; each query helper opens and closes its
     * own connection with it.
     */
    private AuxSessionModel auxSession;

    public RelacaoServidoresSalariosBO(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * Chooses the query by date grouping, turns the rows into response objects with the matching
     * mapper, and adds the entity name. Year and month use the plain queries; any other grouping
     * goes to the per-servant path, which runs its own queries and returns the rows itself.
     */
    public RelacaoServidoresRespostaJson getRelacaoServidores(RelacaoServidorSalarioParametros parametros) {
        RelacaoServidoresRespostaJson json = new RelacaoServidoresRespostaJson();
        List<Object> resultCollection = null;
        // Only ANO and MES are tested explicitly, so every other grouping value falls through to
        // the per-servant branch.
        if (parametros.getTpAgrupamentoData().equals(TpAgrupamentoDataType.ANO)) {
            resultCollection = executaConsulta(buscaSqlAno(parametros));
        } else if (parametros.getTpAgrupamentoData().equals(TpAgrupamentoDataType.MES)) {
            resultCollection = executaConsulta(buscaSqlMes(parametros));
        } else {
            resultCollection = buscaSqlDia(parametros);
        }
        // The mapper is chosen from the same grouping value as the query, which keeps the column
        // positions it reads in step with the SELECT that produced them.
        json.setList(instanciaModelViews(parametros, resultCollection));
        // Looks up the entity on a separate connection just for its name, so codEntidade must
        // point to an existing entity for getNome to be called on a result.
        json.setNmEntidade(getEntidade(parametros.getCodEntidade()).getNome());
        return json;
    }

    /**
     * Works like getRelacaoServidores, but the year and month queries also join the person record,
     * filter by servant name when one is given, and include RRA payslips. The per-servant path is
     * shared and unchanged.
     */
    public RelacaoServidoresRespostaJson getRelacaoServidoresTransparencia(RelacaoServidorSalarioParametros parametros) {
        RelacaoServidoresRespostaJson json = new RelacaoServidoresRespostaJson();
        List<Object> resultCollection = null;
        if (parametros.getTpAgrupamentoData().equals(TpAgrupamentoDataType.ANO)) {
            resultCollection = executaConsulta(buscaSqlAnoTransparencia(parametros));
        } else if (parametros.getTpAgrupamentoData().equals(TpAgrupamentoDataType.MES)) {
            resultCollection = executaConsulta(buscaSqlMesTransparencia(parametros));
        } else {
            resultCollection = buscaSqlDia(parametros);
        }
        json.setList(instanciaModelViews(parametros, resultCollection));
        json.setNmEntidade(getEntidade(parametros.getCodEntidade()).getNome());
        return json;
    }

    /**
     * Loads the entity by primary key on a short-lived connection that the try-with-resources
     * closes before returning.
     */
    private EntidadeModel getEntidade(Integer codEntidade) {
        try (Conexao conexao = new Conexao(auxSession)) {
            return conexao.buscar(EntidadeModel.class, codEntidade);
        }
    }

    /**
     * Runs a single-result query and casts the value to Number. A query that finds no rows can
     * yield null, and callers check for that.
     */
    private Number executaConsultaNumber(ConsultaComParametros consulta) {
        try (Conexao conexao = new Conexao(auxSession)) {
            return (Number) conexao.buscarResultadoUnico(consulta);
        }
    }

    /**
     * Runs a list query on its own connection. Aggregate selects return one Object[] per row,
     * which the instanciaModelViews mappers index by position.
     */
    private List<Object> executaConsulta(ConsultaComParametros consulta) {
        try (Conexao conexao = new Conexao(auxSession)) {
            return conexao.buscar(consulta);
        }
    }

    /**
     * Year query: one row per published exercise with entity code, name and year, plus the summed
     * earnings only for the SALARIOS report. That optional fourth column is why
     * instanciaModelViewsAno reads colunas[3] only in that case.
     */
    @SuppressWarnings("unchecked")
    private ConsultaComParametros buscaSqlAno(RelacaoServidorSalarioParametros parametros) {
        ConsultaComParametros consulta = new ConsultaComParametros(Object.class);
        consulta.concatenar(" SELECT entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio ");
        // Appending the SUM conditionally changes the column count: three columns for other report
        // types and four for SALARIOS.
        if (parametros.getTpRelacaoServidores().equals(TpRelacaoServidoresType.SALARIOS)) {
            consulta.concatenar(", SUM(servidorCabecalho.vlVantagens) AS vlVantagens ");
        }
        consulta.concatenar(" FROM SrhServidorCabecalhoModel servidorCabecalho ");
        consulta.concatenar(" JOIN servidorCabecalho.entidade entidade");
        consulta.concatenar(" JOIN servidorCabecalho.servidor servidor");
        consulta.concatenar(" WHERE servidorCabecalho.codEntidade = :codEntidade ");
        // Counts only regular-month and the three 13th-salary payslip types. RRA payslips are left
        // out here, unlike in the transparency variant.
        consulta.concatenar(" AND servidorCabecalho.tpContracheque In (:tpMes, :tpDecpri, :tpDecSeg, :tpDecComp) ");
        consulta.adicionarParametro("tpMes", TpContrachequeType.MES_NORMAL);
        consulta.adicionarParametro("tpDecpri", TpContrachequeType.DECIMO_TERCEIRO_PRIMEIRA_PARCELA);
        consulta.adicionarParametro("tpDecSeg", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA);
        consulta.adicionarParametro("tpDecComp", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA_COMPLEMENTAR);
        consulta.concatenar(" AND servidor.entidade.codEntidade = :codEntidade");

        // Keeps only exercises flagged for portal publication in ExercicioModel for the same
        // entity, so years without the flag produce no row.
        consulta.concatenar(" AND servidorCabecalho.exercicio IN (");
        consulta.concatenar("\t\tSELECT exercicio.pk.exercicio FROM ExercicioModel exercicio ");
        consulta.concatenar("\t\tWHERE exercicio.pk.codEntidade = :codEntidade ");
        consulta.concatenar("\t\tAND exercicio.flagPublicarNoPortal = 1) ");

        // Adds the regime filter for ATIVOS or INATIVOS; for any other report type nothing is
        // appended.
        consulta.concatenar(montaFiltroCodRegimePorTipoRelatorio(parametros.getTpRelacaoServidores()));
        consulta.concatenar(" GROUP BY entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio ");
        consulta.concatenar(" ORDER BY servidorCabecalho.exercicio DESC ");
        // A single codEntidade binding serves every :codEntidade reference, including the one
        // inside the exercise subquery.
        consulta.adicionarParametro("codEntidade", parametros.getCodEntidade());
        return consulta;
    }

    /**
     * Month query: one row per month of the requested exercise, ordered by month ascending, with
     * summed earnings as a fifth column only for SALARIOS. This query has no portal-publication
     * filter.
     */
    @SuppressWarnings("unchecked")
    private ConsultaComParametros buscaSqlMes(RelacaoServidorSalarioParametros parametros) {
        ConsultaComParametros consulta = new ConsultaComParametros(Object.class);
        consulta.concatenar(" SELECT entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes ");
        if (parametros.getTpRelacaoServidores().equals(TpRelacaoServidoresType.SALARIOS)) {
            consulta.concatenar(", SUM(servidorCabecalho.vlVantagens) AS vlVantagens ");
        }
        consulta.concatenar(" FROM SrhServidorCabecalhoModel servidorCabecalho ");
        consulta.concatenar(" JOIN servidorCabecalho.entidade entidade");
        consulta.concatenar(" JOIN servidorCabecalho.servidor servidor");
        consulta.concatenar(" WHERE servidorCabecalho.codEntidade = :codEntidade ");
        consulta.concatenar(" AND servidor.entidade.codEntidade = :codEntidade ");
        consulta.adicionarParametro("codEntidade", parametros.getCodEntidade());

        // The exercise comes straight from the parameters, so the result covers one year only.
        consulta.concatenar("\tAND servidorCabecalho.exercicio = :exercicio ");
        consulta.adicionarParametro("exercicio", parametros.getExercicio());

        consulta.concatenar(" AND servidorCabecalho.tpContracheque In (:tpMes, :tpDecpri, :tpDecSeg, :tpDecComp) ");
        consulta.adicionarParametro("tpMes", TpContrachequeType.MES_NORMAL);
        consulta.adicionarParametro("tpDecpri", TpContrachequeType.DECIMO_TERCEIRO_PRIMEIRA_PARCELA);
        consulta.adicionarParametro("tpDecSeg", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA);
        consulta.adicionarParametro("tpDecComp", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA_COMPLEMENTAR);
        consulta.concatenar(montaFiltroCodRegimePorTipoRelatorio(parametros.getTpRelacaoServidores()));
        consulta.concatenar(" GROUP BY entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes ");
        // The ascending month order is the order in which instanciaModelViewsMes emits its rows.
        consulta.concatenar(" ORDER BY servidorCabecalho.mes ");
        return consulta;
    }

    /**
     * Year query for the transparency view. It has the same shape as buscaSqlAno but joins
     * pessoaFisica so it can filter by servant name and adds RRA to the accepted payslip types.
     */
    @SuppressWarnings("unchecked")
    private ConsultaComParametros buscaSqlAnoTransparencia(RelacaoServidorSalarioParametros parametros) {
        ConsultaComParametros consulta = new ConsultaComParametros(Object.class);
        consulta.concatenar(" SELECT entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio ");
        if (parametros.getTpRelacaoServidores().equals(TpRelacaoServidoresType.SALARIOS)) {
            consulta.concatenar(", SUM(servidorCabecalho.vlVantagens) AS vlVantagens ");
        }
        consulta.concatenar(" FROM SrhServidorCabecalhoModel servidorCabecalho ");
        consulta.concatenar(" JOIN servidorCabecalho.entidade entidade");
        consulta.concatenar(" JOIN servidorCabecalho.servidor servidor");
        // This join is needed only for the optional name filter below. Servants without a linked
        // person record drop out of the inner join even when no name is given.
        consulta.concatenar(" JOIN servidor.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE servidorCabecalho.codEntidade = :codEntidade ");
        // The filter and its parameter are added together, so a null name leaves no unbound
        // :nomeServidor in the query.
        if (parametros.getNomeServidor() != null) {
            consulta.concatenar(" AND UPPER(pessoaFisica.nome) LIKE :nomeServidor ");
            consulta.adicionarParametro("nomeServidor", "%" + TreatValueForSearchLike.treatValue(parametros.getNomeServidor()) + "%");
        }
        // Five payslip types here, with RRA added, so yearly totals can differ from buscaSqlAno
        // for the same entity.
        consulta.concatenar(" AND servidorCabecalho.tpContracheque In (:tpMes, :tpDecpri, :tpDecSeg, :tpDecComp, :tpRRA) ");
        consulta.adicionarParametro("tpMes", TpContrachequeType.MES_NORMAL);
        consulta.adicionarParametro("tpDecpri", TpContrachequeType.DECIMO_TERCEIRO_PRIMEIRA_PARCELA);
        consulta.adicionarParametro("tpDecSeg", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA);
        consulta.adicionarParametro("tpDecComp", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA_COMPLEMENTAR);
        consulta.adicionarParametro("tpRRA", TpContrachequeType.RRA);

        consulta.concatenar(" AND servidor.entidade.codEntidade = :codEntidade");

        consulta.concatenar(" AND servidorCabecalho.exercicio IN (");
        consulta.concatenar("\t\tSELECT exercicio.pk.exercicio FROM ExercicioModel exercicio ");
        consulta.concatenar("\t\tWHERE exercicio.pk.codEntidade = :codEntidade ");
        consulta.concatenar("\t\tAND exercicio.flagPublicarNoPortal = 1) ");

        consulta.concatenar(montaFiltroCodRegimePorTipoRelatorio(parametros.getTpRelacaoServidores()));
        consulta.concatenar(" GROUP BY entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio ");
        consulta.concatenar(" ORDER BY servidorCabecalho.exercicio DESC ");
        consulta.adicionarParametro("codEntidade", parametros.getCodEntidade());
        return consulta;
    }

    /**
     * Month query for the transparency view. It has the same shape as buscaSqlMes but adds the
     * pessoaFisica join, the optional name filter and RRA payslips.
     */
    @SuppressWarnings("unchecked")
    private ConsultaComParametros buscaSqlMesTransparencia(RelacaoServidorSalarioParametros parametros) {
        ConsultaComParametros consulta = new ConsultaComParametros(Object.class);
        consulta.concatenar(" SELECT entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes ");
        if (parametros.getTpRelacaoServidores().equals(TpRelacaoServidoresType.SALARIOS)) {
            consulta.concatenar(", SUM(servidorCabecalho.vlVantagens) AS vlVantagens ");
        }
        consulta.concatenar(" FROM SrhServidorCabecalhoModel servidorCabecalho ");
        consulta.concatenar(" JOIN servidorCabecalho.entidade entidade");
        consulta.concatenar(" JOIN servidorCabecalho.servidor servidor");
        consulta.concatenar(" JOIN servidor.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE servidorCabecalho.codEntidade = :codEntidade ");

        consulta.concatenar(" AND servidor.entidade.codEntidade = :codEntidade ");
        if (parametros.getNomeServidor() != null) {
            consulta.concatenar(" AND UPPER(pessoaFisica.nome) LIKE :nomeServidor ");
            consulta.adicionarParametro("nomeServidor", "%" + TreatValueForSearchLike.treatValue(parametros.getNomeServidor()) + "%");
        }
        consulta.adicionarParametro("codEntidade", parametros.getCodEntidade());

        // Exercise and payslip-type conditions are appended after the optional name filter. Clause
        // order does not matter because every condition is joined with AND.
        consulta.concatenar("\tAND servidorCabecalho.exercicio = :exercicio ");
        consulta.adicionarParametro("exercicio", parametros.getExercicio());

        consulta.concatenar(" AND servidorCabecalho.tpContracheque In (:tpMes, :tpDecpri, :tpDecSeg, :tpDecComp, :tpRRA) ");
        consulta.adicionarParametro("tpMes", TpContrachequeType.MES_NORMAL);
        consulta.adicionarParametro("tpDecpri", TpContrachequeType.DECIMO_TERCEIRO_PRIMEIRA_PARCELA);
        consulta.adicionarParametro("tpDecSeg", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA);
        consulta.adicionarParametro("tpDecComp", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA_COMPLEMENTAR);
        consulta.adicionarParametro("tpRRA", TpContrachequeType.RRA);
        consulta.concatenar(montaFiltroCodRegimePorTipoRelatorio(parametros.getTpRelacaoServidores()));
        consulta.concatenar(" GROUP BY entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes ");
        consulta.concatenar(" ORDER BY servidorCabecalho.mes ");
        return consulta;
    }

    /**
     * Returns an AND fragment on codRegime that starts with whitespace, so it can be appended
     * after any WHERE condition. For ATIVOS it excludes regimes '3' and '4', for INATIVOS it keeps
     * only '3', and for any other type, including SALARIOS, it returns an empty string and so adds
     * no filter.
     */
    private String montaFiltroCodRegimePorTipoRelatorio(TpRelacaoServidoresType tpRelacaoServidores) {
        String and = "";
        if (tpRelacaoServidores.equals(TpRelacaoServidoresType.ATIVOS)) {
            and = "\tAND servidorCabecalho.codRegime NOT IN('3','4') ";
        } else if (tpRelacaoServidores.equals(TpRelacaoServidoresType.INATIVOS)) {
            and = "\tAND servidorCabecalho.codRegime = '3' ";
        }
        return and;
    }

    /**
     * Dispatches on the same grouping as the query step. The per-servant mapper also receives the
     * entity code, because it loads the entity's public-person records.
     */
    private List<RelacaoServidoresSalarioRespostaJson> instanciaModelViews(RelacaoServidorSalarioParametros parametros, List<Object> resultCollection) {
        List<RelacaoServidoresSalarioRespostaJson> servidores = null;

        if (parametros.getTpAgrupamentoData().equals(TpAgrupamentoDataType.ANO)) {
            servidores = instanciaModelViewsAno(resultCollection, parametros.getTpRelacaoServidores());
        } else if (parametros.getTpAgrupamentoData().equals(TpAgrupamentoDataType.MES)) {
            servidores = instanciaModelViewsMes(resultCollection, parametros.getTpRelacaoServidores());
        } else {
            servidores = instanciaModelViewsDia(resultCollection, parametros.getTpRelacaoServidores(), parametros.getCodEntidade());
        }

        return servidores;
    }

    /**
     * Maps year rows and adds two headcounts per row with buscaNrServidores, which opens extra
     * connections. For N rows this issues at least 2N more queries, plus one more per row when the
     * final month has to be looked up.
     */
    private List<RelacaoServidoresSalarioRespostaJson> instanciaModelViewsAno(List<Object> resultCollection, TpRelacaoServidoresType tpRelacaoServidores) {
        List<RelacaoServidoresSalarioRespostaJson> servidores = new ArrayList<RelacaoServidoresSalarioRespostaJson>();
        for (Object result : resultCollection) {
            Object[] colunas = (Object[]) result;

            RelacaoServidoresSalarioRespostaJson servidor = new RelacaoServidoresSalarioRespostaJson();
            servidor.setCdEntidade(TreatObject.getIntegerFromObject(colunas[0]));
            servidor.setNmEntidade(TreatObject.getStringFromObject(colunas[1]));
            servidor.setNrExercicio(TreatObject.getIntegerFromObject(colunas[2]));
            // Opening headcount comes from December of the previous exercise. For exercise N, the
            // count is taken in month 12 of year N-1.
            servidor.setNrServidoresInicial(buscaNrServidores(servidor.getCdEntidade(), servidor.getNrExercicio() - 1, MesType.DEZEMBRO, tpRelacaoServidores));
            // Passing a null month makes buscaNrMes use the latest month with payslips in the
            // exercise, or month 1 if there are none.
            servidor.setNrServidoresFinal(buscaNrServidores(servidor.getCdEntidade(), servidor.getNrExercicio(), null, tpRelacaoServidores));
            if (tpRelacaoServidores.equals(TpRelacaoServidoresType.SALARIOS)) {
                servidor.setVlSalarioBruto(TreatObject.getDoubleFromObject(colunas[3]));
            }
            servidores.add(servidor);
        }
        return servidores;
    }

    /**
     * Maps month rows. The month number in column 3 becomes a MesType, and the headcount is taken
     * for that same month and year.
     */
    private List<RelacaoServidoresSalarioRespostaJson> instanciaModelViewsMes(List<Object> resultCollection, TpRelacaoServidoresType tpRelacaoServidores) {
        List<RelacaoServidoresSalarioRespostaJson> servidores = new ArrayList<RelacaoServidoresSalarioRespostaJson>();
        for (Object result : resultCollection) {
            Object[] colunas = (Object[]) result;

            RelacaoServidoresSalarioRespostaJson servidor = new RelacaoServidoresSalarioRespostaJson();
            servidor.setCdEntidade(TreatObject.getIntegerFromObject(colunas[0]));
            servidor.setNmEntidade(TreatObject.getStringFromObject(colunas[1]));
            servidor.setNrExercicio(TreatObject.getIntegerFromObject(colunas[2]));
            servidor.setMes(MesType.getType(TreatObject.getIntegerFromObject(colunas[3])));
            // Only the opening headcount is filled for monthly rows, and it counts servants with
            // payslips in the row's own month.
            servidor.setNrServidoresInicial(buscaNrServidores(servidor.getCdEntidade(), servidor.getNrExercicio(), servidor.getMes(), tpRelacaoServidores));
            if (tpRelacaoServidores.equals(TpRelacaoServidoresType.SALARIOS)) {
                servidor.setVlSalarioBruto(TreatObject.getDoubleFromObject(colunas[4]));
            }
            servidores.add(servidor);
        }
        return servidores;
    }

    /**
     * Maps per-servant rows, in which columns 0-9 are identity fields and, for SALARIOS, 10-15 are
     * earnings, vacation, severance, deductions, 13th salary and trust function. It then merges
     * rows by registration, sorts them by name and inserts CPF subtotals.
     */
    private List<RelacaoServidoresSalarioRespostaJson> instanciaModelViewsDia(List<Object> resultCollection, TpRelacaoServidoresType tpRelacaoServidores, Integer codEntidade) {
        List<RelacaoServidoresSalarioRespostaJson> servidores = new ArrayList<RelacaoServidoresSalarioRespostaJson>();
        for (Object result : resultCollection) {
            Object[] colunas = (Object[]) result;

            RelacaoServidoresSalarioRespostaJson servidor = new RelacaoServidoresSalarioRespostaJson();
            servidor.setCdEntidade(TreatObject.getIntegerFromObject(colunas[0]));
            servidor.setNmEntidade(TreatObject.getStringFromObject(colunas[1]));
            servidor.setNrExercicio(TreatObject.getIntegerFromObject(colunas[2]));
            servidor.setMes(MesType.getType(TreatObject.getIntegerFromObject(colunas[3])));
            servidor.setNmCargoServidor(TreatObject.getStringFromObject(colunas[4]));
            servidor.setNmLotacaoServidor(TreatObject.getStringFromObject(colunas[5]));
            servidor.setMatriculaServidor(TreatObject.getIntegerFromObject(colunas[6]));
            servidor.setNmServidor(TreatObject.getStringFromObject(colunas[7]));
            servidor.setCpf(TreatObject.getStringFromObject(colunas[8]));
            servidor.setIsServidorLicenciado(TreatObject.getStringFromObject(colunas[9]));
            // Value columns exist only in the SALARIOS queries. Other report types return ten
            // columns, and reading past index 9 would fail there.
            if (tpRelacaoServidores.equals(TpRelacaoServidoresType.SALARIOS)) {
                servidor.setFuncaoConfianca(TreatNull.getString(TreatObject.getStringFromObject(colunas[15])));
                Double valorSalarioBruto = TreatObject.getDoubleFromObject(colunas[10]);
                Double valorDecimo = TreatObject.getDoubleFromObject(colunas[14]);

                // Gross pay is the sum of earnings and the 13th-salary value, and one of the two
                // is always zero in each row. For a regular row with 3000 earnings and 0 as 13th,
                // gross is 3000. For a 13th-salary row with 0 earnings and 1500 as 13th, gross is
                // 1500.
                servidor.setVlSalarioBruto(valorSalarioBruto + valorDecimo);
                servidor.setVlFerias(TreatObject.getDoubleFromObject(colunas[11]));
                servidor.setVlRescisao(TreatObject.getDoubleFromObject(colunas[12]));
                servidor.setVlDescontos(TreatObject.getDoubleFromObject(colunas[13]));
                servidor.setVlDecimo(valorDecimo);
                // Net is gross minus deductions: 3000 gross with 500 deductions gives 2500. A
                // 13th-salary row with 1500 gross and 200 deductions gives 1300.
                servidor.setVlLiquido(servidor.getVlSalarioBruto() - servidor.getVlDescontos());
            }
            servidores.add(servidor);
        }

        // Groups by registration, so a servant's regular and 13th-salary rows end up in one list,
        // in the order they were loaded.
        Map<Integer, List<RelacaoServidoresSalarioRespostaJson>> mapAgrupaPorMatricula = agrupaServidoresPorMatricula(servidores);
        List<RelacaoServidoresSalarioRespostaJson> servidoresRetorno = calcularValoresColunas(mapAgrupaPorMatricula, codEntidade);
        // Sorting by name is applied after merging, and it is what makes rows for the same person
        // adjacent for the subtotal pass that follows.
        servidoresRetorno = Ordenador.ordenarAsc(servidoresRetorno, "nmServidor");
        // Must run after the name sort: subtotals are built only from consecutive rows with equal
        // CPF.
        servidoresRetorno = reorganizaComTotalServidoresAposentadoOuPensionista(servidoresRetorno);

        return servidoresRetorno;
    }

    /**
     * Copies the sorted rows and inserts a "Total" row after each run of two or more consecutive
     * rows with the same CPF, summing their value fields. For rows A(cpf X, gross 100), B(cpf X,
     * gross 50) and C(cpf Y, gross 70), A starts the sums at 100, B raises them to 150, and when C
     * arrives a Total of 150 is written before C and the sums restart at 70.
     */
    private List<RelacaoServidoresSalarioRespostaJson> reorganizaComTotalServidoresAposentadoOuPensionista(List<RelacaoServidoresSalarioRespostaJson> servidoresRetorno) {
        String cpfAterior = null;
        String cpfAtual = null;
        Double vlSalarioBrutoTotal = 0.0D;
        Double vlFeriasTotal = 0.0D;
        Double vlRescisaoTotal = 0.0D;
        Double vlDescontosTotal = 0.0D;
        Double vlDecimoTotal = 0.0D;
        Double vlLiquidoTotal = 0.0D;
        Integer qtServidor = 1;
        List<RelacaoServidoresSalarioRespostaJson> servidoresRetornoTotal = new ArrayList<RelacaoServidoresSalarioRespostaJson>();
        for (RelacaoServidoresSalarioRespostaJson servidorTotal : servidoresRetorno) {
            cpfAtual = TreatNull.getString(servidorTotal.getCpf());
            // A subtotal is flushed only when the CPF changes after at least two rows of the same
            // CPF. A single row per CPF never gets a Total.
            if (qtServidor > 1 && (!cpfAtual.equals(cpfAterior))) {
                RelacaoServidoresSalarioRespostaJson total = new RelacaoServidoresSalarioRespostaJson();
                total.setNmServidor("\t\tTotal");
                total.setVlSalarioBruto(vlSalarioBrutoTotal);
                total.setVlFerias(vlFeriasTotal);
                total.setVlRescisao(vlRescisaoTotal);
                total.setVlDescontos(vlDescontosTotal);
                total.setVlDecimo(vlDecimoTotal);
                total.setVlLiquido(vlLiquidoTotal);
                // The synthetic row carries only the name label and the summed values, and the
                // licensed flag is set to "0".
                total.setIsServidorLicenciado("0");
                servidoresRetornoTotal.add(total);
                cpfAterior = null;
                vlSalarioBrutoTotal = vlFeriasTotal = vlRescisaoTotal = vlDescontosTotal = vlDecimoTotal = vlLiquidoTotal = 0.0D;
                qtServidor = 1;
            }
            // The same CPF extends the run and adds to the sums. A new CPF restarts the sums from
            // this row's values alone.
            if (cpfAtual.equals(cpfAterior)) {
                qtServidor++;
                vlSalarioBrutoTotal += servidorTotal.getVlSalarioBruto();
                vlFeriasTotal += servidorTotal.getVlFerias();
                vlRescisaoTotal += servidorTotal.getVlRescisao();
                vlDescontosTotal += servidorTotal.getVlDescontos();
                vlDecimoTotal += servidorTotal.getVlDecimo();
                vlLiquidoTotal += servidorTotal.getVlLiquido();
            } else {
                vlSalarioBrutoTotal = servidorTotal.getVlSalarioBruto();
                vlFeriasTotal = servidorTotal.getVlFerias();
                vlRescisaoTotal = servidorTotal.getVlRescisao();
                vlDescontosTotal = servidorTotal.getVlDescontos();
                vlDecimoTotal = servidorTotal.getVlDecimo();
                vlLiquidoTotal = servidorTotal.getVlLiquido();
            }
            // Every source row is kept. Total rows are only inserted between them, never in place
            // of them.
            cpfAterior = cpfAtual;
            servidoresRetornoTotal.add(servidorTotal);
        }
        return servidoresRetornoTotal;
    }

    /**
     * Collapses each registration's rows into one response row. Registrations that have no
     * public-person record for the entity are dropped. Descriptive fields are overwritten by each
     * row in turn, so the last row of the group wins, while every money field is added to the
     * running value.
     */
    private List<RelacaoServidoresSalarioRespostaJson> calcularValoresColunas(Map<Integer, List<RelacaoServidoresSalarioRespostaJson>> mapAgrupaPorMatricula, Integer codEntidade) {
        List<RelacaoServidoresSalarioRespostaJson> servidoresRetorno = new ArrayList<RelacaoServidoresSalarioRespostaJson>();
        List<SrhPessoaPublicaModel> listaSrhPessoaPublica = getPessoaPublicaByMatricula(codEntidade);
        // Indexes the entity's public-person records by registration in a TreeMap. If two records
        // share a registration, the later put replaces the earlier one.
        Map<Integer, SrhPessoaPublicaModel> mapSrhPessoaPublica = listaSrhPessoaPublica.stream().collect(TreeMap::new,
                (mapa, pessoa) -> {
                    SrhPessoaPublicaModel model = mapa.put(pessoa.getMatricula(), pessoa);
                },
                TreeMap::putAll
        );
        // The keys come from a TreeMap, so the output is in ascending registration order until the
        // name sort rearranges it.
        for (Integer matricula : mapAgrupaPorMatricula.keySet()) {
            List<RelacaoServidoresSalarioRespostaJson> data = mapAgrupaPorMatricula.get(matricula);
            SrhPessoaPublicaModel srhPessoaPublica = null;
            if (mapSrhPessoaPublica.containsKey(matricula)) {
                srhPessoaPublica = mapSrhPessoaPublica.get(matricula);
            }

            // A registration without a matching public-person record produces no output row, even
            // when it has payslip values.
            if (srhPessoaPublica != null) {
                RelacaoServidoresSalarioRespostaJson relacaoServidoresSalario = new RelacaoServidoresSalarioRespostaJson();
                // Example: a regular row (gross 3000, deductions 500, net 2500) and a 13th row
                // (gross 1500, 13th 1500, deductions 200, net 1300) merge into gross 4500, 13th
                // 1500, deductions 700 and net 3800.
                for (RelacaoServidoresSalarioRespostaJson dataServidor : data) {
                    relacaoServidoresSalario.setCdEntidade(dataServidor.getCdEntidade());
                    relacaoServidoresSalario.setNmEntidade(dataServidor.getNmEntidade());
                    relacaoServidoresSalario.setNrExercicio(dataServidor.getNrExercicio());
                    relacaoServidoresSalario.setMes(dataServidor.getMes());
                    relacaoServidoresSalario.setNrServidoresInicial(dataServidor.getNrServidoresInicial());
                    relacaoServidoresSalario.setNrServidoresFinal(dataServidor.getNrServidoresFinal());
                    relacaoServidoresSalario.setNmServidor(dataServidor.getNmServidor());
                    relacaoServidoresSalario.setMatriculaServidor(dataServidor.getMatriculaServidor());
                    relacaoServidoresSalario.setCpf(dataServidor.getCpf());
                    relacaoServidoresSalario.setFuncaoConfianca(dataServidor.getFuncaoConfianca());

                    // Retired or pensioner persons get the description of their public-person type
                    // as the position name instead of the position on the payslip.
                    if (srhPessoaPublica.isAposentado() == false && srhPessoaPublica.isPensionista() == false) {
                        relacaoServidoresSalario.setNmCargoServidor(dataServidor.getNmCargoServidor());
                    } else {
                        relacaoServidoresSalario.setNmCargoServidor(srhPessoaPublica.getTipoPessoaPublica().getDescription());
                    }

                    relacaoServidoresSalario.setNmLotacaoServidor(dataServidor.getNmLotacaoServidor());
                    relacaoServidoresSalario.setIsServidorLicenciado(dataServidor.getIsServidorLicenciado());

                    // Each money field adds the current row's value to the value already on the
                    // merged object, so the merged row holds the total across every row in the
                    // group.
                    relacaoServidoresSalario.setVlSalarioBruto(dataServidor.getVlSalarioBruto() + relacaoServidoresSalario.getVlSalarioBruto());
                    relacaoServidoresSalario.setVlFerias(dataServidor.getVlFerias() + relacaoServidoresSalario.getVlFerias());
                    relacaoServidoresSalario.setVlRescisao(dataServidor.getVlRescisao() + relacaoServidoresSalario.getVlRescisao());
                    relacaoServidoresSalario.setVlDescontos(dataServidor.getVlDescontos() + relacaoServidoresSalario.getVlDescontos());
                    relacaoServidoresSalario.setVlDecimo(dataServidor.getVlDecimo() + relacaoServidoresSalario.getVlDecimo());
                    relacaoServidoresSalario.setVlLiquido(dataServidor.getVlLiquido() + relacaoServidoresSalario.getVlLiquido());
                }

                servidoresRetorno.add(relacaoServidoresSalario);
            }
        }

        return servidoresRetorno;
    }

    /**
     * Builds a TreeMap from registration to that registration's rows, keeping their input order.
     * With natural ordering a TreeMap rejects null keys, so every row needs a non-null
     * registration.
     */
    private Map<Integer, List<RelacaoServidoresSalarioRespostaJson>> agrupaServidoresPorMatricula(List<RelacaoServidoresSalarioRespostaJson> servidores){
        Map<Integer, List<RelacaoServidoresSalarioRespostaJson>> map = new TreeMap<>();
        Map objetoAgrupado = new TreeMap();

        for (RelacaoServidoresSalarioRespostaJson obj : servidores) {
            Integer matricula = obj.getMatriculaServidor();
            List<RelacaoServidoresSalarioRespostaJson> data = map.get(matricula);
            if (data == null) {
                data = new ArrayList<RelacaoServidoresSalarioRespostaJson>();
                map.put(matricula, data);
            }
            data.add(obj);
        }

        return map;
    }

    /**
     * Loads every public-person record of the entity in one query, not one lookup per
     * registration, and leaves the matching to calcularValoresColunas. The parameter is a
     * primitive int, so the Integer passed in must not be null.
     */
    private List<SrhPessoaPublicaModel> getPessoaPublicaByMatricula(int codEntidade) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);

        consulta.concatenar(" select ");
        consulta.concatenar("   pp ");
        consulta.concatenar(" from ");
        consulta.concatenar("   SrhPessoaPublicaModel pp ");
        consulta.concatenar(" where ");
        consulta.concatenar("   pp.entidade.codEntidade = :codEntidade ");


        consulta.adicionarParametro("codEntidade", codEntidade);

        try (Conexao conexao = new Conexao(auxSession)) {
            return conexao.buscar(consulta);
        }
    }

    /**
     * Counts distinct servants with payslips for one entity, year and month. It uses the
     * regular and 13th-salary payslip types, filtered by the regime rule of the report type. A
     * null count becomes 0.
     */
    private Integer buscaNrServidores(Integer codEntidade, Integer exercicio, MesType mes, TpRelacaoServidoresType tpRelacaoServidores) {
        ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
        consulta.concatenar(" SELECT COUNT(DISTINCT servidor) FROM SrhServidorCabecalhoModel servidorCabecalho ");
        consulta.concatenar(" JOIN servidorCabecalho.servidor servidor");
        consulta.concatenar(" WHERE servidorCabecalho.codEntidade = :codEntidade ");
        consulta.concatenar(" AND servidor.entidade.codEntidade = :codEntidade ");
        consulta.adicionarParametro("codEntidade", codEntidade);

        consulta.concatenar(" \tAND servidorCabecalho.exercicio = :exercicio ");
        consulta.adicionarParametro("exercicio", exercicio);

        consulta.concatenar(" \tAND servidorCabecalho.mes = :mes ");
        // Resolves the month first: either the value of the given MesType or the latest month
        // found for the entity and exercise.
        consulta.adicionarParametro("mes", buscaNrMes(codEntidade, exercicio, mes));

        // Uses the same payslip types as the non-transparency year and month queries, so RRA-only
        // servants are not counted.
        consulta.concatenar(" AND servidorCabecalho.tpContracheque In (:tpMes, :tpDecpri, :tpDecSeg, :tpDecComp) ");
        consulta.adicionarParametro("tpMes", TpContrachequeType.MES_NORMAL);
        consulta.adicionarParametro("tpDecpri", TpContrachequeType.DECIMO_TERCEIRO_PRIMEIRA_PARCELA);
        consulta.adicionarParametro("tpDecSeg", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA);
        consulta.adicionarParametro("tpDecComp", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA_COMPLEMENTAR);
        // Applies the report-type regime filter, so ATIVOS counts exclude regimes '3' and '4' and
        // INATIVOS counts only regime '3'.
        consulta.concatenar(montaFiltroCodRegimePorTipoRelatorio(tpRelacaoServidores));
        Number quantidade = executaConsultaNumber(consulta);
        if (quantidade == null) {
            return 0;
        }

        return quantidade.intValue();
    }

    /**
     * A given month is returned directly with no query. Otherwise the highest month of any payslip
     * for the entity and exercise is used, or 1 when there are none. The max query does not filter
     * by payslip type or regime.
     */
    private Integer buscaNrMes(Integer codEntidade, Integer exercicio, MesType mes) {
        if (mes != null) {
            return mes.getValue();
        }

        ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
        consulta.concatenar("SELECT MAX(s.mes) FROM SrhServidorCabecalhoModel s");
        consulta.concatenar(" WHERE s.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", codEntidade);
        consulta.concatenar(" AND s.exercicio = :exercicio");
        consulta.adicionarParametro("exercicio", exercicio);
        Number numero = executaConsultaNumber(consulta);
        if (numero == null) {
            return 1;
        }
        return numero.intValue();
    }

    /**
     * Builds the per-servant row list for one month. For SALARIOS it concatenates the results of
     * two queries, regular-plus-RRA and then 13th-salary. Other report types run one query that
     * has no value columns.
     */
    private List<Object> buscaSqlDia(RelacaoServidorSalarioParametros parametros) {
        List<Object> resultCollection = new ArrayList<Object>();
        ConsultaComParametros sqlValores = buscaSqlDiaDemaisValores(parametros);
        @SuppressWarnings("unchecked")
        ConsultaComParametros consulta;
        // For SALARIOS the two result sets are appended in this order, which is the order rows
        // appear in each registration's group when they are merged.
        if (parametros.getTpRelacaoServidores().equals(TpRelacaoServidoresType.SALARIOS)) {
            resultCollection.addAll(executaConsulta(buscaSqlDiaValorDecimoParteUm(sqlValores)));
            resultCollection.addAll(executaConsulta(buscaSqlDiaValorDecimoParteDois(parametros)));
        } else {
            // The ten identity columns are prepended to the shared FROM/WHERE/GROUP BY built by
            // buscaSqlDiaDemaisValores.
            consulta = new ConsultaComParametros(Object.class);
            consulta.concatenar(" SELECT entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes, servidorCabecalho.nomeFuncao, servidorCabecalho.nomeLocal, servidor.matricula, pessoaFisica.nome AS nomeServidor, pessoaFisica.cpf, servidorCabecalho.isServidorLicenciado");
            consulta.concatenar(sqlValores);
            // Positional ORDER BY: column 8 is the servant name and column 9 is the CPF.
            consulta.concatenar(" ORDER BY 8, 9 ");
            resultCollection.addAll(executaConsulta(consulta));
        }

        return resultCollection;
    }

    /**
     * Builds only the FROM, WHERE and GROUP BY part shared by the non-SALARIOS select and
     * buscaSqlDiaValorDecimoParteUm. It has no SELECT, so a caller must prepend one whose columns
     * fit the GROUP BY list.
     */
    private ConsultaComParametros buscaSqlDiaDemaisValores(RelacaoServidorSalarioParametros parametros) {
        ConsultaComParametros consulta = new ConsultaComParametros();

        consulta.concatenar(" FROM SrhServidorCabecalhoModel servidorCabecalho ");
        consulta.concatenar(" JOIN servidorCabecalho.entidade entidade");
        consulta.concatenar(" JOIN servidorCabecalho.servidor servidor ");
        consulta.concatenar(" JOIN servidor.entidade entidadeServidor");
        consulta.concatenar(" JOIN servidor.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE servidorCabecalho.codEntidade = :codEntidade ");

        consulta.concatenar(" AND servidorCabecalho.exercicio = :exercicio ");
        consulta.adicionarParametro("exercicio", parametros.getExercicio());

        consulta.concatenar(" AND servidorCabecalho.mes = :mes ");
        consulta.adicionarParametro("mes", parametros.getMes());

        // Regular-month and RRA payslips only. The 13th-salary payslips are loaded separately by
        // buscaSqlDiaValorDecimoParteDois.
        consulta.concatenar(" AND servidorCabecalho.tpContracheque In (:tpContraChequeMes, :tpRRA) ");
        consulta.adicionarParametro("tpContraChequeMes", TpContrachequeType.MES_NORMAL);
        consulta.adicionarParametro("tpRRA",TpContrachequeType.RRA);

        consulta.concatenar(" AND entidadeServidor.codEntidade = :codEntidade ");
        consulta.adicionarParametro("codEntidade", parametros.getCodEntidade());

        // The regime filter follows the requested report type. For SALARIOS it is empty, so all
        // regimes are included.
        consulta.concatenar(montaFiltroCodRegimePorTipoRelatorio(parametros.getTpRelacaoServidores()));
        if (parametros.getNomeServidor() != null) {
            consulta.concatenar(" AND UPPER(pessoaFisica.nome) LIKE :nomeServidor ");
            consulta.adicionarParametro("nomeServidor", "%" + TreatValueForSearchLike.treatValue(parametros.getNomeServidor()) + "%");
        }
        // Groups by every identity column plus the trust function, so a servant whose position,
        // workplace or trust function differs between payslips in the month yields more than one
        // row.
        consulta.concatenar(" GROUP BY entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes, servidorCabecalho.nomeFuncao, servidorCabecalho.nomeLocal, servidor.matricula, pessoaFisica.nome, pessoaFisica.cpf, servidorCabecalho.isServidorLicenciado, servidorCabecalho.funcaoConfianca ");

        return consulta;
    }

    /**
     * Prepends the sixteen-column SALARIOS select to the shared query. The 13th-salary column is a
     * literal 0, so these rows contribute only regular earnings, vacation, severance and
     * deductions.
     */
    private ConsultaComParametros buscaSqlDiaValorDecimoParteUm(ConsultaComParametros sqlValores) {
        ConsultaComParametros consulta = new ConsultaComParametros(Object.class);
        consulta.concatenar(" SELECT entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes, servidorCabecalho.nomeFuncao, servidorCabecalho.nomeLocal, servidor.matricula, pessoaFisica.nome AS nomeServidor, pessoaFisica.cpf, servidorCabecalho.isServidorLicenciado, ");
        // Column order must match what instanciaModelViewsDia reads: 10 earnings, 11 vacation, 12
        // severance, 13 deductions, 14 13th salary and 15 trust function.
        consulta.concatenar(" SUM(servidorCabecalho.vlVantagens) AS vlVantagens, SUM(servidorCabecalho.vlFerias) AS vlFerias, SUM(servidorCabecalho.vlRescisao) AS vlRescisao, SUM(servidorCabecalho.vlDescontos) AS vlDescontos, 0 AS vlDecimo,  servidorCabecalho.funcaoConfianca ");
        consulta.concatenar(sqlValores);

        return consulta;
    }

    /**
     * Builds the 13th-salary counterpart with the same sixteen columns. Earnings, vacation and
     * severance are literal zeros, and the summed earnings of the 13th-salary payslips go into the
     * 13th-salary column, together with their deductions.
     */
    private ConsultaComParametros buscaSqlDiaValorDecimoParteDois(RelacaoServidorSalarioParametros parametros) {
        ConsultaComParametros consulta = new ConsultaComParametros(Object.class);

        consulta.concatenar(" SELECT entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes, servidorCabecalho.nomeFuncao, servidorCabecalho.nomeLocal, servidor.matricula, pessoaFisica.nome AS nomeServidor, pessoaFisica.cpf, servidorCabecalho.isServidorLicenciado ");
        // Putting the 13th earnings into column 14 instead of 10 lets the mapper add them to gross
        // pay while also reporting them separately as the 13th-salary value.
        consulta.concatenar(", 0 AS vlVantagens, 0 AS vlFerias, 0 AS vlRescisao, SUM(servidorCabecalho.vlDescontos) AS vlDescontos, SUM(servidorCabecalho.vlVantagens) AS vlDecimo, servidorCabecalho.funcaoConfianca ");
        consulta.concatenar(" FROM SrhServidorCabecalhoModel servidorCabecalho ");
        consulta.concatenar(" JOIN servidorCabecalho.entidade entidade");
        consulta.concatenar(" JOIN servidorCabecalho.servidor servidor ");
        consulta.concatenar(" JOIN servidor.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE servidorCabecalho.codEntidade = :codEntidade ");
        consulta.concatenar(" AND servidor.entidade.codEntidade = :codEntidade ");
        consulta.adicionarParametro("codEntidade", parametros.getCodEntidade());

        consulta.concatenar(" AND servidorCabecalho.exercicio = :exercicio");
        consulta.adicionarParametro("exercicio", parametros.getExercicio());

        consulta.concatenar(" AND servidorCabecalho.mes = :mes");
        consulta.adicionarParametro("mes", parametros.getMes());

        // Only the three 13th-salary payslip types are read here, for the same exercise and month
        // as the regular query.
        consulta.concatenar(" AND servidorCabecalho.tpContracheque IN (:tpContracheque1, :tpContracheque2, :tpContracheque3) ");
        consulta.adicionarParametro("tpContracheque1", TpContrachequeType.DECIMO_TERCEIRO_PRIMEIRA_PARCELA);
        consulta.adicionarParametro("tpContracheque2", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA);
        consulta.adicionarParametro("tpContracheque3", TpContrachequeType.DECIMO_TERCEIRO_SEGUNDA_PARCELA_COMPLEMENTAR);

        // Passes SALARIOS explicitly, so the regime filter is always empty and no regime
        // restriction applies to 13th-salary rows.
        consulta.concatenar(montaFiltroCodRegimePorTipoRelatorio(TpRelacaoServidoresType.SALARIOS));
        if (parametros.getNomeServidor() != null) {
            consulta.concatenar(" AND UPPER(pessoaFisica.nome) LIKE :nomeServidor ");
            consulta.adicionarParametro("nomeServidor", "%" + TreatValueForSearchLike.treatValue(parametros.getNomeServidor()) + "%");
        }
        consulta.concatenar(" GROUP BY entidade.codEntidade, entidade.nome, servidorCabecalho.exercicio, servidorCabecalho.mes, servidorCabecalho.nomeFuncao, servidorCabecalho.nomeLocal, servidor.matricula, pessoaFisica.nome, pessoaFisica.cpf, servidorCabecalho.isServidorLicenciado, servidorCabecalho.funcaoConfianca ");

        return consulta;
    }

}
