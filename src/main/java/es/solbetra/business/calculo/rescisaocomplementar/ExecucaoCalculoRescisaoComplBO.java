/*
 * Runs a complementary termination payroll calculation ("rescisão complementar") for one execution
 * record and returns either the produced calculations or the result files. processar is the only
 * entry point and fixes the order: it loads shared reference data and per-person data into
 * inherited fields, builds the Contexto from them, creates a ResolveExecucaoCalculoRescisaoCompl,
 * and asks it for calculation executions per person. It then runs each execution and gathers the
 * resulting SrhCalculoModel objects. Most local loaders query CalculoRescisaoComplBO with the
 * day-of-month of the period start and end. The years gathered from registrations' rescissions
 * decide which launched values are loaded, so registrations must be loaded before those values.
 */
package es.solbetra.business.calculo.rescisaocomplementar;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.pdf.ConverteHtmlParaPdf;
import es.brucutu.utils.sort.Ordenador;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.ValidaLocalPessoaPublica;
import es.solbetra.business.calculo.bean.AdicionaisNoturnosCalc;
import es.solbetra.business.calculo.bean.AdicionaisTempoServicoCalc;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.calculo.bean.AtrasosCalc;
import es.solbetra.business.calculo.bean.AverbacoesTempoServicoCalc;
import es.solbetra.business.calculo.bean.BeneficiariosCalc;
import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.business.calculo.bean.DependentesCalc;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisNoturnos;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisTempoServicoServidores;
import es.solbetra.business.calculo.bean.ExtraiAfastamentos;
import es.solbetra.business.calculo.bean.ExtraiAtrasos;
import es.solbetra.business.calculo.bean.ExtraiAverbacao;
import es.solbetra.business.calculo.bean.ExtraiBeneficiarios;
import es.solbetra.business.calculo.bean.ExtraiCalculos;
import es.solbetra.business.calculo.bean.ExtraiCargos;
import es.solbetra.business.calculo.bean.ExtraiDependentes;
import es.solbetra.business.calculo.bean.ExtraiFaltas;
import es.solbetra.business.calculo.bean.ExtraiFerias;
import es.solbetra.business.calculo.bean.ExtraiHorasExtras;
import es.solbetra.business.calculo.bean.ExtraiIncidencias;
import es.solbetra.business.calculo.bean.ExtraiNiveisSalariais;
import es.solbetra.business.calculo.bean.ExtraiPlantoes;
import es.solbetra.business.calculo.bean.ExtraiValoresLancados;
import es.solbetra.business.calculo.bean.FaltasCalc;
import es.solbetra.business.calculo.bean.Feriados;
import es.solbetra.business.calculo.bean.FeriasCalc;
import es.solbetra.business.calculo.bean.HorasExtrasCalc;
import es.solbetra.business.calculo.bean.IncidenciasCalc;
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
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.util.helper.TiposAfastamentos;
import es.solbetra.business.calculo.util.helper.TiposHorasExtras;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.valorlancado.ValorLancadoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Business Object que representa a execução do cálculo de folha de pagamento.
 */
public class ExecucaoCalculoRescisaoComplBO extends ExecucaoCalculoBO
{
    /**
     * Stays null until configurarResolveCalculo runs; instanciarCalculos calls it, so it must be
     * built before any execution is created.
     */
    private ResolveExecucaoCalculoRescisaoCompl resolveCalculo;    
    
    /**
     * Filled by instanciarCalculos with every execution returned for every person and read in
     * insertion order by processarCalculosRescisaoComplementar.
     */
    private Deque<ExecucaoCalculo> execucoes = new ArrayDeque<ExecucaoCalculo>();
    /**
     * Years whose launched values are loaded: the year of each registration's latest rescission
     * plus the competence year. Being a set, two registrations whose latest rescissions fall in
     * the same year add that year only once.
     */
    private Set<Integer> exerciciosRescisoesComplementares = new HashSet<Integer>(); 
    
