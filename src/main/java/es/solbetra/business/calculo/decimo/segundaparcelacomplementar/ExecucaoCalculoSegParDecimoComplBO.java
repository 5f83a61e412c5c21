/*
 * Runs the DECIMO_2A_PARCELA_COMP payroll calculation for one competência and returns its output
 * files. processar loads reference tables, the previous and current year's movement records and
 * earlier calculations into collections inherited from ExecucaoCalculoBO, and then builds a
 * Contexto from them. It then groups matrículas by person, has
 * ResolveExecucaoCalculoSegParDecimoCompl create ExecucaoCalculo objects, and runs each one to
 * collect SrhCalculoModel results. The order matters: data loading comes before
 * configurarContexto, the contexto and verbasCalculo come before configurarResolveCalculo, and
 * that comes before instanciarExecucoesCalculos. The run ends with checks, persistence unless it
 * is a simulation, and a PDF/notice/CSV bundle that is zipped when more than one file is valid.
 */
package es.solbetra.business.calculo.decimo.segundaparcelacomplementar;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.zip.Compactador;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.solbetra.business.AfastamentoBO;
import es.solbetra.business.OutrasContribuicoesBO;
import es.solbetra.business.PlantaoBO;
import es.solbetra.business.adicionalnoturno.AdicionalNoturnoBO;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.ValidaLocalPessoaPublica;
import es.solbetra.business.calculo.bean.AdicionaisNoturnosCalc;
import es.solbetra.business.calculo.bean.AdicionaisTempoServicoCalc;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.calculo.bean.AverbacoesTempoServicoCalc;
import es.solbetra.business.calculo.bean.BeneficiariosCalc;
import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.business.calculo.bean.ConsignacoesBancoCalc;
import es.solbetra.business.calculo.bean.ConsignacoesRepBancarioCal;
import es.solbetra.business.calculo.bean.DependentesCalc;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisNoturnos;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisTempoServicoServidores;
import es.solbetra.business.calculo.bean.ExtraiAfastamentos;
import es.solbetra.business.calculo.bean.ExtraiAverbacao;
import es.solbetra.business.calculo.bean.ExtraiBeneficiarios;
import es.solbetra.business.calculo.bean.ExtraiCalculos;
import es.solbetra.business.calculo.bean.ExtraiCargos;
import es.solbetra.business.calculo.bean.ExtraiConsignacoesBanco;
import es.solbetra.business.calculo.bean.ExtraiConsignacoesRepBanco;
import es.solbetra.business.calculo.bean.ExtraiDependentes;
import es.solbetra.business.calculo.bean.ExtraiFaltas;
import es.solbetra.business.calculo.bean.ExtraiFerias;
import es.solbetra.business.calculo.bean.ExtraiHorasExtras;
import es.solbetra.business.calculo.bean.ExtraiIncidencias;
import es.solbetra.business.calculo.bean.ExtraiNiveisSalariais;
import es.solbetra.business.calculo.bean.ExtraiOutrasContribuicoes;
import es.solbetra.business.calculo.bean.ExtraiPlantoes;
import es.solbetra.business.calculo.bean.ExtraiValoresLancados;
import es.solbetra.business.calculo.bean.FaltasCalc;
import es.solbetra.business.calculo.bean.Feriados;
import es.solbetra.business.calculo.bean.FeriasCalc;
import es.solbetra.business.calculo.bean.HorasExtrasCalc;
import es.solbetra.business.calculo.bean.IncidenciasCalc;
import es.solbetra.business.calculo.bean.OutrasContribuicoesCalc;
import es.solbetra.business.calculo.bean.PlantoesCalc;
import es.solbetra.business.calculo.bean.ServidoresCargosCalc;
import es.solbetra.business.calculo.bean.ServidoresNiveisSalariaisCalc;
import es.solbetra.business.calculo.bean.ValoresLancadosCalc;
import es.solbetra.business.calculo.bean.ValoresPlantoes;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.log.InformacaoHeaderLog;
import es.solbetra.business.calculo.log.LogDetalhadoDaExecucaoDoCalculoBO;
import es.solbetra.business.calculo.log.LogUtil;
import es.solbetra.business.calculo.log.MontaArquivoCSVComSimulacaoCalculo;
import es.solbetra.business.calculo.log.MontadorDeResumosDeCalculo;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.BasesImpostoRendaPorPessoaFisica;
import es.solbetra.business.calculo.task.MontaPdf;
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.util.helper.TiposAfastamentos;
import es.solbetra.business.calculo.util.helper.TiposHorasExtras;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.falta.FaltaBO;
import es.solbetra.business.ferias.FeriasBO;
import es.solbetra.business.horaextra.HoraExtraBO;
import es.solbetra.business.valorlancado.ValorLancadoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.model.SrhCargoVerbaModel;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

