package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.calculo;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.business.remessa.dirf.PeriodoDeducaoIrrfSimplificado;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.FormularioReprocessarCompetenciaRetroativaModelView;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.ReprocessarCompetenciaRetroativaRetornoCalculo;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoCriarItemCalculo;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoServico;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * <b>SINOPSE:</b>
 * Classe para centralizar parte do processamento do recalculo de verbas selecionadas em telas.
 */
public class ReprocessarVerbaEsocialExecucaoCalculo {

    private Conexao conexao;
    private AuxSessionModel auxSession;
    //Guarda o total de pessoas públicas para fazer o calculo do progresso
    private Integer quantidadeTotalPessoasPublicasParaCalcular = 0;
    //Guarda o total de pessoas públicas que já foram calculadas
    private Integer quantidadeJaCalculadas = 0;
    //Informa(ção) em qual(is) mês/ano(s) não foi possível executar o cálculo do IRRF Simplificado por não ter um período de dedução do IRRF simplificado vigente
    private Map<Integer, String> mapDescricaoCompetenciaIrrfProgressivo = new HashMap<>();

    public ReprocessarVerbaEsocialExecucaoCalculo(AuxSessionModel auxSession, Conexao conexao) {
        this.conexao = conexao;
        this.auxSession = auxSession;
    }