    /**
     * Construtor para instanciar a classe.
     * 
     * @param auxSession
     *            Dados de session do usuário.
     * @param conexao
     *            Conexão com a entidade.
     */
    public ExecucaoCalculoRescisaoComplBO(AuxSessionModel auxSession, Conexao conexao)
    {
        // Wraps the connection and session in a DaoBase and reuses the other construction path
        // through the superclass.
        super(new DaoBase(conexao, auxSession));
    }
    
    /**
     * Construtor para instanciar a classe.
     * 
     * @param daoBase
     *            Dao genérica do Brucutu.
     */
    public ExecucaoCalculoRescisaoComplBO(DaoBase daoBase)
    {
        super(daoBase);
    }
    
    /**
     * Método que irá processar o cálculo. Ou seja, inicializar toda a classe, carregar todos os dados necessários, calcular e gerar um arquivo com os
     * resultados obtidos.
     */
    public ResultadoProcessamentoCalculo processar(SrhExecucaoCalculoModel execucao, Integer idTarefa, boolean ehSimulacao,
            boolean ehCalculoRetroativoVerbasSocial)
    {
        // carregarCompetenciaAtual has to run before the loaders, because
        // selecionarExerciciosComplementares, carregarVerbasCalculo and configurarContexto all
        // read competencia.
        validarNrHorasAfastamento();
        carregarCompetenciaAtual();
        // The execution is stored before any loader runs, since every local loader reads
        // dtInicioPeriodo and dtFimPeriodo from it; the forced type later also names the zip file.
        this.execucao = execucao;
        this.execucao.setTpCalculo(TpCalculoType.RESCISAO_COMPLEMENTAR);
        
        // Cria o contexto do cálculo.
        this.contexto = new Contexto();
        this.contexto.setTpCalculo(TpCalculoType.RESCISAO_COMPLEMENTAR);
        this.contexto.setEhCalculoRetroativoVerbasSocial(ehCalculoRetroativoVerbasSocial);
        
        // Carrega todos os dados necessários ao cálculo.
        carregarRedutorConstitucional();
        carregarFeriados();
        carregarPessoasJuridicas();
        carregarPessoasFisicas();
        carregarValoresPlantoes();
        carregarTiposHorasExtras();
        carregarTiposAfastamentos();
        carregarValeTransporteLancamentos();
        carregarValeAlimentacaoLancamentos();
        carregarTabelaIRRFVigente();
        carregarSalarioMinimo();
        carregarPrevidencias();
        
        //Dados de pessoa fisica.
        carregarBeneficiarios();
        carregarDependentes();
        carregarAdicionaisTempoServicoServidores();
        carregarAverbacoesTempoServico();
        carregarServidoresNiveisSalariais();
        carregarServidoresCargos();
        // Must run before carregarValoresLancadosParaCalculoRescisaoComp, because it fills
        // exerciciosRescisoesComplementares, which that loader iterates; the registrations are
        // then checked for inactive locations.
        carregarPessoasPublicas(ehCalculoRetroativoVerbasSocial);
		new ValidaLocalPessoaPublica(carregarParametros()).verificarLocaisInativos(pessoasPublicas);
        
        // Each of these loaders narrows its query by the day-of-month of the period start and end
        // and appends to the matching inherited list.
        carregarAfastamentosParaCalculoRescisaoComplementar();
        carregarFeriasParaCalculoRescisaoComplementar();
        carregarHorasExtrasParaCalculoRescisaoComplementar();
        carregarPlantoesParaCalculoRescisaoComplementar();
        carregarAdicionaisNoturnosParaCalculoRescisaoComplementar();
        carregarFaltasParaCalculoRescisaoComplementar();
        carregarAtrasosParaCalculoRescisaoComplementar();
        carregarValoresLancadosParaCalculoRescisaoComp();
        
        // Earlier calculations of five kinds are loaded into separate lists; configurarContexto
        // later adds each to the context with its own addAllCalculos call.
        carregarCalculosMensaisParaCalculoRescisaoComplementar();
        carregarCalculosPriParDecimoParaCalculoRescisaoComplementar();
        carregarCalculosSegParDecimoParaCalculoRescisaoComplementar();
        carregarCalculosFeriasParaCalculoRescisaoComplementar();
        carregarCalculosRescisoesParaCalculoRescisaoComplementar();
        
        carregarVerbasCalculo();
        carregarIncidencias();
        carregarVerbasNaoCalcular();
        // Runs after registrations are loaded and before instanciarCalculos and
        // configurarContexto, which both read pessoasPublicasPorPessoa.
        organizarMatriculasPorPessoa();
        
        //Configurar contexto para motor de cálculo.
        carregarFuncaoGratificada();
        instanciarMapPessoaPublicaRemuneracaoEfetivo();
        instanciarMapPessoaPublicaPlanoDeSaude();
        instanciarMapDependentesPlanoDeSaude(); 
        carregarVerbasAdicionalTempoServico();
        
        // Order matters: the context must be filled and the calculation items configured before
        // the resolver is built from them, and the resolver must exist before instanciarCalculos
        // asks it for executions.
        configurarContexto();
        configurarVerbasCalculo(ehCalculoRetroativoVerbasSocial);
        configurarResolveCalculo();
        
        instanciarCalculos();
        // A business error in one execution is logged and the loop moves on, so every person is
        // attempted before the error check below.
        processarCalculosRescisaoComplementar();
        
        // Verifica se há mensagens de erro.
        if (this.logUsuario.contemErro())
        {
            // All collected messages are thrown together as one exception; results are not
            // returned or finalized when any execution failed.
            throw new ExceptionBusiness(this.logUsuario.getLogAsString());
        }
        
        // Items need a back-reference to their calculation before the per-calculation IRRF step
        // and the checks below run.
        calculos = colocarCalculosNosItens(calculos);
        
        // Zera as bases de IRRF das matrículas sem desconto de IRRF.
        for (SrhCalculoModel calculo : calculos) 
        {
            // A new helper is created for each calculation, so no state is shared between
            // calculations in this step.
            new BasesImpostoRendaPorPessoaFisica().zerarBasesIRRFParaMatriculaSemDescontoIRRF(calculo);
        }
        
        checarCompetenciasItensCalculos();
        checarDescontosCalculos();
        
        // The count reported is the number of calculations produced, not the number of executions
        // attempted.
        ResultadoProcessamentoCalculo resultado = new ResultadoProcessamentoCalculo();
        resultado.setQtdeCalculosExecutados(calculos.size());
        
        // Only real runs call finalizarProcessamentoCalculo with the task id; a simulation still
        // computes everything but skips that step.
        if (!ehSimulacao) 
        {
            finalizarProcessamentoCalculo(idTarefa);
        }
        
        // The retroactive mode returns the calculations in a new list and builds no files at all.
        if(ehCalculoRetroativoVerbasSocial) 
        {
            resultado.setCalculosExecutados(new ArrayList<SrhCalculoModel>(calculos));
        }
        else 
        {
            List<Arquivo> listaDeArquivosResultado = new ArrayList<Arquivo>();
            
            // The PDF log and the notices file are produced only when at least one calculation was
            // produced.
            if (calculos != null && calculos.size() > 0)
            {
                listaDeArquivosResultado.add(montarArquivoLogPdf(ehSimulacao));
                listaDeArquivosResultado.add(montarAvisos());
            }
            
            if (ehSimulacao)
            {
                // A simulation adds a CSV of the simulated values and a calculation summary to the
                // result files.
                listaDeArquivosResultado.add(new MontaArquivoCSVComSimulacaoCalculo(calculos, this.contexto).montar(this.execucao
                        .getTpCalculo()));
                listaDeArquivosResultado.add(new MontadorDeResumosDeCalculo().gerarResumosDeCalculo(calculos));
            }
            
            // With no valid file, no result file is set; with exactly one, it is returned
            // unzipped; with more, all are zipped together.
            int arquivosValidos = contarArquivosValidos(listaDeArquivosResultado);
            
            if (arquivosValidos == 1)
            {
                resultado.setResultadoProcessamento(listaDeArquivosResultado.iterator().next());
            }
            else if (arquivosValidos > 1)
            {
                // The zip name is the prefix plus the lowercased getName() of the calculation
                // type, with prefix "Simulacao_calculo_" for simulations.
                String nomeBase = "Execucao_calculo_";
                    
                if (ehSimulacao)
                {
                    nomeBase = "Simulacao_calculo_";
                }

                Compactador zipador = new Compactador();
                zipador.adicionarArquivos(listaDeArquivosResultado);
                resultado.setResultadoProcessamento(new Arquivo(nomeBase + this.execucao.getTpCalculo().getName().toLowerCase() + ".zip",
                        zipador.fecharRetornandoZip())); 
            }
        }
        
        // Runs on both the retroactive path and the file path, after the result is fully
        // assembled.
        clearCache();
        
        return resultado;
    }

