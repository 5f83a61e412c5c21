/*
 * Serves the férias receipt in three ways, each through a fresh ReciboFeriasBO on the shared dao.
 * The first works like the other recibo controllers: it renders the PDF now or starts a
 * ReciboFeriasTarefa on a new thread and returns null. The second lists a person's férias
 * calculations for one year and maps each one to a JSON row with a readable competência and entity
 * label. The third loads one calculation by id and person and returns its PDF as base64 with a
 * fixed file name.
 */
package es.solbetra.business.recibo.ferias;

import es.brucutu.business.MesType;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.relatorio.recibopagamentoferias.ReciboPagamentoFeriasParametros;
import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.ArrayList;
import java.util.List;

import json.srh.ReciboPagamentoFeriasJson;
import json.srh.ReciboPagamentoFeriasRespostaJson;

public class ReciboFeriasControlador {

	private DaoBase dao;

	public ReciboFeriasControlador(DaoBase dao) {
		this.dao = dao;
	}

	public Arquivo obterArquivoOuEnviarParaGerenciadorDeTarefas(ReciboFeriasParametrosDaTela parametrosDaTela) {
		if (parametrosDaTela.deveIrParaOGerenciadorDeTarefas()) {
			enviarProcessoParaOGerenciadorDeTarefas(parametrosDaTela);
			// Null tells the caller that the receipt is being produced in the background.
			return null;
		}
		return obterArquivoUnico(parametrosDaTela);
	}

	private Arquivo obterArquivoUnico(ReciboFeriasParametrosDaTela parametrosDaTela) {
		ReciboFeriasBO reciboFeriasBO = new ReciboFeriasBO(dao);
		byte[] pdfBytes = reciboFeriasBO.obterReciboDeFerias(parametrosDaTela);
		return new Arquivo(obterNomeDoArquivo(parametrosDaTela), pdfBytes);
	}

	private String obterNomeDoArquivo(ReciboFeriasParametrosDaTela parametrosDaTela) {
		StringBuilder nomeArquivo = new StringBuilder();
		nomeArquivo.append("RECIBOFERIAS_");
		nomeArquivo.append(parametrosDaTela.getMatricula());
		nomeArquivo.append("_");
		// Unlike the abono and aviso names, this one has no model segment: matricula 123 and name
		// "ana" give RECIBOFERIAS_123_ANA.pdf.
		nomeArquivo.append(parametrosDaTela.getNome().toUpperCase());
		nomeArquivo.append(".pdf");
		return nomeArquivo.toString();
	}

	private void enviarProcessoParaOGerenciadorDeTarefas(ReciboFeriasParametrosDaTela parametrosDaTela) {
		ReciboFeriasTarefa tarefa = new ReciboFeriasTarefa(parametrosDaTela);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, dao);
		gerenciador.executaTarefaEmNovaThread();
	}

	/**
	 * The person and year filtering is done by ReciboFeriasBO; this method only turns its results
	 * into JSON rows.
	 */
	public List<ReciboPagamentoFeriasJson> listarRecibosFeriasPorExercicio(Integer codPessoa, Integer ano) {
		List<SrhCalculoModel> calculos = new ReciboFeriasBO(dao).listarCalculosTipoFerias(codPessoa, ano);
		return converterModelParaJson(calculos);
	}

	private List<ReciboPagamentoFeriasJson> converterModelParaJson(List<SrhCalculoModel> calculos) {
		List<ReciboPagamentoFeriasJson> recibos = new ArrayList<>();

		for (SrhCalculoModel calculo : calculos) {
			// The entity comes from each calculation's competência, not from the session.
			EntidadeModel entidade = calculo.getCompetencia().getEntidade();

			ReciboPagamentoFeriasJson recibo = new ReciboPagamentoFeriasJson();
			recibo.setIdCalculo(calculo.getIdCalculo());
			// The month number is mapped through MesType to its description, then "/" and the year
			// are added. For example, month 3 of year yyyy becomes MesType's description for 3
			// followed by "/yyyy".
			recibo.setCompetencia(MesType.getType(calculo.getCompetencia().getNrMesCompetencia()).getDescription() + "/" + calculo.getCompetencia().getNrAnoCompetencia());
			// Gives labels such as "10 - X" for entity code 10 named X.
			recibo.setEntidade(entidade.getCodEntidade() + " - " + entidade.getNome());
			recibo.setMatricula(calculo.getPessoaPublica().getMatricula());

			recibos.add(recibo);
		}

		return recibos;
	}

	public ReciboPagamentoFeriasRespostaJson reciboPagamentoFerias(ReciboPagamentoFeriasParametros formulario) {
		// The lookup uses both the calculation id and the person code from the form.
		SrhCalculoModel calculo = new ReciboFeriasBO(dao).buscarCalculo(formulario.getIdCalculo(), formulario.getCodPessoa());

		ReciboPagamentoFeriasRespostaJson resposta = new ReciboPagamentoFeriasRespostaJson();
		resposta.setConteudoArquivoBase64(new ReciboFeriasBO(dao).obterFeriasPdf(calculo));
		// The name is fixed for every calculation, unlike the matricula-based names built by
		// obterNomeDoArquivo.
		resposta.setNomeArquivo("reciboPagamentoFerias.pdf");
		return resposta;
	}

}