/**
 * Adds the loading and execution steps specific to this calculation type. Most state it fills,
 * such as competencia, ferias, plantoes, calculos, pessoasPublicas and logUsuario, is inherited
 * from ExecucaoCalculoBO, so a single instance holds one run's data.
 */
public class ExecucaoCalculoSegParDecimoComplBO extends ExecucaoCalculoBO {

    /**
     * Used only by carregarPessoasPublicas to pick the matrículas to calculate; it shares the
     * entity manager and aux session of the DaoBase given to the constructor.
     */
    private CalculoSegParDecimoComplDAO calculoSegParDecimoDAO;
    /**
     * Stays null until configurarResolveCalculo runs, which instanciarExecucoesCalculos requires.
     */
    private ResolveExecucaoCalculoSegParDecimoCompl resolveCalculo;
    /**
     * Filled per person by instanciarExecucoesCalculos and walked in insertion order by
     * processarCalculoSegParDecimoCompl.
     */
    private Deque<ExecucaoCalculo> execucoesCalculos = new ArrayDeque<ExecucaoCalculo>();

    public ExecucaoCalculoSegParDecimoComplBO(DaoBase daoBase) {
        super(daoBase);
        this.calculoSegParDecimoDAO = new CalculoSegParDecimoComplDAO(daoBase.getEntityManager() , daoBase.getAuxSession());
    }