    /**
     * Sets each item's parent calculation and returns the same list, so the caller can reassign it
     * in one statement.
     */
    private List<SrhCalculoModel> colocarCalculosNosItens(List<SrhCalculoModel> calculos)
    {
        for (SrhCalculoModel calculo : calculos)
        {
            for (SrhItemCalculoModel item : calculo.getItens())
            {
                item.setCalculo(calculo);
            }
        }
        return calculos;
    }

    /**
     * Converts the HTML processing log to a PDF with a fixed file name; only called when at least
     * one calculation exists.
     */
    private Arquivo montarArquivoLogPdf(boolean ehSimulacao)
    {
        ConverteHtmlParaPdf c = new ConverteHtmlParaPdf();
        byte[] array = c.converteParaByteArrayUTF8(getLogProcessamento(ehSimulacao));
        
        return new Arquivo("ExecucaoCalculoRescisaoComplementar.pdf", array);
    }

    /**
     * All registrations of one person are handed to the resolver in a single call, so it can
     * decide on them jointly; every execution it returns is queued for processing.
     */
    private void instanciarCalculos()
    {
        for (Integer codPessoa : pessoasPublicasPorPessoa.keySet())
        {
            List<SrhPessoaPublicaModel> matriculas = pessoasPublicasPorPessoa.get(codPessoa);
            
            List<ExecucaoCalculo> execucoesMatriculasPessoa = this.resolveCalculo.instanciarCalculo(matriculas);
            
            execucoes.addAll(execucoesMatriculasPessoa);
        }
    }

