/*
 * Drives an actuarial export screen with two separate generation actions, one for active servers
 * and one for retirees and pensioners. carregarTela builds a sorted list of pension-scheme
 * options. Each gerar method runs its own count check, sets the form's active-servers flag, builds
 * a summary of the selection and starts an export task on a new thread. The session given at
 * construction is shared by all methods, and each method opens its own short-lived connection.
 */
package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.model.SrhPrevidenciaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Responsavel por controlar os eventos da tela de exportacao atuarial
 * <br>formulário: ExportacaoAtuarialBancoBrasilFormulario.java.
 * 
 *
 */
public class RemessaAtuarialBancoBrasilControlador {

	/**
	 * Session used to open every connection; set once in the constructor.
	 */
	private AuxSessionModel auxSession;

	public RemessaAtuarialBancoBrasilControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public ExportacaoAtuarialBancoBrasilFormulario carregarTela(ExportacaoAtuarialBancoBrasilFormulario formulario) {

		// Options are built in a fresh list on each call and set on the form in place of any
		// earlier list, instead of being appended to it.
		List<OpcaoParaSelect> listPrevidencia = new ArrayList<>();

		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);

			List<SrhPrevidenciaModel> listPrevidenciaModel = new PrevidenciaBO(dao).getAllPrevidencias();

			for (SrhPrevidenciaModel prev : listPrevidenciaModel) {
				listPrevidencia.add(new OpcaoParaSelect(prev.getIdPrevidencia(), prev.getNrPrevidencia() + " - " + prev.getNmPrevidencia()));
			}
		}

		// The options are loaded before a missing form is created; a form that was passed in keeps
		// its other fields.
		if (formulario == null) {
			formulario = new ExportacaoAtuarialBancoBrasilFormulario();
		}

		formulario.setListPrevidencia(Ordenador.ordenarAsc(listPrevidencia, new String[] { "texto" }));

		return formulario;
	}

	public ExportacaoAtuarialBancoBrasilFormulario gerarServidoresAtivos(ExportacaoAtuarialBancoBrasilFormulario formulario) {
		EsMensagens esMensagens = this.validarGeracaoArquivoServidoresAtivos(formulario);
		if (!esMensagens.contemErro()) {
			// The flag is set before obterCriteriosSelecao runs and the task is built, because the
			// summary reads it and the task receives the form with it set.
			formulario.setGerarServidoresAtivos(true);
			ExportacaoAtuarialBancoBrasilTarefa tarefa = new ExportacaoAtuarialBancoBrasilTarefa(formulario,
					this.obterCriteriosSelecao(formulario));
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		} else {
			// On error the form's messages are replaced by the new ones and no task starts.
			formulario.setEsMensagens(esMensagens);
		}

		return formulario;
	}

	/**
	 * The summary is a fixed title, then the group chosen by the flag, then the pension scheme on
	 * a new line. When an id is set, a separate connection loads that scheme to show its number
	 * and name; otherwise "Não selecionado" is written.
	 */
	private String obterCriteriosSelecao(ExportacaoAtuarialBancoBrasilFormulario formulario) {
		StringBuilder parametros = new StringBuilder();
		
		parametros.append("Autorial Banco do Brasil - ");

		if (formulario.getGerarServidoresAtivos()) {
			parametros.append(" Servidor Ativos");
		} else {
			parametros.append(" Aposentados/Pensionistas");
		}

		if (formulario.getIdPrevidencia() == null) {
			parametros.append("\nPrevidência: Não selecionado ");
		} else {
			try (Conexao conexao = new Conexao(auxSession)) {
				SrhPrevidenciaModel previdencia = (SrhPrevidenciaModel) conexao.buscar(SrhPrevidenciaModel.class,
						formulario.getIdPrevidencia());
				parametros.append("\nPrevidência: " + previdencia.getNrPrevidencia() + " - " + previdencia.getNmPrevidencia());
			}
		}

		return parametros.toString();
	}

	private EsMensagens validarGeracaoArquivoServidoresAtivos(ExportacaoAtuarialBancoBrasilFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();

		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);

			// The comparison unboxes the count, and a count of zero adds the error that stops
			// generation.
			Integer quantidade = new RemessaBBAtuarialBO(dao).obtegerQuantidadeServidoresAtivosParaRemessaAtuarial(formulario);
			if (quantidade == 0) {
				esMensagens.adicionarNovoErro("Não há nenhum Servidor Ativo");
			}
		}

		return esMensagens;
	}

	public ExportacaoAtuarialBancoBrasilFormulario gerarAposentadosPensionistas(ExportacaoAtuarialBancoBrasilFormulario formulario) {
		EsMensagens esMensagens = this.validarGeracaoArquivoAposentadosPensionistas(formulario);
		if (!esMensagens.contemErro()) {
			// False selects the retirees and pensioners wording in the summary; the flag is set
			// only after validation passes.
			formulario.setGerarServidoresAtivos(false);
			ExportacaoAtuarialBancoBrasilTarefa tarefa = new ExportacaoAtuarialBancoBrasilTarefa(formulario,
					this.obterCriteriosSelecao(formulario));
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		} else {
			formulario.setEsMensagens(esMensagens);
		}

		return formulario;
	}

	private EsMensagens validarGeracaoArquivoAposentadosPensionistas(ExportacaoAtuarialBancoBrasilFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();

		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao.getEntityManager(), auxSession);

			// Retirees and pensioners are counted together, so the error appears only when both
			// are absent.
			Integer quantidade = new RemessaBBAtuarialBO(dao).obterQuantidadeAposentadosPensionistas(formulario);

			if (quantidade == 0) {
				esMensagens.adicionarNovoErro("Não há nenhum Aposentado ou Pensionista");
			}
		}

		return esMensagens;
	}

}