    /**
     * Returns the number of calculations produced and a single result file, or a zip when several
     * files are valid. idTarefa is used only when ehSimulacao is false, and then
     * finalizarProcessamentoCalculo is called. If any execution logged an error, an
     * ExceptionBusiness carrying the whole user log is thrown before checks, finalization or file
     * building.
     */
    public ResultadoProcessamentoCalculo processar(Integer idTarefa, boolean ehSimulacao) {
        // competencia must be loaded before the execution model is built, because the model's
        // period runs from its first to its last day.
        this.validarNrHorasAfastamento();
        this.carregarCompetenciaAtual();
        this.execucao = new SrhExecucaoCalculoModel();
        this.execucao.setTpCalculo(TpCalculoType.DECIMO_2A_PARCELA_COMP);
        this.execucao.setDtInicioPeriodo(competencia.getPrimeiroDia());
        this.execucao.setDtFimPeriodo(competencia.getUltimoDia());
        this.contexto = new Contexto();
        this.contexto.setTpCalculo(TpCalculoType.DECIMO_2A_PARCELA_COMP);

        // Reference tables come first; configurarContexto later wraps each of them for the
        // calculation functions.
        carregarRedutorConstitucional();
        this.carregarFeriados();
        this.carregarPessoasJuridicas();
        this.carregarPessoasFisicas();
        this.carregarValoresPlantoes();
        this.carregarTiposHorasExtras();
        this.carregarTiposAfastamentos();

        this.carregarTabelaIRRFVigente();
        this.carregarSalarioMinimo();
        this.carregarPrevidencias();

        this.carregarBeneficiarios();
        this.carregarDependentes();

        this.carregarAdicionaisTempoServicoServidores();
        this.carregarAverbacoesTempoServico();
        this.carregarServidoresNiveisSalariais();
        this.carregarServidoresCargos();

        // Movement data for the calculation: most of these loaders read both the previous and the
        // current year of the competência, while afastamentos are filtered by tipo rather than by
        // year.
        this.carregarAfastamentosParaCalculoDecimoCompl();
        this.carregarFeriasParaCalculoDecimoCompl();
        this.carregarOutrasContribuicoesParaCalculoSegParDecimoCompl();
        this.carregarHorasExtrasParaCalculoDecimoCompl();
        this.carregarPlantoesParaCalculoDecimoCompl();
        this.carregarAdicionaisNoturnosParaCalculoDecimoCompl();
        this.carregarValoresLancadosParaCalculoDecimoCompl();
        this.carregarFaltasParaCalculoDecimoCompl();

        // Earlier first-installment, second-installment and monthly calculations are loaded so
        // that configurarContexto can expose them to the executions through addAllCalculos.
        this.carregarCalculosPrimeiraParcelaDecimoParaCalculoDecimoCompl();
        this.carregarCalculosSegundaParcelaDecimoParaCalculoDecimoCompl();
        this.carregarCalculosMensaisParaCalculoDecimoCompl();
        // Verbas are loaded for both MENSAL and this calculation type before incidências and the
        // list of verbas not to calculate.
        this.carregarVerbasCalculo();
        this.carregarIncidencias();
        this.carregarVerbasNaoCalcular();

        // Inactive locations are checked on the flat list of matrículas before
        // organizarMatriculasPorPessoa builds pessoasPublicasPorPessoa. Both the contexto and
        // instanciarExecucoesCalculos depend on that map.
        this.carregarPessoasPublicas();
        new ValidaLocalPessoaPublica(this.carregarParametros()).verificarLocaisInativos(this.pessoasPublicas);
        this.organizarMatriculasPorPessoa();

        // The contexto and the verbasCalculo configuration must both be ready before
        // configurarResolveCalculo, which passes them to the resolver's constructor.
        this.configurarContexto();
        this.configurarVerbasCalculo(false);
        this.configurarResolveCalculo();
        this.instanciarExecucoesCalculos();
        this.processarCalculoSegParDecimoCompl();

        // processarCalculoSegParDecimoCompl logs a per-execution ExceptionBusiness instead of
        // throwing it, so a single failing execution still aborts the whole run here, and nothing
        // from the run is finalized.
        if(logUsuario.contemErro()){
            throw new ExceptionBusiness(logUsuario.getLogAsString());
        }

        // The competência and discount checks run only when every execution succeeded.
        this.checarCompetenciasItensCalculos();
        this.checarDescontosCalculos();

        ResultadoProcessamentoCalculo resultado = new ResultadoProcessamentoCalculo();
        // The count is the number of SrhCalculoModel objects gathered from all executions, so one
        // person with two matrículas can contribute more than one.
        resultado.setQtdeCalculosExecutados(this.calculos.size());

        // IRRF bases are zeroed per calculation, through BasesImpostoRendaPorPessoaFisica, for
        // matrículas with no IRRF discount. This happens before finalization, so the stored values
        // reflect it.
        for (SrhCalculoModel calculo : calculos) {
            new BasesImpostoRendaPorPessoaFisica().zerarBasesIRRFParaMatriculaSemDescontoIRRF(calculo);
        }
        // A simulation computes, checks and reports, but skips finalizarProcessamentoCalculo.
        if (!ehSimulacao) {
            this.finalizarProcessamentoCalculo(idTarefa);
        }
        // The PDF log and the notices file are always added, and a simulation adds the CSV and the
        // calculation summaries, giving two or four entries.
        List<Arquivo> listaDeArquivosResultado = new ArrayList<Arquivo>();
        listaDeArquivosResultado.add(
                new MontaPdf().montar("ExecucaoCalculoSegParDecimoCompl.pdf", getLogProcessamento(ehSimulacao))
        );
        listaDeArquivosResultado.add(montarAvisos());
        if (ehSimulacao) {
            listaDeArquivosResultado.add(
                    new MontaArquivoCSVComSimulacaoCalculo(this.calculos, this.contexto).montar(this.execucao.getTpCalculo())
            );
            listaDeArquivosResultado.add(
                    new MontadorDeResumosDeCalculo().gerarResumosDeCalculo(this.calculos)
            );
        }
        // Only valid files decide the output. With exactly one valid file, the first list entry is
        // returned as is, without a zip. With none, resultadoProcessamento is left unset.
        int arquivosValidos = contarArquivosValidos(listaDeArquivosResultado);
        if (arquivosValidos == 1) {
            resultado.setResultadoProcessamento(listaDeArquivosResultado.iterator().next());
        } else if (arquivosValidos > 1) {
            // The zip name is the prefix plus the lowercase name of the calculation type plus
            // ".zip"; the prefix is "Simulacao_calculo_" in a simulation and "Execucao_calculo_"
            // otherwise.
            String nomeBase = "Execucao_calculo_";
            if (ehSimulacao) nomeBase = "Simulacao_calculo_";
            Compactador zipador = new Compactador();
            // The whole list is handed to the compactor, not just the entries counted as valid.
            zipador.adicionarArquivos(listaDeArquivosResultado);
            resultado.setResultadoProcessamento(
                    new Arquivo(nomeBase + this.execucao.getTpCalculo().getName().toLowerCase() +".zip", zipador.fecharRetornandoZip())
            );
        }
        // The cache is cleared only on a normal return; the exception thrown above skips it.
        clearCache();
        return resultado;
    }