    /**
     * In retroactive mode with a non-empty list supplied by the superclass, that list replaces the
     * database query. Otherwise, registrations with a complementary rescission in the period are
     * queried and registrations derived from them by getEfetivosLicenciados are added. Both paths
     * end by collecting the years for launched values.
     */
    private void carregarPessoasPublicas(boolean ehCalculoRetroativoVerbasSocial)
    {
        if(ehCalculoRetroativoVerbasSocial 
                && getListPessoasPublicaParaCalculoRetroativo() != null
                && getListPessoasPublicaParaCalculoRetroativo().size() > 0)
        {
            pessoasPublicas.addAll(getListPessoasPublicaParaCalculoRetroativo());
            selecionarExerciciosComplementares();
            
            return;
        }
        
        CalculoRescisaoComplDAO dao = new CalculoRescisaoComplDAO(this.calculoDAO.getEntityManager(),
                this.calculoDAO.getAuxSession());
        // Only the day-of-month of each period bound is passed on; for a period from the 5th to
        // the 20th, the query receives 5 and 20.
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        
        List<SrhPessoaPublicaModel> matriculasComRescisoes = dao.getMatriculasComRescisaoComplementarParaCalcular(diaInicioPeriodo, diaFimPeriodo);

        List<SrhPessoaPublicaModel> efetivosLicenciados = getEfetivosLicenciados(matriculasComRescisoes);
        
        if (matriculasComRescisoes != null)
        {
            this.pessoasPublicas.addAll(matriculasComRescisoes);
        }
        
        if (efetivosLicenciados != null)
        {
            this.pessoasPublicas.addAll(efetivosLicenciados);
        }
        
        selecionarExerciciosComplementares();
    }
    