    @SuppressWarnings("unchecked")
    /**
     * Processa o recalculo de verbas selecionadas em telas.
     * 
     * @param formulario
     * O dto do formulário da tela de seleção de parâmetros (Critérios de seleção).
     * 
     * @param tpCalculo
     * Qual o tipo de cálculo.
     * 
     * @param servico
     * A classe de auxilio com serviços utilizado nas rotinas de recalculo das verbas.
     * 
     * @param listVerbasInformadasEmtela
     * Lista de verbas informadas na tela.
     * 
     * @return
     * Retorna um objeto de retorno da rotina.
     */
    public ReprocessarCompetenciaRetroativaRetornoCalculo processar(FormularioReprocessarCompetenciaRetroativaModelView formulario, TpCalculoType tpCalculo, RecalculoRetroativoServico servico, List<SrhVerbaModel> listVerbasInformadasEmtela) {
    	CompetenciaBO competenciaBO = new CompetenciaBO(auxSession, conexao);
        SrhCompetenciaModel competenciaInicio = servico.obterCompetenciaInicio(formulario, competenciaBO);
        SrhCompetenciaModel competenciaFim = servico.obterCompetenciaFim(formulario, competenciaBO);
    	ReprocessarCompetenciaRetroativaRetornoCalculo retorno = new ReprocessarCompetenciaRetroativaRetornoCalculo();

        //Declara o período de processamento desde o primeiro dia da compentência inicial até o útlimo dia da competência final
        Periodo periodoDoProcessamento = new Periodo(
                TreatDate.ajustaHoraParaZeroHoras(competenciaInicio.getPrimeiroDia()),
                TreatDate.ajustaHoraPara23e59(competenciaFim.getUltimoDia()));

        //Se alguma vebra de dedução do IRRF Simplificado foi selecionada, recupera os períodos de dedução do IRRF simplificado no intervalo de processamento
        Boolean isSelecionadaVerbaDeducaoIrrfSimplificado = servico.isSelecionadaVerbaDeducaoIrrfSimplificado(listVerbasInformadasEmtela);
        List<PeriodoDeducaoIrrfSimplificado> listValorDeducaoIrrfSimplificado = new ArrayList<>();
        // The periods are loaded only when a deduction verba was selected, so the empty list also
        // means "not selected" in the loop below.
        if (isSelecionadaVerbaDeducaoIrrfSimplificado) {
        	listValorDeducaoIrrfSimplificado = servico.obterListaPeriodoDeducaoIrrfSimplificado(conexao, periodoDoProcessamento);
        }

        //Recupera a lista de verbas de dedução do IRRF simplificado a partir das verbas selecionadas na tela
        List<SrhVerbaModel> listVerbaDeducaoIrrfSimplificado = servico.obterListVerbaDeducaoIrrfSimplificado(conexao, listVerbasInformadasEmtela);
        //Recupera a lista de verbas do isento de imposto de renda inativo a partir das verbas selecionadas na tela
        List<SrhVerbaModel> listVerbaDeducaoValorIsentoImpostoRendaInativo = servico.obterListVerbaValorIsentoImpostoRendaInativo(conexao, listVerbasInformadasEmtela);

        //Classe para copiar e criar novos itens de cálculo - item de cálculo é a relação das verbas das pessoas públicas que foram calculadas.
        RecalculoRetroativoCriarItemCalculo criarItemCalculo = new RecalculoRetroativoCriarItemCalculo(conexao);

        //Irá guardar os itens de cálculos processados em todas as competências.
        List<SrhItemCalculoModel> itensCalculosProcessados = new ArrayList<>();

        ProcessadorDeducaoIrrfSimplificadoReprocessarVerbaEsocial calcIrrfSimplificado = new ProcessadorDeducaoIrrfSimplificadoReprocessarVerbaEsocial(criarItemCalculo);
        ProcessadorValorIsentoInativoReprocessarVerbaEsocial calcValorIsentoInativo = new ProcessadorValorIsentoInativoReprocessarVerbaEsocial(criarItemCalculo);
        //Se uma competência não possuir nenhum Cálculo nessa situação, informa que nessa competência nenhum Cálculo foi gerado.
        List<String> competenciasSemCalculoExecutadoHomologado = new ArrayList<>();
        //Caso exista cálculo em situação Execulado "e Homologado", mas eles não possuem valores para as verbas selecionadas, informa que nenhum valor foi gerado na competência.
        List<String> competenciasCalculoExecutadoHomologadoSemNenhumValor = new ArrayList<>();
        //Grupos de verbas - relação de todos os grupos de verba e, dentro desses grupos, as verbas associadas
        Map<Integer, List<SrhAgrupadorVerbaModel>> mapAgrupadoresVerba = servico.obterAgrupadoresVerba(conexao);

        // competenciaInicio is advanced in place, so when an error occurs it still holds the
        // competência being processed. That value goes into the error message.
        try {
        	//Percorre as competências do período
        	while (competenciaInicio.getCompetenciaComoUnicoInt() <= competenciaFim.getCompetenciaComoUnicoInt()) {
                //Guarda em memória todos os itens de cálculo processados nessa competência.
                //Ao final de cada competência, os itens de cálculos são adicionados na lista "itensCalculosProcessados".
	            List<SrhItemCalculoModel> itensCalculosProcessadosCompetencia = new ArrayList<>();

	            //Limpa o entity manager para não ter muitos itens em memória
	            clearEntityManager();
	            
	            //Recupera todas as pessoas públicas (Servidor, pensionista ou Aposentado) que possuem o cálculo Executado e Homologado na competência
	            List<SrhPessoaPublicaModel> pessoasPublicas = servico.obterListaPessoasPublicas(conexao, tpCalculo, competenciaInicio, formulario);
	            // A competência with no people is only recorded here. It never reaches the
	            // progress estimate or the "no values" list below.
	            if (pessoasPublicas.isEmpty()) {
	                //Não há pessoas públicas para processar, então vai para a próxima competência
	                competenciasSemCalculoExecutadoHomologado.add(competenciaInicio.getMesDaCompetenciaPorExtensoBarraAno());
	                // The advance has to happen before continue, or the while loop would never
	                // end.
	                competenciaInicio = competenciaInicio.getProximaCompetencia();
	                continue;
	            }

	            //Recupera a tabela do IRRF vigente de pessoa física
	            ImpostoRendaPessoaFisicaVO tabelaImpostoRendaVigenteCompetencia = obterImpostoRendaPessoaFisicaVO(competenciaInicio);

	            //Calcula o total de pessoas públicas para calcular o progresso
	            calcularTotalAproximadoPessoasPublicas(competenciaInicio, competenciaFim, pessoasPublicas.size());
	            //Recupera o período vigente de dedução do IRRF simplificado da competência sendo processada
	            PeriodoDeducaoIrrfSimplificado periodoDeducaoIrrfSimplificadoNaCompetencia = null;
	            //Se a lista do período de dedução foi populada, significa que foi selecionada ao menos uma verba de dedução
	            //do IRRF simplificado. Então verifica se nessa competência do loop do período de processamento
	            //possui um período de dedução do IRRF simplficado.
	            if (!listValorDeducaoIrrfSimplificado.isEmpty()) {
		            //Recupera o período de dedução do IRRF simplificado vigente nessa competência do loop do período.
		            periodoDeducaoIrrfSimplificadoNaCompetencia = obterPeriodoDeducaoIrrfSimplificadoNaCompetencia(listValorDeducaoIrrfSimplificado, competenciaInicio);
	            }

	            //Guarda a competência em que a verba de deudção do IRRF simplificado foi selecionada, mas não há um período de dedução vigente válido
	            //nessa competência, para informar ao usuário que nessa competência não foi possível calcular as verbas de dedução do IRRF.
	            //A execução continua normalmente para as demais verbas e competências.
	            if (isSelecionadaVerbaDeducaoIrrfSimplificado && periodoDeducaoIrrfSimplificadoNaCompetencia == null) {
	                // The map is keyed by the competência as a single int. Each competência is
	                // listed once, and the message later prints them in chronological order.
	                mapDescricaoCompetenciaIrrfProgressivo.put(competenciaInicio.getCompetenciaComoUnicoInt(), competenciaInicio.getMesDaCompetenciaPorExtensoBarraAno());
	            }
	            
	            //Percorre todas as pessoas públicas, uma por uma, que possuem algum cálculo Executado e Homologado na competência do loop
	            for (SrhPessoaPublicaModel pessoaPublica : Ordenador.ordenarAsc(pessoasPublicas, new String[]{"matricula"})) {
                    //Recupera o período de moléstia grave da pessoa pública, se houver.
                    Periodo periodoMolestia = new Periodo();
                    // The two checks are separate ifs. If both flags were true, the pensionista
                    // dates would overwrite the aposentado dates.
                    if (pessoaPublica.isAposentado()) {
                        SrhAposentadoModel aposentadoModel = (SrhAposentadoModel) pessoaPublica;
                        periodoMolestia.setDtInicio(aposentadoModel.getDataInicioMolestiaGrave());
                        periodoMolestia.setDtFinal(aposentadoModel.getDataFimMolestiaGrave());
                    }
                    if (pessoaPublica.isPensionista()) {
                        SrhPensionistaModel pensionistaModel = (SrhPensionistaModel) pessoaPublica;
                        periodoMolestia.setDtInicio(pensionistaModel.getDataInicioMolestiaGrave());
                        periodoMolestia.setDtFinal(pensionistaModel.getDataFimMolestiaGrave());
                    }

                    //Se a pessoa estiver em molestia grave na competência, a rotina não é executada para ela, seguindo para a próxima pessoa.
                    if (possuiMolestiaNaCompetencia(periodoMolestia, competenciaInicio)) {
                        continue;
                    }
                    
                    //Recupera os cálculos da pessoa pública na competência
                    List<SrhCalculoModel> calculos = servico.obterCalculos(conexao, tpCalculo, pessoaPublica, competenciaInicio);
                    if (calculos != null && !calculos.isEmpty()) {

                        //Percorre todos os cálculos.
                        for (SrhCalculoModel calculo : calculos) {
                            //Se existir um período de dedução do IRRF simplificado vigente, chama o processador das verbas de dedução do IRRF simplificado.
                            if (periodoDeducaoIrrfSimplificadoNaCompetencia != null) {
                                // The period is wrapped in a one-element list, so the processor
                                // only ever sees the period chosen for this competência.
                                itensCalculosProcessadosCompetencia.addAll(
                                    calcIrrfSimplificado.processar(listVerbaDeducaoIrrfSimplificado, calculo, Arrays.asList(periodoDeducaoIrrfSimplificadoNaCompetencia)));
                            }

                            //Processa as verbas do grupo "isento de imposto de renda do inativo" com a tabela do IRRF vigente na competência.
                            itensCalculosProcessadosCompetencia.addAll(
                                    calcValorIsentoInativo.processar(listVerbaDeducaoValorIsentoImpostoRendaInativo, calculo, competenciaInicio, tabelaImpostoRendaVigenteCompetencia, mapAgrupadoresVerba));
                        }
                        // The count goes up once per person with at least one cálculo, not once
                        // per cálculo. People skipped for moléstia grave or with no cálculos are
                        // not counted.
                        quantidadeJaCalculadas++;
                    }
                }
	            
                //Se a quantidade de itens processados para a competência da rotina é vazia, significa que para a competência as verbas
                //não tiveram seus valores recalculados. Então informa que nessa competência os valores não foram gerados.
	            if (itensCalculosProcessadosCompetencia.isEmpty()) {
	                competenciasCalculoExecutadoHomologadoSemNenhumValor.add(competenciaInicio.getMesDaCompetenciaPorExtensoBarraAno());
                } else {
                    //Adiciona os itens de cálculos processados na competência do loop na lista principal de itens de cálculos.
                    itensCalculosProcessados.addAll(itensCalculosProcessadosCompetencia);
                }

                //Limpa a lista de pessoas públicas usada nessa competência
                pessoasPublicas.clear();
                //Chama a próxima competência
	            competenciaInicio = competenciaInicio.getProximaCompetencia();
	        }
        } catch (Exception e) {
            String msg = "Erro ao processar %s\r\n\r\n %s\r\n\r\n";
            msg = String.format(msg, TpTarefaType.CALCULO_VERBAS_ESOCIAL.getDescription(), competenciaInicio.getDescricaoMesCurtoBarraAnoDaCompetenciaCurtoPorExtenso()) + e.getMessage();
            // Any failure stops the whole routine and none of the items gathered so far are
            // returned. The original exception is kept as the cause.
            throw new RuntimeException(msg, e);
        }

        retorno.setMensagem(obterMensagemComplementar(tpCalculo, competenciasSemCalculoExecutadoHomologado,
                competenciasCalculoExecutadoHomologadoSemNenhumValor, formulario));
    	retorno.setItensCalculados(itensCalculosProcessados);
    	// These duplicate ids come from the isento-inativo processor's state across every
    	// competência, so that processor is built once, outside the loop.
    	retorno.setIdItensCalculadosDuplicadosParaVerbasSomentePF(calcValorIsentoInativo.itensVerbaDuplicadasVerbasPF());
    	
    	return retorno;
    }