    /**
     * Each person's matrículas are resolved together, so the resolver can return any number of
     * executions for one person. The deque receives them in the map's key iteration order.
     */
    private void instanciarExecucoesCalculos() {
        for (Integer codPessoa : pessoasPublicasPorPessoa.keySet()) {

            List<SrhPessoaPublicaModel> matriculas = pessoasPublicasPorPessoa.get(codPessoa);
            List<ExecucaoCalculo> execucoes = resolveCalculo.instanciarCalculo(matriculas);
            execucoesCalculos.addAll(execucoes);
        }
    }

    /**
     * Other contributions are read without a year filter; a null result adds nothing.
     */
    private void carregarOutrasContribuicoesParaCalculoSegParDecimoCompl() {
        List<SrhOutrasContribuicoesModel> outrasContribuicoes = new OutrasContribuicoesBO(calculoDAO).getOutrasContribuicoes();
        if(outrasContribuicoes != null) this.outrasContribuicoes.addAll(outrasContribuicoes);
    }

    /**
     * Vacations from two exercises are merged. For competência year N, the exercises are N-1 and
     * then N, and a null list from either query is skipped.
     */
    private void carregarFeriasParaCalculoDecimoCompl() {
        List<SrhFeriasModel> ferias = new FeriasBO(calculoDAO).getFeriasPorExercicio(competencia.getNrAnoCompetencia()-1);
        if(ferias != null) this.ferias.addAll(ferias);
        ferias = new FeriasBO(calculoDAO).getFeriasPorExercicio(competencia.getNrAnoCompetencia());
        if(ferias != null) this.ferias.addAll(ferias);
    }

    /**
     * Night-shift additionals follow the same two-exercise pattern: year N-1 first, then N, with
     * null results ignored.
     */
    private void carregarAdicionaisNoturnosParaCalculoDecimoCompl() {
        List<SrhAdicionalNoturnoModel> adicionais = new AdicionalNoturnoBO(calculoDAO).getAdicionaisNoturnosPorExercicio(competencia.getNrAnoCompetencia()-1);
        if(adicionais != null) this.adicionaisNoturnos.addAll(adicionais);
        adicionais = new AdicionalNoturnoBO(calculoDAO).getAdicionaisNoturnosPorExercicio(competencia.getNrAnoCompetencia());
        if(adicionais != null) this.adicionaisNoturnos.addAll(adicionais);
    }

    /**
     * On-call shifts are taken from exercises N-1 and N of the competência year and appended in
     * that order.
     */
    private void carregarPlantoesParaCalculoDecimoCompl() {
        List<SrhPlantaoModel> plantoes = new PlantaoBO(calculoDAO).getPlantoesPorExercicio(competencia.getNrAnoCompetencia()-1);
        if(plantoes != null) this.plantoes.addAll(plantoes);
        plantoes = new PlantaoBO(calculoDAO).getPlantoesPorExercicio(competencia.getNrAnoCompetencia());
        if(plantoes != null) this.plantoes.addAll(plantoes);
    }