    /**
     * Iterates every loaded registration: those without rescissions contribute nothing, and those
     * with rescissions contribute the year of their latest one. The competence year is always
     * added last, so the set is never empty after this call.
     */
    private void selecionarExerciciosComplementares()
    {
        for (SrhPessoaPublicaModel matricula : pessoasPublicas)
        {
            if (matricula.getRescisoes() != null && matricula.getRescisoes().size() > 0)
            {
                exerciciosRescisoesComplementares.add(TreatDate.getYear(obterUltimaRescisao(matricula.getRescisoes()).getDtRescisao()));
            }
        }
        
        exerciciosRescisoesComplementares.add(competencia.getNrAnoCompetencia());
    }

    /**
     * Sorts descending by rescission date and takes the first element, the latest one; callers
     * only pass non-empty sets.
     */
    private SrhRescisaoModel obterUltimaRescisao(Set<SrhRescisaoModel> rescisoes)
    {
        return Ordenador.ordenarDesc(rescisoes, "dtRescisao").iterator().next();
    }

    /**
     * Loads calculation items for both MENSAL and RESCISAO_COMPLEMENTAR, so items configured for
     * the monthly calculation take part too. For each type, items are loaded by registration
     * category, by position and by registration, all valid on the competence's last day.
     */
    private void carregarVerbasCalculo()
    {
        VerbaDAO verbaDAO = new VerbaDAO(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession());
        Date ultimoDiaCompetencia = competencia.getUltimoDia();
        
        // Carrega as verbas dos cálculos mensal e de rescisão complementar.
        TpCalculoType[] tiposCalculo =
            {
                TpCalculoType.MENSAL, TpCalculoType.RESCISAO_COMPLEMENTAR
            };
        
        for (TpCalculoType tipo : tiposCalculo)
        {
            this.carregarPorTipoPessoaPublica(verbaDAO, tipo, ultimoDiaCompetencia);
            this.carregarVerbasPorCargos(verbaDAO, tipo, ultimoDiaCompetencia);
            this.carregarVerbarPorMatriculas(verbaDAO, tipo, ultimoDiaCompetencia);
        }
    }