    /**
     * <p>
     * Método para recuperar, da lista de período de dedução do IRRF simplificado, o período vigente para a competência (não necessariamente o mes/ano inteiro).
     * 
     * @param listValorDeducaoIrrfSimplificado
     * A lista de período de dedução do IRRF simplificado, filtrado para o período infomardo na tela.
     * 
     * @param competencia
     * A competência sendo processada no loop.
     * 
     * @return
     * Se nessa competência possui bstante de 1 dia vigente um período de dedução do IRRF simplificado, retorna o objeto.
     * Caso contrário, retorna nulo.
     */
    private PeriodoDeducaoIrrfSimplificado obterPeriodoDeducaoIrrfSimplificadoNaCompetencia(List<PeriodoDeducaoIrrfSimplificado> listValorDeducaoIrrfSimplificado, SrhCompetenciaModel competencia) {
        // The Periodo is built from the competência itself, so the comparison covers the whole
        // month, not a single date.
        Periodo periodoCompetencia = new Periodo(competencia.paraCompetencia());
        // The list is sorted by dtInicio, so when several deduction periods touch the competência,
        // the earliest one wins. A period that overlaps the month by a single day is enough.
        for (PeriodoDeducaoIrrfSimplificado periodo : Ordenador.ordenarAsc(listValorDeducaoIrrfSimplificado, new String[]{"dtInicio"})) {
            if (periodo.getAsPeriodo().intersectaCom(periodoCompetencia)) {
                return periodo;
            }
        }
        return null;
    }