    /**
     * Absences are taken from the entity's matrículas without rescisão, with no year filter. An
     * absence is kept only if its tipo reports false for getEhPeriodoPagoNoDecimoTerceiro.
     */
    private void carregarAfastamentosParaCalculoDecimoCompl() {
        List<SrhAfastamentoModel> afastamentosNoExercicioCorrente =
                new AfastamentoBO(calculoDAO).getAfastamentosDaEntidadeMatriculasSemRescisao();
        List<SrhAfastamentoModel> afastamentosParaPagarNoDecimo = new ArrayList<>();

        /* despreza os afastamentos cujo tipo tem o periodo pago no decimo terceiro */
        for(SrhAfastamentoModel af: afastamentosNoExercicioCorrente){
            if(!af.getTipoAfastamento().getEhPeriodoPagoNoDecimoTerceiro()){
                afastamentosParaPagarNoDecimo.add(af);
            }
        }
        afastamentos.addAll(afastamentosParaPagarNoDecimo);
    }

    /**
     * Faltas from exercises N-1 and N are merged, and a null result from either query adds
     * nothing.
     */
    private void carregarFaltasParaCalculoDecimoCompl() {
        List<SrhFaltaModel> faltas = new FaltaBO(calculoDAO).getFaltasPorExercicio(competencia.getNrAnoCompetencia()-1);
        if(faltas != null) this.faltas.addAll(faltas);
        faltas = new FaltaBO(calculoDAO).getFaltasPorExercicio(competencia.getNrAnoCompetencia());
        if(faltas != null) this.faltas.addAll(faltas);
    }

    /**
     * Overtime records from exercises N-1 and N are merged, and null lists are skipped.
     */
    private void carregarHorasExtrasParaCalculoDecimoCompl() {
        List<SrhHoraExtraModel> horasExtras = new HoraExtraBO(calculoDAO).getHorasExtrasPorExercicio(competencia.getNrAnoCompetencia()-1);
        if(horasExtras != null) this.horasExtras.addAll(horasExtras);
        horasExtras = new HoraExtraBO(calculoDAO).getHorasExtrasPorExercicio(competencia.getNrAnoCompetencia());
        if(horasExtras != null) this.horasExtras.addAll(horasExtras);
    }

    /**
     * Each SrhValorLancadoModel from exercises N-1 and N is wrapped in a ValorLancadoVO before it
     * is added, so the inherited valoresLancados list holds VOs, not models.
     */
    private void carregarValoresLancadosParaCalculoDecimoCompl() {
        List<SrhValorLancadoModel> valoresLancadosList = new ValorLancadoBO(calculoDAO).getValoresLancadosPorExercicio(competencia.getNrAnoCompetencia()-1);
        List<ValorLancadoVO> listValorLancadoVO = new ArrayList<ValorLancadoVO>();
        for (SrhValorLancadoModel valorLancado : valoresLancadosList) {
            listValorLancadoVO.add(new ValorLancadoVO(valorLancado));
        }
        this.valoresLancados.addAll(listValorLancadoVO);
        // The second exercise gets its own VO list, so entries from year N-1 are not added twice.
        valoresLancadosList = new ValorLancadoBO(calculoDAO).getValoresLancadosPorExercicio(competencia.getNrAnoCompetencia());
        listValorLancadoVO = new ArrayList<ValorLancadoVO>();
        for (SrhValorLancadoModel valorLancado : valoresLancadosList) {
            listValorLancadoVO.add(new ValorLancadoVO(valorLancado));
        }
        valoresLancadosList = null;
        this.valoresLancados.addAll(listValorLancadoVO);
    }

