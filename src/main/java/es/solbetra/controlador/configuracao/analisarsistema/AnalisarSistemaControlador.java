/*
 * Prepares and launches the system-analysis screen. carregarTela fills a missing year or month
 * from the current competência and rebuilds the task selector. processar validates the view and,
 * if no warning or error is found, starts an AnalisarSistemaTarefa on a new thread. The
 * AuxSessionModel from the constructor is the only shared state: it opens a short-lived connection
 * and is also handed to the task manager.
 */
package es.solbetra.controlador.configuracao.analisarsistema;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TipoAnalisaSistemaTarefaType;

import java.util.Arrays;
import java.util.List;

public class AnalisarSistemaControlador {

	private AuxSessionModel auxSession;
	
	public AnalisarSistemaControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public AnalisarSistemaModelView carregarTela(AnalisarSistemaModelView modelView) {
		if(modelView == null) {
			modelView = new AnalisarSistemaModelView();
		}
		
		// If either field is missing, both are overwritten with the current competência. The
		// try-with-resources closes the connection opened just for this lookup.
		if(modelView.getAno() == null || modelView.getMes() == null) {
			try (Conexao conexao = new Conexao(auxSession)){
				DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);
				SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
				modelView.setAno(competenciaAtual.getNrAnoCompetencia());
				modelView.setMes(competenciaAtual.getNrMesCompetencia());
			}
		}
		
		// A new selector is built on every call, sorted ascending by description with every item
		// unselected, so earlier selections on the view are discarded.
		SeletorGenerico seletorTarefas = new SeletorGenerico();
		List<TipoAnalisaSistemaTarefaType> valoresTpPessoaPublicaEspecifica = Ordenador.ordenarAsc(Arrays.asList(TipoAnalisaSistemaTarefaType.values()), new String[]{"descricao"});
		for (TipoAnalisaSistemaTarefaType tpPessoaPublicaEspecifica : valoresTpPessoaPublicaEspecifica) {
			seletorTarefas.adicionarItemNaoSelecionado(tpPessoaPublicaEspecifica.name(), tpPessoaPublicaEspecifica.getDescricao());
		}
		modelView.setSeletorDeTarefa(seletorTarefas);
		
		return modelView;
	}

	/**
	 * The task starts only when validation finds no warning or error. The returned messages
	 * reflect validation alone, since the task runs on its own thread.
	 */
	public EsMensagens processar(AnalisarSistemaModelView modelView) {
		EsMensagens esMensagens = validar(modelView);
		if(!esMensagens.contemAvisoOuErro()) {
			AnalisarSistemaTarefa tarefa = new AnalisarSistemaTarefa(modelView);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}
		return esMensagens;
	}

	public EsMensagens validar(AnalisarSistemaModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();
		if(modelView.getMes() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Mês da competência");
		}
		if(modelView.getAno() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Ano da competência");
		}
		// Expects the selector that carregarTela sets on the view.
		if(!modelView.getSeletorDeTarefa().existemItensSelecionados()) {
			esMensagens.adicionarNovoErro("Nenhuma tarefa selecionada");
		}
		
		// Selecting both pessoa física tasks gives only a warning, but it still blocks processar,
		// because processar checks warnings as well as errors.
		if(modelView.isTarefaSelecionada(TipoAnalisaSistemaTarefaType.CADASTRO_PESSOA_FISICA) && modelView.isTarefaSelecionada(TipoAnalisaSistemaTarefaType.CADASTRO_PESSOA_FISICA_MATRICULA)) {
			esMensagens.adicionarNovoAviso("Não é permitido selecionar Cadastro Pessoa Física [Todas] e [Matrícula ativa] ao mesmo tempo, \r\nmarque apenas uma por vez");
		}
		return esMensagens;
	}

}