    /**
     * <p>
     * Método para gerar uma mensagem genérica para informar algumas informações ao usuário para quando o processamento finaliza a rotina.
     * 
     * @param tpCalculo
     * O tipo de cálculo que foi processado.
     * 
     * @param competenciasSemCalculoExecutadoHomologado
     * Lista das competências que não possuem cálculo com situação Executado e Homologado com verbas para serem processadas.
     * 
     * @param competenciasCalculoExecutadoHomologadoSemNenhumValor
     * Lista das competências retroativas que possuem algum cálculo com situação Executado e Homologado com verbas para serem processadas,
     * mas para as verbas do processamento não foi gerado nenhum valor.
     * 
     * @param formulario
     * O formulário da tela de seleção de parâmetros, de onde vem a descrição dos critérios de seleção.
     * 
     * @return
     * Mensagem complementar para o usuário.
     */
    private StringBuilder obterMensagemComplementar(TpCalculoType tpCalculo, List<String> competenciasSemCalculoExecutadoHomologado, List<String> competenciasCalculoExecutadoHomologadoSemNenhumValor, FormularioReprocessarCompetenciaRetroativaModelView formulario) {
        StringBuilder mensagem = new StringBuilder();

        if (competenciasSemCalculoExecutadoHomologado != null && !competenciasSemCalculoExecutadoHomologado.isEmpty()) {
            mensagem.append(String.format("\r\nNenhuma pessoa pública teve Cálculo %s executado e homologado nas competências:\r\n", tpCalculo.getDescription()));
            competenciasSemCalculoExecutadoHomologado.forEach(c -> mensagem.append("- ").append(c).append("\r\n"));
        }
        if (competenciasCalculoExecutadoHomologadoSemNenhumValor != null && !competenciasCalculoExecutadoHomologadoSemNenhumValor.isEmpty()) {
            mensagem.append(String.format("\r\nNas competências abaixo, o Cálculo %s foi executado e homologado, mas não houve geração de valores para as verbas selecionadas:\r\n", tpCalculo.getDescription()));
            competenciasCalculoExecutadoHomologadoSemNenhumValor.forEach(c -> mensagem.append("- ").append(c).append("\r\n"));
        }
        // This map lives in a field and is never cleared. Calling processar again on the same
        // instance carries the earlier competências into the new message.
        if (mapDescricaoCompetenciaIrrfProgressivo.size() > 0) {
            mensagem.append("\r\nO cálculo da dedução do IRRF simplificado não foi realizado para as competências abaixo, pois não foi identificado um período vigente de dedução do IRRF simplificado:\r\n");
            // Sorting by key gives chronological order because getCompetenciaComoUnicoInt is the
            // same value that orders the main loop.
            mapDescricaoCompetenciaIrrfProgressivo.entrySet().stream().sorted(Map.Entry.comparingByKey())
                    .forEach(entry -> mensagem.append(entry.getValue()).append("\r\n"));
        }

        mensagem.append("\r\n");
        // The selection criteria always close the message, even when none of the sections above
        // were added.
        mensagem.append(formulario.obterDsCriteriosSelecao());
        return mensagem;
    }

