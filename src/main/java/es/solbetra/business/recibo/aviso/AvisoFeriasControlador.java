/*
 * Produces the aviso de férias PDF, either directly or through a background task. When the screen
 * parameters ask for the task manager, an AvisoFeriasTarefa is started on a new thread and the
 * caller gets null. Otherwise AvisoFeriasBO renders the PDF bytes, and these are returned as an
 * Arquivo with a name built from the screen data.
 */
package es.solbetra.business.recibo.aviso;

import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;

public class AvisoFeriasControlador {

	private DaoBase dao;

	public AvisoFeriasControlador(DaoBase dao) {
		this.dao = dao;
	}

	public Arquivo obterArquivoOuEnviarParaGerenciadorDeTarefas(AvisoFeriasParametrosDaTela parametrosDaTela) {
		if (parametrosDaTela.deveIrParaOGerenciadorDeTarefas()) {
			enviarProcessoParaOGerenciadorDeTarefas(parametrosDaTela);
			// Callers must read null as "sent to the task manager", not as a failed render.
			return null;
		}
		return obterArquivoUnico(parametrosDaTela);
	}

	private Arquivo obterArquivoUnico(AvisoFeriasParametrosDaTela parametrosDaTela) {
		AvisoFeriasBO avisoFeriasBO = new AvisoFeriasBO(dao);
		byte[] pdfBytes = avisoFeriasBO.obterAvisoDeFerias(parametrosDaTela);
		return new Arquivo(obterNomeDoArquivo(parametrosDaTela), pdfBytes);
	}

	private String obterNomeDoArquivo(AvisoFeriasParametrosDaTela parametrosDaTela) {
		StringBuilder nomeArquivo = new StringBuilder();
		nomeArquivo.append("AVISOFERIAS_");
		nomeArquivo.append(parametrosDaTela.getMatricula());
		nomeArquivo.append("_");
		nomeArquivo.append(parametrosDaTela.getNome().toUpperCase());
		nomeArquivo.append("_");
		// Example: matricula 77, name "rui" and model "geral" give AVISOFERIAS_77_RUI_GERAL.pdf. A
		// null name or model name throws at toUpperCase.
		nomeArquivo.append(parametrosDaTela.getNomeModeloDocumento().toUpperCase());
		nomeArquivo.append(".pdf");
		return nomeArquivo.toString();
	}

	private void enviarProcessoParaOGerenciadorDeTarefas(AvisoFeriasParametrosDaTela parametrosDaTela) {
		AvisoFeriasTarefa tarefa = new AvisoFeriasTarefa(parametrosDaTela);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, dao);
		// The new thread is started and this method returns at once, without waiting for the
		// result.
		gerenciador.executaTarefaEmNovaThread();
	}

}
