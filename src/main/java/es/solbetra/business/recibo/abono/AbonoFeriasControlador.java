/*
 * Either builds the abono de férias PDF at once or hands the work to a background task. The public
 * method checks a flag on the screen parameters. When the flag is set, it wraps the parameters in
 * an AbonoFeriasTarefa, starts that task on a new thread and returns null. Otherwise it asks
 * AbonoFeriasBO for the PDF bytes and pairs them with a generated file name.
 */
package es.solbetra.business.recibo.abono;

import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;

public class AbonoFeriasControlador {

	private DaoBase dao;

	public AbonoFeriasControlador(DaoBase dao) {
		this.dao = dao;
	}

	public Arquivo obterArquivoOuEnviarParaGerenciadorDeTarefas(AbonoFeriasParametrosDaTela parametrosDaTela) {
		if (parametrosDaTela.deveIrParaOGerenciadorDeTarefas()) {
			enviarProcessoParaOGerenciadorDeTarefas(parametrosDaTela);
			// A null return means the work was sent to the background and no file is produced
			// here.
			return null;
		}
		return obterArquivoUnico(parametrosDaTela);
	}

	private Arquivo obterArquivoUnico(AbonoFeriasParametrosDaTela parametrosDaTela) {
		AbonoFeriasBO abonoFeriasBO = new AbonoFeriasBO(dao);
		byte[] pdfBytes = abonoFeriasBO.obterAbonoDeFerias(parametrosDaTela);
		return new Arquivo(obterNomeDoArquivo(parametrosDaTela), pdfBytes);
	}

	private String obterNomeDoArquivo(AbonoFeriasParametrosDaTela parametrosDaTela) {
		StringBuilder nomeArquivo = new StringBuilder();
		nomeArquivo.append("ABONOFERIAS_");
		nomeArquivo.append(parametrosDaTela.getMatricula());
		nomeArquivo.append("_");
		nomeArquivo.append(parametrosDaTela.getNome().toUpperCase());
		nomeArquivo.append("_");
		// For matricula 123, name "ana" and model "padrao" this yields
		// ABONOFERIAS_123_ANA_PADRAO.pdf. A null name or model name would throw
		// NullPointerException at toUpperCase.
		nomeArquivo.append(parametrosDaTela.getNomeModeloDocumento().toUpperCase());
		nomeArquivo.append(".pdf");
		return nomeArquivo.toString();
	}

	private void enviarProcessoParaOGerenciadorDeTarefas(AbonoFeriasParametrosDaTela parametrosDaTela) {
		AbonoFeriasTarefa tarefa = new AbonoFeriasTarefa(parametrosDaTela);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, dao);
		// The task runs on its own thread, so this returns without waiting for it.
		gerenciador.executaTarefaEmNovaThread();
	}

}