    /**
     * <p>
     * Seleciona a tabela de IRRF na competência
     * 
     * @param competencia
     * A competência do loop da rotina.
     *
     * @return
     * O objeto da tabela do IRRF de pessoa física vigente na competência.
     */
    private ImpostoRendaPessoaFisicaVO obterImpostoRendaPessoaFisicaVO(SrhCompetenciaModel competencia) {
        // A new IrrfPfBO is created for each competência, and the table is looked up once per
        // competência, not once per person.
        SrhImpostoRendaPfModel tabelaImpostoRendaPf = new IrrfPfBO(auxSession).buscarSrhImpostoRendaPfPorCompetencia(conexao, competencia);
        return new ImpostoRendaPessoaFisicaVO(tabelaImpostoRendaPf);
    }

    /**
     * @return
     * O progresso do processamento. A função usada aqui é apenas para dar um valor aproximado. A cada pessoa pública calculada, o
     * progresso deve avançar.
     */
    public Double getProgresso() {
        // The fallback of 0.5 is returned both before the total is known and before the first
        // person is counted, so the value never starts at zero.
        if (TreatNull.getInteger(quantidadeTotalPessoasPublicasParaCalcular) != 0 && TreatNull.getInteger(quantidadeJaCalculadas) != 0) {
            // Progress reaches only 50% when every counted person is done; for example, 30 of 120
            // gives (30/120)*100*0.5 = 12.5. The rest of the scale is left to whatever reports
            // progress after this routine.
            return ((quantidadeJaCalculadas.doubleValue() / quantidadeTotalPessoasPublicasParaCalcular.doubleValue()) * 100.0) * 0.5;
        }
        //Caso o progresso não possa ser calculado, retorna um valor mínimo fixo.
        return 0.5;
    }

