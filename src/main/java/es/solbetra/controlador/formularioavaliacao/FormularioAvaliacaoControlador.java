/*
 * Prepares and launches generation of the evaluation form. novo fills the form's select options
 * with the evaluation groups read from the database and the months from MesType. gerar checks that
 * groups exist and builds a text summary of the chosen parameters. It then hands the form to a
 * task that the task manager runs on a new thread. Each public method opens its own Conexao, which
 * try-with-resources closes before the method returns.
 */
package es.solbetra.controlador.formularioavaliacao;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.formularioavaliacao.FormularioAvaliacaoModelView;
import es.solbetra.business.formularioavaliacao.FormularioAvaliacaoTarefa;
import es.solbetra.business.formularioavaliacao.SrhFormularioAvaliacaoBO;
import es.solbetra.model.SrhGrupoAvaliacaoModel;

import java.util.ArrayList;
import java.util.List;

public class FormularioAvaliacaoControlador {

	/**
	 * Session used to open each Conexao and passed on to the business object and the task manager.
	 */
	private AuxSessionModel auxSession;

	public FormularioAvaliacaoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * A null form is replaced by a new one, and the option lists are set again on every call.
	 */
	public FormularioAvaliacaoModelView novo(FormularioAvaliacaoModelView formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
			if(formulario == null) {
				formulario = new FormularioAvaliacaoModelView();
			}

			formulario.setListaOpcoesGrupos(recuperarOpcoesGruposAvaliacao(conexao));
			formulario.setOpcoesMes(MesType.getOpcoes());

			return formulario;
		}
	}

	/**
	 * New validation messages are appended to the form's existing ones, so an earlier warning or
	 * error also stops the task from starting; on success the method returns without waiting for
	 * the task.
	 */
	public FormularioAvaliacaoModelView gerar(FormularioAvaliacaoModelView formulario) {
		try (Conexao conexao = new Conexao(auxSession)) {
			formulario.getEsMensagens().adicionar(validacoes(conexao));
			if(formulario.getEsMensagens().contemAvisoOuErro()) {
				return formulario;
			}

			// Built while the connection is open because the group description needs a database
			// lookup.
			formulario.setParametrosTarefa(geraParametrosDaTarefa(formulario, conexao));

			FormularioAvaliacaoTarefa tarefa = new FormularioAvaliacaoTarefa(formulario);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}

		return formulario;
	}

	/**
	 * Produces a heading, blank lines, then one "label: value" line per filter, e.g. "Matrícula:
	 * 123" followed by "Local: ...".
	 */
	private String geraParametrosDaTarefa(FormularioAvaliacaoModelView formulario, Conexao conexao) {
		StringBuilder parametrosTarefa = new StringBuilder();

		parametrosTarefa.append("Formulário de Avaliação: ");
		parametrosTarefa.append("\n\n");

		parametrosTarefa.append("\n");
		parametrosTarefa.append("Matrícula: " + TreatNull.getStringDeUmObject(formulario.getMatricula()));

		parametrosTarefa.append("\n");
		parametrosTarefa.append("Local: " + formulario.getNomeLocal());

		parametrosTarefa.append("\n");
		parametrosTarefa.append("Competência de Admissão: " + recuperaDescricaoMes(formulario.getMesCompetenciaAdmissao()));

		parametrosTarefa.append("\n");
		parametrosTarefa.append("Grupo Avaliação: " + recuperaDescricaoGrupoAvaliacao(formulario.getIdGrupoAvaliacao(), conexao));

		return parametrosTarefa.toString();
	}

	/**
	 * A null month yields an empty description instead of a MesType lookup.
	 */
	private String recuperaDescricaoMes(Integer mes) {
		String descricaoMes = "";
		if(mes != null) {
			descricaoMes = MesType.getType(mes).getDescription();
		}

		return descricaoMes;
	}

	/**
	 * Reloads the groups and compares the id as text with each option value; with no match the
	 * result stays empty, and the loop does not stop early, so the last matching option wins.
	 */
	private String recuperaDescricaoGrupoAvaliacao(Integer idGrupoAvaliacao, Conexao conexao) {
		String descricaoGrupo = "";
		if(idGrupoAvaliacao == null) {
			return descricaoGrupo;
		}

		for (OpcaoParaSelect grupo : recuperarOpcoesGruposAvaliacao(conexao)) {
			if(grupo.getValor().equals(idGrupoAvaliacao.toString())) {
				descricaoGrupo = grupo.getTexto();
			}
		}

		return descricaoGrupo;
	}

	private List<OpcaoParaSelect> recuperarOpcoesGruposAvaliacao(
			Conexao conexao) {
		List<OpcaoParaSelect> listaOpcoesGrupos = new ArrayList<OpcaoParaSelect>();

		List<SrhGrupoAvaliacaoModel> listaGruposAvaliacao = new SrhFormularioAvaliacaoBO(conexao, auxSession).recuperarGruposAvaliacao();
		for (SrhGrupoAvaliacaoModel grupoAvaliacao : listaGruposAvaliacao) {
			// Each group becomes an option whose value is its id and whose text is its
			// description.
			listaOpcoesGrupos.add(new OpcaoParaSelect(grupoAvaliacao.getIdGrupoAvaliacao(), grupoAvaliacao.getDescricao()));
		}

		return listaOpcoesGrupos;
	}

	private EsMensagens validacoes(Conexao conexao){
		EsMensagens validacoes = new EsMensagens();

		boolean existemGruposDeAvaliacaoCadastrados = new SrhFormularioAvaliacaoBO(conexao, auxSession).existemGruposDeAvaliacaoCadastrados();
		if(existemGruposDeAvaliacaoCadastrados == false){
			// This error is what makes gerar return before the task starts.
			validacoes.adicionarNovoErro("Não existem Grupos de Avaliação cadastrados.");
		}

		return validacoes;
  }
}