    /**
     * Monthly calculations from exercises N-1 and N are loaded with null as the second filter
     * argument.
     */
    private void carregarCalculosMensaisParaCalculoDecimoCompl() {
        List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosMensaisPorExercicio(competencia.getNrAnoCompetencia()-1, null);
        if(calculos != null) this.calculosMensais.addAll(calculos);
        calculos = new CalculoBO(calculoDAO).getCalculosMensaisPorExercicio(competencia.getNrAnoCompetencia(), null);
        if(calculos != null) this.calculosMensais.addAll(calculos);
    }

    /**
     * First-installment calculations for exercises N-1 and N, with the same null second argument.
     */
    private void carregarCalculosPrimeiraParcelaDecimoParaCalculoDecimoCompl() {
        List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosPrimeiraParcela(competencia.getNrAnoCompetencia()-1, null);
        if(calculos != null) this.calculosPrimeiraParcelaDecimo.addAll(calculos);
        calculos = new CalculoBO(calculoDAO).getCalculosPrimeiraParcela(competencia.getNrAnoCompetencia(), null);
        if(calculos != null) this.calculosPrimeiraParcelaDecimo.addAll(calculos);
    }

    /**
     * Second-installment calculations for exercises N-1 and N.
     */
    private void carregarCalculosSegundaParcelaDecimoParaCalculoDecimoCompl() {
        List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosSegundaParcela(competencia.getNrAnoCompetencia()-1);
        if(calculos != null) this.calculosSegundaParcelaDecimo.addAll(calculos);
        calculos = new CalculoBO(calculoDAO).getCalculosSegundaParcela(competencia.getNrAnoCompetencia());
        if(calculos != null) this.calculosSegundaParcelaDecimo.addAll(calculos);
    }