    /**
     * Copies everything loaded into the context; each person-data list is passed through its
     * extractor before being wrapped in the matching container type.
     */
    private void configurarContexto()
    {
        this.contexto.setCompetenciaCalculo(competencia);
        this.contexto.addAllFeriados(new Feriados(feriados));
        this.contexto.addAllPessoasJuridicas(new PessoasJuridicas(pessoasJuridicas));
        this.contexto.addAllPessoasFisicas(new PessoasFisicas(pessoasFisicas));
        this.contexto.setParametrosDoSistema(carregarParametros());
        this.contexto.setNiveisSalariais(carregarNiveisSalariais());
        this.contexto.addAllTiposAfastamentos(new TiposAfastamentos(tiposAfastamentos));
        this.contexto.addAllTiposHorasExtras(new TiposHorasExtras(tiposHorasExtras));
        this.contexto.add(new ValoresPlantoes(valoresPlantoes));
        this.contexto.setVerbasNaoCalcularPorMotivoTrct(carregarVerbasNaoCalcularPorMotivoRescisaoTrct());
        this.contexto.setListaValeTransporteLancamento(this.listaValeTransporteLancamento);
        this.contexto.setListaValeAlimentacaoLancamento(this.listaValeAlimentacaoLancamento);
        this.contexto.setImpostoRenda(tabelaIRRF);
        this.contexto.setSalarioMinimo(salarioMinimo);
        this.contexto.setRpc(carregarRegimePrevidenciaComplementar());
        this.contexto.setRpcsGenericos(carregarRegimesPrevidenciaComplementarGenerico());
        this.contexto.setPrevidenciaVigenteRGPS(getPrevidenciasVigenciaRGPS(competencia));

        //Dados de pessoa fisica.
        this.contexto.add(new BeneficiariosCalc(new ExtraiBeneficiarios(beneficiarios, competencia).extrairBeneficiarios()));
        this.contexto.addAllDependentes(new DependentesCalc(new ExtraiDependentes(dependentes, competencia).extrairDependentes()));
        this.contexto.addAllAdicionaisTempoServico(new AdicionaisTempoServicoCalc(
                new ExtraiAdicionaisTempoServicoServidores(adicionaisTempoServicoServidores).extrair()));
        this.contexto.addAllAverbacoesTempoServico(new AverbacoesTempoServicoCalc(new ExtraiAverbacao(averbacoes).extrair()));
        this.contexto.addAllServidoresNiveisSalariais(new ServidoresNiveisSalariaisCalc(new ExtraiNiveisSalariais(servidoresNiveisSalariais)
                .extrair()));
        this.contexto.addAllServidoresCargos(new ServidoresCargosCalc(new ExtraiCargos(servidoresCargos).extrair()));
        this.contexto.add(new AfastamentosCalc(new ExtraiAfastamentos(afastamentos).extrairAfastamentos()));
        this.contexto.add(new FeriasCalc(new ExtraiFerias(ferias).extrairFerias()));
        this.contexto.AddAllHorasExtras(new HorasExtrasCalc(new ExtraiHorasExtras(horasExtras).extrair()));
        this.contexto.addAllPlantoes(new PlantoesCalc(new ExtraiPlantoes(plantoes).extrair()));
        this.contexto.addAllAdicionaisNoturnos(new AdicionaisNoturnosCalc(new ExtraiAdicionaisNoturnos(adicionaisNoturnos).extrair()));
        this.contexto.addAllFaltas(new FaltasCalc(new ExtraiFaltas(faltas).extrair()));
        this.contexto.addAllAtrasos(new AtrasosCalc(new ExtraiAtrasos(atrasos).extrair()));
        this.contexto.add(new ValoresLancadosCalc(new ExtraiValoresLancados(valoresLancados).extraiValoresLancados()));
        // The five earlier-calculation lists are added one after another to the same context
        // collection, so the engine sees monthly, both thirteenth-salary instalments, vacation and
        // rescission calculations together.
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosMensais).extrair()));
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosPrimeiraParcelaDecimo).extrair()));
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosSegundaParcelaDecimo).extrair()));
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosFerias).extrair()));
        this.contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosRescisoes).extrair()));
        this.contexto.addAllIncidencias(new IncidenciasCalc(new ExtraiIncidencias(incidencias).extrairIncidencias()));
        this.contexto.setPessoasPublicasPorPessoa(pessoasPublicasPorPessoa);
        
        this.contexto.setMapPessoaPublicaValorRemuneracaoEfetivo(getMapPessoaPublicaValorRemuneracaoEfetivo());
        this.contexto.setMapMatriculaFuncoesGratificadas(getMapMatriculaFuncoesGratificadas());
        this.contexto.setListVerbasAdicionalTempoServico(getListVerbasAdicionalTempoServico());
        
        this.contexto.setMapMatriculaListaPlanoDeSaude(getMapMatriculaListaPlanoDeSaude());
        this.contexto.setMapDependentesPlanoDeSaude(getMapDependentesPlanoDeSaude());
        this.contexto.setMapPessoaPublicaFuncaoCbo(carregarMapPessoaPublicaFuncaoCbo());
        this.contexto.setListaCargaHorariaValor(obterListaCargaHorariaValor());
        this.contexto.setMapFeriasComPeriodoNaCompetencia(obterFeriasComPeriodoNacompetencia(competencia));
        
        // Runs last because it adds to the context already filled above.
        carregarTetoAdicionalTempoServicoNoContexto();
    }
    
    /**
     * Needs both the filled context and verbasCalculo, so it must come after configurarContexto
     * and configurarVerbasCalculo.
     */
    private void configurarResolveCalculo() 
    {
        this.resolveCalculo = new ResolveExecucaoCalculoRescisaoCompl(this.contexto, this.verbasCalculo);
    }

    /**
     * Only ExceptionBusiness is caught and turned into a user log message; any other exception
     * stops the loop and leaves processar.
     */
    private void processarCalculosRescisaoComplementar()
    {
        for (ExecucaoCalculo execucao : execucoes)
        {
            try
            {
                this.calculos.addAll(execucao.calcular().getCalculos());
            }
            catch (ExceptionBusiness e)
            {
                logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.RESCISAO_COMPLEMENTAR, e));
            }
            
        }
    }
    
    /**
     * The header names the task type, the session's entity name and whether this was a simulation;
     * the body is built from the produced calculations.
     */
    private String getLogProcessamento(Boolean ehSimulacao)
    {
        InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
        informacaoHeaderLog.setTpTarefa(TpTarefaType.EXECUCAO_CALCULO_RESCISAO_COMPL);
        informacaoHeaderLog.setExecutadoPara(this.calculoDAO.getAuxSession().getEntidade().getNome());
        informacaoHeaderLog.setEhSimulacao(ehSimulacao);

        return new LogDetalhadoDaExecucaoDoCalculoBO(calculoDAO, calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
    }
    
    /**
     * Same pattern as the other local loaders: the days of the period bounds go to
     * CalculoRescisaoComplBO, a null result is ignored, and results are appended to the inherited
     * list.
     */
    private void carregarCalculosMensaisParaCalculoRescisaoComplementar()
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhCalculoModel> calculosMensais = new CalculoRescisaoComplBO(calculoDAO).getCalculosMensaisParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);

        if (calculosMensais != null) {
            this.calculosMensais.addAll(calculosMensais);        
        }
    }
    
    private void carregarCalculosPriParDecimoParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhCalculoModel> calculosPriParDecimo = new CalculoRescisaoComplBO(calculoDAO).getCalculosPriParDecimoParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (calculosPriParDecimo != null) {
            calculosPrimeiraParcelaDecimo.addAll(calculosPriParDecimo);
        }
        
    }
    
    private void carregarCalculosSegParDecimoParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhCalculoModel> calculosSegParDecimo = new CalculoRescisaoComplBO(calculoDAO).getCalculosSegParDecimoParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (calculosSegParDecimo != null) {
            calculosSegundaParcelaDecimo.addAll(calculosSegParDecimo);
        }
        
    }
    
    private void carregarCalculosFeriasParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhCalculoModel> calculosFerias = new CalculoRescisaoComplBO(calculoDAO).getCalculosFeriasParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (calculosFerias != null) {
            this.calculosFerias.addAll(calculosFerias);
        }
        
    }
    
    private void carregarCalculosRescisoesParaCalculoRescisaoComplementar() 
    {
        // Usa o primeiro e o último dia da competência do início do período.
        SrhCompetenciaModel competencia = new SrhCompetenciaModel(this.execucao.getDtInicioPeriodo());
        // The local competencia hides the field. Rescissions are queried over the whole month of
        // the period start, not the period itself: a period starting on the 15th of a 30-day month
        // gives the bounds 1 and 30.
        int diaInicioPeriodo = TreatDate.getDayOfMonth(competencia.getPrimeiroDia());
        int diaFimPeriodo = TreatDate.getDayOfMonth(competencia.getUltimoDia());
        
        List<SrhCalculoModel> calculosRescisoes = new CalculoRescisaoComplBO(calculoDAO).getCalculosRescisoesParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (calculosRescisoes != null) {
            this.calculosRescisoes.addAll(calculosRescisoes);
        }
        
    }
    
    /**
     * Overtime entries within the period days are appended to the inherited list for the context.
     */
    private void carregarHorasExtrasParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhHoraExtraModel> horasExtras = new CalculoRescisaoComplBO(calculoDAO).getHorasExtrasParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (horasExtras != null) {
            this.horasExtras.addAll(horasExtras);
        }
        
    }
    
    private void carregarPlantoesParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhPlantaoModel> plantoes = new CalculoRescisaoComplBO(calculoDAO).getPlantoesParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (plantoes != null) {
            this.plantoes.addAll(plantoes);
        }
        
    }       
    
    private void carregarAdicionaisNoturnosParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhAdicionalNoturnoModel> adicionais = new CalculoRescisaoComplBO(calculoDAO).getAdicionaisNoturnosParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (adicionais != null) {
            adicionaisNoturnos.addAll(adicionais);
        }
    }
    
    private void carregarFaltasParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhFaltaModel> faltas = new CalculoRescisaoComplBO(calculoDAO).getFaltasParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (faltas != null) {
            this.faltas.addAll(faltas);
        }
        
    }
    
    private void carregarAtrasosParaCalculoRescisaoComplementar() 
    {    
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhAtrasoModel> atrasos = new CalculoRescisaoComplBO(calculoDAO).getAtrasosParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (atrasos != null) {
            this.atrasos.addAll(atrasos);
        }
    }
    
    /**
     * Unlike its siblings, this loader filters: it keeps only absences whose type has the
     * decimo-terceiro flag unset and appends those.
     */
    private void carregarAfastamentosParaCalculoRescisaoComplementar()
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhAfastamentoModel> afastamentosNoExercicioCorrente = new CalculoRescisaoComplBO(calculoDAO).getAfastamentosParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        List<SrhAfastamentoModel> afastamentosParaPagarNoDecimo = new ArrayList<SrhAfastamentoModel>();
        
        // For three absences, one of a type whose ehPeriodoPagoNoDecimoTerceiro is true, two are
        // kept.
        for (SrhAfastamentoModel af : afastamentosNoExercicioCorrente)
        {
            // Mantém apenas afastamentos cujo tipo não tem o período pago no décimo terceiro.
            if (!af.getTipoAfastamento().getEhPeriodoPagoNoDecimoTerceiro())
            {
                afastamentosParaPagarNoDecimo.add(af);
            }
        }
        afastamentos.addAll(afastamentosParaPagarNoDecimo);
    }    
    
    private void carregarFeriasParaCalculoRescisaoComplementar() 
    {
        int diaInicioPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtInicioPeriodo());
        int diaFimPeriodo = TreatDate.getDayOfMonth(this.execucao.getDtFimPeriodo());
        List<SrhFeriasModel> ferias = new CalculoRescisaoComplBO(calculoDAO).getFeriasParaCalculoRescisaoComplementar(
                diaInicioPeriodo, diaFimPeriodo);
        
        if (ferias != null) {
            this.ferias.addAll(ferias);
        }
        
    }
    
    /**
     * Loads launched values once per year in exerciciosRescisoesComplementares and converts each
     * model into a ValorLancadoVO. If the latest rescissions and the competence fall in two
     * different years, both years' values end up in the list. Set iteration order is unspecified,
     * so the list order across years is not fixed.
     */
    private void carregarValoresLancadosParaCalculoRescisaoComp() 
    {
        for (Integer exercicio : exerciciosRescisoesComplementares)
        {            
            List<SrhValorLancadoModel> valoresLancadosList = new ValorLancadoBO(calculoDAO).getValoresLancadosPorExercicio(exercicio);
            List<ValorLancadoVO> listValorLancadoVO = new ArrayList<ValorLancadoVO>();
            
            for (SrhValorLancadoModel valorLancado : valoresLancadosList)
            {
                listValorLancadoVO.add( new ValorLancadoVO(valorLancado) );
            }
            
            valoresLancadosList = null;
            valoresLancados.addAll(listValorLancadoVO);
        }
    }
}
