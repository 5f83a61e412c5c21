package es.common.business.gerenciadortarefas;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TrataExcecao;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.model.web.model.WebTarefaModel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas): the task manager. The
 * framework ran the task in a thread of its own while the screen returned; the stand-in runs it to
 * its end in the caller's thread, keeping its state and result in its WEB_TAREFA record (see the
 * contract in TarefaGerenciavel).
 */
public class GerenciadorDeTarefas {

	private final TarefaGerenciavel tarefa;
	private final AuxSessionModel sessao;

	/** The task (a TarefaGerenciavel) and the session it works for. */
	public GerenciadorDeTarefas(Object tarefa, ISessao sessao) {
		if (!(tarefa instanceof TarefaGerenciavel)) {
			throw new IllegalArgumentException("A tarefa " + (tarefa == null ? null : tarefa.getClass().getName()) + " não implementa TarefaGerenciavel.");
		}
		this.tarefa = (TarefaGerenciavel) tarefa;
		this.sessao = (AuxSessionModel) sessao;
	}

	/** The task (a TarefaGerenciavel) and the dao whose session it works for. */
	public GerenciadorDeTarefas(Object tarefa, DaoBase dao) {
		this(tarefa, dao.getAuxSession());
	}

	public void executaTarefaEmNovaThread() {
		WebTarefaModel registro = registrarInicio();
		tarefa.setSessao(sessao);
		if (tarefa instanceof TarefaGerenciavelComConexao) {
			((TarefaGerenciavelComConexao) tarefa).setIdTarefa(registro.getIdTarefa());
		}
		String erro = null;
		try {
			tarefa.executaTarefaGerenciada();
		} catch (RuntimeException | Error e) {
			erro = mensagem(e);
			e.printStackTrace();
		}
		registrarFim(registro.getIdTarefa(), erro);
	}

	private static String mensagem(Throwable erro) {
		if (erro instanceof InconsistenciasException) {
			return erro.getMessage();
		}
		Throwable causa = erro instanceof Exception ? TrataExcecao.pegarCausaRaiz((Exception) erro) : erro;
		return causa.getMessage() == null ? causa.getClass().getName() : causa.getMessage();
	}

	private WebTarefaModel registrarInicio() {
		WebTarefaModel registro = new WebTarefaModel();
		if (tarefa instanceof TarefaGerenciavelComConexao) {
			TarefaGerenciavelComConexao comConexao = (TarefaGerenciavelComConexao) tarefa;
			registro.setTpTarefa(comConexao.getTpTarefa());
			registro.setDsParametros(comConexao.getParametros());
		}
		registro.setNmOperador(sessao == null ? null : sessao.getNmOperadorLogado());
		registro.setDtInicio(new Date());
		try (Conexao conexao = new Conexao(sessao)) {
			if (sessao != null && sessao.getCodEntidade() != null) {
				registro.setEntidade(conexao.getEntityManager().getReference(EntidadeModel.class, sessao.getCodEntidade()));
			}
			conexao.beginTransaction();
			conexao.inserir(registro);
			conexao.commitTransaction();
		}
		return registro;
	}

	private void registrarFim(Integer idTarefa, String erro) {
		Arquivo arquivo = null;
		Integer progresso = null;
		if (tarefa instanceof TarefaGerenciavelComConexao) {
			TarefaGerenciavelComConexao comConexao = (TarefaGerenciavelComConexao) tarefa;
			arquivo = comConexao.getArquivoTarefa();
			progresso = comConexao.getProgresso();
		}
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			WebTarefaModel registro = conexao.buscar(WebTarefaModel.class, idTarefa);
			registro.setDtFim(new Date());
			registro.setProgresso(progresso);
			registro.setDsErro(erro);
			if (arquivo != null) {
				registro.setNmArquivo(arquivo.getNomeArquivo());
				registro.setArquivo(arquivo.getConteudoArquivo());
			}
			conexao.commitTransaction();
		}
		informar(idTarefa, erro, arquivo);
	}

	/** What the framework's task list showed: the end of the task, and its file written where it can be opened. */
	private void informar(Integer idTarefa, String erro, Arquivo arquivo) {
		StringBuilder texto = new StringBuilder("Tarefa ").append(idTarefa);
		texto.append(erro == null ? " concluída" : " terminou com erro: " + erro);
		if (arquivo != null && arquivo.estaValido()) {
			try {
				Path pasta = Files.createTempDirectory("srh-tarefa-" + idTarefa + "-");
				Path caminho = pasta.resolve(Path.of(arquivo.getNomeArquivo() == null ? "arquivo" : arquivo.getNomeArquivo()).getFileName());
				Files.write(caminho, arquivo.getConteudoArquivo());
				texto.append("; arquivo: ").append(caminho);
			} catch (IOException e) {
				texto.append("; arquivo não gravado: ").append(e.getMessage());
			}
		}
		System.err.println(texto);
	}
}