    /**
     * The PDF text is the detailed log of this.calculos, headed with the
     * EXECUCAO_CALCULO_DECIMO_COMPL task type, the entity name from the aux session and the
     * simulation flag.
     */
    private String getLogProcessamento(boolean ehSimulacao) {
        InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
        informacaoHeaderLog.setTpTarefa(TpTarefaType.EXECUCAO_CALCULO_DECIMO_COMPL);
        informacaoHeaderLog.setExecutadoPara(calculoDAO.getAuxSession().getEntidade().getNome());
        informacaoHeaderLog.setEhSimulacao(ehSimulacao);
        return new LogDetalhadoDaExecucaoDoCalculoBO(this.calculoDAO, this.calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
    }

    /**
     * The resolver receives the shared contexto and the configured verbasCalculo, so it must be
     * built after both.
     */
    private void configurarResolveCalculo() {
        resolveCalculo = new ResolveExecucaoCalculoSegParDecimoCompl(contexto, this.verbasCalculo);
    }

    /**
     * Seven DAO queries fill pessoasPublicas, all through methods named
     * ...SemCalculoSegParDecimoComplExecutado. The four servidor groups use one query per
     * TipoPessoaPublicaType. The list is appended in a fixed order: agentes políticos,
     * comissionados, efetivos, empregados públicos, aposentados, pensionistas, conselheiros. Null
     * results are skipped.
     */
    private void carregarPessoasPublicas() {
        List<SrhServidorModel> agentesPolitico = calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoComplExecutado(TipoPessoaPublicaType.AGENTE_POLITICO);
        List<SrhServidorModel> comissionados = calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoComplExecutado(TipoPessoaPublicaType.COMISSIONADO);
        List<SrhServidorModel> efetivos = calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoComplExecutado(TipoPessoaPublicaType.EFETIVO);
        List<SrhServidorModel> empregadosPublicos = calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoComplExecutado(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
        List<SrhAposentadoModel> aposentados = calculoSegParDecimoDAO.getAposentadosSemCalculoSegParDecimoComplExecutado();
        List<SrhPensionistaModel> pensionistas = calculoSegParDecimoDAO.getPensionistaSemCalculoSegParDecimoComplExecutado();
        List<SrhConselheiroTutelarModel> conselheiros = calculoSegParDecimoDAO.getConselheirosSemCalculoSegParDecimoComplExecutado();

        if(agentesPolitico != null) pessoasPublicas.addAll(agentesPolitico);
        if(comissionados != null) pessoasPublicas.addAll(comissionados);
        if(efetivos != null) pessoasPublicas.addAll(efetivos);
        if(empregadosPublicos != null) pessoasPublicas.addAll(empregadosPublicos);
        if(aposentados != null) pessoasPublicas.addAll(aposentados);
        if(pensionistas != null) pessoasPublicas.addAll(pensionistas);
        if(conselheiros != null) pessoasPublicas.addAll(conselheiros);
    }

    /**
     * Verbas at three levels (tipo de pessoa pública, cargo and matrícula) are loaded as of the
     * competência's last day. For each level, MENSAL verbas are added first and then
     * DECIMO_2A_PARCELA_COMP verbas, so both kinds appear in each list.
     */
    private void carregarVerbasCalculo() {
        VerbaDAO verbaDAO = new VerbaDAO(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession());
        Date ultimoDiaCompetencia = this.competencia.getUltimoDia();

        List<SrhTpPessoaPublicaEspVerbaModel> tpPessoasPublicas = verbaDAO.getAllVerbasTPessoasPublicasEsp(TpCalculoType.MENSAL, ultimoDiaCompetencia);
        if(tpPessoasPublicas != null) this.verbasTpsPessoasPublicas.addAll(tpPessoasPublicas);
        tpPessoasPublicas = verbaDAO.getAllVerbasTPessoasPublicasEsp(TpCalculoType.DECIMO_2A_PARCELA_COMP, ultimoDiaCompetencia);
        if(tpPessoasPublicas != null) this.verbasTpsPessoasPublicas.addAll(tpPessoasPublicas);

        List<SrhCargoVerbaModel> verbasCargos = verbaDAO.getAllVerbasCargos(TpCalculoType.MENSAL, ultimoDiaCompetencia);
        if(verbasCargos != null) this.verbasCargos.addAll(verbasCargos);
        verbasCargos = verbaDAO.getAllVerbasCargos(TpCalculoType.DECIMO_2A_PARCELA_COMP, ultimoDiaCompetencia);
        if(verbasCargos != null) this.verbasCargos.addAll(verbasCargos);

        List<SrhPessoaPublicaVerbaModel> verbasMatriculas = verbaDAO.getAllVerbasMatriculas(TpCalculoType.MENSAL, ultimoDiaCompetencia);
        if(verbasMatriculas != null) this.verbasMatriculas.addAll(verbasMatriculas);
        verbasMatriculas = verbaDAO.getAllVerbasMatriculas(TpCalculoType.DECIMO_2A_PARCELA_COMP, ultimoDiaCompetencia);
        if(verbasMatriculas != null) this.verbasMatriculas.addAll(verbasMatriculas);
    }

    /**
     * Every loaded collection is handed to the contexto. Most raw lists first go through an
     * Extrai... helper and are then wrapped in the matching ...Calc holder.
     */
    private void configurarContexto() {
        this.contexto.setCompetenciaCalculo(competencia);
        this.contexto.setRedutorConstitucional(this.redutorConstitucional);
        this.contexto.addAllFeriados(new Feriados(feriados));
        this.contexto.addAllPessoasJuridicas(new PessoasJuridicas(pessoasJuridicas));
        this.contexto.addAllPessoasFisicas(new PessoasFisicas(pessoasFisicas));
        this.contexto.setParametrosDoSistema(carregarParametros());
        this.contexto.setNiveisSalariais(carregarNiveisSalariais());
        this.contexto.add(new ValoresPlantoes(valoresPlantoes));
        this.contexto.addAllTiposHorasExtras(new TiposHorasExtras(tiposHorasExtras));
        this.contexto.addAllTiposAfastamentos(new TiposAfastamentos(tiposAfastamentos));
        this.contexto.setImpostoRenda(tabelaIRRF);
        this.contexto.setSalarioMinimo(salarioMinimo);
        this.contexto.setRpc(carregarRegimePrevidenciaComplementar());
        this.contexto.setRpcsGenericos(carregarRegimesPrevidenciaComplementarGenerico());
        this.contexto.setPrevidenciaVigenteRGPS(getPrevidenciasVigenciaRGPS(this.competencia));
        this.contexto.add(new BeneficiariosCalc(new ExtraiBeneficiarios(this.beneficiarios, this.competencia).extrairBeneficiarios()));
        this.contexto.addAllDependentes(new DependentesCalc(new ExtraiDependentes(this.dependentes, this.competencia).extrairDependentes()));
        this.contexto.addAllAdicionaisTempoServico(new AdicionaisTempoServicoCalc(new ExtraiAdicionaisTempoServicoServidores(this.adicionaisTempoServicoServidores).extrair()));
        this.contexto.addAllAverbacoesTempoServico(new AverbacoesTempoServicoCalc(new ExtraiAverbacao(this.averbacoes).extrair()));
        this.contexto.addAllServidoresNiveisSalariais(new ServidoresNiveisSalariaisCalc(new ExtraiNiveisSalariais(this.servidoresNiveisSalariais).extrair()));
        this.contexto.addAllServidoresCargos(new ServidoresCargosCalc(new ExtraiCargos(this.servidoresCargos).extrair()));
        this.contexto.add(new FeriasCalc(new ExtraiFerias(this.ferias).extrairFerias()));
        this.contexto.addOutrasContribuicoes(new OutrasContribuicoesCalc(new ExtraiOutrasContribuicoes(outrasContribuicoes).extrair()));
        this.contexto.add(new AfastamentosCalc(new ExtraiAfastamentos(this.afastamentos).extrairAfastamentos()));
        this.contexto.AddAllHorasExtras(new HorasExtrasCalc(new ExtraiHorasExtras(this.horasExtras).extrair()));
        this.contexto.addAllPlantoes(new PlantoesCalc(new ExtraiPlantoes(this.plantoes).extrair()));
        this.contexto.addAllAdicionaisNoturnos(new AdicionaisNoturnosCalc(new ExtraiAdicionaisNoturnos(this.adicionaisNoturnos).extrair()));
        this.contexto.addAllFaltas(new FaltasCalc(new ExtraiFaltas(this.faltas).extrair()));
        this.contexto.addAllConsigncoesBanco(new ConsignacoesBancoCalc(new ExtraiConsignacoesBanco(this.consignacoesBanco).extrair()));
        this.contexto.addAllConsignacoesRepBancario(new ConsignacoesRepBancarioCal(new ExtraiConsignacoesRepBanco(this.consignacoesRepBanco).extrair()));
        this.contexto.add(new ValoresLancadosCalc(new ExtraiValoresLancados(this.valoresLancados).extraiValoresLancados()));
        // Calculations are added in three calls: first installment, then second installment, then
        // monthly.
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosPrimeiraParcelaDecimo).extrair()));
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosSegundaParcelaDecimo).extrair()));
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosMensais).extrair()));
        this.contexto.addAllIncidencias(new IncidenciasCalc(new ExtraiIncidencias(this.incidencias).extrairIncidencias()));
        // The contexto gets the same map instance that instanciarExecucoesCalculos iterates.
        this.contexto.setPessoasPublicasPorPessoa(this.pessoasPublicasPorPessoa);
        this.contexto.setMapPessoaPublicaFuncaoCbo(carregarMapPessoaPublicaFuncaoCbo());
        this.contexto.setListaCargaHorariaValor(obterListaCargaHorariaValor());
        this.contexto.setMapFeriasComPeriodoNaCompetencia(obterFeriasComPeriodoNacompetencia(this.competencia));
        // The adicional de tempo de serviço ceiling is put into the contexto last.
        carregarTetoAdicionalTempoServicoNoContexto();
    }

    /**
     * Each execution runs in turn, and its calculations are appended to this.calculos. An
     * ExceptionBusiness is turned into a user-log error and the loop moves on to the next
     * execution; any other exception propagates out of processar.
     */
    private void processarCalculoSegParDecimoCompl() {

        for (ExecucaoCalculo execucao : execucoesCalculos) {
            try {
                this.calculos.addAll(execucao.calcular().getCalculos());
            } catch (ExceptionBusiness e) {
                logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.DECIMO_2A_PARCELA_COMP, e));
            }
        }

    }
}