    private void clearEntityManager() {
        conexao.getEntityManager().clear();
    }

    /**
     * <p>
     * Calcula a quantidade total aproximada de pessoas públicas para processamento.
     * 
     * @param competenciaAtual
     * A competência do loop da rotina.
     * 
     * @param competenciaFim
     * A competência final do período de processamento.
     * 
     * @param quantidadePessoas
     * A quantidade de pessoas púbicas na competência do loop.
     */
    private void calcularTotalAproximadoPessoasPublicas(SrhCompetenciaModel competenciaAtual, SrhCompetenciaModel competenciaFim, Integer quantidadePessoas) {
        //Se já foi calculado, não faz mais nada
        if (quantidadeTotalPessoasPublicasParaCalcular > 0) {
            return;
        }

        // The total is estimated once, from the first competência that has people, as that head
        // count times the competências left, inclusive. For example, 40 people found in 03 with
        // the range ending in 06 gives 40 * 4 = 160. The Math.max keeps the factor from going
        // negative.
        Integer competenciasRestantes = Math.max(0, (competenciaFim.getCompetenciaComoUnicoInt() - competenciaAtual.getCompetenciaComoUnicoInt()) + 1);
        // Later competências with more or fewer people do not change this estimate. Because of
        // that, quantidadeJaCalculadas can pass the total and push getProgresso above 50%.
        quantidadeTotalPessoasPublicasParaCalcular = quantidadePessoas * competenciasRestantes;
    }

    private boolean possuiMolestiaNaCompetencia(Periodo periodoMolestia, SrhCompetenciaModel competencia) {
        // A missing start date means the person has no moléstia grave. This covers servidores,
        // whose Periodo is left empty, and keeps the before() call below from getting a null
        // start.
        if (periodoMolestia.getDtInicio() == null) {
            return false
                    ;
        }
        Periodo periodoMensal = new Periodo(competencia.getPrimeiroDia(), competencia.getUltimoDia());
        return possuiMolestiaNoPeriodo(periodoMolestia, periodoMensal);
    }

    private boolean possuiMolestiaNoPeriodo(Periodo periodoMolestia, Periodo periodo) {
        // This guard never fires from possuiMolestiaNaCompetencia, which always passes a non-null
        // Periodo.
        if (periodoMolestia == null) {
            return false;
        }
        // An open-ended moléstia counts as active when it started before the last day of the
        // competência. The intersection test below is only reached when the end date is set or the
        // start falls after that day.
        if  (periodoMolestia.getDtFinal() == null && periodoMolestia.getDtInicio().before(periodo.getDtFinal())) {
            return true;
        }
        return periodo.intersectaCom(periodoMolestia);
    }

}
